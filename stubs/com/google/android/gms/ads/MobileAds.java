// Stand-in for com.google.android.gms.ads.MobileAds (Google Mobile Ads SDK): ad services are not
// rebuilt here, and the real SDK would contact the ad servers. Initialization completes with no
// adapter ready, and no ad loads (see AdView and RewardedAd in stubs/; only a test's
// AdView.setFillForTest fills banners, and RewardedAd.setFillForTest rewarded ads), so the
// app's no-ad branches run. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            InitializationStatus status = Collections::emptyMap;
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
        }
    }
}
