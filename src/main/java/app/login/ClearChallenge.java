/*
 * Supplies one shared update whose invoke copies a LoginState with loggingIn set to false; no
 * other field changes.
 */
package app.login;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearChallenge extends Lambda implements Function1 {
    public static final ClearChallenge INSTANCE = new ClearChallenge();

    public ClearChallenge() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        // Mask 32766 keeps all fields but bit 1, so challengeRequired, challengePath and the other
        // challenge fields stay as they were.
        return LoginState.copy(loginState, false, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 32766);
    }
}
