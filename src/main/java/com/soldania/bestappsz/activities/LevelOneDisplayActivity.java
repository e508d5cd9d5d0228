/*
 * A ListScreen that asks the API for the referrals made with the saved user's refer code. Each row
 * holds only the referral's username; the email the model also carries is not shown.
 */
package com.soldania.bestappsz.activities;

import com.soldania.bestappsz.databinders.client.AltApiClient;
import com.soldania.bestappsz.models.referralslist.Referral;
import com.soldania.bestappsz.models.referralslist.ReferralListResponse;
import com.soldania.bestappsz.storage.SharedPrefManager;

import java.util.List;

import retrofit2.Call;

public class LevelOneDisplayActivity extends ListScreen<ReferralListResponse> {

    @Override
    Call<ReferralListResponse> call() {
        return AltApiClient.getInstance().getApi().referralLevelOne(SharedPrefManager.getInstance(this).getUser().getReferCode());
    }

    @Override
    void addRows(ReferralListResponse body, List<String> rows) {
        for (Referral r : body.getReferrals()) {
            rows.add(r.getUsername());
        }
    }
}
