package playback;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Types of play events, each with its string action name.
 */
public enum PlayEventType {
    /**
     * Playback started.
     */
    START("Start"),
    /**
     * Playback ended.
     */
    END("End"),
    /**
     * Playback skipped.
     */
    SKIP("Skip"),
    /**
     * Playback progress.
     */
    PROGRESS("Progress");

    private static final EnumEntries entries;

    static {
        // Built once from values(), so entries follow declaration order: START, END, SKIP,
        // PROGRESS.
        entries = EnumEntriesKt.enumEntries(values());
    }

    private final String action;

    PlayEventType(final String action) {
        this.action = action;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Returns the capitalised label, for example "Start" for START.
     */
    public final String getAction() {
        return action;
    }
}
