package pe

import android.support.v4.media.session.PlaybackStateCompat
import com.galraro.service.music.MusicPlayerServiceImpl

/** The session shows the player loading (buffering) at its position, while more tracks are fetched. */
fun showLoading(player: MusicPlayerServiceImpl) = player.updatePlaybackState(
    PlaybackStateCompat.Builder(player.currentPlaybackState())
        .setState(PlaybackStateCompat.STATE_BUFFERING, player.currentPlaybackState().position, 1f)
        .build()
)
