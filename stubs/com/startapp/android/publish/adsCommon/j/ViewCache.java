/* Stand-in for the StartApp ad service's viewability cache: one pass over the running sessions' ad views. */
package com.startapp.android.publish.adsCommon.j;

import android.graphics.Rect;
import android.view.View;

import com.adverification.library.viewability.sdk.markup.TrackedSession;
import com.b.a.a.a.screen.SessionRegistry;
import com.b.a.a.a.tracking.ViewState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ViewCache {
    private final HashSet<String> shown = new HashSet<>();
    private final HashSet<String> notShown = new HashSet<>();
    /** Shown ad views not reached yet in this pass, with their session ids. */
    private final HashMap<View, String> adViews = new HashMap<>();
    private View last;

    public void prepare() {
        for (TrackedSession s : SessionRegistry.getInstance().getSessions()) {
            View v = s.adView;
            // getGlobalVisibleRect is false for a zero-sized view too.
            if (v.isAttachedToWindow() && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
                shown.add(s.id);
                adViews.put(v, s.id);
            } else {
                notShown.add(s.id);
            }
        }
    }

    public void cleanup() {
        shown.clear();
        notShown.clear();
        adViews.clear();
        last = null;
    }

    public HashSet<String> getShownSessionIds() {
        return shown;
    }

    public HashSet<String> getHiddenSessionIds() {
        return notShown;
    }

    public String getSessionId(View v) {
        last = v;
        return adViews.get(v);
    }

    public ArrayList<String> getSessionIdsBelow(View v) {
        ArrayList<String> ids = new ArrayList<>();
        for (Map.Entry<View, String> e : adViews.entrySet()) {
            for (Object p = e.getKey().getParent(); p instanceof View; p = ((View) p).getParent()) {
                if (p == v) {
                    ids.add(e.getValue());
                }
            }
        }
        return ids.isEmpty() ? null : ids;
    }

    /** PARENT for a shown ad view and the views above it. */
    public int getState(View v) {
        return adViews.containsKey(v) || getSessionIdsBelow(v) != null ? ViewState.PARENT : ViewState.IGNORED;
    }

    /** Marks the ad view last asked about in getSessionId(View) reached. */
    public void markReached() {
        adViews.remove(last);
    }
}
