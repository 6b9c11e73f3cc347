package app.catalog.presenter

import android.view.View
import app.helpers.onClick
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Sets a click handler written as a compiled suspend lambda (invoke(scope, view, continuation), as
 * app.landing.RewardOfflineLauncher is) the way crash.session.setClickAction sets the lambda form:
 * each tap runs it as a coroutine on the main thread.
 */
internal fun View.setClickAction(handler: Function3<CoroutineScope, View?, Continuation<Unit>, Any?>) =
    onClick { clicked -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> handler.invoke(this, clicked, continuation) } }
