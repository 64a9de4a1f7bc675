/*
 * Moves the login state into two-factor mode: invoke takes the totp and sms flags and the method
 * from its constructor and the device id and identifier from the auth result data, and returns a
 * copy with twoFactorRequired true and loggingIn false.
 */
package app.login;

import io.karn.instagram.core.SyntheticResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TwoFactorRequiredUpdate extends Lambda implements Function1 {
    public final boolean sms;
    public final boolean totp;
    public final SyntheticResponse.Auth result;
    /**
     * Must not be null when invoke runs, since copy rejects a null twoFactorMethod.
     */
    public final String twoFactorMethod;

    public TwoFactorRequiredUpdate(boolean totp, boolean sms, String twoFactorMethod, SyntheticResponse.Auth result) {
        super(1);
        this.totp = totp;
        this.sms = sms;
        this.twoFactorMethod = twoFactorMethod;
        this.result = result;
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        boolean hasTotp = this.totp;
        boolean hasSms = this.sms;
        String twoFactorMethod = this.twoFactorMethod;
        // The cast requires result to be an Auth.TwoFactorRequired, else ClassCastException; both
        // lookups fall back to the empty string when the key is missing.
        String deviceId = ((SyntheticResponse.Auth.TwoFactorRequired) this.result).data.optString("device_id", "");
        Intrinsics.checkExpressionValueIsNotNull(deviceId, "result.data.optString(\"device_id\", \"\")");
        String twoFactorId = ((SyntheticResponse.Auth.TwoFactorRequired) this.result).data.optString("two_factor_identifier", "");
        Intrinsics.checkExpressionValueIsNotNull(twoFactorId, "result.data.optString(\"two_factor_identifier\", \"\")");
        // Mask 32514 is 32767 minus 253 (1, 4, 8, 16, 32, 64, 128), so loggingIn,
        // twoFactorRequired, both flags, deviceId, twoFactorMethod and twoFactorIdentifier take
        // new values, while credentials, the waterfall id and challenge fields are kept.
        return LoginState.copy(loginState, false, null, true, hasTotp, hasSms, deviceId, twoFactorMethod, twoFactorId, null, null, null, null, false, null, null, 32514);
    }
}
