package app.ui.host

import android.os.Bundle

/**
 * A part of a screen that follows its host's lifecycle ([LifecycleActivity.components],
 * [LifecycleFrameLayout.lifecycleComponents]).
 */
interface LifecycleComponent {
  fun onCreate(bundle: Bundle?)

  /** A fragment host's view is built ([LifecycleFragment.onViewCreated]). */
  fun onViewCreated(bundle: Bundle?) {}
  fun onResume()
  fun onPause()
  fun onDestroy()

  /** Returns true when the component consumed the back press. */
  fun handleBack(): Boolean
}
