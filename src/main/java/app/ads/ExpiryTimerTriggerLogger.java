package app.ads;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so one shared INSTANCE serves any element type.
 */
public final class ExpiryTimerTriggerLogger<T> implements Consumer<T> {
    public static final ExpiryTimerTriggerLogger INSTANCE;

    @Override
    public void accept(T it) {
        m0.a.a.d.d("Triggered deferred timer for expiry");
    }

    static {
        INSTANCE = new ExpiryTimerTriggerLogger<>();
    }
}
