/*
 * Turns incoming Firebase Cloud Messaging messages into a system notification that opens the
 * splash screen when tapped. onMessageReceived passes the notification body to showNotification,
 * which builds the notification and posts it.
 */
package com.soldania.bestappsz.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.soldania.bestappsz.R;
import com.soldania.bestappsz.activities.SplashScreenActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part, and nothing is shown for it.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getBody());
        }
    }
    public void showNotification(String message) {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // With request code 0 and flags 0, an existing matching PendingIntent is returned
        // unchanged rather than a new one being made.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        // Auto-cancel removes the notification once the user taps it.
        Notification notification = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Every message is posted with ID 0, so each new notification replaces the previous one
        // instead of stacking.
        notificationManager.notify(0, notification);

    }
}
