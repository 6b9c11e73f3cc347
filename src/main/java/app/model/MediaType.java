/*
 * Two media kinds, with an entries list built once at class load.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    SONG_TYPE,
    VIDEO_TYPE;

    MediaType() {
    }

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    /**
     * getEntries returns this one list on every call.
     */
    static
    {
        MediaType values[] = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    private static final EnumEntries $ENTRIES;
}
