/*
 * Builds MessagingService, hands onMessageReceived a RemoteMessage, and inspects what the shadow
 * NotificationManager recorded. A message with text must give notification id 0 with the app name,
 * that text, the status icon, auto-cancel and an intent to the splash screen. A null message must
 * post nothing.
 */
package com.soldania.bestappsz.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import com.google.firebase.messaging.RemoteMessage;
import com.soldania.bestappsz.R;
import com.soldania.bestappsz.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void aPushMessagePostsANotificationThatOpensTheApp() {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("New apps to try today"));

        // The notification is expected under id 0.
        Notification notification = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals(service.getString(R.string.app_name), shadowOf(notification).getContentTitle());
        assertEquals("New apps to try today", shadowOf(notification).getContentText());
        assertEquals(R.drawable.ic_stat_ic_notification, notification.getSmallIcon().getResId());
        // The auto-cancel bit has to be set so that tapping the notification removes it.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(SplashScreenActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessagePostsNothing() {
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        // With null as the content, nothing may be posted at all.
        service.onMessageReceived(new RemoteMessage(null));

        assertTrue(shadowOf(service.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }
}
