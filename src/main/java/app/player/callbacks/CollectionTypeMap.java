package app.player.callbacks;

import app.dranera.MediaContentType;

// Ordinal lookup table for switch statements over PlaybackSourceType.
public abstract class CollectionTypeMap {
    /**
     * Maps PlaybackSourceType ordinals to case numbers 1 to 5; any other source type reads as 0
     * and goes to the default case.
     */
    public static final int[] $SwitchMap$playback$PlaybackSourceType;

    static {
        // The array is sized to the current enum, so it stays in bounds when constants are added.
        int[] map = new int[MediaContentType.values().length];
        // Each mapping is guarded on its own, so losing one constant skips only that entry.
        try {
            map[MediaContentType.ALBUM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MediaContentType.ARTIST_SHUFFLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MediaContentType.PLAYLIST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MediaContentType.SINGLE_ARTIST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[MediaContentType.ARTIST.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$playback$PlaybackSourceType = map;
    }

    /** The case number of {@code type}: 1 to 5 for the mapped source types, 0 for any other. */
    public static int mediaContentTypeIndex(MediaContentType type) {
        return $SwitchMap$playback$PlaybackSourceType[type.ordinal()];
    }
}
