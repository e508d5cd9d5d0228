package com.soldania.bestappsz;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.soldania.bestappsz.activities.HomeActivity;
import com.soldania.bestappsz.activities.ContactUsActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void opens() {
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull(h.findViewById(R.id.frame_fragment));
        assertNotNull(h.getActionBar());
        ContactUsActivity c = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertNotNull(c.findViewById(R.id.send));
    }
}
