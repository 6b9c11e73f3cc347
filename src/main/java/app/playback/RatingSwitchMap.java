/*
 * Fills a table at class load from each Rating ordinal to case 1 for LIKED or 2 for DISLIKED; a
 * constant missing at runtime leaves its slot at 0.
 */
package app.playback;

import com.galraro.data.station.model.Rating;

public abstract class RatingSwitchMap {
    public static final int[] $SwitchMap$com$galraro$data$station$model$Rating;

    static {
        int[] iArr = new int[Rating.values().length];
        try {
            iArr[Rating.LIKED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Rating.DISLIKED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$galraro$data$station$model$Rating = iArr;
    }
}
