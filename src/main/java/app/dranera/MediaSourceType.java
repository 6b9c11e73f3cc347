/*
 * Enumerates media source categories; getEntries returns one EnumEntries list built from values()
 * when the class loads.
 */
package app.dranera;

public enum MediaSourceType {
    DEFAULT, RADIO, EXTERNAL_RADIO, PODCAST, AUDIOBOOK;

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
