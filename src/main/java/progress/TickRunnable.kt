package progress

import android.view.View
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity

/**
 * The video screen's once-a-second tick while a live stream plays (kind 0): the live dot blinks,
 * shown one second and hidden the next, on the main thread.
 */
class TickRunnable(private val activity: BasicVideoPlayerActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.runOnUiThread {
                val dot = activity.playerControlsBinding.liveIndicator
                dot.visibility = if (dot.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
