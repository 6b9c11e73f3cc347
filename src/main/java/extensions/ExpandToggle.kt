package extensions

import android.view.View
import app.helpers.onClick
import kotlinx.coroutines.CoroutineScope

/** Toggles an expandable view when this one is tapped; [handler] runs as a coroutine on the main thread. */
fun View.bindExpandToggle(handler: suspend CoroutineScope.(View?) -> Unit) = onClick(handler)
