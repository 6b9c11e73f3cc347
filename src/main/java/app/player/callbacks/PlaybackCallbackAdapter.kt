package app.player.callbacks

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.playback.MediaNotificationManager
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.playlist.view.PlaylistActivity

/**
 * Media session callbacks of the screens that follow what plays; kind picks the screen [owner] is
 * and what it is told: 1 the playlist and 6 the album mark the playing track, 2 the podcast its episode, 7 the audiobook its
 * chapter, 4 the notification is redrawn on every change. Other kinds (0, 8, 9, 11) and the
 * subclasses made without an owner react only through what they override.
 */
open class PlaybackCallbackAdapter(private val owner: Any?, private val kind: Int) : MediaControllerCompat.Callback() {
    constructor() : this(null, -1)

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        val playingId = metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toIntOrNull()
        when (kind) {
            1 -> (owner as PlaylistActivity).updateNowPlayingPosition(playingId)
            2 -> (owner as com.galraro.presentation.podcast.view.PodcastActivity).selectEpisode(playingId)
            4 -> (owner as MediaNotificationManager).updateNotification()
            6 -> (owner as AlbumActivity).scrollToPlayingTrack(playingId)
            7 -> (owner as AudiobookActivity).setCurrentChapter(playingId)
        }
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        if (kind == 4) (owner as MediaNotificationManager).updateNotification()
    }
}
