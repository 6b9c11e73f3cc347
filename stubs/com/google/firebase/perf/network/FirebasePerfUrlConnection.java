// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf, not served). Nothing is
// measured here: the connection is handed back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
