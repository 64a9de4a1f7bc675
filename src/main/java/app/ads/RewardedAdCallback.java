package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import timber.log.Timber;

// Listener for dispatching our ad to our observable.
public final class RewardedAdCallback extends RewardedAdLoadCallback {
    public final AdSource emitter;
    public final RewardedAd rewardedAd;

    /**
     * Load failures emit nothing. Only onRewardedAdLoaded() passes the ad to the source.
     */
    @Override
    public void onRewardedAdFailedToLoad(int error) {
        Timber.e("Failed to load AD " + error + '.');
    }

    @Override
    public void onRewardedAdLoaded() {
        Timber.e("Rewarded Ad loaded.");
        emitter.emit(rewardedAd);
    }

    public RewardedAdCallback(AdSource<RewardedAd> emitter, RewardedAd rewardedAd) {
        super();
        this.emitter = emitter;
        this.rewardedAd = rewardedAd;
    }
}
