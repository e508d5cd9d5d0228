/*
 * Gson model of a user, read from capitalised JSON keys such as ReferCode and Username. The
 * constructor and getters give read-only access; the refer code feeds the referral list and invite
 * text, and the username feeds the redeem calls.
 */
package com.soldania.bestappsz.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @Expose
    @SerializedName("ReferCode")
    private String referCode;
    @Expose
    @SerializedName("Username")
    private String username;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("MobileNumber")
    private String mobileNumber;

    public User(String referCode, String username, String email, String mobileNumber) {
        this.referCode = referCode;
        this.username = username;
        this.email = email;
        this.mobileNumber = mobileNumber;
    }

    public String getReferCode() {
        return referCode;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
