// Stand-in for com.applovin.nativeAds.AppLovinNativeAdLoadListener (the AppLovin SDK).
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {
    void onNativeAdsLoaded(List<AppLovinNativeAd> ads);

    void onNativeAdsFailedToLoad(int errorCode);
}
