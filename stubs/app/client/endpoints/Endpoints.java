package app.client.endpoints;

import app.client.model.Session;
import app.http.HttpRequests;
import app.net.ApiResponse;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the maker's Instagram client library: the account endpoints its authentication
 * group reaches through the lambdas in unnamed/ (ReportStatusProvider, ProfileLoader, ReportLoader).
 */
public final class Endpoints extends EndpointBase {
    public static final Endpoints INSTANCE = new Endpoints();

    /** The token fetch before a login. */
    public ApiResponse fetchSummary(Session session) {
        return HttpRequests.send(API + "qe/sync/", getHeaders(session), null, Collections.singletonMap("id", session.uuid), session.cookies);
    }

    /** The logged-in account. */
    public ApiResponse fetchDetails(Session session) {
        return HttpRequests.send(API + "accounts/current_user/", getHeaders(session), null, null, session.cookies);
    }

    /** Logs the session out. */
    public ApiResponse fetchStatus(Session session) {
        return HttpRequests.send(API + "accounts/logout/", getHeaders(session), null, Collections.singletonMap("device_id", session.uuid), session.cookies);
    }

    /** The login with username and password. */
    public ApiResponse post(Session session, JSONObject data) {
        return HttpRequests.send(API + "accounts/login/", getHeaders(session), null, form(data), session.cookies);
    }

    /** The login with a two-factor code. */
    public ApiResponse postForm(Session session, JSONObject data) {
        return HttpRequests.send(API + "accounts/two_factor_login/", getHeaders(session), null, form(data), session.cookies);
    }

    public static Map<String, String> form(JSONObject data) {
        Map<String, String> form = new LinkedHashMap<>();
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String key = keys.next();
            form.put(key, data.optString(key));
        }
        return form;
    }
}
