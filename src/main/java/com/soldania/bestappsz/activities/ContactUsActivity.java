/*
 * Shows a contact form whose title and description are checked for length and then sent through
 * the API client, along with the saved user's mobile number. The reply is reported in a toast, and
 * a success clears the form.
 */
package com.soldania.bestappsz.activities;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.soldania.bestappsz.R;
import com.soldania.bestappsz.databinders.client.AltApiClient;
import com.soldania.bestappsz.models.DefaultResponse;
import com.soldania.bestappsz.storage.SharedPrefManager;
import com.github.ybq.android.spinkit.SpinKitView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("Registered")
public class ContactUsActivity extends AppCompatActivity {

    EditText titleField, descriptionField;
    SpinKitView progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        titleField = findViewById(R.id.title);
        descriptionField = findViewById(R.id.description);
        progressView = findViewById(R.id.progress);


        // mutate() gives this field its own drawable, so the black tint does not spread to other
        // views sharing the same background state.
        titleField.getBackground().mutate().setColorFilter(getResources().getColor(android.R.color.black),
                PorterDuff.Mode.SRC_ATOP);

        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitContact();
            }
        });
    }

    private void submitContact() {
        // length() counts characters, so a 4-character title such as Help is rejected and 5
        // characters pass. The checks run in order, so only the first failing field shows an
        // error.
        if (titleField.length() < 5) {
            titleField.setError("Enter a Meaningful Title");
            titleField.requestFocus();
            return;
        }
        // A description needs at least 20 characters; 19 is rejected.
        if (descriptionField.length() < 20) {
            descriptionField.setError("Enter Complete Info About Problem");
            descriptionField.requestFocus();
            return;
        }

        // Sends the mobile number of the user saved through SharedPrefManager, which HomeActivity
        // stores after a 201 from createUser.
        AltApiClient.getInstance().getApi().sendContactDetails(
                SharedPrefManager.getInstance(ContactUsActivity.this).getUser().getMobileNumber(),
                titleField.getText().toString(),
                descriptionField.getText().toString()
        ).enqueue(new Callback<DefaultResponse>() {
            @Override
            public void onResponse(Call<DefaultResponse> call, Response<DefaultResponse> response) {
                // Only 201 counts as success; a 201 with no body changes nothing on screen.
                if (response.code() == 201) {
                    if (response.body() != null) {
                        progressView.setVisibility(View.GONE);
                        // The empty-string prefix turns the message into text, so a null message
                        // shows as null.
                        Toast.makeText(ContactUsActivity.this, "" + response.body().getMessage(),
                                Toast.LENGTH_SHORT).show();
                        titleField.setText("");
                        descriptionField.setText("");
                    }

                } else {
                    // Any other status, such as 400 or 500, gets a generic toast.
                    progressView.setVisibility(View.GONE);
                    Toast.makeText(ContactUsActivity.this, "Some Error Occur", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DefaultResponse> call, Throwable t) {
                // Called for network or conversion failures; the throwable's own message is shown.
                progressView.setVisibility(View.GONE);
                Toast.makeText(ContactUsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
