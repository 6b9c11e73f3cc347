package app.helpers

import android.view.View

/**
 * Shows the view when [visible], hidden otherwise; once shown, [onViewCreate] fills it in (the
 * track rows set a badge's text or description this way).
 */
fun <V : View> V.setVisible(visible: Boolean, onViewCreate: (V, V) -> Unit) =
    setVisible(visible) { onViewCreate(this, this) }
