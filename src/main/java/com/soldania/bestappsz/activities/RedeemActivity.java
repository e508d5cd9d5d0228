/*
 * Lets the user request a payout from the wallet balance. onCreate binds the fields and fetches
 * the balance for this device. send checks that amount and details are filled, then posts them
 * with the chosen option and the saved username. A 201 answer shows the server's message and
 * fetches the balance again; a 422 shows the message from the error body.
 */
package com.soldania.bestappsz.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.soldania.bestappsz.R;
import com.soldania.bestappsz.databinders.client.AltApiClient;
import com.soldania.bestappsz.models.DefaultResponse;
import com.soldania.bestappsz.models.redeem.BalanceDisplayResponse;
import com.soldania.bestappsz.storage.SharedPrefManager;
import com.soldania.bestappsz.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedeemActivity extends AppCompatActivity {

    TextView balanceView;
    EditText amountField, detailsField;
    Spinner optionSpinner;
    SpinKitView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        balanceView = findViewById(R.id.balance);
        amountField = findViewById(R.id.amount);
        optionSpinner = findViewById(R.id.option);
        detailsField = findViewById(R.id.details);
        progressView = findViewById(R.id.progress);
        findViewById(R.id.send).setOnClickListener(v -> sendRedeemRequest());
        // The progress view is hidden only in showBalance's callbacks; sendRedeemRequest never
        // shows or hides it.
        showBalance();
    }

    private void showBalance() {
        AltApiClient.getInstance().getApi().displayBalance(AppUtils.getDeviceId(this)).enqueue(new Callback<BalanceDisplayResponse>() {
            @Override
            public void onResponse(Call<BalanceDisplayResponse> call, Response<BalanceDisplayResponse> response) {
                progressView.setVisibility(View.GONE);
                if (response.code() == 201 && response.body() != null) {
                    // Shows only the first balance entry. The empty-string prefix turns the
                    // Integer into text, so setText gets a CharSequence and not an int that it
                    // would take as a resource id.
                    balanceView.setText("" + response.body().getBalance().get(0).getWalletBalance());
                }
            }

            @Override
            public void onFailure(Call<BalanceDisplayResponse> call, Throwable t) {
                progressView.setVisibility(View.GONE);
                toast(t.getMessage());
            }
        });
    }

    private void sendRedeemRequest() {
        // length() counts the characters typed, so only an empty field is refused and spaces pass.
        // The first field that fails gets the error, and no request is sent.
        if (amountField.length() == 0) {
            amountField.setError("Enter Amount");
            return;
        }
        if (detailsField.length() == 0) {
            detailsField.setError("Enter Payout Details");
            return;
        }
        // The amount is sent as the typed text without parsing, and the option as the selected
        // spinner entry's toString.
        AltApiClient.getInstance().getApi().sendRedeemRequest(AppUtils.getDeviceId(this), amountField.getText().toString(),
                optionSpinner.getSelectedItem().toString(), detailsField.getText().toString(),
                SharedPrefManager.getInstance(this).getUser().getUsername()).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                if (response.code() == 201 && response.body() != null) {
                    toast(response.body().getMessage());
                    // Fetches the balance again after an accepted request; any status other than
                    // 201 or 422 shows nothing.
                    showBalance();
                } else if (response.code() == 422) {
                    // A 422 has no body; the server's JSON is in the error body.
                    toast(new Gson().fromJson(response.errorBody().charStream(), DefaultResponse.class).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                toast(t.getMessage());
            }
        });
    }

    private void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
