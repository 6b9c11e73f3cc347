/*
 * When an alpha animation ends, restores full alpha on a view that isVisible() reports as hidden,
 * or hides a visible view that faded to zero and then restores its alpha, so its next show starts
 * opaque. endAction runs after either case.
 */
package app.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class AlphaResetListener(val view: View, val targetAlpha: Float, val endAction: (() -> Unit)?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (!this.view.isVisible()) {
            this.view.alpha = 1.0f
        } else if (targetAlpha == 0f) {
            this.view.hide()
            this.view.alpha = 1.0f
        }
        endAction?.invoke()
    }
}
