/*
 * Handles start and end events for two animations, picked by type. Type 0 shows the target view at
 * start and runs an optional callback at end. Type 1 keeps a LinearLayout visible while it slides
 * and sets its final visibility from the SlideDirection in extra. A type other than 0 or 1 passes
 * start through to the adapter but throws at end.
 */
package app.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import app.videoplayer2.SlideDirection

// One animator listener for several animations; [type] selects which one this instance handles.
class AnimatorListenerDispatcher(val type: Int, val target: Any?, val extra: Any?) : AnimatorListenerAdapter() {

    // Same as the primary constructor, with the two objects given in the opposite order.
    constructor(type: Int, extra: Any?, target: Any?, extraFirst: Boolean) : this(type, target, extra)

    /**
     * Every type, including 0 and 1, leaves cancellation to the adapter's default.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            // extra may be null, in which case the end does nothing.
            0 -> (extra as (() -> Unit)?)?.invoke()
            1 -> {
                // Incoming directions end VISIBLE and outgoing ones INVISIBLE. For example,
                // BOTTOM_OUT leaves the layout hidden but still taking its space.
                val visibility = when (extra as SlideDirection) {
                    SlideDirection.TOP_IN, SlideDirection.BOTTOM_IN -> View.VISIBLE
                    SlideDirection.TOP_OUT -> View.INVISIBLE
                    SlideDirection.BOTTOM_OUT -> View.INVISIBLE
                }
                (target as LinearLayout).visibility = visibility
            }
            else -> throw IllegalArgumentException(type.toString())
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            0 -> (target as View).show(null)
            // All four directions start VISIBLE, so an outgoing slide stays on screen while it
            // animates.
            1 -> when (extra as SlideDirection) {
                SlideDirection.TOP_IN, SlideDirection.BOTTOM_IN, SlideDirection.TOP_OUT, SlideDirection.BOTTOM_OUT ->
                    (target as LinearLayout).visibility = View.VISIBLE
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
