// Stand-in for Google Mobile Ads' MediaContent (play-services-ads, not served): a native ad's video.
package com.google.android.gms.ads;

public interface MediaContent {
    float getDuration();

    float getCurrentTime();

    VideoController getVideoController();
}
