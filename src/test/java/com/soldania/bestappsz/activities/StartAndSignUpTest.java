package com.soldania.bestappsz.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.soldania.bestappsz.AppHost;
import com.soldania.bestappsz.R;
import com.soldania.bestappsz.databinders.client.AltApiClient;
import com.soldania.bestappsz.models.User;
import com.soldania.bestappsz.storage.SharedPrefManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class StartAndSignUpTest {

    /**
     * accountkit.phone is read by the AccountKit stub; the username later checked is the google.id
     * value, g- plus the device id.
     */
    private static void giveDevice(String deviceId) throws Exception {
        AppHost.startServer();
        AppHost.giveDevice(deviceId);
        System.setProperty("accountkit.phone", "+15550123");
        System.setProperty("google.id", "g-" + deviceId);
        System.setProperty("google.email", deviceId + "@example.com");
    }

    @Test
    public void newDeviceRegistersAndGetsItsUserCreatedAndTheJoinDialog() throws Exception {
        giveDevice("device-new");
        // For an unknown device id the splash screen must start RegisterActivity.
        Intent toRegister = AppHost.awaitNextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(RegisterActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        ((EditText) register.findViewById(R.id.referCode)).setText("BA0000");
        register.findViewById(R.id.female).performClick();
        register.findViewById(R.id.register).performClick();
        // Register starts home at once, marked with the RegisterUser extra; the user is created on
        // HomeActivity, which the later tests drive directly with that extra.
        Intent toHome = shadowOf(register).getNextStartedActivity();
        assertEquals("RegisterUser", toHome.getStringExtra("RegisterActivity"));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // The join dialog appears only after creation completes, so it is awaited before the saved
        // user is read.
        AppHost.await(() -> ShadowDialog.getLatestDialog() != null);
        User saved = SharedPrefManager.getInstance(home).getUser();
        assertEquals("g-device-new", saved.getUsername());
        assertEquals("+15550123", saved.getMobileNumber());
        assertNotNull(saved.getReferCode());
        // The refer code typed at registration is the upline, so the new user shows up as the
        // first level-one referral of BA0000.
        assertEquals("g-device-new", AltApiClient.getInstance().getApi().referralLevelOne("BA0000").execute().body()
                .getReferrals().get(0).getUsername());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Join opens the Telegram link and must also dismiss the dialog.
        dialog.findViewById(R.id.joinNow).performClick();
        assertEquals(home.getString(R.string.telegram), shadowOf(home).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void knownDeviceGoesStraightHome() throws Exception {
        giveDevice("device-known");
        // The user is created for this device id beforehand, so the splash screen finds it, saves
        // it and goes home.
        AltApiClient.getInstance().getApi().createUser("", "device-known", "g-known", "+15550999", "k@example.com", "Male").execute();

        Intent toHome = AppHost.awaitNextScreen(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertEquals("g-known", SharedPrefManager.getInstance(RuntimeEnvironment.getApplication()).getUser().getUsername());
    }

    @Test
    public void refusedCreationIsToasted() throws Exception {
        giveDevice("device-twice");
        // The same device id is created first, so HomeActivity's creation request is refused.
        AltApiClient.getInstance().getApi().createUser("", "device-twice", "g-twice", "+15550998", "t@example.com", "Male").execute();

        Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("RegisterActivity", "RegisterUser")).setup();
        AppHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("User already exists", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorOnCreationHidesTheSpinnerAndIsToasted() throws Exception {
        giveDevice("device-error");
        // Port 0 takes a free port; every request gets status 500 with no body, since -1 means no
        // response length.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        String baseUrl = System.getProperty("altapi.baseUrl");
        System.setProperty("altapi.baseUrl", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
        Field client = AltApiClient.class.getDeclaredField("instance");
        client.setAccessible(true);
        client.set(null, null);
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("RegisterActivity", "RegisterUser")).setup().get();
            AppHost.await(() -> ShadowToast.getLatestToast() != null);
            assertEquals("Some Error Occurred", ShadowToast.getTextOfLatestToast());
            // After the failure the progress view must be GONE, not left spinning.
            assertEquals(View.GONE, home.findViewById(R.id.progress).getVisibility());
        } finally {
            System.setProperty("altapi.baseUrl", baseUrl);
            client.set(null, null);
            failing.stop(0);
        }
    }
}
