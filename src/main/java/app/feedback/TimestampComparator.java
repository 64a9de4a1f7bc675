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
        // The model keeps no posting time; media pks grow with the time of posting, so they order
        // the media by creation.
        return ComparisonsKt.compareValues(Long.valueOf(((MediaCollection)a).getPk()), Long.valueOf(((MediaCollection)b).getPk()));
    }
}
