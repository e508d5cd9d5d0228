/*
 * Launcher screen that starts two requests at once. One fetches ad units and saves the first; the
 * other logs in by device id. Only the login answer picks the next screen. The ad-unit answer just
 * stores data and is not awaited. A network failure on either request shows a toast and leaves the
 * splash screen open.
 */
package com.soldania.bestappsz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.soldania.bestappsz.R;
import com.soldania.bestappsz.databinders.adunit.AdUnitResponse;
import com.soldania.bestappsz.databinders.client.AltApiClient;
import com.soldania.bestappsz.models.DefaultResponse;
import com.soldania.bestappsz.storage.SharedPrefManager;
import com.soldania.bestappsz.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: a known device goes to Home with its saved user, an unknown one to registration.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        AltApiClient.getInstance().getApi().adunit().enqueue(new Callback<AdUnitResponse>() {
            @Override
            public void onResponse(Call<AdUnitResponse> call, Response<AdUnitResponse> response) {
                // Needs status 201, a body and at least one ad unit; only index 0 is kept, and any
                // other answer saves nothing.
                if (response.code() == 201 && response.body() != null && !response.body().getAdunits().isEmpty()) {
                    SharedPrefManager.getInstance(SplashScreenActivity.this).saveAdUnit(response.body().getAdunits().get(0));
                }
            }

            @Override
            public void onFailure(Call<AdUnitResponse> call, Throwable t) {
                Toast.makeText(SplashScreenActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        AltApiClient.getInstance().getApi().userLogin(AppUtils.getDeviceId(this)).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // 201 means the device is known. Its user is saved before Home opens, so later
                // screens can read it from SharedPrefManager.
                if (response.code() == 201 && response.body() != null) {
                    SharedPrefManager.getInstance(SplashScreenActivity.this).saveUser(response.body().getUser());
                    startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
                    finish();
                } else if (response.code() == 422) {
                    startActivity(new Intent(SplashScreenActivity.this, RegisterActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                Toast.makeText(SplashScreenActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
