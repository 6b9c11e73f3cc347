/*
 * Fixes an ImageView's rotationX at a given value when an animation ends. Android calls
 * onAnimationEnd after a cancel too, so the final angle is set either way.
 */
package app.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView

class RotationResetListener(val view: ImageView, val targetRotationX: Float) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        view.rotationX = this.targetRotationX
    }
}
