/*
 * Builds each call as a blocking OkHttp request from the URL, query parameters, headers and jar
 * cookies, and makes it a form POST when a form is given. The reply's status, body, lower-cased
 * headers and Set-Cookie cookies are read into an HttpResponse before the OkHttp response is
 * closed. An I/O failure leaves send as an unchecked throw through sneakyThrow, although send
 * declares no exception.
 */
package app.http;

import app.cookie.Cookie;
import app.cookie.CookieJar;
import app.events.EventHub;
import app.net.ApiResponse;
import app.net.HttpResponse;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the maker's Instagram client library: its HTTP layer, on OkHttp. Every response
 * goes to the listeners of app.events.EventHub.registry (ApiClient's SessionUpdateHandler) before
 * it is returned. The system property instagram.api.url (e.g. http://127.0.0.1:8080) replaces the
 * address https://i.instagram.com that the endpoints name.
 */
public final class HttpRequests {
    public static final String ADDRESS = "https://i.instagram.com";
    private static final OkHttpClient http = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();

    private HttpRequests() {
    }

    /** A GET request (the other arguments of the original form are unused); an I/O error is thrown. */
    public static ApiResponse request$default(String url, Map<String, String> headers, Map<String, String> params, Object data, Object json, Object auth, CookieJar cookies, double timeout, Object allowRedirects, boolean stream, Object files, int mask) {
        return send(url, headers, params, null, cookies);
    }

    /** A GET request when form is null, else a form POST. */
    public static ApiResponse send(String url, Map<String, String> headers, Map<String, String> params, Map<String, String> form, CookieJar cookies) {
        String base = System.getProperty("instagram.api.url");
        if (base != null && url.startsWith(ADDRESS)) {
            url = base + url.substring(ADDRESS.length());
        }
        HttpUrl.Builder address = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) address.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(address.build());
        for (Map.Entry<String, String> header : headers.entrySet()) request.header(header.getKey(), header.getValue());
        if (cookies != null && !cookies.getCookies().isEmpty()) request.header("Cookie", cookies.toHeader());
        if (form != null) {
            FormBody.Builder body = new FormBody.Builder();
            for (Map.Entry<String, String> field : form.entrySet()) body.add(field.getKey(), field.getValue());
            request.post(body.build());
        }
        HttpResponse response;
        try (Response answer = http.newCall(request.build()).execute()) {
            Map<String, String> answerHeaders = new LinkedHashMap<>();
            for (String name : answer.headers().names()) answerHeaders.put(name.toLowerCase(), answer.header(name));
            CookieJar answerCookies = new CookieJar();
            for (String setCookie : answer.headers("Set-Cookie")) answerCookies.add(new Cookie(setCookie));
            response = new HttpResponse(answer.code(), answer.body() == null ? "" : answer.body().string(), answerHeaders, answerCookies);
        } catch (IOException e) {
            throw HttpRequests.<RuntimeException>sneakyThrow(e);
        }
        for (Function1 listener : EventHub.registry.getListeners()) listener.invoke(response);
        return response;
    }

    public static Map<String, String> mapOf(Pair[] pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Pair pair : pairs) map.put(String.valueOf(pair.getFirst()), String.valueOf(pair.getSecond()));
        return map;
    }

    public static IntRange range(int from, int until) {
        return new IntRange(from, until - 1);
    }

    /** The current cookies with the new ones put over them by name. */
    public static Collection<Cookie> mergeCookies(CookieJar current, CookieJar update) {
        CookieJar merged = new CookieJar(current.getCookies());
        for (Cookie cookie : update.getCookies()) merged.add(cookie);
        return merged.getCookies();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
