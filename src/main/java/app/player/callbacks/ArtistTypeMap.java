package app.player.callbacks;

import app.dranera.MediaContentType;

// Ordinal lookup table for switch statements over the artist entries of PlaybackSourceType.
public abstract class ArtistTypeMap {
    /**
     * Maps only the two artist source types, to 1 and 2. Every other PlaybackSourceType reads as 0
     * and falls to the default case.
     */
    public static final int[] $SwitchMap$playback$PlaybackSourceType;

    static {
        int[] map = new int[MediaContentType.values().length];
        // Each entry is guarded on its own, so a missing enum constant leaves only its own slot at
        // 0.
        try {
            map[MediaContentType.SINGLE_ARTIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MediaContentType.ARTIST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$playback$PlaybackSourceType = map;
    }
}
