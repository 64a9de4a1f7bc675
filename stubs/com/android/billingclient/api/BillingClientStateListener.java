// Stand-in for com.android.billingclient.api.BillingClientStateListener (see BillingClient in stubs/).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
