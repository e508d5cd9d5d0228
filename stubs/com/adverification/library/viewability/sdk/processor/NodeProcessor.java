/* Stand-in for the ad-verification SDK's node processor: gives a view's state as JSON and walks its children. */
package com.adverification.library.viewability.sdk.processor;

import android.view.View;
import org.json.JSONObject;

public interface NodeProcessor {
    JSONObject getState(View view);
    void iterateChildren(View view, JSONObject state, ChildVisitor visitor, boolean recurse);
    interface ChildVisitor {
        void onChildView(View view, NodeProcessor processor, JSONObject state);
    }
}
