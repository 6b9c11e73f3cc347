package app.model

/**
 * The kind of item a product menu or list row stands for; song and video kinds carry a single track.
 */
enum class ItemType {
    // The first-commit product sheet switches on these ordinals: 0 album, 1 artist, 2 audiobook,
    // 3 chapter, 4 station, 5..9 playlists, 10..20 tracks (songs 10, 12-14, 16, 17; videos 11, 15,
    // 18-20), 21 profile, 22 podcast, 23 and 24 episodes.
    ALBUM, ARTIST, AUDIOBOOK, AUDIOBOOK_CHAPTER, MIX,
    PLAYLIST, PLAYLIST_PUBLIC, PLAYLIST_OWNER, PLAYLIST_VERIFIED_OWNER, PLAYLIST_VERIFIED_PUBLIC_OWNER,
    SONG, VIDEO, ARTIST_SONG, ALBUM_SONG, PLAYLIST_SONG, PLAYLIST_VIDEO, SONG_PLAYER, SONG_QUEUE,
    BASIC_VIDEO_PLAYER, PREMIUM_VIDEO_PLAYER, VIDEO_QUEUE,
    PROFILE, PODCAST, EPISODE, PODCAST_EPISODE,
    EPISODE_DESCRIPTION, PLAYLIST_READ,
    SONG_STATION, HD_VIDEO, VR_VIDEO, SHORT_FILM, PODCAST_SHOW, PODCAST_CHANNEL, PODCAST_CHANNEL_CATEGORY,
    STREAM, NOW_PLAYING, NEW_ALBUM, HISTORY, ARTIST_STATION, ARTIST_PROGRAM, ARTIST_ALBUMS;

    fun isSongType(): Boolean = this == SONG || this == ARTIST_SONG || this == ALBUM_SONG || this == PLAYLIST_SONG ||
            this == SONG_PLAYER || this == SONG_QUEUE || this == SONG_STATION

    fun isVideoType(): Boolean = this == VIDEO || this == PLAYLIST_VIDEO || this == BASIC_VIDEO_PLAYER ||
            this == PREMIUM_VIDEO_PLAYER || this == VIDEO_QUEUE || this == HD_VIDEO || this == VR_VIDEO || this == SHORT_FILM

    fun isTrackItemType(): Boolean = isSongType() || isVideoType()
}
