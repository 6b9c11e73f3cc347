/*
 * Enumerates three lazy modes and exposes them as an entries list that is built once.
 */
package app.lazy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    LazyMode() {
    }

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    /**
     * The list is built when the class loads, so getEntries returns one object on every call.
     */
    static
    {
        LazyMode values[] = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    private static final EnumEntries $ENTRIES;
}
