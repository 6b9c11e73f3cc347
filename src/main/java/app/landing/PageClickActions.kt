package app.landing

import android.view.View
import app.helpers.onClick
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Sets a click handler written as a compiled suspend lambda (invoke(scope, view, continuation), as
 * PageSelectionCoroutine is, the page cursor's buttons) the way crash.session.setOnSafeClick sets
 * the lambda form: each tap runs it as a coroutine on the main thread.
 */
internal fun View.setOnSafeClick(handler: Function3<CoroutineScope, View?, Continuation<Unit>, Any?>) =
    onClick { clicked -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> handler.invoke(this, clicked, continuation) } }
