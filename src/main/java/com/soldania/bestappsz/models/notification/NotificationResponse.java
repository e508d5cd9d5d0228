/*
 * Gson model of the notifications reply: an error flag with no getter, and the list under the
 * notifications key, which the list rows iterate.
 */
package com.soldania.bestappsz.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("notifications")
    private List<Notification> notifications;

    public List<Notification> getNotifications() {
        return notifications;
    }
}
