/*
 * Lists seven media kinds, the same names as ContentType without AUDIOBOOK, and caches them as an
 * EnumEntries list built once from values().
 */
package app.landing;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MediaType {
    STATION,
    ALBUM,
    ARTIST,
    PLAYLIST,
    TRACK,
    VIDEO,
    PODCAST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
