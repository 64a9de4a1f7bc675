package app.cookie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's Instagram client library: the session's cookies, one per name (a later
 * cookie of the same name replaces the earlier one).
 */
public final class CookieJar {
    private final Map<String, Cookie> byKey = new LinkedHashMap<>();

    public CookieJar() {
    }

    public CookieJar(Collection<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            add(cookie);
        }
    }

    public synchronized void add(Cookie cookie) {
        byKey.put(cookie.getKey(), cookie);
    }

    public synchronized List<Cookie> getCookies() {
        return new ArrayList<>(byKey.values());
    }

    /** The value of a Cookie request header, e.g. "sessionid=abc; ds_user_id=42". */
    public synchronized String toHeader() {
        StringBuilder header = new StringBuilder();
        for (Cookie cookie : byKey.values()) {
            if (header.length() > 0) header.append("; ");
            header.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        return header.toString();
    }
}
