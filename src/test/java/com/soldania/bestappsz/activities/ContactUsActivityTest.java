package com.soldania.bestappsz.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.soldania.bestappsz.AppHost;
import com.soldania.bestappsz.R;
import com.soldania.bestappsz.models.User;
import com.soldania.bestappsz.storage.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    private AppServer server;
    private ContactUsActivity activity;
    private EditText title, description;

    @Before
    public void open() throws Exception {
        server = AppHost.startServer();
        activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The user is saved only after setup, so the stored Mobile checked below can only come
        // from reading this saved user when send is clicked; +15550100 is the value to match.
        SharedPrefManager.getInstance(activity).saveUser(new User("BA9001", "g-contact", "c@example.com", "+15550100"));
        title = activity.findViewById(R.id.title);
        description = activity.findViewById(R.id.description);
    }

    @Test
    public void sendsTheMessageWithTheSavedMobileAndClearsTheFields() throws Exception {
        // Counting first lets the test find its own entry at index before, without assuming the
        // list starts empty.
        int before = server.contactMessages.size();
        title.setText("Login issue");
        description.setText("The app closes when I open the wallet.");
        activity.findViewById(R.id.send).performClick();

        // The request is asynchronous, so the toast is awaited while the main looper is idled.
        AppHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Thanks, we will get back to you soon", ShadowToast.getTextOfLatestToast());
        assertEquals("", title.getText().toString());
        assertEquals("", description.getText().toString());
        Map<String, String> stored = server.contactMessages.get(before);
        assertEquals("+15550100", stored.get("Mobile"));
        assertEquals("Login issue", stored.get("Title"));
    }

    /**
     * Each field is refused on its own: a short title with a valid description, then the fixed
     * title with a short description, and each must carry an error.
     */
    @Test
    public void shortFieldsGetTheirErrorAndNothingIsSent() throws Exception {
        int before = server.contactMessages.size();
        title.setText("Bug");
        description.setText("The app closes when I open the wallet.");
        activity.findViewById(R.id.send).performClick();
        assertNotNull(title.getError());

        title.setText("Login issue");
        description.setText("It closes.");
        activity.findViewById(R.id.send).performClick();
        assertNotNull(description.getError());

        // The absence of a request cannot be awaited, so a short pause gives any stray send time
        // to reach the server before the count is compared.
        Thread.sleep(300);
        assertEquals(before, server.contactMessages.size());
        // A refused send keeps the typed text, unlike a successful one, which clears it.
        assertEquals("Login issue", title.getText().toString());
    }
}
