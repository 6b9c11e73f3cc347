package app.ui.host

import android.os.Bundle
import androidx.activity.addCallback
import app.lifecycle.BaseActivity

/**
 * Base of the app's screens: the [components] a screen adds in onCreate follow its lifecycle and
 * get the first say on back presses.
 */
open class LifecycleActivity : BaseActivity() {

  val components = ArrayList<LifecycleComponent>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onBackPressedDispatcher.addCallback(this, true, BackPressAction(this, 1))
  }

  /**
   * Components are added by the subclass after super.onCreate, so they are created once the
   * screen's own onCreate has run; they read the screen's arguments, the intent's extras.
   */
  override fun onPostCreate(savedInstanceState: Bundle?) {
    super.onPostCreate(savedInstanceState)
    components.forEach { it.onCreate(intent?.extras) }
  }

  override fun onResume() {
    super.onResume()
    components.forEach { it.onResume() }
  }

  override fun onPause() {
    components.forEach { it.onPause() }
    super.onPause()
  }

  override fun onDestroy() {
    components.forEach { it.onDestroy() }
    super.onDestroy()
  }

  /** The player sheet collapsed back onto the screen: the screen is entered again. */
  open fun onPlayerCollapsed() = onEnter()

  /** The player sheet was hidden. */
  open fun onPlayerHidden() = onExit()

  open fun onEnter() {}

  open fun onExit() {}
}
