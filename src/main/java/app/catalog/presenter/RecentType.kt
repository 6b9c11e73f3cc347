package app.catalog.presenter

/**
 * What a recently-played list shows; the name is saved in instance state and read back with valueOf (the recent
 * screen's pages name TRACK, VIDEO, ALBUM, ARTIST, PLAYLIST, STATION, PODCAST, AUDIOBOOK).
 */
enum class RecentType {
    TRACK, VIDEO, STATION, ALBUM, ARTIST, USER, PODCAST, AUDIOBOOK, PLAYLIST, EPISODES;

    /** The same types under the plural names the list's empty texts (PlaylistProductView.updateEmptyText) read them by. */
    companion object {
        @JvmField val TRACKS = TRACK
        @JvmField val STATIONS = STATION
        @JvmField val ALBUMS = ALBUM
        @JvmField val ARTISTS = ARTIST
        @JvmField val PLAYLISTS = PLAYLIST
        @JvmField val PODCASTS = PODCAST
        @JvmField val AUDIOBOOKS = AUDIOBOOK
    }
}
