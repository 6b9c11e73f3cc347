package app.library.adapter

import android.view.View
import app.helpers.hide
import app.helpers.setVisibleWithAction

/**
 * The row binders' form of setVisible: shows the view when [visible], hides it otherwise, and a
 * given [onClick] (or [action], as the list rows name it; it is handed the tapped view) runs when
 * the view is tapped.
 */
internal fun View.setVisible(visible: Boolean, onClick: (() -> Any?)? = null, action: ((View) -> Any?)? = null) =
    setVisibleWithAction(visible, onClick ?: action?.let { tap -> { tap(this) } })

/**
 * The rows' two-action form (the station rows' action text): when [visible] the view is shown and
 * [onClick] runs when it is tapped; otherwise the view is hidden and [onHidden] runs at once.
 */
internal fun View.setVisibleWithActions(visible: Boolean, onHidden: (() -> Any?)?, onClick: (() -> Any?)?) {
    if (visible) setVisibleWithAction(true, onClick) else hide(onHidden)
}
