package app.ads;

import io.reactivex.functions.Action;

/**
 * Stateless, so one shared INSTANCE is reused.
 */
public final class ExpiryTimerCompleteLogger implements Action {
    public static final ExpiryTimerCompleteLogger INSTANCE;

    @Override
    public final void run() {
        m0.a.a.d.d("Completed deferred timer for expiry");
    }

    static {
        INSTANCE = new ExpiryTimerCompleteLogger();
    }
}
