/*
 * Runs a touch handler for a track row. invoke makes a copy with the given continuation, stores
 * the MotionEvent from its third argument in the copy's event field, and runs invokeSuspend right
 * away. The copy starts a drag through the adapter's differ only for a down event. Every event
 * refreshes the adapter.
 */
package app.tracklist;

import common.Results;

import functions.QuadFunction;

import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Starts dragging the row when a touch goes down, then refreshes the adapter.
 */
public final class TouchHandlerContinuation extends SuspendLambda implements QuadFunction {
    /**
     * Must be set before invokeSuspend runs, because it is read without a null check; invoke sets
     * it on each copy it builds.
     */
    public MotionEvent event;
    public final TrackListAdapter view;
    public final ItemHolderBase holder;

    public TouchHandlerContinuation(TrackListAdapter this$0, ItemHolderBase holder, Continuation $completion) {
        // Arity 4 matches QuadFunction: invoke ignores its first two arguments, reads the event
        // from the third and the continuation from the fourth.
        super(4, $completion);
        this.view = this$0;
        this.holder = holder;
    }

    /** The touch form the row holder builds (no completion yet). */
    public TouchHandlerContinuation(TrackListAdapter this$0, ItemHolderBase holder) {
        this(this$0, holder, null);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Results.throwOnFailure($result);
        MotionEvent p2 = this.event;
        // Only the masked action is compared, so pointer-index bits don't affect the match; move
        // and up events skip the drag but still refresh.
        if (p2.getActionMasked() == MotionEvent.ACTION_DOWN) {
            view.getDiffer().startDrag(holder);
        }
        view.refresh();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        TouchHandlerContinuation coroutine = new TouchHandlerContinuation(this.view, this.holder, (Continuation) p4);
        coroutine.event = (MotionEvent) p3;
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
