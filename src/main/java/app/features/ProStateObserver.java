/*
 * One consumer class serves two roles chosen by the mode passed to its constructor: UPDATE takes
 * the billing purchase flag into ProFeature and republishes the combined pro state, while LOG
 * writes each pro value to the log.
 */
package app.features;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ProStateObserver<T> implements Consumer {
    public static final ProStateObserver UPDATE = new ProStateObserver(0);
    public static final ProStateObserver LOG = new ProStateObserver(1);
    public final int mode;

    public ProStateObserver(final int n) {
        this.mode = n;
    }

    // Mode 0 stores the pro flag and republishes the pro state, mode 1 only logs it.
    @Override
    public final void accept(final Object t) {
        final int mode = this.mode;
        if (mode != 0) {
            if (mode == 1) {
                Timber.i(new StringBuilder().append("User has pro? ").append((Boolean) t).toString());
            } else {
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
            }
        }
        else {
            final Boolean isPro = (Boolean) t;
            final ProFeature instance = ProFeature.instance;
            Intrinsics.checkExpressionValueIsNotNull(isPro, "it");
            instance.setProActive(isPro);
            // Recomputes from both sources, so a false purchase flag still leaves pro on while the
            // stored expiry is in the future.
            ProFeature.getProState(ProFeature.instance).onNext(ProFeature.instance.getProActive() || ProFeature.instance.getRemainingProTime() > 0L);
        }
    }
}
