package app.ads;

import io.reactivex.functions.Predicate;

/**
 * Passes only views whose listener has been set, as BannerLoadFunction does.
 */
public final class AdListenerPredicate implements Predicate<x.g.b.b.a.g_2> {
    public static final AdListenerPredicate INSTANCE;

    @Override
    public boolean test(x.g.b.b.a.g_2 adView) {
        return adView.getAdListener() != null;
    }

    static {
        INSTANCE = new AdListenerPredicate();
    }
}
