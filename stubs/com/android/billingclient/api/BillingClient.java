/*
 * Stand-in for the Play billing library (its 1.x API), which no registry here serves; billing is not
 * rebuilt. It answers unpaid: setup succeeds, the store lists no item, and every purchase flow ends
 * cancelled by the user. Only a test's own call to reportNextFlowForTest makes one flow end otherwise.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public interface SkuType {
        String INAPP = "inapp";
    }

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    private static int nextFlowResponse = BillingResponse.USER_CANCELED;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** For tests only: the next purchase flow ends with this response (OK reports the item bought). */
    public static void reportNextFlowForTest(int responseCode) {
        nextFlowResponse = responseCode;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        responseListener.onSkuDetailsResponse(BillingResponse.OK, new ArrayList<>());
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        int response = nextFlowResponse;
        nextFlowResponse = BillingResponse.USER_CANCELED;
        List<Purchase> purchases = response == BillingResponse.OK
                ? Collections.singletonList(new Purchase(params.getSku())) : null;
        listener.onPurchasesUpdated(response, purchases);
        return BillingResponse.OK;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
