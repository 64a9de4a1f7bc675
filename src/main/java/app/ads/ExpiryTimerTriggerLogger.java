/*
 * Logs at verbose level when the deferred expiry timer fires, ignoring the value; one shared
 * instance serves any element type.
 */
package app.ads;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class ExpiryTimerTriggerLogger<T> implements Consumer<T> {
    public static final ExpiryTimerTriggerLogger INSTANCE;

    @Override
    public void accept(T it) {
        Timber.v("Triggered deferred timer for expiry");
    }

    static {
        INSTANCE = new ExpiryTimerTriggerLogger<>();
    }
}
