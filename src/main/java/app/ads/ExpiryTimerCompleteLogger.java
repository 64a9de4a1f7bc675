/*
 * Action that logs at verbose level when the deferred expiry timer completes; one shared instance
 * serves every use.
 */
package app.ads;

import timber.log.Timber;

import io.reactivex.functions.Action;

public final class ExpiryTimerCompleteLogger implements Action {
    public static final ExpiryTimerCompleteLogger INSTANCE;

    @Override
    public final void run() {
        Timber.v("Completed deferred timer for expiry");
    }

    static {
        INSTANCE = new ExpiryTimerCompleteLogger();
    }
}
