package app.filewalk;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

/**
 * Two walk signals, SKIP and TERMINATE; getEntries returns them as a cached Kotlin EnumEntries
 * list.
 */
public enum TraversalSignal {
    SKIP,
    TERMINATE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
