/*
 * Gson model of the balance reply; RedeemActivity shows only the first entry of its balance list.
 */
package com.soldania.bestappsz.models.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceDisplayResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("balance")
    private List<Balance> balance;

    public List<Balance> getBalance() {
        return balance;
    }
}
