/*
 * Turns each incoming push message into a system notification. The title and content from the data
 * payload become a model, and the model is saved as JSON for the dashboard to read later. A
 * notification that opens the splash screen is then posted. Each message replaces both the stored
 * model and the shown notification, since both use one fixed slot.
 */
package com.solsavel.tpgautochips.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.solsavel.tpgautochips.R;
import com.solsavel.tpgautochips.Utility.SharedPrefs;
import com.solsavel.tpgautochips.model.NotificationModel;
import com.solsavel.tpgautochips.view.SplashScreenActivity;

import java.util.Map;
import java.util.Objects;

import static com.solsavel.tpgautochips.Utility.Constant.NOTIFICATION_CONTENT;
import static com.solsavel.tpgautochips.Utility.Constant.NOTIFICATION_TITLE;

public class FirebaseService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        retrieveData(remoteMessage);



    }

    private void sendNotification(NotificationModel notificationModel) {
        Uri uri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent intent=new Intent(getApplicationContext(),SplashScreenActivity.class);

        // Stored before posting, so the dashboard can show the offer even if the user dismisses
        // the notification.
        SharedPrefs prefs=new SharedPrefs(getApplicationContext());
        Gson gson=new Gson();
        String data=gson.toJson(notificationModel,NotificationModel.class);
        prefs.setData(data);

        // Request code 20 with FLAG_UPDATE_CURRENT reuses one pending intent for every
        // notification, refreshing its extras instead of stacking new ones.
        PendingIntent pendingIntent=PendingIntent.getActivity(getApplicationContext(),20,intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager notificationManager= (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; creating channel 102 again on later messages does
        // not reset settings the user changed.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel notificationChannel=new NotificationChannel("102", "Notification",NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Offer Notifications");

            notificationChannel.enableLights(true);
            // The pattern is off 0 ms, on 1000 ms, off 500 ms, on 1000 ms.
            notificationChannel.setVibrationPattern(new long []{0,1000,500,1000});
            notificationChannel.enableVibration(true);
            Objects.requireNonNull(notificationManager).createNotificationChannel(notificationChannel);
        }
        Bitmap iconLarge= BitmapFactory.decodeResource(getResources(),R.drawable.sahin_notifi);
        // The builder's channel id must match the one created above, or the notification is not
        // shown on Android O and later, where the channel importance also takes precedence over
        // setPriority.
        NotificationCompat.Builder notification=new NotificationCompat.Builder(this,"102")
                .setSmallIcon(R.drawable.sahinnotifi)
                .setLargeIcon(iconLarge)
                .setContentTitle(notificationModel.getTitle())
                .setAutoCancel(true)
                .setSound(uri)
                .setContentText(notificationModel.getContent())
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MAX);
        // The fixed id 2 makes every new message replace the previous notification.
        Objects.requireNonNull(notificationManager).notify(2,notification.build());
    }


    private void retrieveData(RemoteMessage remoteMessage) {
        Map<String,String> data=remoteMessage.getData();
        NotificationModel notificationModel=new NotificationModel();

        // A missing key yields null, so title or content may be null in the model.
        notificationModel.setTitle(data.get(NOTIFICATION_TITLE));
        notificationModel.setContent(data.get(NOTIFICATION_CONTENT));

        sendNotification(notificationModel);


    }
}
