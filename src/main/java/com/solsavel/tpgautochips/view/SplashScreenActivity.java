/*
 * Shows a splash layout for three seconds, then opens DashBoardActivity. Without a fast connection
 * it shows a red snackbar that stays on screen instead. The delayed check runs on a Handler that
 * onDestroy clears.
 */
package com.solsavel.tpgautochips.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.solsavel.tpgautochips.R;
import com.solsavel.tpgautochips.Utility.Connectivity;

import java.util.Objects;

public class SplashScreenActivity extends AppCompatActivity {

    @BindView(R.id.splashScreen)
    RelativeLayout splashScreen;

    /**
     * Created while the activity is constructed on the main thread, so the delayed task also runs
     * on the main thread and may touch views.
     */
    private final Handler handler = new Handler();

    /*
     * Initialize Activity
     * */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);

        /*
         * Hide Action Bar
         * */
        Objects.requireNonNull(getSupportActionBar()).hide();

        /*
         * Start Application
         * */

        handler.postDelayed(() -> {
            // With no fast connection the splash never moves on, and nothing here retries the
            // check.
            if (Connectivity.isConnectedFast(SplashScreenActivity.this)) {
                Intent intent = new Intent(SplashScreenActivity.this, DashBoardActivity.class);
                // finish() before startActivity removes the splash from the back stack, so Back
                // from the dashboard does not return here.
                finish();
                startActivity(intent);
            } else {
                Snackbar snackbar = Snackbar.make(splashScreen, "Please check internet connection & restate apps!!", Snackbar.LENGTH_INDEFINITE);
                snackbar.setBackgroundTint(ContextCompat.getColor(SplashScreenActivity.this, R.color.colorRed));
                snackbar.show();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // A splash left before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
