// Stand-in for firebase-perf's SessionManager (firebase-perf is not served): the one instance that holds
// the current performance session.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }
}
