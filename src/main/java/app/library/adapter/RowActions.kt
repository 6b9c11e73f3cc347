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
