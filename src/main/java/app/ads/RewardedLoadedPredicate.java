package app.ads;

import io.reactivex.functions.Predicate;

/**
 * Ads not reporting isLoaded() complete empty, so RewardedAdShower and its callback never run.
 */
public final class RewardedLoadedPredicate implements Predicate<x.g.b.b.a.h0.c> {
    public static final RewardedLoadedPredicate INSTANCE;

    @Override
    public boolean test(x.g.b.b.a.h0.c rewardedAd) {
        return rewardedAd.a.isLoaded();
    }

    static {
        INSTANCE = new RewardedLoadedPredicate();
    }
}
