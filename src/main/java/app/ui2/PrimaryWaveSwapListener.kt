/*
 * Commits a primary waveform swap once its animator finishes. Unless cancelled, it stores the new
 * wave data, clears the transition state, runs the optional callback, redraws the view and starts
 * the view's next pending work.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.galraro.presentation.common.WaveformView

class PrimaryWaveSwapListener(
    private val view: WaveformView,
    private val waveData: List<Float>,
    private val onFinish: (() -> Unit)?
) : AnimatorListenerAdapter() {

    /**
     * Animator calls onAnimationEnd after onAnimationCancel, so this flag keeps a cancelled swap
     * from committing.
     */
    var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            view.primaryTransitioning = false
            view.primaryWaveData = waveData
            view.primaryProgress = 0f
            view.primaryStartData = emptyList()
            // Start and end data end up sharing one empty list.
            view.primaryEndData = view.primaryStartData
            onFinish?.invoke()
            view.invalidate()
            WaveformView.runNextPending(view)
        }
    }
}
