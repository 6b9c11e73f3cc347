package app.videoplayer2

import app.helpers.ViewUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import com.galraro.data.track.model.Track
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity

/**
 * Syncs the player position into the player controller and reports playback of the current track.
 */
class PlayTrackRunnable(
    private val activity: BasicVideoPlayerActivity,
    private val mediaPlayer: SimpleExoPlayer,
    private val mode: Int
) : Runnable {

    /**
     * Mode 0 only hops to the UI thread by queuing a mode 1 copy; every other mode does the sync
     * and report on the calling thread.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // Run again on the main thread
                activity.runOnUiThread(PlayTrackRunnable(activity, mediaPlayer, 1))
            }
            else -> {
                val currentPlayer: SimpleExoPlayer = mediaPlayer

                // Ensure playbackPosition is up-to-date
                val pc = activity.playerController
                // The position is copied before the report below reads it back, so the report
                // carries the player's current position.
                pc.playbackPosition = currentPlayer.currentPosition

                // Report playback for the current track source
                val track = pc.queue?.current() as Track?
                if (track != null) {
                    // A current track without a player source throws here; the track null check
                    // above does not cover it.
                    val src = track.playerSource!!
                    val position = pc.playbackPosition
                    val context = pc.sessionId
                    // The prepare call is always made with speed 1.0f.
                    ViewUtils.subscribe(
                        ViewUtils.applySchedulers(pc.playbackManager.logTrackPosition(src, track, position, context, 1.0f))
                    )
                }
            }
        }
    }
}
