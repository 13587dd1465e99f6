/*
 * Drives DashBoardActivity against the backend started from stubs/backend/backend.json. The price
 * and the payment numbers come from its settings answer, the seek bar multiplies the price, Next
 * checks the player id, the notice animation reflects a saved offer, and the call button dials the
 * helpline. setUp starts a new backend and Firebase app for every test and tearDown stops the
 * backend, so no server state is shared between tests. loaded() is the common entry point: it
 * waits for the first request to finish before anything is asserted.
 */
package com.solsavel.tpgautochips.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.messaging.RemoteMessage;
import com.solsavel.tpgautochips.Host;
import com.solsavel.tpgautochips.R;
import com.solsavel.tpgautochips.notification.FirebaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import me.tankery.lib.circularseekbar.CircularSeekBar;

@RunWith(RobolectricTestRunner.class)
public class DashBoardActivityTest {
    /**
     * Stopped after every test; the failure test also stops it partway through, so that an error
     * answer becomes no answer at all.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.startBackend("stubs/backend/backend.json");
        Host.initFirebase();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The dashboard as the app opens it, once its "Please wait" dialog has closed. */
    static DashBoardActivity loaded() throws InterruptedException {
        // setupActivity runs create, start and resume, which shows the wait dialog and sends the
        // request; the dialog is read at once, before any other dialog appears.
        DashBoardActivity dashboard = Robolectric.setupActivity(DashBoardActivity.class);
        Dialog pleaseWait = ShadowDialog.getLatestDialog();
        LottieAnimationView notice = dashboard.findViewById(R.id.notification_button);
        // Both conditions must hold: a closed dialog means the answer was handled, and a loaded
        // Lottie composition means later frame checks are meaningful.
        Host.waitFor(() -> !pleaseWait.isShowing() && notice.getComposition() != null);
        return dashboard;
    }

    private static String text(DashBoardActivity dashboard, int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    @Test
    public void pricesAndNumbersComeFromTheBackend() throws Exception {
        DashBoardActivity dashboard = loaded();
        // Amounts are shown as doubles: one unit at the data file's price gives 75.0.
        assertEquals("75.0", text(dashboard, R.id.amount_textView));
        assertTrue(text(dashboard, R.id.show_cr_with_amount_text_view).contains(" 1 cr ") && text(dashboard, R.id.show_cr_with_amount_text_view).contains(" 75.0 "));
        // The payment numbers live in static fields of DashBoardActivity, so they are checked on
        // the class and outlast this activity instance.
        assertEquals("01700000002", DashBoardActivity.BKASH_AGENT);
        assertEquals("01700000003", DashBoardActivity.BKASH_PAYMENT);
        assertEquals("01700000004", DashBoardActivity.NOGOD_AGENT);
        assertEquals("01700000005", DashBoardActivity.NOGOD_PAYMENT);
        assertEquals("017000000061", DashBoardActivity.ROKET_PAYMENT);
    }

    @Test
    public void failedPriceRequestClosesTheWaitAndSaysSo() throws Exception {
        // First an error status with no body, then no answer at all.
        System.setProperty("tpgautochips.baseUrl", System.getProperty("tpgautochips.baseUrl") + "missing/");
        // Both paths, the error response and the failed call, must close the wait dialog and show
        // the same snackbar; each round builds a new dashboard, so the request is sent again.
        for (int i = 0; i < 2; i++) {
            DashBoardActivity dashboard = Robolectric.setupActivity(DashBoardActivity.class);
            Dialog pleaseWait = ShadowDialog.getLatestDialog();
            Host.waitFor(() -> !pleaseWait.isShowing() && dashboard.findViewById(com.google.android.material.R.id.snackbar_text) != null);
            assertEquals("Please check internet connection & restate apps!!", text(dashboard, com.google.android.material.R.id.snackbar_text));
            backend.stop();
        }
    }

    @Test
    public void seekBarSetsAmountFromOneUp() throws Exception {
        DashBoardActivity dashboard = loaded();
        CircularSeekBar seekBar = dashboard.findViewById(R.id.core_seekBar);
        // Progress 5 gives 5 units, and 5 × 75.0 = 375.0; progress 0 is raised to 1, so the amount
        // never falls below one unit's price.
        seekBar.setProgress(5f);
        assertEquals("5", text(dashboard, R.id.core_count_textView));
        assertEquals("375.0", text(dashboard, R.id.amount_textView));
        seekBar.setProgress(0f);
        assertEquals("1", text(dashboard, R.id.core_count_textView));
        assertEquals("75.0", text(dashboard, R.id.amount_textView));
    }

    @Test
    public void nextNeedsPlayerIdThenOpensPaymentWithTotal() throws Exception {
        DashBoardActivity dashboard = loaded();
        EditText playerId = dashboard.findViewById(R.id.playerID_editText);
        // With the player id empty, the field gets an error and no activity starts.
        Host.click(dashboard.findViewById(R.id.next_button));
        assertEquals(dashboard.getString(R.string.player_id_or_bulet_code), playerId.getError().toString());
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        ((CircularSeekBar) dashboard.findViewById(R.id.core_seekBar)).setProgress(2f);
        // Progress 2 gives 2 × 75.0 = 150.0, which is sent on as the chips_price extra together
        // with the playerId extra.
        playerId.setText("5123456789");
        Host.click(dashboard.findViewById(R.id.next_button));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PaymentTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("150.0", next.getStringExtra("chips_price"));
        assertEquals("5123456789", next.getStringExtra("playerId"));
    }

    @Test
    public void savedOfferPlaysAndTapShowsIt() throws Exception {
        // The service saves the offer before the dashboard exists, so the dashboard finds it when
        // it starts.
        FirebaseService service = Robolectric.setupService(FirebaseService.class);
        service.onMessageReceived(new RemoteMessage.Builder("offers").addData("title", "Eid offer").addData("content", "10% more chips").build());

        DashBoardActivity dashboard = loaded();
        LottieAnimationView notice = dashboard.findViewById(R.id.notification_button);
        // It played: Robolectric ends an endless animation after one round, at its last frame.
        assertTrue(notice.getFrame() > 0);
        notice.resumeAnimation(); // as it still loops on a device
        assertTrue(notice.isAnimating());
        // The tap stops the animation and opens the offer dialog, which shows the fixed heading
        // first and the saved content second.
        notice.performClick();
        assertFalse(notice.isAnimating());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("Your Offer", Host.texts(offer).get(0));
        assertEquals("10% more chips", Host.texts(offer).get(1));
        Host.clickButton(offer, "Cancel");
        assertFalse(offer.isShowing());
    }

    @Test
    public void withNoOfferTapShowsNothing() throws Exception {
        DashBoardActivity dashboard = loaded();
        Dialog pleaseWait = ShadowDialog.getLatestDialog();
        LottieAnimationView notice = dashboard.findViewById(R.id.notification_button);
        // Frame 0 means the animation never played, because no offer is saved in this test's new
        // preferences.
        assertEquals(0, notice.getFrame());
        Host.click(notice);
        // The latest dialog is still the wait dialog, which shows the tap opened none.
        assertSame(pleaseWait, ShadowDialog.getLatestDialog());
    }

    @Test
    public void callButtonDialsTheHelpline() throws Exception {
        DashBoardActivity dashboard = loaded();
        Host.click(dashboard.findViewById(R.id.call_Button));
        Intent dial = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is the contact_no value from the data file; ACTION_DIAL only fills in the
        // dialer and places no call.
        assertEquals("tel:01700000001", dial.getData().toString());
    }

    @Test
    public void startSubscribesToTheOffersTopic() throws Exception {
        DashBoardActivity dashboard = loaded();
        // firebase-iid queues the subscription until Play services (absent here) take it
        SharedPreferences store = dashboard.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        // The test passes once the queue holds the entry S!all, taken here as the subscription;
        // waitFor keeps running the looper until it is written.
        Host.waitFor(() -> store.getString("topic_operation_queue", "").contains("S!all"));
    }
}
