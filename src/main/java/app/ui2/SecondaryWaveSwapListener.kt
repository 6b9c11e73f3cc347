/*
 * Commits a secondary waveform swap once its animator finishes, unless it was cancelled. It stores
 * the new transition start and a copied wave list, resets progress and all trim state, runs the
 * optional callback, redraws the view and starts the view's next pending work.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.galraro.presentation.common.WaveformView

class SecondaryWaveSwapListener(
    private val view: WaveformView,
    private val transitionStart: Float,
    private val waveData: List<Float>,
    private val onFinish: (() -> Unit)?
) : AnimatorListenerAdapter() {

    /**
     * Set on cancel because Animator still fires onAnimationEnd afterwards, and this flag stops
     * that call from committing.
     */
    var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            view.secondaryTransitioning = false
            view.transitionStart = transitionStart
            // toList stores a fresh copy, so later edits to the caller's list do not reach the
            // view.
            view.secondaryWaveData = waveData.toList()
            view.secondaryProgress = 0f
            view.trimExtra = 0f
            view.trimShift = 0
            view.trimDirection = null
            view.secondaryStartData = emptyList()
            view.secondaryEndData = view.secondaryStartData
            onFinish?.invoke()
            view.invalidate()
            WaveformView.runNextPending(view)
        }
    }
}
