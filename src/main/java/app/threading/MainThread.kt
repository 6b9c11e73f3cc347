package app.threading

import android.content.Context
import android.os.Handler

/** Runs [block] on the main thread: at once when called there, else posted to the main looper. */
fun Context.runOnMainThread(block: () -> Unit) {
    if (mainLooper.thread === Thread.currentThread()) {
        block()
    } else {
        Handler(mainLooper).post(block)
    }
}
