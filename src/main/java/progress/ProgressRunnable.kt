package progress

import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.google.android.exoplayer2.Player

/**
 * The video screen's progress update, run every 200 ms off the main thread while an on-demand
 * video plays (kind 0): the time bar is moved to where the player stands, on the main thread.
 */
class ProgressRunnable(
    private val activity: BasicVideoPlayerActivity,
    private val player: Player,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.runOnUiThread {
                // A user dragging the bar is not overridden.
                if (!activity.isSeeking) {
                    activity.playerControlsBinding.timeBar.apply {
                        setDuration(player.duration)
                        setPosition(player.currentPosition)
                        setBufferedPosition(player.bufferedPosition)
                    }
                }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
