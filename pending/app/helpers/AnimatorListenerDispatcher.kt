package app.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import app.videoplayer2.SlideDirection
import c0.d0_2
import c0.h0_2
import c0.l0

// One animator listener for several animations; [type] selects which one this instance handles.
class AnimatorListenerDispatcher(val type: Int, val target: Any?, val extra: Any?) : AnimatorListenerAdapter() {

    // Same as the primary constructor, with the two objects given in the opposite order.
    constructor(type: Int, extra: Any?, target: Any?, extraFirst: Boolean) : this(type, target, extra)

    /**
     * Only type 2 reacts to cancel; cancel is followed by end, so d0_2.c also runs after a.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            2 -> (extra as d0_2).a()
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            // A null callback is allowed and simply skipped.
            0 -> (extra as (() -> Unit)?)?.invoke()
            1 -> {
                // At end, IN directions leave the view visible and OUT directions hide it while
                // keeping its layout space.
                val visibility = when (extra as SlideDirection) {
                    SlideDirection.TOP_IN, SlideDirection.BOTTOM_IN -> View.VISIBLE
                    SlideDirection.TOP_OUT -> View.INVISIBLE
                    SlideDirection.BOTTOM_OUT -> View.INVISIBLE
                }
                (target as LinearLayout).visibility = visibility
            }
            2 -> (extra as d0_2).c()
            3 -> {
                (extra as l0).a.d(1.0f)
                h0_2.e(target as View)
            }
            // Clears the overlay set at start so the drawable does not outlive the reveal.
            4 -> (target as B4.h_2).setCircularRevealOverlayDrawable(null)
            else -> {
                (target as D.b_2).remove(animation)
                (extra as androidx.transition.Transition).t.remove(animation)
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (type) {
            0 -> (target as View).show(null)
            // Every direction shows the view at start so the slide is visible even when sliding
            // out.
            1 -> when (extra as SlideDirection) {
                SlideDirection.TOP_IN, SlideDirection.BOTTOM_IN, SlideDirection.TOP_OUT, SlideDirection.BOTTOM_OUT ->
                    (target as LinearLayout).visibility = View.VISIBLE
            }
            2 -> (extra as d0_2).b()
            4 -> (target as B4.h_2).setCircularRevealOverlayDrawable(extra as Drawable?)
            // Type 5 tracks running animations in t; the end branch removes it again, so add and
            // remove stay paired.
            5 -> (extra as androidx.transition.Transition).t.add(animation)
            else -> super.onAnimationStart(animation)
        }
    }
}
