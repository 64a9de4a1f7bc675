/*
 * Holds one shared update that returns a copy of the given LoginState with loggingIn false and all
 * other fields kept.
 */
package app.login;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearTwoFactor extends Lambda implements Function1 {
    public static final ClearTwoFactor INSTANCE = new ClearTwoFactor();

    public ClearTwoFactor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        // Mask 32766 keeps twoFactorRequired, deviceId, twoFactorIdentifier and the rest of the
        // two-factor fields; only bit 1 takes the false argument.
        return LoginState.copy(loginState, false, null, false, false, false, null, null, null, null, null, null, null, false, null, null, 32766);
    }
}
