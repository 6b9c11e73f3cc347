package app.analytics;

import java.util.regex.Pattern;

public abstract class LogTags {
    /**
     * Matches one or more trailing groups of "$" followed by digits, e.g. "$1$2" at the end of
     * "Outer$1$2".
     */
    public static final Pattern DIGIT_SUFFIX = Pattern.compile("(\\$\\d+)+$");

    /** The same pattern under the name the player and Realm listeners read (for their log tags). */
    public static final Pattern tagPattern = DIGIT_SUFFIX;
}
