// Stand-in for Google Mobile Ads' AdListener (play-services-ads, not served): banner/native ad load events.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
