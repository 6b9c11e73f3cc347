/*
 * Forwards a switch change for the alarm at a fixed list position to the adapter's
 * onCheckedChangeListener. invoke builds a fresh copy bound to the given continuation, records the
 * checked state on it and runs its body straight away. That body passes the alarm and the flag to
 * the listener.
 */
package alarm.ui;

import app.coroutines.SuspendLambda;
import app.dispatch6.ResultKt;
import app.lazy.UnitSingleton;

import kotlin.coroutines.Continuation;

import functions.QuadFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AlarmEnabledToggleLambda extends SuspendLambda implements QuadFunction {
    public boolean checked;
    public final AlarmAdapter adapter;
    /**
     * The index is fixed at construction and is not re-read when the list changes.
     */
    public final int position;

    public AlarmEnabledToggleLambda(AlarmAdapter alarmAdapter, int position, Continuation continuation) {
        super(4, continuation);
        this.adapter = alarmAdapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object scope, Object button, Object isChecked, Object continuation) {
        // The third argument must be a Boolean; the first two are not used.
        boolean checked = (Boolean) isChecked;
        AlarmEnabledToggleLambda lambda = new AlarmEnabledToggleLambda(this.adapter, this.position, (Continuation) continuation);
        lambda.checked = checked;
        UnitSingleton unit = UnitSingleton.INSTANCE;
        // The body runs synchronously here, and the caller always gets Unit back.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.unwrapAndThrow(obj);
        AlarmAdapter adapter = this.adapter;
        adapter.onCheckedChangeListener.invoke(adapter.alarms.get(this.position), Boolean.valueOf(this.checked));
        return UnitSingleton.INSTANCE;
    }
}
