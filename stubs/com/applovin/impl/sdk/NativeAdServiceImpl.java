// Stand-in for the AppLovin SDK's internal native-ad service (used by ad/loading/NativeAds*Listener).
// No ad ever loads here: preparing a list of native ads always fails with no fill (204).
package com.applovin.impl.sdk;

import com.applovin.nativeAds.AppLovinNativeAdLoadListener;

import java.util.List;

public class NativeAdServiceImpl {
    public static final int NO_FILL = 204;

    public void a(List ads, AppLovinNativeAdLoadListener listener) {
        if (listener != null) {
            listener.onNativeAdsFailedToLoad(NO_FILL);
        }
    }
}
