/*
 * Adapts an Animator listener so that only the end of an animation runs the stored callback;
 * start, repeat and cancel do nothing.
 */
package app.playback;

import android.animation.Animator;

import kotlin.jvm.functions.Function0;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    public final Function0 callback;

    public AnimatorEndListener(Function0 function0) {
        this.callback = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // A null callback makes the end event a no-op. Android also calls onAnimationEnd after a
        // cancel, so a cancelled animation still runs the callback.
        Function0 function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
