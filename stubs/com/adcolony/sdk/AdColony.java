// Stand-in for com.adcolony.sdk.AdColony (the AdColony SDK is not served; no ad network runs here,
// see MobileAds in stubs/): keeps the app options it is given.
package com.adcolony.sdk;

public class AdColony {
    private static AdColonyAppOptions appOptions;

    public static boolean setAppOptions(AdColonyAppOptions options) {
        if (options == null) {
            return false;
        }
        appOptions = options;
        return true;
    }

    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }
}
