package com.github.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class a_2 {
    private final Context context;
    private com.github.a.a.a.b_2 display;
    private com.github.a.a.a.d source;
    private String title, text, noTitle, noText, update, dismiss, never;
    private DialogInterface.OnClickListener onUpdate, onDismiss, onNever;
    private int icon;
    private Boolean showUpToDate = false;

    public a_2(Context context) { this.context = context; }
    public a_2 a(com.github.a.a.a.b_2 display) { this.display = display; return this; }
    public a_2 a(com.github.a.a.a.d source) { this.source = source; return this; }
    public a_2 a(String s) { title = s; return this; }
    public a_2 b(String s) { text = s; return this; }
    public a_2 c(String s) { noTitle = s; return this; }
    public a_2 d(String s) { noText = s; return this; }
    public a_2 e(String s) { update = s; return this; }
    public a_2 f(String s) { dismiss = s; return this; }
    public a_2 g(String s) { never = s; return this; }
    public a_2 a(DialogInterface.OnClickListener l) { onUpdate = l; return this; }
    public a_2 b(DialogInterface.OnClickListener l) { onDismiss = l; return this; }
    public a_2 c(DialogInterface.OnClickListener l) { onNever = l; return this; }
    public a_2 a(int icon) { this.icon = icon; return this; }
    public a_2 a(Boolean b) { showUpToDate = b; return this; }

    // Checks the store off the main thread, then shows the dialog on it
    public void a() {
        final d prefs = new d(context);
        if (!prefs.a()) return;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String url = System.getProperty("updater.storeUrl",
                        "https://play.google.com/store/apps/details?id=") + context.getPackageName();
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                String page;
                try (InputStream in = c.getInputStream()) {
                    page = new String(in.readAllBytes(), "UTF-8");
                }
                Matcher m = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<\\s]+)").matcher(page);
                if (!m.find()) return;
                String installed = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
                boolean newer = newer(m.group(1), installed);
                if (newer || Boolean.TRUE.equals(showUpToDate)) main.post(() -> show(newer));
                prefs.a(prefs.b() + 1);
            } catch (Exception e) {
                // A failed check shows nothing
            }
        }).start();
    }

    private void show(boolean newer) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setIcon(icon);
        if (newer) {
            b.setTitle(title).setMessage(text).setPositiveButton(update, onUpdate)
                    .setNegativeButton(dismiss, onDismiss)
                    .setNeutralButton(never, onNever != null ? onNever : new b_2(context));
        } else {
            b.setTitle(noTitle).setMessage(noText).setPositiveButton(dismiss, onDismiss);
        }
        b.show();
    }

    private static boolean newer(String latest, String installed) {
        String[] l = latest.split("\\."), i = installed.split("\\.");
        for (int k = 0; k < Math.max(l.length, i.length); k++) {
            int x = k < l.length ? Integer.parseInt(l[k]) : 0;
            int y = k < i.length ? Integer.parseInt(i[k]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }
}
