package pe

import android.support.v4.media.session.PlaybackStateCompat
import app.player.PlayerUtils
import app.queue.PlayerSource
import com.galraro.data.track.model.Track
import com.galraro.service.music.MusicPlayerServiceImpl

/** The session shows the player loading (buffering) at its position, while more tracks are fetched. */
fun showLoading(player: MusicPlayerServiceImpl) = player.updatePlaybackState(
    PlaybackStateCompat.Builder(player.currentPlaybackState())
        .setState(PlaybackStateCompat.STATE_BUFFERING, player.currentPlaybackState().position, 1f)
        .build()
)

/**
 * The track made ready for the queue: it becomes its own player source, reset, as the queue saver
 * prepares sourceless items; with [isContinuous] (continuous play's picks) the source counts as
 * chosen by the system, so its plays report the "System" source.
 */
fun Track.convertToPlayerTrack(isContinuous: Boolean): Track = apply {
    val source = this as PlayerSource
    PlayerUtils.prepareForPlayback(source, false, isContinuous)
    playerSource = source
}
