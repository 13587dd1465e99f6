/*
 * Checks the push path from manifest to screen and storage. The manifest must route the messaging
 * event to FirebaseService. One data message with a title and content must then post notification
 * id 2 on channel "102", with a tap that opens the splash screen, and must save the same offer as
 * JSON in SharedPrefs.
 */
package com.solsavel.tpgautochips.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.solsavel.tpgautochips.R;
import com.solsavel.tpgautochips.Utility.SharedPrefs;
import com.solsavel.tpgautochips.model.NotificationModel;
import com.solsavel.tpgautochips.view.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServiceTest {

    @Test
    public void offerIsSavedAndNotified() {
        Context app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // resolveService returns null when no service handles the action, so a missing manifest
        // entry fails here with a NullPointerException.
        assertEquals(FirebaseService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        FirebaseService service = Robolectric.buildService(FirebaseService.class, event).create().get();
        // The host's part: Play services hands the push message to the service
        service.onMessageReceived(new RemoteMessage.Builder("offers")
                .addData("title", "Eid offer").addData("content", "10% more chips").build());

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("102"));
        // The notification is looked up by the id the service posts under; any other id returns
        // null, and the next line then fails.
        Notification notification = shadowOf(manager).getNotification(2);
        assertEquals("102", notification.getChannelId());
        assertEquals(R.drawable.sahinnotifi, notification.getSmallIcon().getResId());
        assertNotNull(notification.getLargeIcon());
        assertEquals("Eid offer", shadowOf(notification).getContentTitle().toString());
        assertEquals("10% more chips", shadowOf(notification).getContentText().toString());
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Parsing the stored string with Gson proves it is the model's JSON form, the same data
        // the dashboard reads later to show the offer.
        NotificationModel saved = new Gson().fromJson(new SharedPrefs(service).getData(), NotificationModel.class);
        assertEquals("Eid offer", saved.getTitle());
        assertEquals("10% more chips", saved.getContent());
    }
}
