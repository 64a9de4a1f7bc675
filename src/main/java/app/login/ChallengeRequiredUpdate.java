/*
 * Records that the server demanded a challenge: invoke takes the challenge path from the auth
 * result's data and the nonce code and user id from challengeContext, and returns a copy of the
 * state with those set, challengeRequired true and loggingIn false.
 */
package app.login;

import io.karn.instagram.core.SyntheticResponse;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class ChallengeRequiredUpdate extends Lambda implements Function1 {
    public final JSONObject challengeContext;
    public final SyntheticResponse.Auth result;

    public ChallengeRequiredUpdate(SyntheticResponse.Auth result, JSONObject challengeContext) {
        super(1);
        this.result = result;
        this.challengeContext = challengeContext;
    }

    @Override
    public final Object invoke(Object o) {
        LoginState loginState = (LoginState) o;
        Intrinsics.checkParameterIsNotNull(loginState, "$receiver");
        // The cast requires result to be an Auth.ChallengeRequired; any other Auth subtype makes
        // invoke throw ClassCastException.
        String challengePath = ((SyntheticResponse.Auth.ChallengeRequired) this.result).data.optString("api_path");
        Intrinsics.checkExpressionValueIsNotNull(challengePath, "result.data.optString(\"api_path\")");
        String nonceCode = this.challengeContext.optString("nonce_code");
        Intrinsics.checkExpressionValueIsNotNull(nonceCode, "challengeContext.optString(\"nonce_code\")");
        String userId = this.challengeContext.optString("user_id");
        Intrinsics.checkExpressionValueIsNotNull(userId, "challengeContext.optString(\"user_id\")");
        // Mask 25086 is 32767 minus 1, 512, 1024, 2048 and 4096, so only those five fields change;
        // challengeEmail and challengePhone keep their values because their null arguments fall
        // under set bits.
        return LoginState.copy(loginState, false, null, false, false, false, null, null, null, null, challengePath, nonceCode, userId, true, null, null, 25086);
    }
}
