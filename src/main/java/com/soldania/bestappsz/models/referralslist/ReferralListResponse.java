/*
 * Gson model of the referral reply: an error flag without a getter, and the list under the
 * referrals key.
 */
package com.soldania.bestappsz.models.referralslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralListResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    @Expose
    @SerializedName("referrals")
    private List<Referral> referrals;

    public List<Referral> getReferrals() {
        return referrals;
    }
}
