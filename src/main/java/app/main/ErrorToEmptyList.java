package app.main;

import java.util.ArrayList;

public final class ErrorToEmptyList<T, R> implements c0.d.b0.d_2 {

    public static final ErrorToEmptyList INSTANCE = new ErrorToEmptyList<>();

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        // Every error becomes a fresh empty list, so downstream sees no items.
        if (th != null) {
            return new ArrayList<>();
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
