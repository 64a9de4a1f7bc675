package app.feed2;

import java.util.ArrayList;

/**
 * Replaces any error with (false, "", empty list), in parseFeedResult's field order: flag,
 * paginate, list.
 */
public final class EmptyFeedOnError<T, R> implements c0.d.b0.d_2 {

    public static final EmptyFeedOnError INSTANCE = new EmptyFeedOnError();

    @Override
    public Object apply(Object throwable) {
        if (throwable != null) {
            return new e0.g_2<>(false, "", new ArrayList<>());
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
