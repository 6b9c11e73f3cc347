package app.dranera;

public enum MediaContentType {
    PRESET, ARTIST, SINGLE_ARTIST, TAG, USER, AD, VIDEO_STAKKAR, AUDIO_STAKKAR, ALBUM, ARTIST_SHUFFLE, PLAYLIST, SONGS, VIDEO, KARAOKE, PODCAST, EPISODE, EXTERNAL, IDENTIFIER, AUDIOBOOK, AUDIOBOOK_CHAPTER;

    /**
     * Built once from values() in declaration order; reordering the constants changes the order of
     * this collection.
     */
    private static final zd.a_2 entries = n1.G_2.i(values());

    public static zd.a_2 getEntries() {
        return entries;
    }
}
