/*
 * Checks the store page for the installed app and shows a dialog when it lists a newer version.
 * Callers set texts, listeners and icon through chained setters, then call start. start reads
 * UpdaterPreferences, fetches and parses the page on a new thread, and posts show to the main
 * looper. show builds the dialog from the configured fields, and newer compares dotted version
 * strings part by part as numbers.
 */
package com.github.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.github.a.a.a.Display;
import com.github.a.a.a.Source;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUpdater {
    private final Context context;
    private Display display;
    private Source source;
    private String title, text, noTitle, noText, update, dismiss, never;
    private DialogInterface.OnClickListener onUpdate, onDismiss, onNever;
    private int icon;
    /**
     * A boxed Boolean; start tests it with Boolean.TRUE.equals, so a null passed to
     * setShowUpToDate counts as false.
     */
    private Boolean showUpToDate = false;

    public AppUpdater(Context context) { this.context = context; }
    public AppUpdater setDisplay(Display display) { this.display = display; return this; }
    public AppUpdater setSource(Source source) { this.source = source; return this; }
    public AppUpdater setTitle(String s) { title = s; return this; }
    public AppUpdater setText(String s) { text = s; return this; }
    public AppUpdater setNoUpdateTitle(String s) { noTitle = s; return this; }
    public AppUpdater setNoUpdateText(String s) { noText = s; return this; }
    public AppUpdater setUpdateButton(String s) { update = s; return this; }
    public AppUpdater setDismissButton(String s) { dismiss = s; return this; }
    public AppUpdater setNeverButton(String s) { never = s; return this; }
    public AppUpdater setOnUpdate(DialogInterface.OnClickListener l) { onUpdate = l; return this; }
    public AppUpdater setOnDismiss(DialogInterface.OnClickListener l) { onDismiss = l; return this; }
    public AppUpdater setOnNever(DialogInterface.OnClickListener l) { onNever = l; return this; }
    public AppUpdater setIcon(int icon) { this.icon = icon; return this; }
    public AppUpdater setShowUpToDate(Boolean b) { showUpToDate = b; return this; }

    // Checks the store off the main thread, then shows the dialog on it
    public void start() {
        final UpdaterPreferences prefs = new UpdaterPreferences(context);
        // Once the show preference is false, for example after DisableClickListener ran, start
        // returns here: nothing is fetched and nothing is counted.
        if (!prefs.getAppUpdaterShow()) return;
        // Made on the calling thread so the worker thread can post show back to the main thread,
        // where the dialog has to be built.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // The updater.storeUrl system property can replace the base address; the package
                // name is appended to whichever base is used.
                String url = System.getProperty("updater.storeUrl",
                        "https://play.google.com/store/apps/details?id=") + context.getPackageName();
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                String page;
                try (InputStream in = c.getInputStream()) {
                    page = new String(in.readAllBytes(), "UTF-8");
                }
                // Captures the first run of characters after the softwareVersion attribute, up to
                // whitespace or the next tag. With no match the check ends before the count below,
                // so it is not recorded as successful.
                Matcher m = Pattern.compile("itemprop=\"softwareVersion\">\\s*([^<\\s]+)").matcher(page);
                if (!m.find()) return;
                String installed = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
                boolean newer = newer(m.group(1), installed);
                // With showUpToDate set, an up-to-date result still posts the dialog, which then
                // uses the no-update texts.
                if (newer || Boolean.TRUE.equals(showUpToDate)) main.post(() -> show(newer));
                // The count rises only once a version was found and compared; a failed fetch,
                // missing match or bad version string throws or returns before this line.
                prefs.setSuccessfulChecks(prefs.getSuccessfulChecks() + 1);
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
                    .setNeutralButton(never, onNever != null ? onNever : new DisableClickListener(context));
        } else {
            // The up-to-date dialog has one button, reusing the dismiss text and listener.
            b.setTitle(noTitle).setMessage(noText).setPositiveButton(dismiss, onDismiss);
        }
        b.show();
    }

    /**
     * Pads the shorter version with zeros and returns at the first part that differs: latest 1.10
     * against installed 1.9 gives 10 > 9, so true, and 2.0 against 2 stays equal, so false. A
     * non-numeric part throws NumberFormatException, which the catch in start swallows.
     */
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
