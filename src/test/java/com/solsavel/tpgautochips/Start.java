/*
 * Runnable entry that uses JUnit and Robolectric to boot the app end to end: main runs the single
 * start test through JUnitCore, so the Android environment exists, and turns the result into the
 * process exit code. The steps must stay in this order: the backend URL and the network are set
 * before the launcher activity is created, because the splash checks the network and the dashboard
 * sends its request as soon as it starts.
 */
package com.solsavel.tpgautochips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start (not a test): does the host's part and no more. It starts the backend stand-in on
 * loopback and points the app at it, initialises FirebaseApp, gives the device a fast network,
 * launches the manifest's launcher activity under Robolectric, lets the 3-second splash pass and
 * prints which screen is then in front. Run: mvn -B test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // Exit status is 0 only if the test passed; each failure's stack trace goes to standard
        // error first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host.startBackend("stubs/backend/backend.json");
        Host.initFirebase();
        Host.network(ConnectivityManager.TYPE_WIFI, 0, true);
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class comes from the manifest's launch intent rather than being named here,
        // so this follows whichever activity the manifest marks; setup() takes it through create,
        // start and resume.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started: " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        // Robolectric records started activities instead of launching them, so the next screen has
        // to be built by hand; null means the splash did not move on.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) {
            System.out.println("In front: " + splash.getClass().getSimpleName() + " (no fast connection)");
            return;
        }
        Activity front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Splash finished: " + splash.isFinishing());
        Dialog pleaseWait = ShadowDialog.getLatestDialog();
        // The latest dialog is taken to be the dashboard's wait dialog; once it closes, the price
        // answer has arrived and been shown.
        Host.waitFor(() -> !pleaseWait.isShowing());
        TextView price = front.findViewById(R.id.amount_textView);
        System.out.println("In front: " + front.getClass().getSimpleName() + ", chip price " + price.getText());
    }
}
