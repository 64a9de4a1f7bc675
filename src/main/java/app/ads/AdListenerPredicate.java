/*
 * Last filter in AdManager.showBanner: passes only AdViews that have a listener, which
 * BannerLoadFunction attaches to every view it loads.
 */
package app.ads;

import com.google.android.gms.ads.AdView;

import io.reactivex.functions.Predicate;

public final class AdListenerPredicate implements Predicate<AdView> {
    public static final AdListenerPredicate INSTANCE;

    @Override
    public boolean test(AdView adView) {
        return adView.getAdListener() != null;
    }

    static {
        INSTANCE = new AdListenerPredicate();
    }
}
