/*
 * Supplies one shared LoginState update that produces a copy with a single field changed and
 * everything else kept.
 */
package app.login;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// mark as logging in (loggingIn == true)
public final class MarkLoggingInAgain extends Lambda implements Function1 {
    public static final MarkLoggingInAgain INSTANCE = new MarkLoggingInAgain();

    public MarkLoggingInAgain() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        // Mask 32766 means only bit 1 reads its argument; the nulls and falses passed for the
        // other fourteen fields are never used.
        return LoginState.copy(loginState, true, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 32766);
    }
}
