package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.galraro.presentation.common.WaveformView

/**
 * Shared listener whose behavior depends on mode: 3 or any other value a WaveformView (modes 0 to
 * 2, the library's own targets that no app code builds, stand in ViewAnimatorListenerLibrary.kt).
 * The target must have the type its mode expects.
 */
class ViewAnimatorListener(
    val target: Any, private val mode: Int
) : AnimatorListenerAdapter() {

    var cancelled = false

    constructor(view: WaveformView) : this(view, 3)

    override fun onAnimationCancel(animation: Animator) {
        when (this.mode) {
            // Mode 0 keeps the default here, so its flag is never changed by a cancel.
            3 -> this.cancelled = true
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (this.mode) {
            else -> {
                if (!this.cancelled) {
                    val waveformView = this.target as WaveformView
                    waveformView.fading = false
                    waveformView.fadingOut = false
                    waveformView.invalidate()
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (this.mode) {
            else -> super.onAnimationStart(animation)
        }
    }

    init {
        this.cancelled = false
    }
}
