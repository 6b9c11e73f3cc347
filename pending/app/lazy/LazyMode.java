package app.lazy;

import enumlist.ExtendedList;
import enums.EnumEntriesFactory;

/**
 * Ordinals follow declaration order, which the switch map indexes; reordering changes which slot
 * each mode uses.
 */
public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    LazyMode() {
    }

    public static ExtendedList getEntries()
    {
        return $ENTRIES;
    }

    static
    {
        LazyMode values[] = values();
        $ENTRIES = EnumEntriesFactory.create(values);
    }

    private static final ExtendedList $ENTRIES;
}
