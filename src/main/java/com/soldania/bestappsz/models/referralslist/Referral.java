/*
 * Gson model of one referred user, read from the Username and Email keys; the level-one list shows
 * only the username.
 */
package com.soldania.bestappsz.models.referralslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Referral {

    @Expose
    @SerializedName("Username")
    private String username;
    @Expose
    @SerializedName("Email")
    private String email;

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }
}
