/*
 * Robolectric tests of the update check against a local AppServer stub, whose storeVersion sets
 * the version its store page reports. check starts the server and calls AppUtils.showUpdateDialog.
 * It polls the successful-check count while the updater thread runs, then idles the main looper so
 * a posted dialog gets built. The tests cover a newer version, the same version and the preference
 * turned off.
 */
package com.github.a.a;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.soldania.bestappsz.util.AppUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {
    private AppServer server;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void reset() {
        // Clears the stub's version after each test.
        server.storeVersion = null;
    }

    private int checks() {
        return new UpdaterPreferences(activity).getSuccessfulChecks();
    }

    // Runs the check; waits up to 10 s (1 s when turned off) for it to be recorded, which follows any dialog post
    private AlertDialog check(String version, boolean on) throws Exception {
        server = AppServer.start();
        server.storeVersion = version;
        int before = checks();
        AppUtils.showUpdateDialog(activity);
        long end = System.currentTimeMillis() + (on ? 10000 : 1000);
        while (checks() == before && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Runs the show task the updater thread posted; getLatestAlertDialog returns null if no
        // dialog was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionShowsDialog() throws Exception {
        AlertDialog dialog = check("2.0", true);
        assertNotNull(dialog);
        assertEquals("Update available", shadowOf(dialog).getTitle());
        assertEquals("Latest version is live on play store.\nPlease update the App to use it!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Update", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        // These texts are the values showUpdateDialog passed to the setters; AppUpdater itself
        // supplies none.
        assertEquals("Update Now", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertEquals("Update Available", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
        assertEquals(1, checks());
        // Clicking the positive button starts a market view intent for this package, read back
        // through the shadow's next started activity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.soldania.bestappsz", intent.getDataString());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        assertNull(check("1.0", true));
        assertEquals(1, checks());
    }

    @Test
    public void turnedOffMakesNoCheck() throws Exception {
        // With the preference off before start, start returns at once, so the count stays 0 and no
        // dialog appears.
        new UpdaterPreferences(activity).setAppUpdaterShow(false);
        assertNull(check("2.0", false));
        assertEquals(0, checks());
    }
}
