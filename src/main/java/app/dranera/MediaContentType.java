/*
 * Enumerates the kinds of media content items can have. getEntries returns a Kotlin EnumEntries
 * list of all constants.
 */
package app.dranera;

public enum MediaContentType {
    PRESET, ARTIST, SINGLE_ARTIST, TAG, USER, AD, VIDEO_STAKKAR, AUDIO_STAKKAR, ALBUM, ARTIST_SHUFFLE, PLAYLIST, SONGS, VIDEO, KARAOKE, PODCAST, EPISODE, EXTERNAL, IDENTIFIER, AUDIOBOOK, AUDIOBOOK_CHAPTER, MIX_STATION, STREAM_STATION, STATION, DRANERA_PLAYLIST, BBC_PODCAST, AUDIO_AD, MERCH, TICKETING, SECOND_SCREEN;

    /**
     * Built once from values() when the class loads, so every getEntries call returns the same
     * shared list instead of copying an array.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}
