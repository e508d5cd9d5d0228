package com.adverification.library.viewability.sdk.util;

import java.util.ArrayList;
import org.json.JSONObject;

public class JsonUtils {
    public static void finalizeTree(JSONObject o) {}
    public static void addChild(JSONObject parent, JSONObject child) {}
    public static void setParentId(JSONObject o, String id) {}
    public static void setSiblings(JSONObject o, ArrayList<String> ids) {}
}
