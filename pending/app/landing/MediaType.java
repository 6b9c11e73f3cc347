package app.landing;

import app.enums.EnumEntriesFactory;

import enumlist.ExtendedList;

/**
 * Constants are matched by ordinal in switch maps, so reordering changes those tables.
 */
public enum MediaType {
    STATION,
    ALBUM,
    ARTIST,
    PLAYLIST,
    TRACK,
    VIDEO,
    PODCAST;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final ExtendedList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
