package app.helpers

import android.animation.ValueAnimator
import android.view.View
import androidx.core.animation.doOnEnd

/** [ViewUtils.animateHeight] as a top-level call: the view's height to [targetHeight] px; [onEnd] runs at the end. */
fun animateHeight(view: View, duration: Long = 300L, targetHeight: Int, onEnd: (() -> Any?)? = null) =
    ViewUtils.animateHeight(view, duration, targetHeight, onEnd)

/** Animates the view's top padding from [from] to [to] px over 300 ms, like [animateHeight]; [onEnd] runs at the end. */
fun animatePadding(view: View, from: Int, to: Int, onEnd: (() -> Any?)? = null) {
    val animator = ValueAnimator.ofInt(from, to).setDuration(300L)
    animator.addUpdateListener {
        view.setPadding(view.paddingLeft, it.animatedValue as Int, view.paddingRight, view.paddingBottom)
    }
    animator.doOnEnd { onEnd?.invoke() }
    animator.start()
}
