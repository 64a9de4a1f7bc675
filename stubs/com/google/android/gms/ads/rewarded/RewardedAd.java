// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (see MobileAds in stubs/): no ad ever
// loads; loadAd reports ERROR_CODE_NO_FILL on the main thread, isLoaded stays false and show
// reports that the ad is not ready. Only a test's own call to setFillForTest makes later loadAd
// calls report onRewardedAdLoaded; show on such a loaded ad then plays it as a watched video would:
// opened, the reward earned, closed, each on the main thread, and the ad is used up.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private static volatile boolean fill;

    /** For tests only: whether later loadAd calls fill (onRewardedAdLoaded) or report no fill. */
    public static void setFillForTest(boolean fill) {
        RewardedAd.fill = fill;
    }

    private final String adUnitId;
    private volatile boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled) {
                loaded = true;
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY);
            return;
        }
        // Clearing loaded makes a second show report ERROR_CODE_NOT_READY, where Google Mobile Ads
        // reports ERROR_CODE_AD_REUSED for an ad already shown.
        loaded = false;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(callback::onRewardedAdOpened);
        main.post(() -> callback.onUserEarnedReward(new RewardItem() {
            @Override
            public String getType() {
                return "reward";
            }

            @Override
            public int getAmount() {
                return 1;
            }
        }));
        main.post(callback::onRewardedAdClosed);
    }
}
