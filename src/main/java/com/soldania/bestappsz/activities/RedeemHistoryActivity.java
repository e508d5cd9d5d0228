/*
 * A ListScreen listing past redeem requests, fetched by the saved user's username. Each row joins
 * amount, option and details with spaced dashes: amount 50, option Bank and details abc give "50 -
 * Bank - abc".
 */
package com.soldania.bestappsz.activities;

import com.soldania.bestappsz.databinders.client.AltApiClient;
import com.soldania.bestappsz.models.redeemhistory.RedeemHistory;
import com.soldania.bestappsz.models.redeemhistory.RedeemHistoryResponse;
import com.soldania.bestappsz.storage.SharedPrefManager;

import java.util.List;

import retrofit2.Call;

public class RedeemHistoryActivity extends ListScreen<RedeemHistoryResponse> {

    @Override
    Call<RedeemHistoryResponse> call() {
        return AltApiClient.getInstance().getApi().getRedeemHistory(SharedPrefManager.getInstance(this).getUser().getUsername());
    }

    @Override
    void addRows(RedeemHistoryResponse body, List<String> rows) {
        for (RedeemHistory h : body.getRedeemhistory()) {
            rows.add(h.getRedeemAmount() + " - " + h.getRedeemOption() + " - " + h.getRedeemDetails());
        }
    }
}
