/*
 * Applies an SMS two-factor result to the login state: invoke reads two_factor_identifier from the
 * result data and returns a copy with that identifier, twoFactorMethod back at its default and
 * loggingIn false.
 */
package app.login;

import io.karn.instagram.core.SyntheticResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// by default, two_factor_method is "1"
public final class TwoFactorIdentifierUpdate extends Lambda implements Function1 {
    public final SyntheticResponse.TwoFactorSms loginResult;

    public TwoFactorIdentifierUpdate(SyntheticResponse.TwoFactorSms loginResult) {
        super(1);
        this.loginResult = loginResult;
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        // The cast requires loginResult to be TwoFactorSms.Success, or invoke throws
        // ClassCastException; a missing key yields the empty default passed here.
        String twoFactorIdentifier = ((SyntheticResponse.TwoFactorSms.Success) this.loginResult).data.optString("two_factor_identifier", "");
        Intrinsics.checkExpressionValueIsNotNull(twoFactorIdentifier, "result.data.optString(\"two_factor_identifier\", \"\")");
        // Mask 32574 is 32767 minus 1, 64 and 128, so loggingIn, twoFactorMethod and
        // twoFactorIdentifier change while deviceId, twoFactorRequired and the waterfall id are
        // kept.
        return LoginState.copy(loginState, false, null, false, false, false, null, "1", twoFactorIdentifier, null, null, null, null, false, null, null, 32574);
    }
}
