package helpers

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.helpers.hide
import app.helpers.inflate
import app.helpers.show

/** Inflates [layout] with [parent]'s layout params, without adding it; the caller adds it. */
fun inflateContent(parent: ViewGroup, @LayoutRes layout: Int): View = parent.inflate(layout)

/**
 * Shows the view when [visible], hides it otherwise. Once shown, [onViewCreate] fills it in and
 * [onClick], the last parameter (so a trailing lambda), becomes its tap action, as for the terms
 * screen's data protection link beside the terms link.
 */
fun <V : View> V.setVisible(visible: Boolean, onViewCreate: ((V, V) -> Unit)? = null, onClick: (() -> Any?)? = null) {
    if (!visible) return hide()
    show()
    onViewCreate?.invoke(this, this)
    onClick?.let { action -> setOnClickListener { action() } }
}
