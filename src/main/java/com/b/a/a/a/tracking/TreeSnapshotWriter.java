package com.b.a.a.a.tracking;

import com.adverification.library.viewability.sdk.tracking.async.TaskQueue;
import java.util.Collection;
import org.json.JSONObject;

public class TreeSnapshotWriter {
    public TreeSnapshotWriter(TaskQueue q) {}
    public void writeRoot(JSONObject root, Collection<String> ids, double t) {}
    public void writeTree(JSONObject root, Collection<String> ids, double t) {}
    public void clear() {}
}
