/*
 * Covers OfferActivity's premium button through BillingClient's test hook: reportNextFlowForTest
 * sets the response of the next purchase flow, and when nothing is set the flow ends as a user
 * cancel. A successful purchase and an already owned item both relabel and disable the button, and
 * only the successful one also shows the coming-soon dialog.
 */
package com.solsavel.tpgautochips.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.solsavel.tpgautochips.Host;
import com.solsavel.tpgautochips.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfferActivityTest {

    private static Button pressPremium(OfferActivity offer) {
        Button premium = offer.findViewById(R.id.premium_user_button);
        // Host.click runs the looper, so the purchase result has been handled before the caller
        // asserts anything.
        Host.click(premium);
        return premium;
    }

    @Test
    public void unpaidPurchaseEndsCancelled() {
        Button premium = pressPremium(Robolectric.setupActivity(OfferActivity.class));
        assertEquals("Canceled by user", ShadowToast.getTextOfLatestToast());
        assertTrue(premium.isEnabled());
    }

    @Test
    public void purchaseOfPremiumDisablesButtonAndShowsComingSoon() {
        OfferActivity offer = Robolectric.setupActivity(OfferActivity.class);
        // Set before the tap, so the flow the tap starts returns OK.
        BillingClient.reportNextFlowForTest(BillingClient.BillingResponse.OK);
        Button premium = pressPremium(offer);
        assertEquals(offer.getString(R.string.premium_user), premium.getText().toString());
        assertFalse(premium.isEnabled());
        Dialog comingSoon = ShadowDialog.getLatestDialog();
        assertTrue(comingSoon.isShowing());
        assertEquals("Coming soon...!!", Host.texts(comingSoon).get(1));
    }

    @Test
    public void alreadyOwnedDisablesButton() {
        OfferActivity offer = Robolectric.setupActivity(OfferActivity.class);
        BillingClient.reportNextFlowForTest(BillingClient.BillingResponse.ITEM_ALREADY_OWNED);
        Button premium = pressPremium(offer);
        assertEquals(offer.getString(R.string.premium_user), premium.getText().toString());
        assertFalse(premium.isEnabled());
        // No dialog was shown at all in this test, so the latest is null; an owned item changes
        // only the button.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
