/*
 * Reacts to the player bottom sheet of BackPressCallback, with state changes and slide offsets
 * arriving as untyped values that are cast to Int or Float according to caseIndex. Both branches
 * read fields of the owner (bottomState, peekEnabled, peekHeight, navView, playerView) that
 * ViewFactory fills in, so they do nothing to the views until those views exist.
 */
package app.ui.host

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.resources.ResourceUtils
import app.helpers.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galraro.R

/**
 * Player bottom sheet listeners of [BackPressCallback]:
 * caseIndex=0 — state change: stores the new state, notifies listeners and moves the fab.
 * any other caseIndex — slide offset: fades and shifts the bottom navigation view.
 */
class SheetListener(
  val owner: BackPressCallback,
  val caseIndex: Int
) : (Any?) -> Unit {

  override fun invoke(o: Any?) {
    when (caseIndex) {
      0 -> {
        val component = owner
        val raw = o as Int

        // Listeners are notified only when the state actually changes, but the fab margin below is
        // recomputed on every call.
        if (raw != component.bottomState) {
          component.bottomState = raw
          val states = component.stateChangeListeners
          for (state in states) {
            state.invoke(raw)
          }
        }

        val activity = component.activity
        val pv = component.playerView

        if (pv != null) {
          val hasPeekHeight = component.peekEnabled

          val slideOffsetExtra = if (hasPeekHeight) {
            ResourceUtils.dimenPx(R.dimen.banner_height, activity)
          } else 0

          val parent = pv.parent as ViewGroup
          val fab = parent.findViewById<FloatingActionButton>(R.id.fab)

          if (fab != null) {
            val params = fab.layoutParams as CoordinatorLayout.LayoutParams
            // While the sheet is not hidden the fab sits 16dp above the player peek; for example
            // at density 2.0 with a peekHeight of 150px the margin is 32 + 150 = 182px, while a
            // hidden sheet leaves only 16dp plus the banner height when peekEnabled.
            val targetTranslation = if (raw != BottomSheetBehavior.STATE_HIDDEN) {
              TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                activity.resources.displayMetrics
              ).toInt() + component.peekHeight
            } else {
              TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16f,
                activity.resources.displayMetrics
              ).toInt() + slideOffsetExtra
            }
            params.bottomMargin = targetTranslation
            fab.layoutParams = params
          }
        }
      }

      else -> {
        val slideOffset = o as Float
        val component = owner

        val nav = component.navView
        if (nav != null) {
          val hasPeekHeight = component.peekEnabled

          // Alpha falls linearly from 1 at offset 0.1 to 0 at offset 0.9; for example an offset of
          // 0.5 gives 1 - 0.4 * 1.25 = 0.5.
          if (slideOffset > 0.9) {
            nav.alpha = 0f
            ViewUtils.hide(nav, null)
          } else if (slideOffset > 0.1) {
            if (nav.visibility != View.VISIBLE && hasPeekHeight) {
              ViewUtils.show(nav, null)
            }
            nav.alpha = 1 - (slideOffset - 0.1f) * 1.25f
          } else {
            nav.alpha = 1f
          }

          val params = nav.layoutParams as ViewGroup.MarginLayoutParams
          val context = nav.context
          // The nav slides down in step with the sheet: an offset of 0.5 with a 100px banner
          // height gives a bottom margin of -50px.
          params.bottomMargin =
            -(ResourceUtils.dimenPx(R.dimen.banner_height, context) * slideOffset).toInt()
          nav.layoutParams = params
        }
      }
    }
  }
}
