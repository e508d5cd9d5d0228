/*
 * Gson model of one notification, read from the Title and Message keys; NotificationActivity puts
 * both in one row.
 */
package com.soldania.bestappsz.models.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Message")
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
