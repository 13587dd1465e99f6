/*
 * Walks the payment path the way a user does: dashboard, then PaymentTypeActivity, then
 * TransactionActivity. Each screen is built from the intent the previous one started, because
 * Robolectric records starts without launching them. The helpers chain these steps, so every test
 * begins with a loaded dashboard, player id 5123456789 and one chip unit at 75.0. The tests cover
 * each way's instructions and numbers, copying, input checks and the backend's verdict on a
 * transaction id, with a new backend, Firebase app and Wi-Fi link for every test.
 */
package com.solsavel.tpgautochips.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavel.tpgautochips.Host;
import com.solsavel.tpgautochips.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;
import libs.mjn.prettydialog.PrettyDialog;

/** The payment screens, reached from the dashboard as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.startBackend("stubs/backend/backend.json");
        Host.initFirebase();
        // A connected Wi-Fi link is needed because confirming checks for a fast connection before
        // it sends anything; one test removes the link to see the refusal.
        Host.network(ConnectivityManager.TYPE_WIFI, 0, true);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private PaymentTypeActivity paymentWays() throws InterruptedException {
        DashBoardActivity dashboard = DashBoardActivityTest.loaded();
        ((EditText) dashboard.findViewById(R.id.playerID_editText)).setText("5123456789");
        Host.click(dashboard.findViewById(R.id.next_button));
        // Building the payment screen from the dashboard's own intent means the price and player
        // extras are the ones the dashboard actually sent.
        return Robolectric.buildActivity(PaymentTypeActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    private TransactionActivity way(int button) throws InterruptedException {
        PaymentTypeActivity ways = paymentWays();
        Host.click(ways.findViewById(button));
        // The transaction screen is built the same way; the button that was clicked decides which
        // payment_way extra it receives.
        return Robolectric.buildActivity(TransactionActivity.class, shadowOf(ways).getNextStartedActivity()).setup().get();
    }

    private static String shown(TransactionActivity transaction) {
        return ((TextView) transaction.findViewById(R.id.payment_dailog_textView)).getText().toString();
    }

    private static Dialog confirm(TransactionActivity transaction, String sender, String trxId) {
        ((EditText) transaction.findViewById(R.id.phoneNumber_editText)).setText(sender);
        ((EditText) transaction.findViewById(R.id.trxID_editText)).setText(trxId);
        // Captured before the tap so a test can tell whether confirming showed a new dialog; it is
        // null if no dialog has been shown yet.
        Dialog before = ShadowDialog.getLatestDialog();
        Host.click(transaction.findViewById(R.id.confirmButton));
        return before;
    }

    @Test
    public void eachWayOpensTransactionWithPriceAndPlayer() throws Exception {
        PaymentTypeActivity ways = paymentWays();
        // The two arrays pair by index: each button must send its own payment_way name. All three
        // share one payment screen, and each click just records another start.
        int[] buttons = {R.id.bkash_button, R.id.nogod_button, R.id.rocket_button};
        String[] names = {"BKASH", "NOGOD", "ROKET"};
        for (int i = 0; i < buttons.length; i++) {
            Host.click(ways.findViewById(buttons[i]));
            Intent next = shadowOf(ways).getNextStartedActivity();
            assertEquals(TransactionActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(names[i], next.getStringExtra("payment_way"));
            assertEquals("75.0", next.getStringExtra("chips_price"));
            assertEquals("5123456789", next.getStringExtra("playerId"));
        }
        Host.click(ways.findViewById(R.id.premium_user_button));
        assertEquals(OfferActivity.class.getName(), shadowOf(ways).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void instructionsFollowTheWayAndTheChoice() throws Exception {
        TransactionActivity bkash = way(R.id.bkash_button);
        // The spaces around each number make the check match it as a whole word, so a number
        // inside a longer one cannot match. BKASH opens on the send-money choice with 01700000002;
        // payment_Button switches to 01700000003, and sentMoney_Button switches back.
        assertEquals(bkash.getString(R.string.bkash_Sendmoney), ((TextView) bkash.findViewById(R.id.sentMoney_Button)).getText().toString());
        assertTrue(shown(bkash).contains(" 75.0 ") && shown(bkash).contains(" 01700000002 "));
        Host.click(bkash.findViewById(R.id.payment_Button));
        assertTrue(shown(bkash).contains(" 75.0 ") && shown(bkash).contains(" 01700000003 "));
        Host.click(bkash.findViewById(R.id.sentMoney_Button));
        assertTrue(shown(bkash).contains(" 01700000002 "));

        // NOGOD works the same way with its own pair of numbers.
        TransactionActivity nogod = way(R.id.nogod_button);
        assertTrue(shown(nogod).contains(" 01700000004 "));
        Host.click(nogod.findViewById(R.id.payment_Button));
        assertTrue(shown(nogod).contains(" 01700000005 "));

        TransactionActivity rocket = way(R.id.rocket_button);
        // ROKET has a single number, so the button for the second choice is hidden.
        assertEquals(View.GONE, rocket.findViewById(R.id.payment_Button).getVisibility());
        assertTrue(shown(rocket).contains(" 75.0 ") && shown(rocket).contains(" 017000000061 "));
    }

    @Test
    public void copyPutsTheShownNumberOnTheClipboard() throws Exception {
        TransactionActivity bkash = way(R.id.bkash_button);
        Host.click(bkash.findViewById(R.id.payment_Button));
        // Copy takes the number currently shown, here the payment number after the switch, and
        // confirms it with a toast.
        Host.click(bkash.findViewById(R.id.copyNumber_textViewButton));
        ClipboardManager clipboard = (ClipboardManager) bkash.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("01700000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied.. 01700000003", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmNeedsSenderThenTransactionIdAndSendsNothingElse() throws Exception {
        TransactionActivity bkash = way(R.id.bkash_button);
        // An empty sender gets an error on its own field, and then an empty id gets one on its
        // field; before stays the latest dialog, so neither attempt got as far as a dialog.
        Dialog before = confirm(bkash, "", "8N7A6B5C4D");
        assertEquals(bkash.getString(R.string.send_money_number), ((EditText) bkash.findViewById(R.id.phoneNumber_editText)).getError().toString());
        confirm(bkash, "01811111111", "");
        assertEquals(bkash.getString(R.string.trxid), ((EditText) bkash.findViewById(R.id.trxID_editText)).getError().toString());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void confirmWithoutNetworkShowsSnackbar() throws Exception {
        TransactionActivity bkash = way(R.id.bkash_button);
        // The link is removed after the screen has opened, which shows that the check runs when
        // Confirm is tapped.
        Host.network(null, 0, false);
        Dialog before = confirm(bkash, "01811111111", "8N7A6B5C4D");
        assertSame(before, ShadowDialog.getLatestDialog());
        TextView text = bkash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please Check Internet Connection !!", text.getText().toString());
    }

    @Test
    public void receivedTransactionSucceedsAndCancelOpensDashboard() throws Exception {
        TransactionActivity bkash = way(R.id.bkash_button);
        confirm(bkash, "01811111111", "8N7A6B5C4D");
        // The result is a PrettyDialog, so waiting for that type skips the validating dialog shown
        // while the request runs; the validating dialog is second to last in the list and must be
        // closed by then.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog validating = shown.get(shown.size() - 2);
        assertEquals("Validating", Host.texts(validating).get(0));
        assertFalse(validating.isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Transaction Successful", Host.texts(result).get(0));
        Host.clickButton(result, "Cancel");
        // Cancel after a success returns to the dashboard and finishes this screen; after a
        // failure it only closes the dialog, and the user stays on this screen.
        assertEquals(DashBoardActivity.class.getName(), shadowOf(bkash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(bkash.isFinishing());
    }

    @Test
    public void unknownTransactionFailsWithTheBackendsReason() throws Exception {
        TransactionActivity bkash = way(R.id.bkash_button);
        confirm(bkash, "01811111111", "NOSUCHID");
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PrettyDialog);
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Transaction Fail !!", Host.texts(result).get(0));
        // The backend's fail_reason appears word for word as the second text.
        assertEquals("No payment with transaction id NOSUCHID was received", Host.texts(result).get(1));
        Host.clickButton(result, "Cancel");
        assertFalse(result.isShowing());
        assertFalse(bkash.isFinishing());
    }

    @Test
    public void failedCheckRequestFailsTheTransaction() throws Exception {
        TransactionActivity bkash = way(R.id.bkash_button);
        // First an error status with no body, then no answer at all.
        System.setProperty("tpgautochips.baseUrl", System.getProperty("tpgautochips.baseUrl") + "missing/");
        // Both rounds use one screen, so before is taken again each round; waiting for a dialog
        // other than before skips the previous round's result. Both failures end with the
        // connection message, not a backend reason.
        for (int i = 0; i < 2; i++) {
            Dialog before = confirm(bkash, "01811111111", "8N7A6B5C4D");
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof PrettyDialog);
            Dialog result = ShadowDialog.getLatestDialog();
            assertEquals("Transaction Fail !!", Host.texts(result).get(0));
            assertEquals("Please Check Internet Connection !!", Host.texts(result).get(1));
            Host.clickButton(result, "Cancel");
            backend.stop();
        }
    }
}
