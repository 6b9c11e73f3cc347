package app.tracklist

import android.view.MotionEvent
import android.view.View
import app.helpers.ViewUtils
import app.helpers.onClick
import app.helpers.onLongClick
import app.helpers.onTouch
import crash.session.ViewExtensions
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The row holder (ItemHolderBase) sets handlers written as compiled suspend lambdas
 * (ClickHandlerContinuation, TouchHandlerContinuation: invoke(scope, ..., continuation)). These set
 * them the way the lambda forms are set: each event runs the handler as a coroutine on the main
 * thread.
 */

/** A click handler in the compiled form invoke(scope, view, continuation). */
fun ViewUtils.onClick(view: View, handler: Function3<CoroutineScope, View?, Continuation<Unit>, Any?>) =
    view.onClick { clicked -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> handler.invoke(this, clicked, continuation) } }

/** A long-click handler in the compiled form; the long click is not consumed, as with the lambda form. */
fun ViewUtils.onLongClick(view: View, handler: Function3<CoroutineScope, View?, Continuation<Unit>, Any?>) =
    view.onLongClick { clicked -> suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> handler.invoke(this, clicked, continuation) } }

/** A touch handler in the compiled form invoke(scope, view, event, continuation); the touch is not consumed. */
fun ViewExtensions.onTouch(view: View, handler: Function4<CoroutineScope, View, MotionEvent, Continuation<Unit>, Any?>) =
    view.onTouch { touched, event ->
        suspendCoroutineUninterceptedOrReturn<Unit> { continuation -> handler.invoke(this, touched, event, continuation) }
    }
