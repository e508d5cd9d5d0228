package com.soldania.bestappsz.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.soldania.bestappsz.R;
import com.github.a.a.AppUpdater;
import com.github.a.a.a.Display;
import com.github.a.a.a.Source;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AppUtils {
    /**
     * Returns false both when there is no active network and when one exists but is not connected;
     * true means only that the device is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showUpdateDialog(final Context context) {
        AppUpdater appUpdater = new AppUpdater(context);
        appUpdater.setDisplay(Display.DIALOG);
        appUpdater.setSource(Source.GOOGLE_PLAY);
        // Every button of the dialog opens the app's Play Store page, on the web when no store app is there
        appUpdater.setTitle("Update available")
                .setText("Latest version is live on play store.\nPlease update the App to use it!")
                .setNoUpdateTitle("Update not available")
                .setNoUpdateText("No update available. Check for updates again later!")
                .setUpdateButton("Update")
                .setOnUpdate(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package name comes from the running context, so the link always
                        // points at this app's own page.
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        // The flags are added only from Lollipop on, where
                        // FLAG_ACTIVITY_NEW_DOCUMENT exists: the store opens in its own task, and
                        // NO_HISTORY keeps it out of the back stack once the user leaves.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        }
                        // ActivityNotFoundException means no installed app handles market links,
                        // so the same page is opened over https instead.
                        try {
                            context.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            openWebStore(context, context.getPackageName());
                        }
                    }
                })
                .setDismissButton("Update Now")
                .setOnDismiss(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        }
                        try {
                            context.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            openWebStore(context, context.getPackageName());
                        }
                    }
                })
                .setNeverButton("Update Available")
                .setOnNever(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        }
                        try {
                            context.startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            openWebStore(context, context.getPackageName());
                        }
                    }
                })
                .setIcon(R.drawable.logo)
                .setShowUpToDate(false);
        appUpdater.start();
    }

    // Logs the SHA hash of each certificate the app is signed with
    public static void printKeyHash(Context context) {
        try {
            // GET_SIGNATURES is the flag that makes info.signatures filled in for the loop below.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : info.signatures) {
                // A fresh digest for each signature keeps one certificate's bytes out of the next
                // hash; the standard Java providers treat "SHA" as SHA-1.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT adds a line break, so 20 digest bytes become 28 characters plus a
                // trailing newline in the log.
                String keyHash = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.d("KEYHASH", keyHash);
            }

        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // Both failures are only printed, and the method then returns normally without logging
            // any hash.
            e.printStackTrace();
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        // The TelephonyManager is fetched before the permission check but used only once the
        // permission is confirmed.
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // Starts as null and stays null unless READ_PHONE_STATE is granted, so callers must handle
        // a null id.
        String deviceId = null;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Without the phone state permission no id is returned
        } else {
            // getDeviceId requires READ_PHONE_STATE, which is why it sits behind the check above.
            deviceId = telephonyManager.getDeviceId();
        }
        return deviceId;
    }

    /**
     * The same store-opening path as the dialog buttons, usable without showing the dialog.
     */
    public static void openPlayStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            openWebStore(context, context.getPackageName());
        }
    }

    // Opens an app's store page on the web, for when no store app handles market links
    public static void openWebStore(Context context, String packageName) {
        // Each store fallback calls this with this app's package name, but any package name opens
        // that app's page.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
