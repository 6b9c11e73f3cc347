package app.videoplayer2;

import enumlist.ExtendedList;
import enumutil.EnumEntriesFactory;

/**
 * The four enter and exit moves for the top and bottom control bars.
 */
public enum SlideDirection {
    TOP_IN,
    TOP_OUT,
    BOTTOM_IN,
    BOTTOM_OUT;

    /**
     * Built once from values(), so the list follows the declaration order.
     */
    private static final ExtendedList $ENTRIES = EnumEntriesFactory.entriesOf(values());

    public static ExtendedList getEntries() {
        return $ENTRIES;
    }
}
