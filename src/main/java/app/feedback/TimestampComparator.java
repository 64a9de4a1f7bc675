package app.feedback;

import kotlin.comparisons.ComparisonsKt;
import app.model.MediaCollection;

import java.util.Comparator;

/**
 * The type parameter is unchecked, so every element must be a MediaCollection or compare throws
 * ClassCastException.
 */
public final class TimestampComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(Long.valueOf(((MediaCollection)a).getCreatedAt()), Long.valueOf(((MediaCollection)b).getCreatedAt()));
    }
}
