// Stand-in for com.vungle.warren.Vungle (the Vungle SDK is not served; no ad network runs here, see
// MobileAds in stubs/): never initialized, keeps the consent it is given.
package com.vungle.warren;

public class Vungle {
    public enum Consent { OPTED_IN, OPTED_OUT }

    private static Consent consent;
    private static String consentMessageVersion;

    public static boolean isInitialized() {
        // Always false, unlike the initialized SDK, so VungleConsent never forwards consent here.
        return false;
    }

    public static void updateConsentStatus(Consent status, String messageVersion) {
        consent = status;
        consentMessageVersion = messageVersion;
    }

    public static Consent getConsentStatus() {
        return consent;
    }

    public static String getConsentMessageVersion() {
        return consentMessageVersion;
    }
}
