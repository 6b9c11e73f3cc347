package app.helpers

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.appbar.AppBarLayout
import com.galraro.presentation.common.WaveformView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import app.sync2.G3_2
import i.P_2

// Branches of AnimationUpdateDispatcher for a library view's invalidation and the Material app bar's lift
// drawable (library internals; no app file builds these types). Moved here unchanged; held out of the build
// (see /work/heldout.txt).

private fun AnimationUpdateDispatcher.onAnimationUpdateLibrary(animation: ValueAnimator) {
    when (type) {
            2 -> {
                val outerView = (target as G3_2).b
                ((outerView as P_2).h_3.parent as View).invalidate()
            }
            // Drives the same float on the given drawable and, if it is the same kind, the app
            // bar's own drawable.
            3 -> {
                val appBarLayout = target as AppBarLayout
                val value = animation.animatedValue as Float
                (extra as U4.g_2).m(value)
                val drawable = appBarLayout.C
                if (drawable is U4.g_2) {
                    drawable.m(value)
                }
                // Any registered entry in y makes this frame throw, so y must be empty while this
                // animation runs.
                val iterator = appBarLayout.y.iterator()
                if (iterator.hasNext()) {
                    throw Z2.a_2.f(iterator)
                }
            }
    }
}
