// Stand-in for Google Mobile Ads' remote flag (play-services-ads internals, not served): a named
// flag and the value it has when no remote configuration is loaded.
package com.google.android.gms.internal.ads;

public final class zzbfu {
    public final String name;
    public final Object defaultValue;

    public zzbfu(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
