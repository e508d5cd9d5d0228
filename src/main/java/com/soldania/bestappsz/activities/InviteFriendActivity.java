/*
 * Shows the saved user's refer code and lets the user share it. The code comes from the user
 * stored in SharedPrefManager, so a user must have been saved first, as the splash screen does on
 * login. The share button sends a plain-text message with the code and the app's store link
 * through a system chooser, which asks each time which app to send with.
 */
package com.soldania.bestappsz.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.soldania.bestappsz.R;
import com.soldania.bestappsz.storage.SharedPrefManager;

public class InviteFriendActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        String referCode = SharedPrefManager.getInstance(this).getUser().getReferCode();
        ((TextView) findViewById(R.id.referCode)).setText(referCode);
        findViewById(R.id.share).setOnClickListener(v -> {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                    "Join with my refer code " + referCode + ": https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(send, "Share via"));
        });
    }
}
