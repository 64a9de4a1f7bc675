package io.karn.instagram.core;

import io.karn.instagram.exceptions.InstagramAPIException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's Instagram client library (io.karn.instagram), which cannot be had:
 * the result types its request groups return and the app switches on. Written from the callers.
 */
public abstract class SyntheticResponse {

    public abstract static class Auth extends SyntheticResponse {
        public static final class ChallengeRequired extends Auth {
            public final JSONObject data;
            public ChallengeRequired(JSONObject data) { this.data = data; }
        }
        public static final class Failure extends Auth {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        /** A wrong password; the message is shown as is. */
        public static final class InvalidCredentials extends Auth {
            public final String message;
            public InvalidCredentials(String message) { this.message = message; }
        }
        public static final class Success extends Auth {
            public final JSONObject data;
            public Success(JSONObject data) { this.data = data; }
        }
        /** The token fetch before the login failed. */
        public static final class TokenFailure extends Auth {
            public final int statusCode;
            public final String message;
            public TokenFailure(int statusCode, String message) { this.statusCode = statusCode; this.message = message; }
        }
        public static final class TwoFactorRequired extends Auth {
            public final JSONObject data;
            public TwoFactorRequired(JSONObject data) { this.data = data; }
        }
    }

    public abstract static class AccountDetails extends SyntheticResponse {
        public static final class Error extends AccountDetails {
            public final InstagramAPIException error;
            public Error(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends AccountDetails {
            public final JSONObject account;
            public Success(JSONObject account) { this.account = account; }
        }
    }

    public abstract static class ChallengeCodeRequest extends SyntheticResponse {
        public static final class CodeSent extends ChallengeCodeRequest {
            public final JSONObject data;
            public CodeSent(JSONObject data) { this.data = data; }
        }
        public static final class Failure extends ChallengeCodeRequest {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
    }

    public abstract static class ChallengeCodeSubmit extends SyntheticResponse {
        public static final class Failure extends ChallengeCodeSubmit {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends ChallengeCodeSubmit {
            public final JSONObject data;
            public Success(JSONObject data) { this.data = data; }
        }
    }

    public abstract static class ChallengeMethods extends SyntheticResponse {
        public static final class Failure extends ChallengeMethods {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends ChallengeMethods {
            public final JSONObject data;
            public Success(JSONObject data) { this.data = data; }
        }
    }

    public abstract static class Logout extends SyntheticResponse {
        public static final class Failure extends Logout {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends Logout {
            public final JSONObject data;
            public Success(JSONObject data) { this.data = data; }
        }
    }

    public abstract static class MediaDetails extends SyntheticResponse {
        public static final class Failure extends MediaDetails {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends MediaDetails {
            public final JSONObject data;
            public Success(JSONObject data) { this.data = data; }
        }
    }

    public abstract static class MediaLikers extends SyntheticResponse {
        public static final class Failure extends MediaLikers {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends MediaLikers {
            public final JSONArray data;
            public Success(JSONArray data) { this.data = data; }
        }
    }

    public abstract static class ProfileFeed extends SyntheticResponse {
        public static final class Failure extends ProfileFeed {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        /** nextMaxId is "" on the last page. */
        public static final class Success extends ProfileFeed {
            public final JSONArray data;
            public final String nextMaxId;
            public Success(JSONArray data, String nextMaxId) { this.data = data; this.nextMaxId = nextMaxId; }
        }
    }

    public abstract static class ProfileSearch extends SyntheticResponse {
        public static final class Failure extends ProfileSearch {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends ProfileSearch {
            public final JSONArray data;
            public Success(JSONArray data) { this.data = data; }
        }
    }

    public abstract static class RelationshipModification extends SyntheticResponse {
        public static final class Failure extends RelationshipModification {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        /** data is the friendship status after the change (following, followed_by). */
        public static final class Success extends RelationshipModification {
            public final JSONObject data;
            public Success(JSONObject data) { this.data = data; }
        }
    }

    public abstract static class StoryReel extends SyntheticResponse {
        public static final class Failure extends StoryReel {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends StoryReel {
            public final JSONArray data;
            public Success(JSONArray data) { this.data = data; }
        }
    }

    public abstract static class TwoFactorAuth extends SyntheticResponse {
        public static final class Failure extends TwoFactorAuth {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends TwoFactorAuth {
            public final JSONObject data;
            public Success(JSONObject data) { this.data = data; }
        }
    }

    public abstract static class TwoFactorSms extends SyntheticResponse {
        public static final class Failure extends TwoFactorSms {
            public final InstagramAPIException error;
            public Failure(InstagramAPIException error) { this.error = error; }
        }
        public static final class Success extends TwoFactorSms {
            public final JSONObject data;
            public Success(JSONObject data) { this.data = data; }
        }
    }
}
