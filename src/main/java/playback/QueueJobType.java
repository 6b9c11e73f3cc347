/*
 * Lists two queue job kinds, DO_TRACK_EXTRA and DO_QUEUE_REFILL; getEntries returns an EnumEntries
 * list built once from values() when the class loads.
 */
package playback;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum QueueJobType {
    DO_TRACK_EXTRA,
    DO_QUEUE_REFILL;

    private static final EnumEntries entries;

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }

    public static EnumEntries getEntries() {
        return entries;
    }
}
