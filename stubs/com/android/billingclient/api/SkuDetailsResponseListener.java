/*
 * Stand-in for the Play billing library (its 1.x API), which no registry here serves; billing is not
 * rebuilt. See BillingClient: it answers unpaid.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList);
}
