package app.videoplayer2

import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity

/**
 * A premium player step run after a panel animation; [kind] 3 lets the controls take clicks
 * again (as ControlsRunnable kind 0 does once the description has closed).
 */
class ValueConsumer(private val activity: PremiumVideoPlayerActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            3 -> activity.enableControls()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
