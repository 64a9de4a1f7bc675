/*
 * Final filter in AdManager.showRewarded: passes only ads that report loaded, so an unloaded
 * fallback from RewardedAdFactory is dropped before display.
 */
package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;

import io.reactivex.functions.Predicate;

public final class RewardedLoadedPredicate implements Predicate<RewardedAd> {
    public static final RewardedLoadedPredicate INSTANCE;

    @Override
    public boolean test(RewardedAd rewardedAd) {
        return rewardedAd.isLoaded();
    }

    static {
        INSTANCE = new RewardedLoadedPredicate();
    }
}
