/*
 * Offers a single shared update that, applied to a LoginState, returns a copy whose loggingIn is
 * false while the rest is kept.
 */
package app.login;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearLoggingIn extends Lambda implements Function1 {
    public static final ClearLoggingIn INSTANCE = new ClearLoggingIn();

    public ClearLoggingIn() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        // With mask 32766 every field except loggingIn takes its current value, so the placeholder
        // nulls and falses are ignored.
        return LoginState.copy(loginState, false, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 32766);
    }
}
