package app.ui

import android.content.Context
import android.os.Handler

/** Runs an action on the context's main thread once the current callback has returned. */
object ContextActions {

    @JvmStatic
    fun post(context: Context, action: (Any?) -> Any?) {
        Handler(context.mainLooper).post { action(context) }
    }
}
