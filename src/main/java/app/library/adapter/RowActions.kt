package app.library.adapter

import android.view.View
import app.helpers.setVisibleWithAction

/**
 * The row binders' form of setVisible: shows the view when [visible], hides it otherwise, and a
 * given [onClick] (or [action], as the list rows name it; it is handed the tapped view) runs when
 * the view is tapped.
 */
internal fun View.setVisible(visible: Boolean, onClick: (() -> Any?)? = null, action: ((View) -> Any?)? = null) =
    setVisibleWithAction(visible, onClick ?: action?.let { tap -> { tap(this) } })

/**
 * The rows' two-action form (the station rows' action text), a toggle like the list rows'
 * bindToggle: when [visible] the view is shown and [onClick] is its tap action; otherwise the view
 * is hidden and [onHidden] takes the place of its tap action (so a recycled row keeps no tap of the
 * row it showed before, and nothing runs while the row is only bound).
 */
internal fun View.setVisibleWithActions(visible: Boolean, onHidden: (() -> Any?)?, onClick: (() -> Any?)?) =
    setVisibleWithAction(visible, if (visible) onClick else onHidden)
