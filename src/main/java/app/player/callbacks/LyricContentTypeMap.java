/*
 * Maps each LyricContentType constant's ordinal to a case number from 1 to 5, so a switch can
 * branch on that number. Constants not listed keep 0.
 */
package app.player.callbacks;

import com.galraro.data.track.model.LyricContentType;

// Ordinal lookup table for switch statements over LyricContentType.
public abstract class LyricContentTypeMap {
    /**
     * Indexed by ordinal(). The array is sized from values(), so every constant has a slot.
     */
    public static final int[] $SwitchMap$com$galraro$data$track$model$LyricContentType;

    static {
        int[] map = new int[LyricContentType.values().length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 while the others still fill.
        try {
            map[LyricContentType.LYRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LyricContentType.EMPTY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LyricContentType.ARTIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LyricContentType.ALBUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LyricContentType.TITLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$galraro$data$track$model$LyricContentType = map;
    }
}
