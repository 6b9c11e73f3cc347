package app.helpers

import android.view.View
import app.landing.PlaylistProductView
import app.ui.host.LifecycleActivity
import app.ui.host.findBackHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galraro.presentation.main.view.HomeView

/**
 * A view's reaction to a change its screen reports; kind picks it: 1 the home page follows the
 * player panel's state (given as its bottom-sheet state), 2 a recent-products page follows the
 * recent screen's grid/list toggle (given as the toggle's flag).
 */
class DeferredViewAction(private val view: View, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            // While the panel shows (collapsed or expanded) the home page keeps its bottom clear
            // of the panel's peek height; a hidden panel gives the room back.
            1 -> {
                val home = view as HomeView
                val panel = (home.context as? LifecycleActivity)?.findBackHandler()
                val bottom = if (arg as Int == BottomSheetBehavior.STATE_HIDDEN) 0 else panel?.peekHeight ?: 0
                home.setPadding(home.paddingLeft, home.paddingTop, home.paddingRight, bottom)
            }
            // The toggle's flag starts true with the pages in grid mode, so it is the grid flag.
            else -> (view as PlaylistProductView).setViewMode(arg as Boolean)
        }
    }
}
