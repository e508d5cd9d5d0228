/*
 * Runs a repeating pass on the main looper that snapshots the view hierarchy for tracked sessions.
 * startPolling posts one pass at once; after that, pollRunnable posts a pass and reschedules
 * itself every 200 ms for as long as pollHandler is non-null. Each pass asks the ViewCache which
 * session ids are hidden and which are shown. It writes a bare root state for the hidden ones and
 * a full JSON tree for the shown ones through TreeSnapshotWriter. This class builds the tree as
 * the NodeProcessor's child visitor: onChildView adds each child and recurses through
 * traverseView.
 */
package com.b.a.a.a.tracking;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.adverification.library.viewability.sdk.TimeProvider;
import com.adverification.library.viewability.sdk.processor.NodeProcessor;
import com.adverification.library.viewability.sdk.tracking.async.TaskQueue;
import com.adverification.library.viewability.sdk.util.JsonUtils;
import com.adverification.library.viewability.sdk.util.ViewUtils;
import com.startapp.android.publish.adsCommon.g.ProcessorFactory;
import com.startapp.android.publish.adsCommon.j.ViewCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ViewabilityTracker implements NodeProcessor.ChildVisitor {

    public final static ViewabilityTracker getInstance() {
        return ViewabilityTracker.instance;
    }

    private final static ViewabilityTracker instance = new ViewabilityTracker();

    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Number of views added to the tree in the latest pass; reset when each pass starts.
     */
    private int visitedCount;
    private double lastTimestamp;

    /**
     * Non-null only while polling; stopPolling sets it back to null, which also ends the
     * reschedule chain.
     */
    private static Handler pollHandler = null;

    private List<Object> pendingViews = new ArrayList<Object>();

    private ViewCache viewCache;
    private ProcessorFactory processorFactory;
    private TreeSnapshotWriter sessionWriter;

    private final static Runnable updatePollRunnable = new Runnable() {

        @Override
        public void run() {
            final ViewabilityTracker vt = ViewabilityTracker.getInstance();
            // Per-pass state is reset before prepare() refreshes the cache that the checks below
            // read.
            vt.visitedCount = 0;

            vt.lastTimestamp = TimeProvider.getTimestamp();
            vt.viewCache.prepare();

            final double timestamp = TimeProvider.getTimestamp();
            final NodeProcessor processor = vt.processorFactory.getRootProcessor();

            // A root snapshot is written only when some session is hidden.
            if(vt.viewCache.getHiddenSessionIds().size()>0){
                JSONObject rootView = processor.getState(null);
                vt.sessionWriter.writeRoot(rootView, vt.viewCache.getHiddenSessionIds(), timestamp);
            }

            // A tree is built only when some session is shown; otherwise the writer is cleared.
            if (vt.viewCache.getShownSessionIds().size() > 0) {
                JSONObject rootView = processor.getState(null);

                // Starts the walk from the root (a null view) in PARENT state, so iterateChildren
                // receives true.
                vt.traverseView(null, processor, rootView, ViewState.PARENT);

                JsonUtils.finalizeTree(rootView);

                vt.sessionWriter.writeTree(rootView, vt.viewCache.getShownSessionIds(), timestamp);
            } else {

                // With no shown session, the writer is cleared rather than left holding the
                // previous tree.
                vt.sessionWriter.clear();
            }

            vt.viewCache.cleanup();

            TimeProvider.getTimestamp();

            if (vt.pendingViews.size() > 0) {
                for (Object v : vt.pendingViews) {
                }
            }
        }
    };

    private final static Runnable pollRunnable = new Runnable() {

        @Override
        public void run() {
            if (pollHandler != null) {
                pollHandler.post(updatePollRunnable);
                // Reposted only after the null check, so once stopPolling clears pollHandler, a
                // running chain stops at its next tick.
                pollHandler.postDelayed(pollRunnable, 200);
            }
        }

    };

    ViewabilityTracker() {

        this.viewCache = new ViewCache();
        this.processorFactory = new ProcessorFactory();
        this.sessionWriter = new TreeSnapshotWriter(new TaskQueue());
    }

    private void traverseView(View view, NodeProcessor processor, JSONObject currentLevel, int connectionInformationTreeState) {

        // The last argument is true only for ViewState.PARENT; any other state passes false.
        processor.iterateChildren(view, currentLevel, this, connectionInformationTreeState == ViewState.PARENT);
    }

    @Override
    public void onChildView(View view, NodeProcessor processor, JSONObject currentLevel) {
        if (!ViewUtils.isProcessable(view))
            return;

        // IGNORED views are dropped together with their whole subtree, since no recursion happens
        // for them.
        int visibilityInformationTreeState = viewCache.getState(view);

        if (visibilityInformationTreeState == ViewState.IGNORED)
            return;

        JSONObject viewJSON = processor.getState(view);

        JsonUtils.addChild(currentLevel, viewJSON);

        boolean isSibling = false;

        String parentId = viewCache.getSessionId(view);

        // A view that maps to a session id gets that id and is marked reached in the cache. It is
        // not descended into.
        if (parentId != null) {
            JsonUtils.setParentId(viewJSON, parentId);
            viewCache.markReached();
            isSibling = true;
        }

        if (!isSibling) {

            // Otherwise the session ids found below this view are attached, and its own state is
            // passed down to its children.
            ArrayList<String> siblingsList = viewCache.getSessionIdsBelow(view);
            if (siblingsList != null) {
                JsonUtils.setSiblings(viewJSON, siblingsList);
            }

            traverseView(view, processor, viewJSON, visibilityInformationTreeState);
        }

        visitedCount++;
    }

    public static void startPolling() {
        if (pollHandler == null) {
            pollHandler = new Handler(Looper.getMainLooper());
            pollHandler.post(updatePollRunnable);
            pollHandler.postDelayed(pollRunnable, 200);
        }
    }

    public final void reset() {
        stopPolling();
        pendingViews.clear();

        // Clearing runs on the main looper, the same thread the poll passes use, so it cannot
        // overlap a pass in progress.
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                sessionWriter.clear();
            }
        });
    }

    public static void stopPolling() {
        cancelPollHandler();
    }

    private static void cancelPollHandler() {
        if (pollHandler != null) {
            pollHandler.removeCallbacks(pollRunnable);
            pollHandler = null;
        }
    }

}
