// Stand-in for com.android.billingclient.api.PurchasesUpdatedListener (see BillingClient in stubs/).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
