// Stand-in for com.vungle.mediation.VungleConsent (the Vungle mediation adapter, not served; no ad
// network runs here, see MobileAds in stubs/): hands the consent to Vungle once it is initialized.
package com.vungle.mediation;

import com.vungle.warren.Vungle;

public class VungleConsent {
    private static Vungle.Consent currentVungleConsent;
    private static String currentMessageVersion;

    public static void updateConsentStatus(Vungle.Consent consent, String consentMessageVersion) {
        currentVungleConsent = consent;
        currentMessageVersion = consentMessageVersion;
        if (Vungle.isInitialized() && consent != null && consentMessageVersion != null) {
            Vungle.updateConsentStatus(consent, consentMessageVersion);
        }
    }

    public static Vungle.Consent getCurrentVungleConsent() {
        return currentVungleConsent;
    }

    public static String getCurrentVungleConsentMessageVersion() {
        return currentMessageVersion;
    }
}
