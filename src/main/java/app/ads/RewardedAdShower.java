package app.ads;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import timber.log.Timber;

import android.app.Activity;

import io.reactivex.functions.Consumer;

public final class RewardedAdShower implements Consumer<RewardedAd> {
    public final Activity activity;
    public final RewardedAdCallback callback;

    @Override
    public void accept(RewardedAd rewardedAd) {
        Timber.e("Subscribed to " + rewardedAd + " on " + Thread.currentThread().getName());
        if (rewardedAd == null) {
            Timber.e("Failed to fetch Ad -- skipping.");
        }

        // A null value goes to callback.onRewardedAdClosed() instead of show. Ads filtered out upstream reach
        // neither branch, so the caller may get no call at all.
        if (rewardedAd != null) {
            rewardedAd.show(activity, callback);
        } else {
            callback.onRewardedAdClosed();
        }

    }

    public RewardedAdShower(Activity activity, RewardedAdCallback callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }
}
