/*
 * Gson model of one past redeem request, read from camel-case keys. The amount is a boxed Integer,
 * so a missing key leaves null, which string joining prints as null in the row.
 */
package com.soldania.bestappsz.models.redeemhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemHistory {

    @Expose
    @SerializedName("redeemAmount")
    private Integer redeemAmount;
    @Expose
    @SerializedName("redeemOption")
    private String redeemOption;
    @Expose
    @SerializedName("redeemDetails")
    private String redeemDetails;

    public Integer getRedeemAmount() {
        return redeemAmount;
    }

    public String getRedeemOption() {
        return redeemOption;
    }

    public String getRedeemDetails() {
        return redeemDetails;
    }
}
