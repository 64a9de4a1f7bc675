package app.relations;

import app.model.proxy.k0_2;

/** Lets only loaded and valid results through. */
public final class LoadedResultsFilter<T> implements c0.d.b0.e_2 {
    public static final LoadedResultsFilter INSTANCE = new LoadedResultsFilter<>();

    @Override
    public boolean a(Object o) {
        // Any input that is not a k0_2 fails here with ClassCastException.
        k0_2 results = (k0_2) o;
        return results.isLoaded() && results.c();
    }
}
