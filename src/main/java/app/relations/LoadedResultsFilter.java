package app.relations;

import io.realm.RealmResults;

/** Lets only loaded and valid results through. */
public final class LoadedResultsFilter<T> implements io.reactivex.functions.Predicate {
    public static final LoadedResultsFilter INSTANCE = new LoadedResultsFilter<>();

    @Override
    public boolean test(Object o) {
        // Any input that is not a RealmResults fails here with ClassCastException.
        RealmResults results = (RealmResults) o;
        return results.isLoaded() && results.isValid();
    }
}
