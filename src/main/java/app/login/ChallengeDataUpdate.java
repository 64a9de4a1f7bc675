/*
 * Turns a challenge step's JSON into a LoginState update: invoke reads email and phone from
 * stepData and the nonce code and user id from challengeContext, then returns a copy of the given
 * state holding them with challengeRequired set.
 */
package app.login;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ChallengeDataUpdate extends Lambda implements Function1 {
    public final JSONObject stepData;
    public final JSONObject challengeContext;

    public ChallengeDataUpdate(JSONObject stepData, JSONObject challengeContext) {
        super(1);
        this.stepData = stepData;
        this.challengeContext = challengeContext;
    }

    @Override
    public final Object invoke(Object o) {
        LoginState state = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(state, "$receiver");
        // optString without a default gives a non-null value for a missing key, so these checks
        // only fail on a null return.
        String email = this.stepData.optString("email");
        Intrinsics.checkExpressionValueIsNotNull(email, "stepData.optString(\"email\")");
        String phone = this.stepData.optString("phone_number");
        Intrinsics.checkExpressionValueIsNotNull(phone, "stepData.optString(\"phone_number\")");
        String nonceCode = this.challengeContext.optString("nonce_code");
        Intrinsics.checkExpressionValueIsNotNull(nonceCode, "challengeContext.optString(\"nonce_code\")");
        String userId = this.challengeContext.optString("user_id");
        Intrinsics.checkExpressionValueIsNotNull(userId, "challengeContext.optString(\"user_id\")");
        // Mask 1022 keeps the fields of bits 2 to 512, which are credentials, all two-factor
        // fields and challengePath; loggingIn becomes false, challengeRequired true, and the four
        // strings are stored.
        return LoginState.copy(state, false, null, false, false, false, null, null, null, null, null, nonceCode, userId, true, email, phone, 1022);
    }
}
