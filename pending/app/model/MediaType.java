package app.model;

import enumlist.ExtendedList;
import enums.EnumEntriesFactory;

/**
 * Ordinals follow declaration order; SONG_TYPE is 0 and VIDEO_TYPE is 1.
 */
public enum MediaType {
    SONG_TYPE,
    VIDEO_TYPE;

    MediaType() {
    }

    public static ExtendedList getEntries()
    {
        return $ENTRIES;
    }

    static
    {
        MediaType values[] = values();
        $ENTRIES = EnumEntriesFactory.create(values);
    }

    private static final ExtendedList $ENTRIES;
}
