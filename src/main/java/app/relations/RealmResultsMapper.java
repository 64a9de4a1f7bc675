package app.relations;

import io.realm.Realm;
import io.realm.RealmResults;

/** Copies query results out of the realm. */
public final class RealmResultsMapper<T, R> implements io.reactivex.functions.Function {
    public final Realm realm;

    @Override
    public Object apply(Object o) {
        // The cast fails for input that is not a RealmResults, and the count is logged before mapping.
        RealmResults results = (RealmResults) o;
        Object[] args = {results.size()};
        timber.log.Timber.d("Found Results: %s", args);
        return realm.copyFromRealm((Iterable) results);
    }

    public RealmResultsMapper(Realm realm) {
        this.realm = realm;
    }
}
