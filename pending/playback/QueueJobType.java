package playback;

import enumlist.ExtendedList;
import enumsupport.EnumEntriesFactory;

public enum QueueJobType {
    DO_TRACK_EXTRA,
    DO_QUEUE_REFILL;

    private static final ExtendedList entries;

    static {
        // Entry list is built once at class load from values(), in declaration order.
        entries = EnumEntriesFactory.entriesOf(values());
    }

    public static ExtendedList getEntries() {
        return entries;
    }
}
