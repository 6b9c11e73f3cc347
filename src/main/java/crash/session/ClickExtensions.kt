/*
 * Gives views click, long-click and focus listeners whose handlers are suspend blocks. The six
 * click names all delegate to app.helpers onClick, so they differ only in name and call form.
 */
package crash.session

import android.view.View
import app.helpers.onClick
import app.helpers.onLongClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Click listeners whose handler runs as a coroutine on the main thread (see app.helpers.onClick).

fun View.setOnSafeClick(handler: suspend CoroutineScope.(View?) -> Unit) = onClick(handler)

/**
 * This is the one non-extension form. It takes the view as an argument for callers that do not use
 * receiver syntax.
 */
fun setOnClickAction(view: View, handler: suspend CoroutineScope.(View?) -> Unit) = view.onClick(handler)

fun View.setClickAction(handler: suspend CoroutineScope.(View?) -> Unit) = onClick(handler)

fun View.onClickSuspend(handler: suspend CoroutineScope.(View?) -> Unit) = onClick(handler)

fun View.setSuspendClickListener(handler: suspend CoroutineScope.(View?) -> Unit) = onClick(handler)

fun View.facialStrength(handler: suspend CoroutineScope.(View?) -> Unit) = onClick(handler)

fun View.setOnLongClick(handler: suspend CoroutineScope.(View?) -> Unit) = onLongClick(handler = handler)

@OptIn(DelicateCoroutinesApi::class)
fun View.setOnFocusChange(handler: suspend CoroutineScope.(View?, Boolean) -> Unit) {
    // Each focus change launches its own coroutine in GlobalScope on the main dispatcher. Nothing
    // here cancels it with the view, and rapid changes can run side by side.
    setOnFocusChangeListener { v, hasFocus -> GlobalScope.launch(Dispatchers.Main) { handler(v, hasFocus) } }
}
