/*
 * Prepares a request from a context, request object and two callbacks, and either queues the work
 * on zzcdr.zzb or runs it directly. An a_2 instance only wraps the y_2 it is given.
 */
package D3;

import B1.y_2;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbgc;
import com.google.android.gms.internal.ads.zzbhy;
import com.google.android.gms.internal.ads.zzbxk;
import com.google.android.gms.internal.ads.zzcdr;

import m3.g_2;

import t3.t_2;

public final class a_2 {

    public final y_2 a;

    public a_2(y_2 delegate) {
        this.a = delegate;
    }

    public static void a(final Context context,
                         final m3.b_2 adRequest,
                         final g_2 callback,
                         final b_2 callback2) {

        // Runs first on both paths, before either flag is read.
        zzbgc.zza(context);

        // When the feature flag is on, the request is generated on a background executor
        if (((Boolean) zzbhy.zzk.zze()).booleanValue()) {
            // Read only when the first flag is true; both must be true for the executor path.
            if (((Boolean) t_2.d.c.zza(zzbgc.zzkG)).booleanValue()) {
                zzcdr.zzb.execute(
                        new C3.b_2(context, adRequest, callback, callback2, 3));
                // Returning here keeps the direct zzbxk path below from running as well.
                return;
            }
        }
        // Direct path: builds zzbxk with callback's a field and null, then hands callback2 to zzb.
        new zzbxk(
                context, adRequest, callback.a,
                null)
        .zzb( callback2);
    }
}
