// Stand-in for Firebase Performance's FirebasePerfOkHttpClient (firebase-perf, not served). Nothing is
// measured here: the call runs as it is.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
