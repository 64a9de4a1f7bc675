// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (see MobileAds in stubs/).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
