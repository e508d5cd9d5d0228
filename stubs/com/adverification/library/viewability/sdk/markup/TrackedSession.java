/* Stand-in for the ad-verification SDK's tracked session: one ad view; keeps its screen state and the last JSON the writer handed it. */
package com.adverification.library.viewability.sdk.markup;

import android.view.View;

import com.b.a.a.a.screen.ScreenStateMonitor;
import com.b.a.a.a.screen.SessionRegistry;

import org.json.JSONObject;

public class TrackedSession {
    private static int count;

    public final String id = "session" + ++count;
    public final View adView;
    /** The last tree or root state the writer handed over. */
    public JSONObject written;

    private final StatePublisher statePublisher = new StatePublisher();

    public TrackedSession(View adView) {
        this.adView = adView;
    }

    public void start() {
        SessionRegistry.getInstance().getSessions().add(this);
        statePublisher.setScreenOn(ScreenStateMonitor.getInstance().isScreenOn());
    }

    public void finish() {
        SessionRegistry.getInstance().getSessions().remove(this);
    }

    public StatePublisher getStatePublisher() {
        return statePublisher;
    }

    public static class StatePublisher {
        /** Null until first told. */
        public Boolean screenOn;

        public void setScreenOn(boolean on) {
            screenOn = on;
        }
    }
}
