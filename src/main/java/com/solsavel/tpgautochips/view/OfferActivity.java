/*
 * Sells one in-app item through the Play Billing client. onCreate connects the client,
 * reconnecting whenever the service drops, and queries the item's details to keep its price. A
 * button click launches the purchase flow, and the outcome arrives in onPurchasesUpdated. For a
 * completed or already owned purchase, that method disables the button and relabels it.
 */
package com.solsavel.tpgautochips.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.solsavel.tpgautochips.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import libs.mjn.prettydialog.PrettyDialog;

public class OfferActivity extends AppCompatActivity  implements PurchasesUpdatedListener {
    @BindView(R.id.premium_user_button)
    Button premiumUserButton;

    private BillingClient mBillingClient;

    private String premiumPrice;
    /**
     * Product id of the item; onViewClicked repeats the same literal, so both must change
     * together.
     */
    final static String ITEM_PREMIUM_USER="premium_user_808";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer);
        ButterKnife.bind(this);
        Objects.requireNonNull(getSupportActionBar()).hide();

        mBillingClient = BillingClient.newBuilder(this).setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {

            }

            @Override
            public void onBillingServiceDisconnected() {
                // Passes this same listener, so every disconnect triggers another connection
                // attempt with identical handling.
                mBillingClient.startConnection(this);
            }
        });

        List<String> skuList = new ArrayList<>();
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();

        skuList.add(ITEM_PREMIUM_USER);
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        // The callback scans all returned details and keeps the localized price string only for
        // the entry whose id matches ITEM_PREMIUM_USER.
        mBillingClient.querySkuDetailsAsync(params.build(), (responseCode, skuDetailsList) -> {
            // Process the result.
            if (responseCode == BillingClient.BillingResponse.OK && skuDetailsList != null) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    String sku = skuDetails.getSku();
                    String price = skuDetails.getPrice();

                    if (ITEM_PREMIUM_USER.equals(sku)) {
                        // Stays null when the query fails or the item id is absent from the
                        // results.
                        premiumPrice = price;

                    }}}});


    }

    @OnClick(R.id.premium_user_button)
    public void onViewClicked() {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSku("premium_user_808")
                .setType(BillingClient.SkuType.INAPP) // SkuType.SUB for subscription
                .build();

        // The result comes back asynchronously through onPurchasesUpdated, because this activity
        // is the client's listener.
        mBillingClient.launchBillingFlow(this, flowParams);
    }





    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // An OK code with a null purchase list is treated like any unhandled code: nothing on
        // screen changes.
        if (responseCode == BillingClient.BillingResponse.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }

        } else if (responseCode == BillingClient.BillingResponse.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(this, "Canceled by user", Toast.LENGTH_SHORT).show();
        } else if (responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
            // An item that is already owned gets the same button state as a fresh purchase, but no
            // dialog.
            premiumUserButton.setText(R.string.premium_user);
            premiumUserButton.setEnabled(false);
        }
    }




    private void handlePurchase(Purchase purchase) {

        // Purchases of any other product id are ignored.
        if (purchase.getSku().equals(ITEM_PREMIUM_USER)){
            premiumUserButton.setText(R.string.premium_user);
            premiumUserButton.setEnabled(false);

            // The dialog appears only after a purchase completes in this session.
            new PrettyDialog(this)
                    .setMessage("Coming soon...!!")
                    .setTitle("Premium user")
                    .setTitleColor(R.color.color_Orange)
                    .setIconTint(R.color.colorPrimary)
                    .show();
        }


    }


}
