/*
 * A ListScreen listing the notifications from the API; the request takes no user. Each row is the
 * title, a line break, then the message, so one row spans two lines.
 */
package com.soldania.bestappsz.activities;

import com.soldania.bestappsz.databinders.client.AltApiClient;
import com.soldania.bestappsz.models.notification.Notification;
import com.soldania.bestappsz.models.notification.NotificationResponse;

import java.util.List;

import retrofit2.Call;

public class NotificationActivity extends ListScreen<NotificationResponse> {

    @Override
    Call<NotificationResponse> call() {
        return AltApiClient.getInstance().getApi().getNotification();
    }

    @Override
    void addRows(NotificationResponse body, List<String> rows) {
        for (Notification n : body.getNotifications()) {
            rows.add(n.getTitle() + "\n" + n.getMessage());
        }
    }
}
