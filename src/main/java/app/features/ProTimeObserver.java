/*
 * Takes an expiry timestamp in milliseconds from billing, stores it in ProFeature and republishes
 * the pro state, which stays true while that time is later than now or the purchase flag is set.
 */
package app.features;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ProTimeObserver<T> implements Consumer {
    public static final ProTimeObserver instance = new ProTimeObserver();

    public ProTimeObserver() {
        super();
    }

    @Override
    public void accept(final Object o) {
        final Long n = (Long) o;
        final ProFeature instance = ProFeature.instance;
        Intrinsics.checkExpressionValueIsNotNull(n, "it");
        instance.setProExpiryMillis(n);
        ProFeature.getProState(ProFeature.instance).onNext(ProFeature.instance.getProActive() || ProFeature.instance.getRemainingProTime() > 0L);
    }
}
