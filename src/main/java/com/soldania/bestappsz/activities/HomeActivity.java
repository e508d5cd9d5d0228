/*
 * Runs the home screen: it shows the update dialog, embeds a YouTubePlayerFragment and opens a
 * store listing from the download button. Menu items open other screens, most of them followed by
 * a StartAppAd interstitial. When the starting intent carries the RegisterActivity extra set to
 * RegisterUser, it reads the Account Kit account and any Google sign-in. It sends these, with the
 * stored referral code, gender and device id, to createUser. It then saves the returned user and
 * asks the user to join the channel linked in R.string.telegram.
 */
package com.soldania.bestappsz.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.soldania.bestappsz.R;
import com.soldania.bestappsz.databinders.client.AltApiClient;
import com.soldania.bestappsz.fragment.YouTubePlayerFragment;
import com.soldania.bestappsz.models.DefaultResponse;
import com.soldania.bestappsz.storage.SharedPrefManager;
import com.soldania.bestappsz.util.AppUtils;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.startapp.android.publish.adsCommon.StartAppAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivity extends AppCompatActivity {

    SpinKitView progressView;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        toolbar = findViewById(R.id.toolbar);
        // Makes the toolbar the action bar, so the side_menu from onCreateOptionsMenu appears in
        // it.
        setSupportActionBar(toolbar);

        AppUtils.showUpdateDialog(HomeActivity.this);

        // Looked up before checkRegistrationAndCreateUser runs, because that method's callbacks
        // and catch block hide it.
        progressView = findViewById(R.id.progress);

        checkRegistrationAndCreateUser();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_fragment, new YouTubePlayerFragment()).commit();
        findViewById(R.id.downloadAppBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A market URI opens the installed store app; when none can handle it,
                // startActivity throws ActivityNotFoundException and the catch falls back to
                // openWebStore.
                Uri uri = Uri.parse("market://details?id=com.example.partnerapp");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, hence the check. NO_HISTORY
                // keeps the store out of the back stack, and MULTIPLE_TASK with NEW_DOCUMENT opens
                // it in a new task each time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    AppUtils.openWebStore(HomeActivity.this, "com.example.partnerapp");
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated side_menu show.
        getMenuInflater().inflate(R.menu.side_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Screen items start their activity and then call StartAppAd.showAd; rateUs and telegram
        // open external targets with no ad.
        switch (item.getItemId()) {
            case R.id.contactUs:
                startActivity(new Intent(this, ContactUsActivity.class));
                StartAppAd.showAd(this);
                return true;

            case R.id.inviteUs:
                startActivity(new Intent(this, InviteFriendActivity.class));
                StartAppAd.showAd(this);
                return true;

            case R.id.notification:
                startActivity(new Intent(this, NotificationActivity.class));
                StartAppAd.showAd(this);
                return true;

            case R.id.privacyPolicy:
                startActivity(new Intent(this, WebViewActivity.class));
                StartAppAd.showAd(this);
                return true;

            case R.id.rateUs:
                AppUtils.openPlayStore(this);
                return true;

            case R.id.redeem:
                startActivity(new Intent(this, RedeemActivity.class));
                StartAppAd.showAd(this);
                return true;

            case R.id.redeemHistory:
                startActivity(new Intent(this, RedeemHistoryActivity.class));
                StartAppAd.showAd(this);
                return true;

            case R.id.referrals:
                startActivity(new Intent(this, LevelOneDisplayActivity.class));
                StartAppAd.showAd(this);
                return true;

            case R.id.telegram:
                // Opens the link in R.string.telegram with the same flags and API check as the
                // download button.
                Uri uri = Uri.parse(getString(R.string.telegram));
                Intent goToTelegram = new Intent(Intent.ACTION_VIEW, uri);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    goToTelegram.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }
                startActivity(goToTelegram);
                return true;
        }
        // Ids not matched above fall through to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Does nothing unless the intent came from registration. With no extras at all, getExtras()
     * returns null, and the resulting NullPointerException lands in the catch, which hides
     * progressView.
     */
    private void checkRegistrationAndCreateUser() {
        try {
            if (getIntent().getExtras().containsKey("RegisterActivity") &&
                    getIntent().getExtras().getString("RegisterActivity").equals("RegisterUser")) {

                // Account Kit reports the logged-in account asynchronously; only onSuccess goes on
                // to the server call.
                AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                    @Override
                    public void onSuccess(Account account) {
                        // The referral code and gender saved under ReferCodeEntered and Gender
                        // default to empty strings when absent.
                        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.sharedpref_name),
                                Context.MODE_PRIVATE);

                        // A null phone number becomes an empty string, so mobileNumber is never null.
                        String mobileNumber = account.getPhoneNumber() == null ? "" : account.getPhoneNumber().toString();
                        // googleId and gmail stay null when no Google account has signed in, and
                        // are sent as null.
                        GoogleSignInAccount googleSignInAccount = GoogleSignIn.getLastSignedInAccount(HomeActivity.this);
                        String gmail = null, googleId = null;
                        if (googleSignInAccount != null) {
                            googleId = googleSignInAccount.getId();
                            gmail = googleSignInAccount.getEmail();
                        }

                        // The argument order is referral code, device id, Google id, mobile
                        // number, email, gender.
                        AltApiClient.getInstance().getApi()
                                .createUser(sharedPreferences.getString("ReferCodeEntered", ""),
                                        AppUtils.getDeviceId(HomeActivity.this), googleId,
                                        mobileNumber, gmail, sharedPreferences.getString("Gender", "")).enqueue(new Callback<DefaultResponse>() {

                            @Override
                            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                                // 201 is the only success; a 201 with no body leaves the screen
                                // unchanged.
                                if (response.code() == 201) {
                                    if (response.body() != null) {
                                        // Saving the user makes it available to screens such as
                                        // ContactUsActivity, which sends its mobile number.
                                        SharedPrefManager.getInstance(HomeActivity.this).
                                                saveUser(response.body().getUser());
                                        progressView.setVisibility(View.GONE);

                                        // setCancelable(false) stops back presses and outside taps
                                        // from closing the dialog; the joinNow handler dismisses
                                        // it.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                                        View dialogLayout = getLayoutInflater().
                                                inflate(R.layout.join_telegram_dialog, null);
                                        builder.setView(dialogLayout);
                                        builder.setCancelable(false);
                                        // final so the anonymous click listener can capture it.
                                        final Dialog dialog = builder.create();
                                        dialog.show();

                                        dialogLayout.findViewById(R.id.joinNow).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Uri uri = Uri.parse(getString(R.string.telegram));
                                                Intent goToTelegram = new Intent(Intent.ACTION_VIEW, uri);
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    goToTelegram.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                                }
                                                startActivity(goToTelegram);
                                                dialog.dismiss();
                                            }
                                        });
                                        // Shows the server's message once the dialog is up.
                                        Toast.makeText(HomeActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else if (response.code() == 422) {
                                    // Retrofit keeps a 422's JSON in errorBody(); an empty one changes
                                    // nothing on screen.
                                    DefaultResponse error = new Gson().fromJson(response.errorBody().charStream(), DefaultResponse.class);
                                    if (error != null) {
                                        progressView.setVisibility(View.GONE);
                                        Toast.makeText(HomeActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // Any status other than 201 or 422 gets a generic long toast.
                                    progressView.setVisibility(View.GONE);
                                    Toast.makeText(HomeActivity.this, "Some Error Occurred", Toast.LENGTH_LONG).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                                // Network or conversion failures show the throwable's message.
                                progressView.setVisibility(View.GONE);
                                Toast.makeText(HomeActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        });
                    }

                    @Override
                    public void onError(AccountKitError accountKitError) {
                        // Account Kit errors end here, without any server call.
                        progressView.setVisibility(View.GONE);
                        Toast.makeText(HomeActivity.this, "Some Error Occurred", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            // Catches any exception from the block, such as missing extras, and only hides the
            // spinner.
            progressView.setVisibility(View.GONE);
        }
    }
}
