/*
 * Lists eight kinds of content items and exposes them as an EnumEntries list that is built once
 * from values() and cached.
 */
package app.landing;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ContentType {
    STATION,
    ALBUM,
    ARTIST,
    PLAYLIST,
    TRACK,
    VIDEO,
    PODCAST,
    AUDIOBOOK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
