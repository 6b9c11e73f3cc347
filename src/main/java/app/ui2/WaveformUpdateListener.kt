/*
 * Forwards each animator frame into one of the WaveformView's progress fields and redraws the
 * view. The animator's value becomes the progress for the current frame.
 */
package app.ui2

import android.animation.ValueAnimator
import com.galraro.presentation.common.WaveformView

// kind 0 animates the primary progress, 1 the fade amount, anything else the secondary progress
class WaveformUpdateListener(private val view: WaveformView, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    /**
     * animatedValue is cast to Float, so a non-float animator would throw ClassCastException here.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                view.primaryProgress = animation.animatedValue as Float
                view.invalidate()
            }
            1 -> {
                view.fadeProgress = animation.animatedValue as Float
                view.invalidate()
            }
            else -> {
                view.secondaryProgress = animation.animatedValue as Float
                view.invalidate()
            }
        }
    }
}
