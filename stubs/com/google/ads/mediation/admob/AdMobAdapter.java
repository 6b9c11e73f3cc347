// Stand-in for Google Mobile Ads' AdMobAdapter (play-services-ads, not served): the code only uses its
// class name as the key of the AdMob network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
