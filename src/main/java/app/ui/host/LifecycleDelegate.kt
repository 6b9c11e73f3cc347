package app.ui.host

import android.os.Bundle
import app.lifecycle.Presenter

/**
 * Passes its host's lifecycle on to a presenter.
 */
class LifecycleDelegate(val presenter: Presenter) : LifecycleComponent {
  /** The presenter starts, then takes up the host's arguments (the presenters that load a screen do so in restoreState). */
  override fun onCreate(bundle: Bundle?) {
    presenter.onCreate(bundle)
    presenter.restoreState(bundle)
  }
  override fun onViewCreated(bundle: Bundle?) = presenter.onViewCreated(bundle)
  override fun onResume() = presenter.onResume()
  override fun onPause() = presenter.onPause()
  override fun onDestroy() = presenter.onDestroy()
  override fun handleBack(): Boolean = false
}
