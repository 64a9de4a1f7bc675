package app.feed2;

import java.util.ArrayList;

/**
 * Replaces any error with a new empty ArrayList; null ends in throw null.
 */
public final class EmptyListOnError<T, R> implements c0.d.b0.d_2 {

    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    @Override
    public Object apply(Object throwable) {
        if (throwable != null) {
            return new ArrayList<>();
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
