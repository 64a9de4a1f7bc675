package app.feed2;

import java.util.Collection;
import java.util.List;

/**
 * Lets only non-empty lists through; a value that is not a List fails the cast.
 */
public final class NonEmptyListFilter<T> implements c0.d.b0.e_2 {

    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    @Override
    public boolean a(Object obj) {
        Collection list = (List) obj;
        if (list != null) {
            return !list.isEmpty();
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
