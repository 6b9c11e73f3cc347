package app.player.callbacks

import android.content.Context
import android.util.AttributeSet
import android.support.v4.media.session.MediaControllerCompat
import android.widget.LinearLayout
import player.MediaControllerWrapper

/**
 * Shared base for player control panels. Only bindState and applyState must be implemented. Every
 * lifecycle hook defaults to doing nothing.
 */
abstract class BaseControlsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

  init {
    orientation = VERTICAL
  }

  abstract fun bindState(state: MediaControllerWrapper)

  abstract fun applyState(state: MediaControllerWrapper)

  // The player view hands over its live controller; the panels read a snapshot of it.
  fun bindState(controller: MediaControllerCompat) = bindState(MediaControllerWrapper(controller))

  fun applyState(controller: MediaControllerCompat) = applyState(MediaControllerWrapper(controller))

  open fun setLevel(level: Float) {
  }

  open fun onShow() {
  }

  open fun onHide() {
  }

  open fun onPlay() {
  }

  open fun onPause() {
  }

  /** The player view's pause call; panels that do not take it themselves pause as above. */
  open fun onPause2() = onPause()

  open fun onStop() {
  }

  open fun onReset() {
  }

  open fun setExpanded(expanding: Boolean) {
  }

  open fun onDetach() {
  }
}
