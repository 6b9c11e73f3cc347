/*
 * Forwards a switch change to the captured UiActionHandler together with the alarm the holder
 * currently points at. invoke creates a fresh copy tied to the given continuation, stores the
 * checked flag on that copy and runs its body at once.
 */
package alarm.ui;

import app.coroutines.SuspendLambda;
import app.dispatch6.ResultKt;
import app.feed.receivers.UiActionHandler;
import app.lazy.UnitSingleton;

import kotlin.coroutines.Continuation;

import functions.QuadFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AlarmToggleSuspendLambda extends SuspendLambda implements QuadFunction {
    public boolean checked;
    public final UiActionHandler handler;
    public final AlarmAdapter adapter;
    public final AlarmViewHolder holder;

    public AlarmToggleSuspendLambda(UiActionHandler uiActionHandler, AlarmAdapter alarmAdapter, AlarmViewHolder alarmViewHolder, Continuation continuation) {
        super(4, continuation);
        this.handler = uiActionHandler;
        this.adapter = alarmAdapter;
        this.holder = alarmViewHolder;
    }

    @Override
    public final Object invoke(Object scope, Object button, Object isChecked, Object continuation) {
        // Only the third and fourth arguments are used; the third must be a Boolean.
        boolean checked = (Boolean) isChecked;
        AlarmToggleSuspendLambda lambda = new AlarmToggleSuspendLambda(this.handler, this.adapter, this.holder, (Continuation) continuation);
        lambda.checked = checked;
        UnitSingleton unit = UnitSingleton.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.unwrapAndThrow(obj);
        // The position is read from the holder each time the body runs, rather than being captured
        // when the lambda is built.
        this.handler.invoke(this.adapter.alarms.get(this.holder.currentPosition()), Boolean.valueOf(this.checked));
        return UnitSingleton.INSTANCE;
    }
}
