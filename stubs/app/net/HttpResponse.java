package app.net;

import app.cookie.CookieJar;

import java.util.Map;

/**
 * Stand-in for the maker's Instagram client library: an HTTP response, with its headers (names in
 * lower case) and the cookies it sets.
 */
public final class HttpResponse implements ApiResponse {
    private final int statusCode;
    private final String text;
    private final Map<String, String> headers;
    private final CookieJar cookies;

    public HttpResponse(int statusCode, String text, Map<String, String> headers, CookieJar cookies) {
        this.statusCode = statusCode;
        this.text = text;
        this.headers = headers;
        this.cookies = cookies;
    }

    @Override
    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String getText() {
        return text;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public CookieJar getCookies() {
        return cookies;
    }
}
