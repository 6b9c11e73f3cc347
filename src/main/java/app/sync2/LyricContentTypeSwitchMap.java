/*
 * Builds once, at class load, a lookup from LyricContentType ordinal to case number: LYRIC gives
 * 1, EMPTY gives 2, and any other constant stays 0.
 */
package app.sync2;

import com.galraro.data.track.model.LyricContentType;

/**
 * Maps {@link LyricContentType} ordinals to case indexes for switch statements.
 */
public abstract class LyricContentTypeSwitchMap {

    public static final int[] $SwitchMap$com$galraro$data$track$model$LyricContentType;

    static {
        int[] is = new int[LyricContentType.values().length];
        // A constant missing at run time leaves its slot 0 instead of failing class
        // initialisation.
        try {
            is[LyricContentType.LYRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LyricContentType.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galraro$data$track$model$LyricContentType = is;
    }

}
