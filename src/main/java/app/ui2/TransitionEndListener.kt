/*
 * Ends a waveform transition by moving the secondary waveform into the primary slot. The old
 * primary becomes a fading layer, and the passed-in data is queued as the next secondary. The
 * steps must run in this order, because each one reads view fields that a later step overwrites.
 * The update callback runs when the animation starts. Unless the animation was cancelled, the end
 * callback runs, the view redraws and its next pending work starts.
 */
package app.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.player.callbacks.TrackInfoUpdater
import app.ui.callbacks2.UiUpdateAction
import com.galraro.presentation.common.WaveformView
import kotlin.math.roundToInt

class TransitionEndListener(
    private val onStart: TrackInfoUpdater,
    private val view: WaveformView,
    private val waveData: List<Float>?,
    private val transitionStart: Float,
    private val fillColour: Int,
    private val duration: Int,
    private val onEnd: UiUpdateAction
) : AnimatorListenerAdapter() {

    var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        this.cancelled = true
    }

    override fun onAnimationStart(animation: Animator) {
        onStart.invoke()
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            view.transitioning = false
            view.transitionScale = 0f
            view.reversed = false
            view.tailPaint.apply {
                // This reads the outgoing primary colour before it is replaced below.
                this.color = view.primaryFillColour
                this.alpha = 255
            }
            view.tailDimPaint.apply {
                this.color = view.primaryFillColour
                // Integer arithmetic gives 255 / 5 = 51, times 2 = 102.
                this.alpha = 255 / 5 * 2
            }
            view.fadeWaveData = view.primaryWaveData.toList()
            view.fadeDuration = view.primaryDuration
            view.fadeStart = view.transitionStart
            view.primaryWaveData = view.secondaryWaveData.toList()
            view.primaryDuration = view.secondaryDuration
            view.primaryFillColour = view.secondaryFillColour
            // Rebases progress onto the new primary using the old transitionStart, before it is
            // overwritten. With progress 150, target 100 and start 80, the result is 70. Progress
            // below the target stays as it is.
            view.progress = if (view.progress >= view.transitionTarget)
                (view.progress - view.transitionStart).coerceAtLeast(0f).roundToInt() else view.progress
            view.secondaryWaveData = waveData?.toList() ?: emptyList()
            view.transitionStart = transitionStart
            view.secondaryFillColour = fillColour
            view.secondaryDuration = duration
            view.fading = true
            view.showSecondary = false
            onEnd.invoke()
            view.invalidate()
            WaveformView.runNextPending(view)
        }
    }
}
