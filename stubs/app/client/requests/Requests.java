package app.client.requests;

import app.client.ApiClient;
import app.client.endpoints.EndpointBase;
import app.client.endpoints.Endpoints;
import app.http.HttpRequests;
import app.net.ApiResponse;

import io.karn.instagram.exceptions.InstagramAPIException;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the maker's Instagram client library: what its request groups share (sending with
 * the client's session, reading the answer, turning failures into InstagramAPIException).
 */
final class Requests {
    private Requests() {
    }

    /** A GET when form is null, else a form POST, to a path under the API's address. */
    static ApiResponse send(ApiClient client, String path, Map<String, String> params, Map<String, String> form) {
        return HttpRequests.send(EndpointBase.API + (path.startsWith("/") ? path.substring(1) : path),
                Endpoints.INSTANCE.getHeaders(client.session), params, form, client.session.cookies);
    }

    /** The body as JSON, {} if it is none. */
    static JSONObject json(ApiResponse response) {
        try {
            return new JSONObject(response.getText());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The status code with the raw body as the status message. */
    static InstagramAPIException error(ApiResponse response) {
        return new InstagramAPIException(response.getStatusCode(), response.getText());
    }

    /** An I/O failure (no answer) counts as a timeout, 408; anything else is thrown on. */
    static InstagramAPIException timeout(Exception e) {
        if (e instanceof IOException) {
            return new InstagramAPIException(408, String.valueOf(e.getMessage()));
        }
        throw Requests.<RuntimeException>sneakyThrow(e);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static Map<String, String> form(String... keysAndValues) {
        Map<String, String> form = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) form.put(keysAndValues[i], keysAndValues[i + 1]);
        return form;
    }
}
