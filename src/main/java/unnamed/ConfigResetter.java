/*
 * Two shared Function1 instances over MainState selected by kind. Both cases null-check the state
 * and return MainState.copy$default with identical arguments, false in the third position and
 * masks -5 and 63, so FIRST and SECOND behave the same.
 */
package unnamed;

import app.main.MainState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfigResetter extends Lambda implements Function1 {
   public static final ConfigResetter FIRST = new ConfigResetter(0);
   public static final ConfigResetter SECOND = new ConfigResetter(1);
   // Selects which of the merged copy lambdas runs.
   public final int kind;

   public ConfigResetter(int kind) {
      super(1);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object o) {
      switch(kind){
          case 0:
              MainState state = (MainState)o;
              // Null input throws from the Kotlin check before throw null.
              if(state == null) {
                  Intrinsics.checkParameterIsNotNull(state, "$receiver");
                  throw null;
              }

              return MainState.copy$default(state, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0, 0.0, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -5, 63);
          // Same call as case 0, on a differently named local.
          case 1:
            MainState current = (MainState)o;
            if(current == null) {
                Intrinsics.checkParameterIsNotNull(current, "$receiver");
                throw null;
            }

            return MainState.copy$default(current, null, null, false, false, false, null, null, null, 0, 0, 0, 0, 0, 0, 0.0, 0.0, 0, 0, null, null, false, false, false, false, false, null, null, null, null, null, null, false, null, null, null, 0, null, false, -5, 63);
      }
      // Any kind other than 0 or 1 throws a NullPointerException.
      throw null;
   }
}
