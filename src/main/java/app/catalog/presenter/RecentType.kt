package app.catalog.presenter

/** What a recently-played list shows; the name is saved in instance state and read back with valueOf. */
enum class RecentType {
    TRACK, VIDEO, STATION, ALBUM, ARTIST, USER, PODCAST, AUDIOBOOK,
    TRACKS, STATIONS, ALBUMS, ARTISTS, PLAYLISTS, PODCASTS, EPISODES, AUDIOBOOKS
}
