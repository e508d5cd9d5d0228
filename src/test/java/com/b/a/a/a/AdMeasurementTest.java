/*
 * Robolectric tests of the ad measurement layer inside HomeActivity. setUp opens a menu screen so
 * an ad session registers, then takes the first session from SessionRegistry and its ad view.
 * tearDown finishes the session, unregisters the screen monitor and resets the tracker so each
 * test starts fresh. The tests drive the main looper by hand and read session.written, the JSON
 * tree last handed to the session.
 */
package com.b.a.a.a;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.adverification.library.viewability.sdk.markup.TrackedSession;
import com.b.a.a.a.screen.ScreenStateMonitor;
import com.b.a.a.a.screen.SessionRegistry;
import com.b.a.a.a.tracking.ViewabilityTracker;
import com.soldania.bestappsz.R;
import com.soldania.bestappsz.activities.HomeActivity;
import java.time.Duration;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMeasurementTest {
    private View ad;
    private TrackedSession session;

    /**
     * Runs main-looper tasks that fall due within ms; idle(0) runs only the tasks already due.
     */
    private static void idle(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Before
    public void setUp() {
        // The app shows an ad after opening a screen from the menu; the ad service measures it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.contactUs);
        // Takes the first registered session; if none registered, next() throws and setUp fails.
        session = SessionRegistry.getInstance().getSessions().iterator().next();
        ad = session.adView;
        idle(0);
    }

    @After
    public void tearDown() {
        session.finish();
        ScreenStateMonitor.getInstance().unregister();
        ViewabilityTracker.getInstance().reset();
        idle(0);
    }

    /**
     * Broadcasts through the ad's context, then idles so the receivers run before the next
     * assertion.
     */
    private void send(String action) {
        ad.getContext().sendBroadcast(new Intent(action));
        idle(0);
    }

    @Test
    public void screenState() {
        ScreenStateMonitor m = ScreenStateMonitor.getInstance();
        TrackedSession.StatePublisher p = session.getStatePublisher();
        Boolean[] heard = {null};
        // A one-element array, because the lambda can only capture an effectively final variable
        // but still needs to record what it heard.
        m.setListener(on -> heard[0] = on);
        assertEquals(true, p.screenOn);
        send(Intent.ACTION_SCREEN_OFF);
        assertEquals(false, p.screenOn);
        assertEquals(false, heard[0]);
        send(Intent.ACTION_USER_PRESENT);
        assertEquals(true, p.screenOn);
        assertEquals(true, heard[0]);
        // After unregister, a screen-off broadcast no longer reaches the publisher, so screenOn
        // stays true.
        m.unregister();
        send(Intent.ACTION_SCREEN_OFF);
        assertEquals(true, p.screenOn);
    }

    /**
     * Follows the first child at each level until a node carries sessionId, so the ad must sit on
     * the first-child path; a level without childViews throws.
     */
    private static JSONObject adNode(JSONObject node) throws Exception {
        while (!node.has("sessionId")) {
            node = node.getJSONArray("childViews").getJSONObject(0);
        }
        return node;
    }

    @Test
    public void polling() throws Exception {
        JSONObject node = adNode(session.written);
        assertEquals(session.id, node.getString("sessionId"));
        assertEquals(ad.getWidth(), node.getInt("width"));
        int x = node.getInt("x");
        // Moving the ad 10 px and idling 200 ms gives the periodic write time to run: x 40 would
        // be read back as 50.
        ad.offsetLeftAndRight(10);
        idle(200);
        assertEquals(x + 10, adNode(session.written).getInt("x"));

        ViewabilityTracker.getInstance().reset();
        ad.setVisibility(View.INVISIBLE);
        // After the reset, the stored tree still has childViews 400 ms later, unlike the root-only
        // tree a GONE ad gets in hiddenAdGetsRootAlone.
        idle(400);
        assertTrue(session.written.has("childViews"));

        // The same tree is written again only because reset cleared the writer.
        ad.setVisibility(View.VISIBLE);
        // Clearing the field first means the next assertion can pass only if a fresh write
        // happened after startPolling.
        session.written = null;
        ViewabilityTracker.startPolling();
        idle(0);
        assertEquals(x + 10, adNode(session.written).getInt("x"));
    }

    @Test
    public void hiddenAdGetsRootAlone() throws Exception {
        // A GONE ad yields a root-only tree: no childViews and an x of 0.
        ad.setVisibility(View.GONE);
        idle(200);
        assertFalse(session.written.has("childViews"));
        assertEquals(0, session.written.getInt("x"));
    }
}
