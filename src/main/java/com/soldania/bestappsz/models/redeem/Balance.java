/*
 * Gson model holding a wallet balance as a boxed Integer, read from the WalletBalance key.
 */
package com.soldania.bestappsz.models.redeem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance {

    @Expose
    @SerializedName("WalletBalance")
    private Integer walletBalance;

    public Integer getWalletBalance() {
        return walletBalance;
    }
}
