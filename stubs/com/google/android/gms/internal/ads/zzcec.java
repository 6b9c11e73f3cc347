// Stand-in for Google Mobile Ads' logger (play-services-ads internals, not served): writes to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzcec {
    private static final String TAG = "Ads";

    private zzcec() {
    }

    public static void zze(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void zzf(String message, Throwable error) {
        Log.w(TAG, String.valueOf(message), error);
    }

    public static void zzh(String message, Throwable error) {
        Log.e(TAG, String.valueOf(message), error);
    }

    public static void zzj(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
