/*
 * Lets the user pick a payment way for a chips purchase and passes it on to TransactionActivity.
 * onCreate inflates the layout, binds the views through ButterKnife and stores the price and
 * player id from the starting intent. Each of the three payment tiles then starts
 * TransactionActivity with its way string and those two values. The premium button opens
 * OfferActivity instead.
 */
package com.solsavel.tpgautochips.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solsavel.tpgautochips.R;

import java.util.Objects;

import static com.solsavel.tpgautochips.Utility.Constant.CHIPS_PRICE;
import static com.solsavel.tpgautochips.Utility.Constant.PAYMENT_WAY;
import static com.solsavel.tpgautochips.Utility.Constant.PLAYERID;

public class PaymentTypeActivity extends AppCompatActivity {

    @BindView(R.id.premium_user_button)
    Button premiumUserButton;
    @BindView(R.id.bkash_button)
    LinearLayout bkashButton;
    @BindView(R.id.nogod_button)
    LinearLayout nogodButton;
    @BindView(R.id.rocket_button)
    LinearLayout rocketButton;
    /**
     * Both stay null when the starting intent lacks the matching extra, and are then passed on as
     * null.
     */
    private String totalPrice;
    private String playerId;

    /*
     * Initialize Activity
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_type);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        /*
         * Hide Action Bar
         * */
        Objects.requireNonNull(getSupportActionBar()).hide();

        /*
         * Get Data From View Activity
         * */
        if (getIntent().hasExtra(CHIPS_PRICE)) {
            totalPrice = getIntent().getStringExtra(CHIPS_PRICE);

        }
        if (getIntent().hasExtra(PLAYERID)) {
            playerId = getIntent().getStringExtra(PLAYERID);

        }
    }

    /*
     * User Click Listener
     * */
    @OnClick({R.id.bkash_button, R.id.nogod_button, R.id.rocket_button})
    public void onViewClicked(View view) {
        String paymentWay;
        // TransactionActivity matches "BKASH" and "NOGOD" exactly and treats any other value,
        // "ROKET" included, as the third way. A view id outside these three cases does nothing.
        switch (view.getId()) {
            case R.id.bkash_button:

                paymentWay = "BKASH";
                goToPaymentActivity(paymentWay);
                break;
            case R.id.nogod_button:

                paymentWay = "NOGOD";
                goToPaymentActivity(paymentWay);
                break;
            case R.id.rocket_button:
                paymentWay = "ROKET";
                goToPaymentActivity(paymentWay);
                break;
        }
    }

    /*
     * User Must go To next Activity to Purchase Chips
     * */
    private void goToPaymentActivity(String paymentWay) {
        // This activity stays on the back stack, so returning from the transaction screen shows
        // the choice again.
        Intent intent = new Intent(PaymentTypeActivity.this, TransactionActivity.class);
        intent.putExtra(PAYMENT_WAY, paymentWay);
        intent.putExtra(CHIPS_PRICE, totalPrice);
        intent.putExtra(PLAYERID, playerId);
        startActivity(intent);
    }

    @OnClick(R.id.premium_user_button)
    public void onViewClicked() {
        startActivity(new Intent(PaymentTypeActivity.this, OfferActivity.class));
    }
}
