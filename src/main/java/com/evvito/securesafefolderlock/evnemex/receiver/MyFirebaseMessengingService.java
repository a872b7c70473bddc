/*
 * Turns every incoming Firebase message into one local notification. The message's own payload is
 * never read. The text is picked at random from four string resources, and the title is the app
 * name. A notification is posted only when a password, pattern or PIN lock is enabled. Tapping it
 * opens AuthByFingerPrint, so the user passes the lock screen first. On Android O and later, a
 * high-importance channel is created before the builder is used.
 */
package com.evvito.securesafefolderlock.evnemex.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.ads.helpers.ActivityHelper;
import app.ads.helpers.FacebookAdHelper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evvito.securesafefolderlock.evnemex.R;
import com.evvito.securesafefolderlock.evnemex.settings.AuthByFingerPrint;

import java.util.Random;

public class MyFirebaseMessengingService  extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        String facebookUrl =  FacebookAdHelper.url;
        String message_secureWithPrivatePhoto = getString(R.string.notify_msg_hide_data);
        String message_lockPrivateApps = getString(R.string.notify_msg_lock_private_apps);
        String messageEncryptPhotoVideo = getString(R.string.notify_msg_pu_in_your_data);
        String protectData = getString(R.string.notify_msg_protect_data);

        String[] items = {message_lockPrivateApps,messageEncryptPhotoVideo,message_secureWithPrivatePhoto,protectData};

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder;

        // From Android O a notification must name a channel, so the channel is built and
        // registered here and the builder is tied to its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "android_channel_id";
            builder = new NotificationCompat.Builder(this, CHANNEL_ID);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            if (nm != null) {
                // Registering an id that already exists does not reapply importance, lights or
                // vibration, so these settings take effect only the first time.
                nm.createNotificationChannel(notificationChannel);
            }
        } else {
            builder = new NotificationCompat.Builder(this);

        }

        Intent resultIntent = null;



        // With no lock enabled, resultIntent stays null and the message is dropped without any
        // notification.
        if (ActivityHelper.isPasswordLockEnabled(this) || ActivityHelper.isPatternLockEnabled(this) || ActivityHelper.isPinLockEnabled(this)) {
            resultIntent = new Intent(this, AuthByFingerPrint.class);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        }

        if (resultIntent != null) {
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for the
            // same target, so only the newest notification's tap target is live.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Random rand = new Random();
            // nextInt(4) yields 0 to 3, one index for each of the four entries in items; adding a
            // message means changing this bound too.
            int n = rand.nextInt(4);

            builder.setAutoCancel(true);
            builder.setDefaults(Notification.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setSmallIcon(R.drawable.ic_logo);
            builder.setContentTitle(getString(R.string.app_name));
            builder.setContentIntent(resultPendingIntent);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(items[n]);
            builder.setStyle(bigTextStyle);
            // Each setDefaults call overwrites the previous one, so this value replaces the
            // DEFAULT_ALL set above.
            builder.setDefaults(5);
            builder.setContentInfo("Info");

            if (nm != null) {
                // The fixed id 0 makes each new message replace the previous notification instead
                // of stacking.
                nm.notify(0, builder.build());
            }
        }
    }
}
