package app.filewalk;

import app.enums.EnumEntriesFactory;

import enumlist.ExtendedList;

public enum TraversalSignal {
    SKIP,
    TERMINATE;

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final ExtendedList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
