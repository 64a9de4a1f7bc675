package app.relations;

import app.model.proxy.k0_2;
import app.model.proxy.w_2;
import app.model.proxy.y_2;

/** Copies query results out of the realm. */
public final class RealmResultsMapper<T, R> implements c0.d.b0.d_2<T, R> {
    public final y_2 realm;

    @Override
    public Object apply(Object o) {
        // The cast fails for input that is not a k0_2, and the count is logged before mapping.
        w_2 results = (k0_2) o;
        Object[] args = {results.size()};
        m0.a.a.d.a("Found Results: %s", args);
        return realm.a((Iterable) results);
    }

    public RealmResultsMapper(y_2 realm) {
        this.realm = realm;
    }
}
