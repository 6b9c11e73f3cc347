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

// Branches of AnimatorListenerDispatcher for the RecyclerView item animator, the Material circular reveal and
// androidx.transition (library internals; no app file builds these types). Moved here unchanged; held out of
// the build (see /work/heldout.txt).

/**
 * Only type 2 reacts to cancel; cancel is followed by end, so d0_2.c also runs after a.
 */
private fun AnimatorListenerDispatcher.onAnimationCancelLibrary(animation: Animator) {
    when (type) {
            2 -> (extra as d0_2).a()
    }
}

private fun AnimatorListenerDispatcher.onAnimationEndLibrary(animation: Animator) {
    when (type) {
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

private fun AnimatorListenerDispatcher.onAnimationStartLibrary(animation: Animator) {
    when (type) {
            2 -> (extra as d0_2).b()
            4 -> (target as B4.h_2).setCircularRevealOverlayDrawable(extra as Drawable?)
            // Type 5 tracks running animations in t; the end branch removes it again, so add and
            // remove stay paired.
            5 -> (extra as androidx.transition.Transition).t.add(animation)
    }
}
