package com.b.a.a.a.screen;

import com.adverification.library.viewability.sdk.markup.TrackedSession;
import java.util.ArrayList;
import java.util.Collection;

public class SessionRegistry {
    private static final SessionRegistry instance = new SessionRegistry();
    public static SessionRegistry getInstance() { return instance; }
    public Collection<TrackedSession> getSessions() { return new ArrayList<>(); }
}
