package app.ui.layout

import e1.n_2
import androidx.transition.Transition

/**
 * Runs the action only from callback e; the other four callbacks do nothing.
 */
class TransitionEndListener(private val action: () -> Unit) : n_2 {
  override fun e(transition: Transition) {
    action()
  }

  override fun a(transition: Transition) {}
  override fun b(transition: Transition) {}
  override fun c(transition: Transition) {}
  override fun d(transition: Transition) {}
}
