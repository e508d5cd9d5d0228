/* Stand-in for the StartApp ad service's processor factory: getRootProcessor() gives the root NodeProcessor, which walks the windows' real views. */
package com.startapp.android.publish.adsCommon.g;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.adverification.library.viewability.sdk.markup.TrackedSession;
import com.adverification.library.viewability.sdk.processor.NodeProcessor;
import com.b.a.a.a.screen.SessionRegistry;

import java.util.LinkedHashSet;
import java.util.Map;

import org.json.JSONObject;

public class ProcessorFactory {
    private final NodeProcessor root = new NodeProcessor() {

        /** The screen for null. */
        @Override
        public JSONObject getState(View view) {
            if (view == null) {
                DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
                return state(0, 0, m.widthPixels, m.heightPixels);
            }
            int[] xy = new int[2];
            view.getLocationOnScreen(xy);
            return state(xy[0], xy[1], view.getWidth(), view.getHeight());
        }

        /** The screen's children are the windows' root views. */
        @Override
        public void iterateChildren(View view, JSONObject state, ChildVisitor visitor, boolean recurse) {
            if (!recurse) {
                return;
            }
            if (view == null) {
                LinkedHashSet<View> roots = new LinkedHashSet<>();
                for (TrackedSession s : SessionRegistry.getInstance().getSessions()) {
                    roots.add(s.adView.getRootView());
                }
                for (View r : roots) {
                    visitor.onChildView(r, this, state);
                }
            } else if (view instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) view;
                for (int i = 0; i < g.getChildCount(); i++) {
                    visitor.onChildView(g.getChildAt(i), this, state);
                }
            }
        }
    };

    public NodeProcessor getRootProcessor() {
        return root;
    }

    private static JSONObject state(int x, int y, int width, int height) {
        return new JSONObject(Map.of("x", x, "y", y, "width", width, "height", height));
    }
}
