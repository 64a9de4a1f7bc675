// Stand-in for com.android.billingclient.api.BillingClient (Play Billing 1.0, which the app's code
// is written for, is not served, and there is no Play Store here). It answers unpaid: the setup
// succeeds, nothing is owned, no product is listed and a purchase flow cannot start. Only a test's
// own call to setPurchasesForTest can make a purchase owned. Only the members the app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BillingClient {
    public interface BillingResponse {
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final List<Purchase> testPurchases = new ArrayList<>();

    /** For tests only: the purchases the stand-in reports as owned from now on. */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        synchronized (testPurchases) {
            testPurchases.clear();
            testPurchases.addAll(purchases);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract int launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract Purchase.PurchasesResult queryPurchases(String skuType);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            // The listener is not handed on, so onPurchasesUpdated is never called here, whereas
            // Play Billing calls it with the result of each purchase flow.
            return new StandInClient();
        }
    }

    private static final class StandInClient extends BillingClient {
        private boolean ready;
        private boolean closed;

        @Override
        public synchronized boolean isReady() {
            return ready;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            // Setup finishes on the calling thread before startConnection returns, always with OK
            // until endConnection; Play Billing binds the Play Store service and reports later.
            int code;
            synchronized (this) {
                code = closed ? BillingResponse.DEVELOPER_ERROR : BillingResponse.OK;
                ready = !closed;
            }
            listener.onBillingSetupFinished(code);
        }

        @Override
        public synchronized void endConnection() {
            ready = false;
            closed = true;
        }

        /** No store to pay through: the flow never starts and no purchase is made. */
        @Override
        public int launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!isReady()) {
                return BillingResponse.SERVICE_DISCONNECTED;
            }
            return BillingResponse.BILLING_UNAVAILABLE;
        }

        @Override
        public Purchase.PurchasesResult queryPurchases(String skuType) {
            if (!isReady()) {
                return new Purchase.PurchasesResult(BillingResponse.SERVICE_DISCONNECTED, null);
            }
            if (skuType == null || skuType.isEmpty()) {
                return new Purchase.PurchasesResult(BillingResponse.DEVELOPER_ERROR, null);
            }
            // The test purchases come back for any non-empty type, inapp or subs alike; Play
            // Billing returns only those of the type asked for.
            List<Purchase> owned = new ArrayList<>();
            synchronized (testPurchases) {
                owned.addAll(testPurchases);
            }
            return new Purchase.PurchasesResult(BillingResponse.OK, owned);
        }

        /** No product is listed in the stand-in's store. */
        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            if (!isReady()) {
                listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null);
            } else {
                listener.onSkuDetailsResponse(BillingResponse.OK, Collections.<SkuDetails>emptyList());
            }
        }
    }
}
