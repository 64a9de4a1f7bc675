// Stand-in for com.google.ads.mediation.adcolony.AdColonyMediationAdapter (the AdColony mediation
// adapter, not served here; no ad network runs, see MobileAds in stubs/): holds the app options the
// app sets its consent on.
package com.google.ads.mediation.adcolony;

import com.adcolony.sdk.AdColonyAppOptions;

public final class AdColonyMediationAdapter {
    private static final AdColonyAppOptions appOptions = new AdColonyAppOptions();

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }
}
