/*
 * Runs the start, end and cancel callbacks of three listener modes, all sharing one cancelled flag
 * on the listener. Mode 0 targets a waveform animation helper, mode 1 a collapsible view and mode
 * 2 a visibility view. The factory seeds the flag, cancel sets it for modes 1 and 2, and start and
 * end read it to decide what to apply. In mode 2, start resets the flag before end checks it.
 */
package app.ui

import android.animation.Animator
import app.common.WaveformAnimationHelper
import app.dispatch2.CollapsibleView
import app.handlers.VisibilityView
import com.google.android.material.internal.ClippableRoundedCornerLayout

/**
 * ViewAnimatorListener's modes 0 to 2: Material's search view animation helper, a collapsible view
 * and a visibility view, library targets that no app code builds (held out of the build).
 */
internal fun viewAnimatorListener(helper: WaveformAnimationHelper, value: Boolean) = ViewAnimatorListener(helper, 0).apply {
        // Cancel has no mode 0 branch, so this value decides, for the listener's whole life, which
        // progress start and end apply.
        this.cancelled = value
}

internal fun ViewAnimatorListener.onLibraryAnimationCancel(mode: Int) {
    when (mode) {
            1 -> this.cancelled = true
            2 -> this.cancelled = true
    }
}

internal fun ViewAnimatorListener.onLibraryAnimationEnd(animation: Animator, mode: Int) {
    when (mode) {
            0 -> {
                val full = 1.0f
                // End applies the opposite of start: with the flag false, start applies 1.0 and
                // end 0.0; with it true, start applies 0.0 and end 1.0.
                val amplitude = if (!cancelled) 0.0f else full
                val waveformAnimationHelper = this.target as WaveformAnimationHelper
                WaveformAnimationHelper.applyProgress(waveformAnimationHelper, amplitude)
                val clippableRoundedCornerLayout =
                        waveformAnimationHelper.contentLayout as ClippableRoundedCornerLayout
                // After the final progress is applied, the layout's a field is cleared and b is
                // zeroed, then invalidate redraws it with those values.
                clippableRoundedCornerLayout.a = null
                clippableRoundedCornerLayout.b = 0.0f
                clippableRoundedCornerLayout.invalidate()
            }
            1 -> {
                // A cancelled run uses up the flag and skips the state change, so the next end
                // without a cancel acts normally.
                if (this.cancelled) {
                    this.cancelled = false
                    return
                }
                val collapsibleView = this.target as CollapsibleView
                val f = (collapsibleView.animator.animatedValue as Float)
                // The animator's final value picks the outcome: exactly 0.0 resets both
                // animationState and the view state to 0, while any other value, such as 1.0, sets
                // animationState 2 and only redraws the host view.
                if (f == 0.0f) {
                    collapsibleView.animationState = 0
                    collapsibleView.setState(0)
                } else {
                    collapsibleView.animationState = 2
                    collapsibleView.hostView.invalidate()
                }
            }
            2 -> {
                // The view gets 0 passed again only if no cancel arrived after start cleared the
                // flag.
                if (!this.cancelled) {
                    val visibilityView = this.target as VisibilityView
                    visibilityView.setVisibility(0)
                }
            }
    }
}

internal fun ViewAnimatorListener.onLibraryAnimationStart(animation: Animator, mode: Int) {
    when (mode) {
            0 -> {
                val amplitude = if (!this.cancelled) 1.0f else 0.0f
                val waveformAnimationHelper = this.target as WaveformAnimationHelper
                WaveformAnimationHelper.applyProgress(waveformAnimationHelper, amplitude)
            }
            2 -> {
                val visibilityView = this.target as VisibilityView
                visibilityView.setVisibility(0)
                // Clearing the flag here stops a cancel from an earlier run from suppressing this
                // run's end handling.
                this.cancelled = false
            }
    }
}
