package app.helpers

import android.view.View

/**
 * Shows [button] when [visible], else hides it; [onClick], when given, becomes its click action.
 */
fun ViewUtils.bindButton(button: View, visible: Boolean, onClick: (() -> Unit)? = null) {
    button.setVisible(visible)
    if (onClick != null) button.setOnClickListener { onClick() }
}
