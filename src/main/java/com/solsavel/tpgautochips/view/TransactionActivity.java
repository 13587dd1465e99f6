/*
 * Collects the sender's phone number and transaction id for a chips payment and checks them
 * through TransactionViewmodel. onCreate reads the payment way, price and player id from the
 * intent and calls updateUi. updateUi builds the instruction texts, sets the bkash and nogod flags
 * and picks the default send-money option. The two radio buttons then swap the shown text and the
 * number to copy based on those flags, and the copy button puts that number on the clipboard.
 * Confirm checks both fields, shows a progress dialog and observes the view model's answer, ending
 * in a success or a failure dialog.
 */
package com.solsavel.tpgautochips.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.solsavel.tpgautochips.R;
import com.solsavel.tpgautochips.Utility.Connectivity;
import com.solsavel.tpgautochips.viewModel.TransactionViewmodel;

import java.util.Objects;

import libs.mjn.prettydialog.PrettyDialog;

import static com.solsavel.tpgautochips.Utility.Constant.CHIPS_PRICE;
import static com.solsavel.tpgautochips.Utility.Constant.PAYMENT_WAY;
import static com.solsavel.tpgautochips.Utility.Constant.PLAYERID;

public class TransactionActivity extends AppCompatActivity {

    @BindView(R.id.payment_Button)
    RadioButton paymentButton;
    @BindView(R.id.payment_dailog_textView)
    TextView paymentDailogTextView;
    @BindView(R.id.transaction_type_layout)
    LinearLayout transactionTypeLayout;
    @BindView(R.id.phoneNumber_editText)
    EditText phoneNumberEditText;
    @BindView(R.id.trxID_editText)
    EditText trxIDEditText;
    @BindView(R.id.confirmButton)
    Button confirmButton;
    @BindView(R.id.transactiondLayout)
    RelativeLayout transactiondLayout;
    @BindView(R.id.copyNumber_textViewButton)
    TextView coppyNumberTV;
    @BindView(R.id.sentMoney_Button)
    RadioButton sentMoneyButton;

    /**
     * Obtained from ViewModelProvider, so the same instance survives a configuration change of
     * this activity.
     */
    private TransactionViewmodel transactionViewmodel;

    /*
     * <-----------------------------||------------------------------>
     * <-----------------------------||------------------------------>
     *  Variable Section  (Model Class/Variable/Other)
     * <-----------------------------||------------------------------>
     * <-----------------------------||------------------------------>
     * */
    private String transactionWay;
    /**
     * Set only by updateUi: bkash for BKASH, nogod for NOGOD, and both false for any other way,
     * which the click handlers treat as ROKET.
     */
    private boolean bkash = false;
    private boolean nogod = false;
    /**
     * Built once by updateUi from the price and the numbers held in DashBoardActivity; the radio
     * buttons only switch between these stored texts.
     */
    String BKASH_SEND_MONEY_TEXT, BKASH_PAYMENT_TEXT, NOGOD_SEND_MONEY_TEXT, NOGOD_PAYMENT_TEXT, ROKET_SEND_MONEY_TEXT;
    /**
     * Default used in the texts when the intent carries no price.
     */
    private String payableAmount = "0 .00";
    private String playerID;

    /**
     * The number the copy button puts on the clipboard. updateUi sets it to the send-money number,
     * and each radio click replaces it.
     */
    String copyNumber;


    /*
     * Initialize Activity
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);

        /*
         * Hide Action Bar
         * */
        Objects.requireNonNull(getSupportActionBar()).hide();

        /*
         * Initialize View Model
         * */
        transactionViewmodel = new ViewModelProvider(TransactionActivity.this).get(TransactionViewmodel.class);

        /*
         * Get Data From View Activity
         * */
        if (getIntent().hasExtra(PAYMENT_WAY)) {
            // The payment way must be present, because without it updateUi's requireNonNull throws
            // and onCreate fails.
            transactionWay = getIntent().getStringExtra(PAYMENT_WAY);
        }
        if (getIntent().hasExtra(CHIPS_PRICE)) {
            // Replaces the default only when the intent holds the key.
            payableAmount = getIntent().getStringExtra(CHIPS_PRICE);
        }
        if (getIntent().hasExtra(PLAYERID)) {
            playerID = getIntent().getStringExtra(PLAYERID);
        }

        /*
         * Update Ui Layout By Payment Way
         * */
        updateUi(payableAmount, transactionWay);
    }

    @OnClick({R.id.confirmButton, R.id.copyNumber_textViewButton, R.id.payment_Button, R.id.sentMoney_Button})
    public void onViewClicked(View view) {
        // Dispatches by view id for the four bound clickables. The two radio buttons only change
        // the shown text and the copy number, never the form.
        switch (view.getId()) {
            case R.id.confirmButton:
                // The checks run in order, so only the first empty field gets an error. Both
                // values are taken exactly as typed, without trimming, so text of only spaces
                // passes.
                if (phoneNumberEditText.getText().toString().equals("")) {
                    phoneNumberEditText.setError(getResources().getString(R.string.send_money_number));
                } else if (trxIDEditText.getText().toString().equals("")) {
                    trxIDEditText.setError(getResources().getString(R.string.trxid));
                } else {
                    String senderNumber = phoneNumberEditText.getText().toString();
                    String trxId = trxIDEditText.getText().toString();

                    // When offline, nothing is sent and the form keeps its values. The snackbar
                    // has no action and stays until dismissed.
                    if (Connectivity.isConnectedFast(TransactionActivity.this)) {
                        ProgressDialog progressDialog = new ProgressDialog(TransactionActivity.this);
                        progressDialog.setTitle("Validating");
                        progressDialog.setMessage("Checking transaction...");
                        // Not cancelable, so the user cannot leave it until an answer arrives and
                        // one of the branches below dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.show();

                        /*
                         * Transaction API IMPLEMENT FOR CHECKED TRANSACTION ID
                         * */

                        transactionViewmodel.transactionModelLiveData(senderNumber, playerID, trxId).observe(TransactionActivity.this, transactionModel -> {
                            // The observer is tied to this activity's lifecycle, so no result is
                            // delivered after it is destroyed.
                            // null: no answer, from a failed request or an empty body
                            if (transactionModel != null && transactionViewmodel.isSuccessTransaction(transactionModel)) {
                                progressDialog.dismiss();
                                PrettyDialog prettyDialog = new PrettyDialog(TransactionActivity.this);
                                prettyDialog.setMessage("Chips purchase successful")
                                        .setTitle("Transaction Successful")
                                        .setMessageColor(R.color.colorGreen)
                                        .setTitleColor(R.color.color_Orange)
                                        .setIconTint(R.color.colorPrimary)
                                        .addButton(
                                                "Cancel", R.color.colorBlack, R.color.colorPrimary, () -> {
                                                    // Closing the success dialog opens the dashboard and
                                                    // finishes this screen, so Back does not return to
                                                    // the filled form.
                                                    prettyDialog.dismiss();
                                                    Intent intent = new Intent(TransactionActivity.this, DashBoardActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                })
                                        .show();
                                // Set after show(), so Back and outside taps cannot close the
                                // dialog and only its button can.
                                prettyDialog.setCancelable(false);
                            } else {
                                // Reached both for a null answer and for a model that
                                // isSuccessTransaction rejects.
                                progressDialog.dismiss();
                                PrettyDialog prettyDialog = new PrettyDialog(TransactionActivity.this);
                                // The failure text comes from the model, if there is one. Cancel only
                                // dismisses the dialog and leaves the form filled for another try.
                                prettyDialog.setMessage(transactionModel != null ? transactionModel.getFailReason() : "Please Check Internet Connection !!")
                                        .setTitle("Transaction Fail !!")
                                        .setMessageColor(R.color.colorRed)
                                        .setTitleColor(R.color.color_Orange)
                                        .setIconTint(R.color.colorPrimary)
                                        .addButton(
                                                "Cancel", R.color.colorBlack, R.color.colorPrimary, () -> prettyDialog.dismiss())
                                        .show();
                                prettyDialog.setCancelable(false);
                            }
                        });

                    } else {
                        Snackbar snackbar = Snackbar.make(transactiondLayout, "Please Check Internet Connection !!", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setBackgroundTint(ContextCompat.getColor(TransactionActivity.this, R.color.colorRed));
                        snackbar.show();
                    }
                }
                break;

            case R.id.payment_Button:
                // The payment button is hidden for ROKET, so when bkash is false here the way is
                // NOGOD.
                if (bkash) {
                    copyNumber = DashBoardActivity.BKASH_PAYMENT;
                    paymentDailogTextView.setText(BKASH_PAYMENT_TEXT);
                } else {
                    copyNumber = DashBoardActivity.NOGOD_PAYMENT;
                    paymentDailogTextView.setText(NOGOD_PAYMENT_TEXT);
                }
                break;
            case R.id.sentMoney_Button:
                // The same three-way choice as at the end of updateUi, based on the flags that
                // updateUi set.
                if (bkash) {
                    copyNumber = DashBoardActivity.BKASH_AGENT;
                    paymentDailogTextView.setText(BKASH_SEND_MONEY_TEXT);
                } else if (nogod) {
                    copyNumber = DashBoardActivity.NOGOD_AGENT;
                    paymentDailogTextView.setText(NOGOD_SEND_MONEY_TEXT);

                } else {
                    copyNumber = DashBoardActivity.ROKET_PAYMENT;
                    paymentDailogTextView.setText(ROKET_SEND_MONEY_TEXT);
                }
                break;
            case R.id.copyNumber_textViewButton:
                // Copies whatever number the last radio choice or updateUi left in copyNumber, and
                // echoes it in a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("payment", copyNumber);
                Objects.requireNonNull(clipboard).setPrimaryClip(clip);
                Toast.makeText(TransactionActivity.this, "Copied.. " + copyNumber, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /*
     * Update Ui Layout By Payment Way
     * */
    @SuppressLint("SetTextI18n")
    private void updateUi(String totalPrice, String paymentWay) {

        // All five texts are built on every call whatever the way, each combining the price with
        // one number from DashBoardActivity. Only the text that matches the current choice is
        // shown.
        BKASH_SEND_MONEY_TEXT = "\u09aa\u09be\u09b0\u09cd\u09b8\u09cb\u09a8\u09be\u09b2 \u09ac\u09bf\u0995\u09be\u09b6 \u09a5\u09c7\u0995\u09c7 " + totalPrice + " \u099f\u09be\u0995\u09be " + DashBoardActivity.BKASH_AGENT + " \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u09c7 \u09b8\u09c7\u09a8\u09cd\u09a1\u09ae\u09be\u09a8\u09bf \u0995\u09b0\u09c1\u09a8, \u09b0\u09c7\u09ab\u09be\u09b0\u09c7\u09a8\u09cd\u09b8 1 \u09b2\u09bf\u0996\u09c1\u09a8\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u099f\u09be\u0995\u09be \u0995\u09ae \u09aa\u09be\u09a0\u09be\u09ac\u09c7\u09a8 \u09a8\u09be\u0964";
        BKASH_PAYMENT_TEXT = "\u09aa\u09be\u09b0\u09cd\u09b8\u09cb\u09a8\u09be\u09b2 \u09ac\u09bf\u0995\u09be\u09b6 \u09a5\u09c7\u0995\u09c7 " + totalPrice + " \u099f\u09be\u0995\u09be " + DashBoardActivity.BKASH_PAYMENT + " \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u09c7 \u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u0995\u09b0\u09c1\u09a8, \u09b0\u09c7\u09ab\u09be\u09b0\u09c7\u09a8\u09cd\u09b8 1 \u0993 \u0995\u09be\u0989\u09a8\u09cd\u099f\u09be\u09b0 1 \u09b2\u09bf\u0996\u09c1\u09a8\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u099f\u09be\u0995\u09be \u0995\u09ae \u09aa\u09be\u09a0\u09be\u09ac\u09c7\u09a8 \u09a8\u09be\u0964";

        NOGOD_SEND_MONEY_TEXT = "\u09aa\u09be\u09b0\u09cd\u09b8\u09cb\u09a8\u09be\u09b2 \u09a8\u0997\u09a6 \u09a5\u09c7\u0995\u09c7 " + totalPrice + " \u099f\u09be\u0995\u09be " + DashBoardActivity.NOGOD_AGENT + " \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u09c7 \u09b8\u09c7\u09a8\u09cd\u09a1\u09ae\u09be\u09a8\u09bf \u0995\u09b0\u09c1\u09a8\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u099f\u09be\u0995\u09be \u0995\u09ae \u09aa\u09be\u09a0\u09be\u09ac\u09c7\u09a8 \u09a8\u09be\u0964 \u09b0\u09c7\u09ab\u09be\u09b0\u09c7\u09a8\u09cd\u09b8 1 \u09b2\u09bf\u0996\u09c1\u09a8\u0964";
        NOGOD_PAYMENT_TEXT = "\u09aa\u09be\u09b0\u09cd\u09b8\u09cb\u09a8\u09be\u09b2 \u09a8\u0997\u09a6 \u09a5\u09c7\u0995\u09c7 " + totalPrice + " \u099f\u09be\u0995\u09be " + DashBoardActivity.NOGOD_PAYMENT + " \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u09c7 \u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u0995\u09b0\u09c1\u09a8\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u099f\u09be\u0995\u09be \u0995\u09ae \u09aa\u09be\u09a0\u09be\u09ac\u09c7\u09a8 \u09a8\u09be\u0964 \u09b0\u09c7\u09ab\u09be\u09b0\u09c7\u09a8\u09cd\u09b8 1 \u09b2\u09bf\u0996\u09c1\u09a8\u0964";

        ROKET_SEND_MONEY_TEXT = "\u09b0\u0995\u09c7\u099f \u09a5\u09c7\u0995\u09c7 " + totalPrice + " \u099f\u09be\u0995\u09be " + DashBoardActivity.ROKET_PAYMENT + " \u09a8\u09be\u09ae\u09cd\u09ac\u09be\u09b0\u09c7 \u09b8\u09c7\u09a8\u09cd\u09a1\u09ae\u09be\u09a8\u09bf \u0995\u09b0\u09c1\u09a8\u0964 \u09a6\u09df\u09be \u0995\u09b0\u09c7 \u099f\u09be\u0995\u09be \u0995\u09ae \u09aa\u09be\u09a0\u09be\u09ac\u09c7\u09a8 \u09a8\u09be\u0964 ";

        paymentButton.setVisibility(View.VISIBLE);

        // Matching is exact and case-sensitive: only "BKASH" and "NOGOD" get their own branches,
        // and any other non-null value, such as "ROKET", takes the last one. A null way throws
        // NullPointerException here.
        if (Objects.requireNonNull(paymentWay).equals("BKASH")) {
            sentMoneyButton.setText(getResources().getString(R.string.bkash_Sendmoney));
            paymentButton.setText(getResources().getString(R.string.bkash_payment));
            bkash = true;
            nogod = false;
            paymentButton.setVisibility(View.VISIBLE);

        } else if (Objects.requireNonNull(paymentWay).equals("NOGOD")) {
            sentMoneyButton.setText(getResources().getString(R.string.nogod_Sendmoney));
            paymentButton.setText(getResources().getString(R.string.nogod_payment));
            bkash = false;
            nogod = true;
            paymentButton.setVisibility(View.VISIBLE);

        } else {
            sentMoneyButton.setText(getResources().getString(R.string.roket_Sendmoney));
            // ROKET has no payment option, only send money, so its payment radio button is removed
            // from the layout.
            paymentButton.setVisibility(View.GONE);
            bkash = false;
            nogod = false;
        }

        // Whatever the way, the screen opens on the send-money text and number. For example, way
        // "NOGOD" shows NOGOD_SEND_MONEY_TEXT and sets copyNumber to NOGOD_AGENT.
        if (bkash) {
            copyNumber = DashBoardActivity.BKASH_AGENT;
            paymentDailogTextView.setText(BKASH_SEND_MONEY_TEXT);
        } else if (nogod) {
            copyNumber = DashBoardActivity.NOGOD_AGENT;
            paymentDailogTextView.setText(NOGOD_SEND_MONEY_TEXT);
        } else {
            copyNumber = DashBoardActivity.ROKET_PAYMENT;
            paymentDailogTextView.setText(ROKET_SEND_MONEY_TEXT);
        }
    }
}
