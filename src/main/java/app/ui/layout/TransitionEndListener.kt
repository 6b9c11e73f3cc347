/*
 * Adapts a plain callback to an androidx Transition listener; the action runs only on transition
 * end, and the other events do nothing.
 */
package app.ui.layout

import androidx.transition.Transition

class TransitionEndListener(private val action: () -> Unit) : Transition.TransitionListener {
  override fun onTransitionEnd(transition: Transition) {
    action()
  }

  override fun onTransitionStart(transition: Transition) {}
  override fun onTransitionCancel(transition: Transition) {}
  override fun onTransitionPause(transition: Transition) {}
  override fun onTransitionResume(transition: Transition) {}
}
