package extensions

import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** Runs [handler] as a coroutine on the main thread on each touch; the touch is not consumed. */
@OptIn(DelicateCoroutinesApi::class)
fun View.applyClearAction(handler: suspend CoroutineScope.(View?, MotionEvent?) -> Unit) {
    setOnTouchListener { v, event ->
        GlobalScope.launch(Dispatchers.Main) { handler(v, event) }
        false
    }
}

/** Runs [handler] as a coroutine on the main thread whenever the view gains or loses focus. */
@OptIn(DelicateCoroutinesApi::class)
fun View.applyFocusChange(handler: suspend CoroutineScope.(View?, Boolean) -> Unit) {
    setOnFocusChangeListener { v, hasFocus -> GlobalScope.launch(Dispatchers.Main) { handler(v, hasFocus) } }
}
