package app.client.requests;

import app.client.ApiClient;
import app.client.model.Session;
import app.net.ApiResponse;

import io.karn.instagram.core.SyntheticResponse;
import io.karn.instagram.exceptions.InstagramAPIException;

import kotlin.jvm.internal.Ref;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ProfileLoader;
import unnamed.ReportStatusProvider;

/**
 * Stand-in for the maker's Instagram client library: the authentication group (login, two-factor,
 * challenge, logout). A successful login's data carries "sdk_data", the serialized session.
 */
public final class UserRequests {
    public final ApiClient client;

    public UserRequests(ApiClient client) {
        this.client = client;
    }

    public SyntheticResponse.Auth logIn(String username, String password, String deviceId) {
        try {
            ApiResponse token = (ApiResponse) new ReportStatusProvider(0, this).invoke();
            if (token.getStatusCode() != 200) {
                return new SyntheticResponse.Auth.TokenFailure(token.getStatusCode(), token.getText());
            }
            Ref.ObjectRef<JSONObject> data = new Ref.ObjectRef<>();
            data.element = new JSONObject().put("username", username).put("password", password).put("device_id", deviceId);
            ApiResponse response = (ApiResponse) new ProfileLoader(0, this, data).invoke();
            JSONObject body = Requests.json(response);
            if (response.getStatusCode() == 200) {
                return new SyntheticResponse.Auth.Success(loggedIn(body));
            } else if (body.optBoolean("two_factor_required")) {
                return new SyntheticResponse.Auth.TwoFactorRequired(body.getJSONObject("two_factor_info"));
            } else if (body.optJSONObject("challenge") != null) {
                return new SyntheticResponse.Auth.ChallengeRequired(body.getJSONObject("challenge"));
            } else if ("bad_password".equals(body.optString("error_type"))) {
                return new SyntheticResponse.Auth.InvalidCredentials(body.optString("message"));
            }
            return new SyntheticResponse.Auth.Failure(Requests.error(response));
        } catch (Exception e) {
            return new SyntheticResponse.Auth.Failure(Requests.timeout(e));
        }
    }

    public SyntheticResponse.TwoFactorSms sendTwoFactorSms(String twoFactorIdentifier, String username) {
        try {
            ApiResponse response = Requests.send(client, "accounts/send_two_factor_login_sms/", null, Requests.form(
                    "two_factor_identifier", twoFactorIdentifier, "username", username, "device_id", client.session.uuid));
            if (response.getStatusCode() != 200) return new SyntheticResponse.TwoFactorSms.Failure(Requests.error(response));
            return new SyntheticResponse.TwoFactorSms.Success(Requests.json(response));
        } catch (Exception e) {
            return new SyntheticResponse.TwoFactorSms.Failure(Requests.timeout(e));
        }
    }

    public SyntheticResponse.TwoFactorAuth verifyTwoFactor(String code, String verificationMethod, String twoFactorIdentifier, String username, String waterfallId) {
        try {
            Ref.ObjectRef<JSONObject> data = new Ref.ObjectRef<>();
            data.element = new JSONObject().put("verification_code", code).put("verification_method", verificationMethod)
                    .put("two_factor_identifier", twoFactorIdentifier).put("username", username)
                    .put("waterfall_id", waterfallId).put("device_id", client.session.uuid);
            ApiResponse response = (ApiResponse) new ProfileLoader(1, this, data).invoke();
            if (response.getStatusCode() != 200) return new SyntheticResponse.TwoFactorAuth.Failure(Requests.error(response));
            return new SyntheticResponse.TwoFactorAuth.Success(loggedIn(Requests.json(response)));
        } catch (Exception e) {
            return new SyntheticResponse.TwoFactorAuth.Failure(Requests.timeout(e));
        }
    }

    public SyntheticResponse.ChallengeMethods getChallengeMethods(String apiPath, String nonceCode, String userId) {
        try {
            ApiResponse response = Requests.send(client, apiPath, Requests.form("nonce_code", nonceCode, "user_id", userId), null);
            if (response.getStatusCode() != 200) return new SyntheticResponse.ChallengeMethods.Failure(Requests.error(response));
            return new SyntheticResponse.ChallengeMethods.Success(Requests.json(response));
        } catch (Exception e) {
            return new SyntheticResponse.ChallengeMethods.Failure(Requests.timeout(e));
        }
    }

    /** method is "phone" or "email". */
    public SyntheticResponse.ChallengeCodeRequest selectChallengeMethod(String apiPath, String method, String nonceCode, String userId) {
        try {
            ApiResponse response = Requests.send(client, apiPath, null, Requests.form(
                    "choice", "phone".equals(method) ? "0" : "1", "nonce_code", nonceCode, "user_id", userId));
            if (response.getStatusCode() != 200) return new SyntheticResponse.ChallengeCodeRequest.Failure(Requests.error(response));
            return new SyntheticResponse.ChallengeCodeRequest.CodeSent(Requests.json(response));
        } catch (Exception e) {
            return new SyntheticResponse.ChallengeCodeRequest.Failure(Requests.timeout(e));
        }
    }

    public SyntheticResponse.ChallengeCodeSubmit submitChallengeCode(String apiPath, String code, String nonceCode, String userId) {
        try {
            ApiResponse response = Requests.send(client, apiPath, null, Requests.form(
                    "security_code", code, "nonce_code", nonceCode, "user_id", userId));
            if (response.getStatusCode() != 200) return new SyntheticResponse.ChallengeCodeSubmit.Failure(Requests.error(response));
            return new SyntheticResponse.ChallengeCodeSubmit.Success(loggedIn(Requests.json(response)));
        } catch (Exception e) {
            return new SyntheticResponse.ChallengeCodeSubmit.Failure(Requests.timeout(e));
        }
    }

    /** On success the client keeps only its device id. */
    public SyntheticResponse.Logout logOut() {
        try {
            ApiResponse response = (ApiResponse) new ReportStatusProvider(2, this).invoke();
            if (response.getStatusCode() != 200) return new SyntheticResponse.Logout.Failure(Requests.error(response));
            client.setSession(new Session(client.session.uuid, null, null, 0, null, null, 62));
            return new SyntheticResponse.Logout.Success(Requests.json(response));
        } catch (Exception e) {
            return new SyntheticResponse.Logout.Failure(Requests.timeout(e));
        }
    }

    private JSONObject loggedIn(JSONObject body) throws JSONException {
        return body.put("sdk_data", client.session.serialize());
    }
}
