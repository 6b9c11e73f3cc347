package playerview

import app.helpers.hide
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

/**
 * The premium video player's delayed control steps; kind says which: 0 re-enables the controls
 * once the description has closed, 1 removes the controls once they have faded out, 2 hides them
 * when the hide timer runs out.
 */
class ControlsRunnable(private val activity: PremiumVideoPlayerActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> activity.enableControls()
            1 -> activity.controlsBinding.playerControls.hide(null)
            2 -> activity.hideControls()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
