package tasks

import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

/**
 * Runs once the premium video player's controls have faded in (kind 2): they take taps again and,
 * when [autoAnimateOut] is set, hide themselves after the usual delay.
 */
class ControlsTask(
    private val autoAnimateOut: Boolean,
    private val activity: PremiumVideoPlayerActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                activity.enableControls()
                if (autoAnimateOut) activity.scheduleHideTimer()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
