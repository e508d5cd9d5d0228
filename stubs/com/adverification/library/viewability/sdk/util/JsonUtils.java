/* Stand-in for the ad-verification SDK's JSON helpers: builds the tree of view states. */
package com.adverification.library.viewability.sdk.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /** Nothing to finish here: each node is complete once added. */
    public static void finalizeTree(JSONObject o) {}

    public static void addChild(JSONObject parent, JSONObject child) {
        JSONArray children = parent.optJSONArray("childViews");
        if (children == null) {
            put(parent, "childViews", children = new JSONArray());
        }
        children.put(child);
    }

    public static void setParentId(JSONObject o, String id) {
        put(o, "sessionId", id);
    }

    public static void setSiblings(JSONObject o, ArrayList<String> ids) {
        put(o, "sessionIdsBelow", new JSONArray(ids));
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
