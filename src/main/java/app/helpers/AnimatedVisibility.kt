package app.helpers

import android.view.View

/**
 * Shows or hides the view with a fade: [onStart] runs as the fade starts and [onStop] once it has
 * ended (a hidden view is gone by then), as the artist screen's tab row expands the app bar when
 * it starts and lays the pager out again when it is done.
 */
fun View.setVisible(show: Boolean, onStart: () -> Unit, onStop: () -> Unit) {
    animate().cancel()
    if (show) {
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        animate().alpha(1f).withStartAction { onStart() }.withEndAction { onStop() }.start()
    } else {
        animate().alpha(0f).withStartAction { onStart() }.withEndAction {
            visibility = View.GONE
            onStop()
        }.start()
    }
}
