package app.client.model;

import app.cookie.Cookie;
import app.cookie.CookieJar;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the maker's Instagram client library: the session (device id, tokens, cookies)
 * that every request sends and that ApiClient.updateSessionFromJson restores.
 */
public final class Session {
    public final String uuid;
    public final String claimToken;
    public final String authorizationToken;
    public final int passwordEncryptionKeyId;
    public final String passwordEncryptionPubKey;
    public final CookieJar cookies;

    /** Bit i of the mask leaves the i-th argument at its default. */
    public Session(String uuid, String claimToken, String authorizationToken, int passwordEncryptionKeyId, String passwordEncryptionPubKey, CookieJar cookies, int defaultsMask) {
        this.uuid = (defaultsMask & 1) != 0 ? UUID.randomUUID().toString() : uuid;
        this.claimToken = (defaultsMask & 2) != 0 ? "" : claimToken;
        this.authorizationToken = (defaultsMask & 4) != 0 ? "" : authorizationToken;
        this.passwordEncryptionKeyId = (defaultsMask & 8) != 0 ? 0 : passwordEncryptionKeyId;
        this.passwordEncryptionPubKey = (defaultsMask & 16) != 0 ? "" : passwordEncryptionPubKey;
        this.cookies = (defaultsMask & 32) != 0 ? new CookieJar() : cookies;
    }

    /** Bit i of the mask keeps the i-th value of the given session. */
    public static Session copy$default(Session s, String uuid, String claimToken, String authorizationToken, int keyId, String pubKey, CookieJar cookies, int mask) {
        return new Session((mask & 1) != 0 ? s.uuid : uuid, (mask & 2) != 0 ? s.claimToken : claimToken,
                (mask & 4) != 0 ? s.authorizationToken : authorizationToken, (mask & 8) != 0 ? s.passwordEncryptionKeyId : keyId,
                (mask & 16) != 0 ? s.passwordEncryptionPubKey : pubKey, (mask & 32) != 0 ? s.cookies : cookies, 0);
    }

    public String getUuid() {
        return uuid;
    }

    public int getPasswordEncryptionKeyId() {
        return passwordEncryptionKeyId;
    }

    public String getPasswordEncryptionPubKey() {
        return passwordEncryptionPubKey;
    }

    public String getRankToken() {
        return uuid;
    }

    /** The form ApiClient.updateSessionFromJson reads back. */
    public String serialize() {
        try {
            JSONArray cookieList = new JSONArray();
            for (Cookie cookie : cookies.getCookies()) {
                cookieList.put(cookie.getKey() + "=" + cookie.toHeaderString());
            }
            return new JSONObject().put("claimToken", claimToken).put("authorizationToken", authorizationToken)
                    .put("cookies", cookieList).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
