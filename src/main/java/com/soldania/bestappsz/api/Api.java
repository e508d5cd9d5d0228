/*
 * Declares the server's HTTP endpoints as a Retrofit interface, which ApiClient and AltApiClient
 * each turn into a working implementation against their own base URL, so the same calls can reach
 * either server. Each method returns a Call that does nothing until the caller executes or
 * enqueues it. Replies are parsed by Gson into the matching response types. Form-encoded POSTs
 * send their arguments as body fields, and the GET endpoints take no arguments.
 */
package com.soldania.bestappsz.api;

import com.soldania.bestappsz.models.DefaultResponse;
import com.soldania.bestappsz.databinders.adunit.AdUnitResponse;
import com.soldania.bestappsz.models.notification.NotificationResponse;
import com.soldania.bestappsz.models.redeem.BalanceDisplayResponse;
import com.soldania.bestappsz.models.redeemhistory.RedeemHistoryResponse;
import com.soldania.bestappsz.models.referralslist.ReferralListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Api {

    /**
     * The path has no leading slash, so Retrofit joins it onto the base URL's own path instead of
     * replacing it.
     */
    @FormUrlEncoded
    @POST("isuserexist")
    Call<DefaultResponse> userLogin(
            @Field("DeviceId") String deviceId
    );

    /**
     * Takes no arguments, and the ad unit ids come back as a list inside AdUnitResponse.
     */
    @GET("displayadunit")
    Call<AdUnitResponse> adunit();

    @FormUrlEncoded
    @POST("getWalletBalance")
    Call<BalanceDisplayResponse> displayBalance(
            @Field("DeviceId") String deviceId
    );

    /**
     * Sends five form fields in one request, and the amount goes as text exactly as the caller
     * formats it.
     */
    @FormUrlEncoded
    @POST("redeembalance")
    Call<DefaultResponse> sendRedeemRequest(
            @Field("DeviceId") String DeviceId,
            @Field("redeemAmount") String redeemAmount,
            @Field("redeemOption") String redeemOption,
            @Field("redeemDetails") String redeemDetails,
            @Field("Username") String Username
    );

    @FormUrlEncoded
    @POST("createuser")
    Call<DefaultResponse> createUser(
            @Field("UplineReferCode") String UplineReferCode,
            @Field("DeviceId") String DeviceId,
            @Field("Username") String Username,
            @Field("MobileNumber") String MobileNumber,
            @Field("Email") String Email,
            @Field("Gender") String Gender
    );

    @FormUrlEncoded
    @POST("getRedeemHistory")
    Call<RedeemHistoryResponse> getRedeemHistory(
            @Field("Username") String Username
    );

    @FormUrlEncoded
    @POST("contactus")
    Call<DefaultResponse> sendContactDetails(
            @Field("Mobile") String Mobile,
            @Field("Title") String Title,
            @Field("ProblemDescription") String ProblemDescription
    );

    /**
     * Looks referrals up by a refer code, not by device id or username.
     */
    @FormUrlEncoded
    @POST("getLevelOneReferralsList")
    Call<ReferralListResponse> referralLevelOne(
            @Field("ReferCode") String ReferCode
    );

    @GET("allnotification")
    Call<NotificationResponse> getNotification();

}
