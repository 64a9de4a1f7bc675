/*
 * Shares one stateless update whose invoke returns a copy of a LoginState with loggingIn set to
 * true.
 */
package app.login;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MarkLoggingIn extends Lambda implements Function1 {
    public static final MarkLoggingIn INSTANCE = new MarkLoggingIn();

    public MarkLoggingIn() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        // Mask 32766 keeps every field but bit 1, so credentials, two-factor and challenge data
        // are carried over unchanged.
        return LoginState.copy(loginState, true, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 32766);
    }
}
