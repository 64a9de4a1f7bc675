// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads): the app only names
// the class as the key of its network extras; no ad network runs here (see MobileAds in stubs/).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
