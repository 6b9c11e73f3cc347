package app.helpers

import android.view.View

/**
 * Shows the view when [visible], gone otherwise; only once shown does [onShown] run on it (the
 * profile screens set a row's click listener this way, so a hidden row is never wired).
 */
fun <V : View> V.visibleOrGone(visible: Boolean, onShown: V.() -> Unit) {
    if (visible) show { onShown() } else hide()
}

/** Drops the view's click and long-click listeners (a row whose selection is off takes no taps). */
fun View.clearClickListeners() {
    setOnClickListener(null)
    setOnLongClickListener(null)
}
