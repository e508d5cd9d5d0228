/* Stand-in for the ad-verification SDK's async task queue: runs each task at once on the calling thread. */
package com.adverification.library.viewability.sdk.tracking.async;

public class TaskQueue {

    public void add(Runnable task) {
        task.run();
    }
}
