package app.helpers

import android.view.MotionEvent
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** A touch listener whose handler runs as a coroutine on the main thread; the touch is not consumed. */
@OptIn(DelicateCoroutinesApi::class)
fun View.onTouch(handler: suspend CoroutineScope.(View, MotionEvent) -> Unit) {
    setOnTouchListener { v, event ->
        val copy = MotionEvent.obtain(event)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                handler(v, copy)
            } finally {
                copy.recycle()
            }
        }
        false
    }
}
