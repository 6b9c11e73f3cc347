package app.ui.host

import androidx.activity.OnBackPressedCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Callbacks of [LifecycleActivity]: caseIndex 0 reacts to player sheet state changes,
 * any other caseIndex handles back presses.
 */
class BackPressAction(
  val owner: LifecycleActivity,
  val caseIndex: Int
) : (Any?) -> Unit {

  override fun invoke(o: Any?) {
    when (caseIndex) {
      0 -> {
        val component = owner
        val invokeResult = o as Int
        when (invokeResult) {
          BottomSheetBehavior.STATE_EXPANDED -> {}
          BottomSheetBehavior.STATE_COLLAPSED -> component.onPlayerCollapsed()
          BottomSheetBehavior.STATE_HIDDEN -> component.onPlayerHidden()
        }
      }

      else -> {
        val onBackPressedCallback = o as OnBackPressedCallback

        val component = owner

        // The callback stays enabled only while a component consumes the back press.
        val iterator = component.components.iterator()
        var canGoBack = false
        while (iterator.hasNext()) {
          val child = iterator.next()
          if (child.handleBack()) {
            canGoBack = true
            break
          }
        }
        // If no component consumed the press, the callback is disabled and the press is
        // re-dispatched, so the next handler or the default behaviour receives it.
        onBackPressedCallback.isEnabled = canGoBack

        if (!onBackPressedCallback.isEnabled) {
          val dispatcher = component.onBackPressedDispatcher
          dispatcher.onBackPressed()
        }
      }
    }
  }
}
