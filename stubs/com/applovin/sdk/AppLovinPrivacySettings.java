// Stand-in for com.applovin.sdk.AppLovinPrivacySettings (see AppLovinSdk in stubs/): keeps the
// consent the app sets.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;

    public static synchronized void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static synchronized boolean hasUserConsent(Context context) {
        return Boolean.TRUE.equals(hasUserConsent);
    }
}
