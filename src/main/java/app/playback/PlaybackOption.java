/*
 * Lists four playback options and exposes them as an EnumEntries list built once from values().
 * getEntries therefore returns the same list on every call.
 */
package app.playback;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PlaybackOption {
    SHUFFLE,
    REPEAT,
    FAVOURITE,
    RATING;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
