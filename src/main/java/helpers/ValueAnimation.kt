package helpers

import android.animation.ValueAnimator
import android.view.View
import app.helpers.AnimationUpdateDispatcher

/**
 * Animates an Int from [from] to [to], handing each value to [onUpdate] and laying [view] out again
 * after it (the animation update listener's kind 0).
 */
fun animateValue(view: View, from: Int, to: Int, onUpdate: (Any?) -> Any?) {
    ValueAnimator.ofInt(from, to).apply {
        addUpdateListener(AnimationUpdateDispatcher(0, onUpdate, view))
        start()
    }
}
