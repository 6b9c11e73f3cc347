package app.clicks

import android.view.View
import app.helpers.onClick
import kotlinx.coroutines.CoroutineScope

/** Runs [handler] as a main-thread coroutine on each click, with the clicked view. */
fun View.setOnSuspendClick(handler: suspend (CoroutineScope, View) -> Unit) =
    onClick { handler(this, it ?: this@setOnSuspendClick) }
