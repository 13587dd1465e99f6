/*
 * Stand-in for the Play billing library (its 1.x API), which no registry here serves; billing is not
 * rebuilt. See BillingClient: it answers unpaid.
 */
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;

    SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
