/*
 * Logs at verbose level that a deferred expiry timer started, with the delay given at
 * construction; the emitted value is ignored.
 */
package app.ads;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

public final class ExpiryTimerStartLogger<T> implements Consumer<T> {
    public final long expiryMillis;

    @Override
    public void accept(T it) {
        Timber.v("Started deferred timer for expiry -- expiring in " + expiryMillis + " ms");
    }

    public ExpiryTimerStartLogger(long expiryMillis) {
        super();
        this.expiryMillis = expiryMillis;
    }
}
