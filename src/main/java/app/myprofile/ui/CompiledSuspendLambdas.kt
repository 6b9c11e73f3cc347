package app.myprofile.ui

import android.view.View
import android.widget.CompoundButton
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The settings and account screens' Java suspend lambdas are in their compiled form: invoke takes
 * the scope, the arguments and the continuation. These run them in the suspend slots the click
 * and checked-change helpers take.
 */
fun Function3<CoroutineScope, View?, Continuation<Unit>, Any?>.asSuspend(): suspend CoroutineScope.(View?) -> Unit =
    { view -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> invoke(this, view, continuation) } }

/** The profile switch's checked-change lambda of [kind] (CheckedChangeSuspendLambda) as the suspend handler it is. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun CheckedChangeAction(view: FenriRixView, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.(CompoundButton?, Boolean) -> Unit {
    val lambda = CheckedChangeSuspendLambda(view, continuation as Continuation<Any?>?, kind)
    return { button, checked -> suspendCoroutineUninterceptedOrReturn<Any?> { lambda.invoke(this, button, checked, it) } }
}
