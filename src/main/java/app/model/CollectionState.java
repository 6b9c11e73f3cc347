/*
 * Four collection states, with an entries list built once at class load.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CollectionState {
    NOT_IN_COLLECTION,
    IN_COLLECTION,
    PENDING_UPDATE,
    NONE;

    CollectionState() {
    }

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    /**
     * Builds the list from values() a single time, so every getEntries call returns the same
     * object.
     */
    static
    {
        CollectionState values[] = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    private static final EnumEntries $ENTRIES;
}
