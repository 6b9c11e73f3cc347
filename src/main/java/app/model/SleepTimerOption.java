/*
 * Sleep timer choices, each pairing a string resource id with a timer length in milliseconds,
 * listed from off through increasing lengths.
 */
package app.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SleepTimerOption {
    /**
     * The -1 length marks the off choice, so code reading getValue must check for it before using
     * it as a duration.
     */
    OFF(2131953027, -1L),
    /**
     * 0x493e0 is 300000 milliseconds, which is five minutes; each later constant is its label's
     * minutes times 60000.
     */
    MIN5(2131953025, 0x493e0L),
    MIN10(2131953020, 0x927c0L),
    MIN15(2131953022, 0xdbba0L),
    MIN30(2131953023, 0x1b7740L),
    MIN45(2131953024, 0x2932e0L),
    MIN60(2131953026, 0x36ee80L),
    MIN120(2131953021, 0x6ddd00L);

    // res is a string resource id, value the timer length in milliseconds (-1 when off)
    SleepTimerOption(int res, long value) {
        this.res = res;
        this.value = value;
    }

    public final int getRes() {
        return res;
    }

    public final long getValue() {
        return value;
    }

    public static EnumEntries getEntries()
    {
        return $ENTRIES;
    }

    static
    {
        SleepTimerOption values[] = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }

    private static final EnumEntries $ENTRIES;
    private final int res;
    private final long value;
}
