/*
 * Suspend lambda of three arguments that fires one of a PlayerCardHolder's listeners: mode 0 calls
 * onRetryListener and any other mode calls onSeeAllListener. invoke makes a fresh instance for the
 * same owner, bound to the continuation it was passed, and runs its body at once. It returns Unit
 * without ever suspending.
 */
package app.audiobook2;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import app.coroutines.SuspendLambda;
import kotlin.ResultKt;
import app.lazy.UnitSingleton;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ActionCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int mode;
    public final PlayerCardHolder owner;

    public ActionCoroutine(PlayerCardHolder owner, Continuation completion, int mode) {
        // An arity of 3 matches Function3, so the lambda is called with scope, view and
        // continuation.
        super(3, completion);
        this.mode = mode;
        this.owner = owner;

    }

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // A cast fails with ClassCastException if the arguments are not a CoroutineScope, a View
        // and a Continuation in that order.
        CoroutineScope coroutineScope = (CoroutineScope) arg1;
        View view = (View) arg2;
        Continuation continuation = (Continuation) arg3;
        ActionCoroutine coroutine;
        switch (mode) {
            case 0:
                // A new instance per call ties the body to this call's continuation, while keeping
                // the mode's branch.
                coroutine = new ActionCoroutine(owner, continuation, 0);
                UnitSingleton unit = UnitSingleton.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                coroutine = new ActionCoroutine(owner, continuation, 1);
                unit = UnitSingleton.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        PlayerCardHolder holder = owner;
        switch (mode) {
            default:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows when the resume value carries a failure, so the listener does not run.
                ResultKt.throwOnFailure(result);
                holder.onSeeAllListener.invoke();
                return unit;
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);
                holder.onRetryListener.invoke();
                return unit;
        }
    }
}
