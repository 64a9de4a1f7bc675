// Stand-in for com.adcolony.sdk.AdColonyAppOptions (the AdColony SDK is not served; no ad network
// runs here, see MobileAds in stubs/): keeps the consent values the app sets.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    private String gdprConsentString;
    private boolean gdprRequired;

    public AdColonyAppOptions setGDPRConsentString(String consentString) {
        this.gdprConsentString = consentString;
        return this;
    }

    public String getGDPRConsentString() {
        return gdprConsentString;
    }

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        this.gdprRequired = required;
        return this;
    }

    public boolean getGDPRRequired() {
        return gdprRequired;
    }
}
