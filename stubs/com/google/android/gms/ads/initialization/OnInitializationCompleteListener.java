// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (see
// MobileAds in stubs/).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
