/*
 * Four availability states, with an entries list built once at class load.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AvailabilityState {
    READY,
    DISABLED,
    PENDING_UPDATE,
    NONE;

    AvailabilityState() {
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
        AvailabilityState values[] = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    private static final EnumEntries $ENTRIES;
}
