// Stand-in for com.applovin.sdk.AppLovinSdk: the served AppLovin SDK contacts its ad servers as it
// starts, and ad services are not rebuilt here; initialization only marks the SDK started, and no
// ad ever loads (see MobileAds in stubs/).
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private static boolean initialized;

    public static synchronized void initializeSdk(Context context) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
