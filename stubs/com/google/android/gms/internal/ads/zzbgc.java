// Stand-in for Google Mobile Ads' flag registry (play-services-ads internals, not served). No remote
// configuration is ever loaded, so every flag keeps its off value.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzbgc {
    public static final zzbfu zzaK = new zzbfu("text_zoom_pinned", false);
    public static final zzbfu zzdI = new zzbfu("track_screen_receivers", false);
    public static final zzbfu zzeu = new zzbfu("open_url_in_custom_tab", false);
    public static final zzbfu zzev = new zzbfu("open_url_user_opt_out", false);
    public static final zzbfu zzjw = new zzbfu("sdk_core_webview_retry", false);
    public static final zzbfu zzjx = new zzbfu("sdk_core_webview_max_retries", 0);
    public static final zzbfu zzkG = new zzbfu("generate_signals_on_executor", false);
    public static final zzbfu zzkR = new zzbfu("drop_overlay_event_string", false);
    public static final zzbfu zzkw = new zzbfu("register_receiver_api33", false);
    public static final zzbfu zzlr = new zzbfu("append_click_signals", false);

    private zzbgc() {
    }

    /** Loads the flags for [context]; the stand-in has none to load. */
    public static void zza(Context context) {
    }
}
