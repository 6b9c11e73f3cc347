package app.ui.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the app's fragments, as [LifecycleActivity] is of its screens: the [components] a
 * fragment adds while building its view follow its lifecycle.
 */
open class LifecycleFragment : Fragment() {

  val components = ArrayList<LifecycleComponent>()

  /** The fragment's view; subclasses build it here. */
  open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
    onCreateView(inflater, container)

  /**
   * Components are added while the view is built, so they are created once it exists, with the
   * fragment's arguments as a screen's components get its extras, and then told the view is there.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    components.forEach { it.onCreate(arguments) }
    components.forEach { it.onViewCreated(savedInstanceState) }
  }

  override fun onResume() {
    super.onResume()
    components.forEach { it.onResume() }
  }

  override fun onPause() {
    components.forEach { it.onPause() }
    super.onPause()
  }

  override fun onDestroyView() {
    components.forEach { it.onDestroy() }
    components.clear()
    super.onDestroyView()
  }

  override fun onDestroy() {
    components.forEach { it.onDestroy() }
    super.onDestroy()
  }
}
