/*
 * Static helpers the Robolectric tests share to set up the app's surroundings and drive its
 * screens. startBackend has to run before any activity sends a request, because ApiClient reads
 * the base URL property when it builds a client, and initFirebase comes before any code that
 * touches Firebase. The UI helpers run the main looper after each tap and keep pumping it while
 * they wait, because Retrofit posts its callbacks there.
 */
package com.solsavel.tpgautochips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** The host's part, for the tests and the start: backend, Firebase, network, and waiting on the main looper. */
public final class Host {

    private Host() {
    }

    /** Starts the backend stand-in on loopback with this data file and points the app at it. */
    public static Backend startBackend(String dataFile) throws Exception {
        Backend backend = new Backend(Paths.get(dataFile));
        // backend.start() returns the URL to use; the system property is what redirects ApiClient,
        // and it stays set for later tests in the same JVM until something overwrites it.
        System.setProperty("tpgautochips.baseUrl", backend.start());
        return backend;
    }

    /** As Android's FirebaseInitProvider would, which Robolectric does not run. */
    public static void initFirebase() {
        // Clearing first drops any app left by an earlier test, so each test starts with exactly
        // one new default app.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** The device's active network: a connected Wi-Fi one is fast; null for none. */
    public static void network(Integer type, int subtype, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null type removes the active network, which isConnectedFast reads as not connected;
        // otherwise the detailed state and the plain state both follow connected, and the link is
        // marked available. Example: network(TYPE_MOBILE, NETWORK_TYPE_LTE, true) gives a fast
        // mobile link.
        shadowOf(manager).setActiveNetworkInfo(type == null ? null : ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, subtype, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts that a dialog shows, in order. */
    public static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Taps the dialog's button with this text. */
    public static void clickButton(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Only the first matching view is tapped; if no view matches, get(0) throws
        // IndexOutOfBoundsException and the test fails there.
        click(found.get(0));
    }

    private static void collect(View view, List<String> texts) {
        // Only visible TextViews count, and Buttons are TextViews too; the depth-first walk gives
        // the texts in layout order, so index 0 is the topmost one.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive there). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails after ten seconds of wall-clock time; between checks it runs the looper and then
        // sleeps 10 ms, which lets backend threads answer and post their callbacks.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
