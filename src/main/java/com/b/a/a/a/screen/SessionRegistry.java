/*
 * Holds one process-wide list of tracked sessions, reached through getInstance; getSessions hands
 * out the list field itself, so callers see every later addition and removal.
 */
package com.b.a.a.a.screen;

import com.adverification.library.viewability.sdk.markup.TrackedSession;
import java.util.ArrayList;
import java.util.Collection;

public class SessionRegistry {
    private static final SessionRegistry instance = new SessionRegistry();
    private final ArrayList<TrackedSession> sessions = new ArrayList<>();
    public static SessionRegistry getInstance() { return instance; }
    /** The running sessions; a session adds and removes itself. */
    public Collection<TrackedSession> getSessions() { return sessions; }
}
