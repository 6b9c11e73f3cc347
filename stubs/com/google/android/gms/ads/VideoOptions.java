// Stand-in for Google Mobile Ads' VideoOptions (play-services-ads, not served): how native video ads play.
package com.google.android.gms.ads;

public final class VideoOptions {
    /**
     * These flags are public fields in this stub, while the SDK's VideoOptions keeps them private
     * behind getters such as getCustomControlsRequested().
     */
    public final boolean customControlsRequested;
    public final boolean clickToExpandRequested;

    VideoOptions(Builder builder) {
        customControlsRequested = builder.customControlsRequested;
        clickToExpandRequested = builder.clickToExpandRequested;
    }

    public static final class Builder {
        boolean customControlsRequested;
        boolean clickToExpandRequested;

        public Builder setCustomControlsRequested(boolean requested) {
            customControlsRequested = requested;
            return this;
        }

        public Builder setClickToExpandRequested(boolean requested) {
            clickToExpandRequested = requested;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
