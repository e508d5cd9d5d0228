package com.b.a.a.a.tracking;

import com.adverification.library.viewability.sdk.markup.TrackedSession;
import com.adverification.library.viewability.sdk.tracking.async.TaskQueue;
import com.b.a.a.a.screen.SessionRegistry;
import java.util.Collection;
import java.util.HashSet;
import org.json.JSONObject;

/** Hands a tree on only when it differs from the last one, which clear() forgets. */
public class TreeSnapshotWriter {
    private final TaskQueue queue;
    private String lastTree;

    public TreeSnapshotWriter(TaskQueue q) {
        queue = q;
    }

    public void writeRoot(JSONObject root, Collection<String> ids, double t) {
        write(root, ids);
    }

    public void writeTree(JSONObject root, Collection<String> ids, double t) {
        String tree = root.toString();
        if (!tree.equals(lastTree)) {
            lastTree = tree;
            write(root, ids);
        }
    }

    public void clear() {
        lastTree = null;
    }

    private void write(JSONObject json, Collection<String> ids) {
        // A copy, as the caller empties its sets after the pass.
        HashSet<String> to = new HashSet<>(ids);
        queue.add(() -> {
            for (TrackedSession s : SessionRegistry.getInstance().getSessions()) {
                if (to.contains(s.id)) {
                    s.written = json;
                }
            }
        });
    }
}
