package app.landing;

import app.enums.EnumEntriesFactory;

import enumlist.ExtendedList;

/**
 * Has AUDIOBOOK beyond MediaType; ordinals feed ContentTypeSwitchMap, so keep the order in step.
 */
public enum ContentType {
    STATION,
    ALBUM,
    ARTIST,
    PLAYLIST,
    TRACK,
    VIDEO,
    PODCAST,
    AUDIOBOOK;

    private static final ExtendedList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
