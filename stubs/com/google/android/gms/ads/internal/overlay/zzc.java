// Stand-in for Google Mobile Ads' launcher-intent info (play-services-ads internals, not served):
// what an ad asks to open, as a ready intent or as url, mime type, package, component and flags.
package com.google.android.gms.ads.internal.overlay;

import android.content.Intent;

public final class zzc {
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public Intent h;
    public boolean j;
}
