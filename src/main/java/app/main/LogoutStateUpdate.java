/*
 * Stateless function object, shared through INSTANCE, that maps a MainState to a copy in which
 * only the searching flag changes, to true.
 */
package app.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutStateUpdate extends Lambda implements Function1 {
  public static final LogoutStateUpdate INSTANCE = new LogoutStateUpdate();

  @Override
  public Object invoke(Object state) {
    MainState mainState = (MainState) state;
    if (mainState == null) {
      Intrinsics.checkParameterIsNotNull(mainState, "$receiver");
      throw null;
    }

    // The flags_1 value -9 has every bit set except 0x8 (searching), and 63 sets all six flags_2
    // bits, so the fourth argument, true, is the only passed value that is used.
    return MainState.copy(mainState, null, null, false, true, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -9, 63);
  }

  public LogoutStateUpdate() {
    super(1);
  }
}
