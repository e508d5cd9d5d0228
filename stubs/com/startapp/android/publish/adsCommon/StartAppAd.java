/* Stand-in for the StartApp ad service: shows a plain "Ad" banner at the bottom of the activity, one at a time, and measures it with com.b.a.a.a as the service does. */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adverification.library.viewability.sdk.markup.TrackedSession;
import com.b.a.a.a.screen.ScreenStateMonitor;
import com.b.a.a.a.tracking.ViewabilityTracker;

public class StartAppAd {
    private static TrackedSession session;
    private static Context measured;

    /**
     * Adds an "Ad" TextView 50 dp tall at the bottom of the activity, replacing the previous one;
     * StartApp's showAd instead fetches and shows a served ad.
     */
    public static void showAd(Context context) {
        if (session != null) {
            session.finish();
            ((ViewGroup) session.adView.getParent()).removeView(session.adView);
        }
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFFFFC107);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        ((Activity) context).addContentView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM));
        session = new TrackedSession(ad);
        session.start();

        if (measured != context.getApplicationContext()) {
            measured = context.getApplicationContext();
            ScreenStateMonitor.getInstance().setContext(context);
            ScreenStateMonitor.getInstance().register();
        }
        ViewabilityTracker.getInstance().reset();
        ViewabilityTracker.startPolling();
    }
}
