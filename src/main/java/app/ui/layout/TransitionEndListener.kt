package app.ui.layout

import e1.n_2
import e1.o_2

/**
 * Runs the action only from callback e; the other four callbacks do nothing.
 */
class TransitionEndListener(private val action: () -> Unit) : n_2 {
  override fun e(transition: o_2) {
    action()
  }

  override fun a(transition: o_2) {}
  override fun b(transition: o_2) {}
  override fun c(transition: o_2) {}
  override fun d(transition: o_2) {}
}
