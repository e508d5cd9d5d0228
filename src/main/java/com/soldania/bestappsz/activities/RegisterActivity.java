/*
 * Collects a refer code and a gender before the user exists. The register click writes both to the
 * app's named preferences, then opens HomeActivity with an extra that marks this start as a
 * registration. It finishes so that back does not return here.
 */
package com.soldania.bestappsz.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.soldania.bestappsz.R;

/**
 * Saves the refer code entered and the gender picked, which HomeActivity sends when it creates
 * the user.
 */
public class RegisterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        final EditText referCodeField = findViewById(R.id.referCode);
        final RadioGroup genderGroup = findViewById(R.id.gender);

        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A gender must be checked: with none checked, the group returns -1 and no button
                // is found.
                RadioButton gender = findViewById(genderGroup.getCheckedRadioButtonId());
                getSharedPreferences(getString(R.string.sharedpref_name), Context.MODE_PRIVATE).edit()
                        .putString("ReferCodeEntered", referCodeField.getText().toString())
                        .putString("Gender", gender.getText().toString())
                        .apply();

                Intent intent = new Intent(RegisterActivity.this, HomeActivity.class);
                // The extra key RegisterActivity with value RegisterUser marks this start; the
                // stored refer code may be empty text.
                intent.putExtra("RegisterActivity", "RegisterUser");
                startActivity(intent);
                finish();
            }
        });
    }
}
