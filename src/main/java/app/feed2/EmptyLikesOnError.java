package app.feed2;

import org.json.JSONArray;

/**
 * Turns any error into an empty JSONArray; null ends in throw null.
 */
public final class EmptyLikesOnError<T, R> implements c0.d.b0.d_2 {

    public static final EmptyLikesOnError INSTANCE = new EmptyLikesOnError();

    @Override
    public Object apply(Object throwable) {
        if (throwable != null) {
            return new JSONArray();
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
