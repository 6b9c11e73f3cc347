package app.model;

import enumlist.ExtendedList;
import enums.EnumEntriesFactory;

public enum AvailabilityState {
    READY,
    DISABLED,
    PENDING_UPDATE,
    NONE;

    AvailabilityState() {
    }

    /**
     * Returns the shared entry list; callers get the same instance each time.
     */
    public static ExtendedList getEntries()
    {
        return $ENTRIES;
    }

    static
    {
        // Entries are built once, in declaration order, when the enum class initializes, so
        // getEntries never rebuilds the list.
        AvailabilityState values[] = values();
        $ENTRIES = EnumEntriesFactory.create(values);
    }

    private static final ExtendedList $ENTRIES;
}
