package app.model

/**
 * The kind of item a product menu or list row stands for; song and video kinds carry a single track.
 */
enum class ItemType {
    MIX, ARTIST, AUDIOBOOK, AUDIOBOOK_CHAPTER, ALBUM, PLAYLIST, PLAYLIST_PUBLIC, PLAYLIST_OWNER,
    PLAYLIST_VERIFIED_OWNER, PLAYLIST_VERIFIED_PUBLIC_OWNER, PLAYLIST_READ,
    SONG, ARTIST_SONG, ALBUM_SONG, PLAYLIST_SONG, SONG_PLAYER, SONG_QUEUE, SONG_STATION,
    VIDEO, PLAYLIST_VIDEO, BASIC_VIDEO_PLAYER, PREMIUM_VIDEO_PLAYER, VIDEO_QUEUE, HD_VIDEO, VR_VIDEO, SHORT_FILM,
    PROFILE, PODCAST, EPISODE_DESCRIPTION, EPISODE, PODCAST_EPISODE, PODCAST_SHOW, PODCAST_CHANNEL,
    PODCAST_CHANNEL_CATEGORY, STREAM, NOW_PLAYING, NEW_ALBUM, HISTORY, ARTIST_STATION, ARTIST_PROGRAM, ARTIST_ALBUMS;

    fun isSongType(): Boolean = this == SONG || this == ARTIST_SONG || this == ALBUM_SONG || this == PLAYLIST_SONG ||
            this == SONG_PLAYER || this == SONG_QUEUE || this == SONG_STATION

    fun isVideoType(): Boolean = this == VIDEO || this == PLAYLIST_VIDEO || this == BASIC_VIDEO_PLAYER ||
            this == PREMIUM_VIDEO_PLAYER || this == VIDEO_QUEUE || this == HD_VIDEO || this == VR_VIDEO || this == SHORT_FILM

    fun isTrackItemType(): Boolean = isSongType() || isVideoType()
}
