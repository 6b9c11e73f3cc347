/*
 * Defines four constants, TOP_IN, TOP_OUT, BOTTOM_IN and BOTTOM_OUT; getEntries returns an entry
 * list built once from values().
 */
package app.videoplayer2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SlideDirection {
    TOP_IN,
    TOP_OUT,
    BOTTOM_IN,
    BOTTOM_OUT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
