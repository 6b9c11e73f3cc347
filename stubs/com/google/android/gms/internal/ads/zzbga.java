// Stand-in for Google Mobile Ads' flag reader (play-services-ads internals, not served): every flag
// reads as its default value.
package com.google.android.gms.internal.ads;

public final class zzbga {
    public Object zza(zzbfu flag) {
        return flag.defaultValue;
    }
}
