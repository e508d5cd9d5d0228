package com.adverification.library.viewability.sdk.markup;

public class TrackedSession {
    public StatePublisher getStatePublisher() { return null; }
    public static class StatePublisher {
        public void setScreenOn(boolean on) {}
    }
}
