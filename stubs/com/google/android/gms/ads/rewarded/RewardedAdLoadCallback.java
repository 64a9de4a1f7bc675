// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (see MobileAds in stubs/).
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
