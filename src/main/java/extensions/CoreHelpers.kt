package extensions

import android.content.Context
import android.os.SystemClock
import android.view.View
import app.helpers.onClick
import app.helpers.formatDuration as formatMillis
import kotlinx.coroutines.CoroutineScope

/** A duration in milliseconds as m:ss, or h:mm:ss with [showHours]. */
fun Long.formatDuration(context: Context, showHours: Boolean = false): String = formatMillis(context, showHours)

/** Runs [action] on a tap, ignoring taps that follow the last handled one within [intervalMs]. */
fun View.setOnDebounceClickListener(intervalMs: Long = 600L, action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            action(view)
        }
    }
}

fun View.applyClick(handler: suspend CoroutineScope.(View?) -> Unit) = onClick(handler)

/** Taps run [action] as [setOnDebounceClickListener] lets them through; a null action takes the view's click action away. */
fun View.setOnSingleClickListener(action: ((View) -> Unit)?) {
    if (action == null) setOnClickListener(null) else setOnDebounceClickListener(action = action)
}
