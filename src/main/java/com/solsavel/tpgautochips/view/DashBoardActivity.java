/*
 * Main screen where the user picks a chip amount on a circular seek bar, sees its price, and
 * enters a player id before moving on to payment selection. On creation it loads any offer saved
 * by the push service and blocks the UI with a progress dialog. It then asks the view model for
 * the current chip price, contact number and payment accounts; the response replaces the default
 * price of 70 and fills the static payment fields. Every amount change recomputes totalPrice as
 * amount times chipsPrice, and the next button forwards that total as a string extra.
 */
package com.solsavel.tpgautochips.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.solsavel.tpgautochips.R;
import com.solsavel.tpgautochips.Utility.SharedPrefs;
import com.solsavel.tpgautochips.model.NotificationModel;
import com.solsavel.tpgautochips.viewModel.DashboardViewModel;

import java.util.Objects;

import libs.mjn.prettydialog.PrettyDialog;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import static com.solsavel.tpgautochips.Utility.Constant.CHIPS_PRICE;
import static com.solsavel.tpgautochips.Utility.Constant.PLAYERID;

public class DashBoardActivity extends AppCompatActivity {
    @BindView(R.id.core_seekBar)
    CircularSeekBar coreSeekBar;
    @BindView(R.id.core_count_textView)
    TextView coreCountTextView;
    @BindView(R.id.amount_textView)
    TextView amountTextView;
    @BindView(R.id.show_cr_with_amount_text_view)
    TextView showCrWithAmountTextView;
    @BindView(R.id.playerID_editText)
    EditText playerIdEditText;
    @BindView(R.id.next_button)
    Button nextButton;
    @BindView(R.id.notification_button)
    LottieAnimationView notificationButton;
    @BindView(R.id.call_Button)
    LottieAnimationView callButton;
    @BindView(R.id.dashboadLayout)
    RelativeLayout dashboadLayout;

    /**
     * Chip count chosen on the seek bar, kept between 1 and 99.
     */
    private  int coreAmount=1;
    private  double totalPrice=0;
    private DashboardViewModel dashboardViewModel;
    private String helplineNumber="Please wait...";

    /**
     * Payment account values from the server response; they stay null until a successful response
     * arrives, and because they are static they outlive this instance.
     */
    public static String   BKASH_AGENT,
             BKASH_PAYMENT,
             NOGOD_AGENT,
             NOGOD_PAYMENT,
             ROKET_PAYMENT;
    private String offerMessage="Please wait...";
    private NotificationModel model;

    /**
     * Default unit price used until the server price arrives; with it, one chip shows 70.0.
     */
    private double chipsPrice=70;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dah_boar);
        // Binding must come before initialize, which touches notificationButton.
        ButterKnife.bind(this);
        Objects.requireNonNull(getSupportActionBar()).hide();

                initialize();

        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Take in process ...");
        // Not cancelable, so the screen stays blocked until the observer below receives its first
        // value.
        progressDialog.setCancelable(false);
        progressDialog.show();

        dashboardViewModel= ViewModelProviders.of(this).get(DashboardViewModel.class);
        dashboardViewModel.dataModelLiveData().observe(this, allDataModel -> {
            // null: no answer, from a failed request or an empty body
            progressDialog.dismiss();
            // isSuccessTransaction is checked only after the null test, because a failed request
            // delivers null.
            if (allDataModel != null && dashboardViewModel.isSuccessTransaction(allDataModel)){
                chipsPrice=Double.valueOf(allDataModel.getData().getChipsPrice());
                helplineNumber=allDataModel.getData().getContactNo();

                BKASH_AGENT=allDataModel.getData().getBkash();
                BKASH_PAYMENT=allDataModel.getData().getBkashPayment();
                NOGOD_AGENT=allDataModel.getData().getNogod();
                NOGOD_PAYMENT=allDataModel.getData().getNogodPayment();
                ROKET_PAYMENT=allDataModel.getData().getRocket();
                // Recomputes the total because the price may arrive after the user has moved the
                // seek bar; with 3 chips and a price of 80, the total becomes 240.0.
                totalPrice=coreAmount*chipsPrice;
                amountTextView.setText(String.valueOf(chipsPrice));
                showCrWithAmountTextView.setText("আপনার নির্ধারীত "+coreAmount+" cr এর মূল্য "+totalPrice+" টাকা । ");

            } else {
                Snackbar snackbar = Snackbar.make(dashboadLayout, "Please check internet connection & restate apps!!", Snackbar.LENGTH_INDEFINITE);
                snackbar.setBackgroundTint(ContextCompat.getColor(DashBoardActivity.this, R.color.colorRed));
                snackbar.show();
            }
        });
        // These initial values are set before the network answer, so the first display uses the
        // default price: 1 × 70 = 70.0.
        coreSeekBar.setProgress(1f);
        coreSeekBar.setMax(99f);
        totalPrice=coreAmount*chipsPrice;
        amountTextView.setText(""+totalPrice);
        coreCountTextView.setText(""+coreAmount);
        showCrWithAmountTextView.setText("আপনার নির্ধারীত "+coreAmount+" cr এর মূল্য "+totalPrice+" টাকা । ");


        coreSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // Values outside 1 to 99 are clamped; between them the float is rounded, so 2.6
                // selects 3 chips and shows 3 × 70 = 210.0 at the default price.
                if (progress<1.0f){
                    coreAmount=1;
                    totalPrice=coreAmount*chipsPrice;
                    coreCountTextView.setText(""+coreAmount);
                    amountTextView.setText(""+(coreAmount*chipsPrice));
                    showCrWithAmountTextView.setText("আপনার নির্ধারীত "+coreAmount+" cr এর মূল্য "+totalPrice+" টাকা । ");
                }else if (progress>99f){
                    coreAmount=99;
                    totalPrice=coreAmount*chipsPrice;
                    coreCountTextView.setText(""+coreAmount);
                    amountTextView.setText(""+(coreAmount*chipsPrice));
                    showCrWithAmountTextView.setText("আপনার নির্ধারীত "+coreAmount+" cr এর মূল্য "+totalPrice+" টাকা । ");
                }
                else {
                    coreAmount=Math.round(progress);
                    totalPrice=coreAmount*chipsPrice;
                    coreCountTextView.setText(""+coreAmount);
                    amountTextView.setText(""+(coreAmount*chipsPrice));
                    showCrWithAmountTextView.setText("আপনার নির্ধারীত "+coreAmount+" cr এর মূল্য "+totalPrice+" টাকা । ");
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });
    }

    private void initialize() {
        SharedPrefs prefs=new SharedPrefs(this);
        Gson gson=new Gson();
        String data=prefs.getData();
        // Preferences return an empty string when no offer was ever saved, and in that case the
        // animation is left in its initial state.
        if (data!=null && !data.isEmpty()){
        model=gson.fromJson(data,NotificationModel.class);
        if (model!=null){
            notificationButton.playAnimation();
        }else {
            notificationButton.pauseAnimation();
        }
        }
    }

    @OnClick({R.id.next_button, R.id.notification_button, R.id.call_Button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_button:
                // An empty player id sets an error on the field and keeps the user on this screen.
                if (playerIdEditText.getText().toString().equals("")){
                    playerIdEditText.setError(getResources().getString(R.string.player_id_or_bulet_code));
                }else {

                    String id = playerIdEditText.getText().toString();
                    Intent intent = new Intent(DashBoardActivity.this,PaymentTypeActivity.class);
                    // The total is sent as its decimal string, for example 210.0 for three chips
                    // at 70.
                    intent.putExtra(CHIPS_PRICE,String.valueOf(totalPrice));
                    intent.putExtra(PLAYERID,id);
                    startActivity(intent);
                }
                break;
            case R.id.notification_button:
                PrettyDialog prettyDialog=new PrettyDialog(this);
                // Clicking does nothing while no offer has been loaded; showing the offer stops
                // the attention animation.
                if (model!=null){
                prettyDialog.setMessage(model.getContent())
                        .setTitle("Your Offer")
                        .setTitleColor(R.color.color_Orange)
                        .setIconTint(R.color.colorPrimary)
                        .addButton("Cancel", R.color.colorBlack, R.color.colorPrimary, prettyDialog::dismiss)
                        .show();
                prettyDialog.setCancelable(false);
                notificationButton.pauseAnimation();}
                break;
            case R.id.call_Button:

                Uri uri=Uri.parse("tel:"+helplineNumber);
                // ACTION_DIAL only opens the dialer with the number filled in; until the response
                // arrives, that number is the placeholder text.
                Intent callIntent=new Intent(Intent.ACTION_DIAL,uri);
                try {
                    startActivity(callIntent);
                }catch (SecurityException e){
                    // If starting the dialer throws a SecurityException, its message is shown as a
                    // toast instead of crashing the screen.
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start; subscribing again to a topic already joined keeps a single
        // subscription, and this is how messages sent to "all" reach FirebaseService.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
    }
}
