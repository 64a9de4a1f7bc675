package app.client.endpoints;

import app.client.model.Session;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the maker's Instagram client library: the headers every endpoint sends, from the
 * session (device id, claim, authorization token).
 */
public abstract class EndpointBase {
    public static final String API = "https://i.instagram.com/api/v1/";

    public final Map<String, String> getHeaders(Session session) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("User-Agent", "Instagram 155.0.0.37.107 Android");
        headers.put("X-IG-Device-ID", session.uuid);
        headers.put("X-IG-WWW-Claim", session.claimToken.isEmpty() ? "0" : session.claimToken);
        if (!session.authorizationToken.isEmpty()) headers.put("Authorization", session.authorizationToken);
        return headers;
    }
}
