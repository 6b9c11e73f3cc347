package app.playback;

import enumlist.ExtendedList;

import enumutil.EnumEntriesFactory;

/**
 * The order of the constants fixes their ordinals, and getEntries returns them in that order.
 */
public enum PlaybackOption {
    SHUFFLE,
    REPEAT,
    FAVOURITE,
    RATING;

    /**
     * Built once from values() when the class loads, and shared by every caller.
     */
    private static final ExtendedList entries = EnumEntriesFactory.entriesOf(values());

    public static ExtendedList getEntries() {
        return entries;
    }
}
