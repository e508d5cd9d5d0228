/*
 * Gson model of the history reply; the list sits under the all-lowercase key redeemhistory, and
 * the getter keeps that spelling.
 */
package com.soldania.bestappsz.models.redeemhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemHistoryResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("redeemhistory")
    private List<RedeemHistory> redeemhistory;

    public List<RedeemHistory> getRedeemhistory() {
        return redeemhistory;
    }
}
