package app.feed2;

import java.util.List;

/**
 * Builds a c0.d.m from the whole list; null input ends in throw null rather than giving an empty
 * result.
 */
public final class ListToObservable<T, R> implements c0.d.b0.d_2 {

    public static final ListToObservable INSTANCE = new ListToObservable();

    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        if (list != null) {
            c0.d.m observable = c0.d.m.a(list);
            e0.m.c.j.a(observable, "Observable.fromIterable(this)");
            return observable;
        }
        e0.m.c.j.a("it");
        throw null;
    }
}
