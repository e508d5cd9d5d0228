/*
 * Builds HomeActivity and checks its toolbar, the video web page in its fragment, and the intents
 * its menu items start.
 */
package com.soldania.bestappsz.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.soldania.bestappsz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private HomeActivity home;

    @Before
    public void open() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void showsTheVideoInItsFragmentUnderTheToolbar() {
        // Non-null because the AppCompatActivity stub's setSupportActionBar hands the toolbar to
        // the platform setActionBar.
        assertNotNull(home.getActionBar());
        // The AppCompatActivity stub routes support transactions to the platform fragment manager,
        // so the fragment is found there, and its root view is the WebView.
        WebView player = (WebView) home.getFragmentManager().findFragmentById(R.id.frame_fragment).getView();
        assertEquals("https://www.youtube.com/embed/I2EWQvYJic4", shadowOf(player).getLastLoadedUrl());
    }

    @Test
    public void menuItemsOpenTheirScreenAndTheTelegramLink() {
        // getNextStartedActivity removes the intent it returns, so each click is checked right
        // after it, before the next one starts another activity.
        shadowOf(home).clickMenuItem(R.id.redeemHistory);
        assertEquals(RedeemHistoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        shadowOf(home).clickMenuItem(R.id.telegram);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(home.getString(R.string.telegram), link.getDataString());
    }
}
