/*
 * Applies each frame of a ValueAnimator in one of three ways, picked by type: type 0 passes the
 * Int value to a callback, type 1 moves a LinearLayout's top margin, and any other type drives a
 * WaveformView's transition. target and extra are untyped, so each type needs its caller to pass
 * the matching objects, or the first frame throws a ClassCastException.
 */
package app.helpers

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.galraro.presentation.common.WaveformView
import com.galraro.presentation.player.view.ExpandedPlayerContentView

// One update listener for several animations; [type] selects which one this instance drives.
class AnimationUpdateDispatcher(val type: Int, val target: Any?, val extra: Any?) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            // The callback changes a size it owns, so extra must be re-laid out for the value to
            // show.
            0 -> {
                (target as (Int) -> Unit)(animation.animatedValue as Int)
                (extra as View).requestLayout()
            }
            1 -> {
                val value = animation.animatedValue as Int
                val lp = (target as LinearLayout).layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = value
                // Setting layoutParams again is what applies the changed margin; mutating lp alone
                // does not trigger a layout.
                target.layoutParams = lp
                (extra as ExpandedPlayerContentView).requestLayout()
            }
            else -> {
                val newValue = animation.animatedValue as Float
                val waveformView = target as WaveformView
                // The transition's progress is the view's transitionScale, which its drawing reads.
                waveformView.transitionScale = newValue
                // The playhead is recomputed after the scale changes, so the callback below gets
                // an X that matches this frame's scale.
                waveformView.updatePlayheadX()
                waveformView.invalidate()
                (extra as (Float, Float) -> Unit)(waveformView.transitionScale, waveformView.playheadX)
            }
        }
    }
}
