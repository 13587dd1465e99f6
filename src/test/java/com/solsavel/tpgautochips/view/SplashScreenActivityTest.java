/*
 * Checks the splash screen's timing and network gate. With a fast link it starts the dashboard at
 * three seconds and finishes itself; leaving early cancels that start; with no link it stays and
 * shows a snackbar. The last test calls Connectivity.isConnectedFast directly to pin down which
 * links count as fast.
 */
package com.solsavel.tpgautochips.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.solsavel.tpgautochips.Host;
import com.solsavel.tpgautochips.Utility.Connectivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void fastNetworkOpensDashboardAfterThreeSeconds() {
        Host.network(ConnectivityManager.TYPE_WIFI, 0, true);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // 2900 ms is just short of the delay, so nothing may have started yet; the next 100 ms
        // reaches 3000 ms and must start the dashboard, which pins the delay between 2.9 and 3
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DashBoardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingBeforeThreeSecondsOpensNothing() {
        Host.network(ConnectivityManager.TYPE_WIFI, 0, true);
        ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // The activity is destroyed before the delay ends, so after the full 3000 ms nothing may
        // start; the test passes only if leaving drops the pending start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void noNetworkShowsSnackbarAndStays() {
        Host.network(null, 0, false);
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Running past the delay shows that no start is merely late; the snackbar text is the same
        // one the dashboard shows when its request fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        TextView text = splash.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Please check internet connection & restate apps!!", text.getText().toString());
    }

    @Test
    public void onlyConnectedFastLinksCount() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's own default: a mobile EDGE link, which is slow
        assertFalse(Connectivity.isConnectedFast(context));
        // LTE is not on the slow list, so a connected LTE link is fast; a Wi-Fi link that is not
        // connected is refused, even though Wi-Fi is never slow by type.
        Host.network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        assertTrue(Connectivity.isConnectedFast(context));
        Host.network(ConnectivityManager.TYPE_WIFI, 0, false);
        assertFalse(Connectivity.isConnectedFast(context));
    }
}
