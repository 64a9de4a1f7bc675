/*
 * RxJava consumer that logs each list of labels at debug level using the list's toString; a value
 * that is not a List fails the cast.
 */
package app.feed2;

import java.util.List;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class LabelsLogger<T> implements Consumer {

    public static final LabelsLogger INSTANCE = new LabelsLogger();

    @Override
    public void accept(Object value) {
        List labels = (List) value;
        Timber.d("Found Labels: " + labels, new Object[0]);
    }
}
