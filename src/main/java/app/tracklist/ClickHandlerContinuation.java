/*
 * Holds one suspend handler for a track row in two forms, and the order of the constructor
 * arguments picks the form: holder first gives label 0, adapter first gives label 1. invoke builds
 * a fresh copy of the same form with the given continuation and runs its invokeSuspend at once.
 * Both branches end by refreshing the adapter.
 */
package app.tracklist;

import common.Results;

import functions.TriFunction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend handler for a track row: label 0 passes the clicked position to the
 * adapter's callback, label 1 starts dragging the row.
 */
public final class ClickHandlerContinuation extends SuspendLambda implements TriFunction {
    /**
     * Fixed by the constructor that ran; every value other than 0 takes the drag branch in both
     * switches.
     */
    public final int label;
    public final TrackListAdapter this$0;
    public final ItemHolderBase holder;

    public ClickHandlerContinuation(ItemHolderBase holder, TrackListAdapter this$0,
            Continuation $completion) {
        // Arity 3 matches TriFunction: invoke ignores its first two arguments and takes the
        // continuation from the third.
        super(3, $completion);
        this.label = 0;
        this.this$0 = this$0;
        this.holder = holder;
    }

    public ClickHandlerContinuation(TrackListAdapter this$0, ItemHolderBase holder,
            Continuation $completion) {
        super(3, $completion);
        this.label = 1;
        this.this$0 = this$0;
        this.holder = holder;
    }

    /** The click form the row holder builds (no completion yet): holder first, label 0. */
    public ClickHandlerContinuation(ItemHolderBase holder, TrackListAdapter this$0) {
        this(holder, this$0, null);
    }

    /** The long-click form the row holder builds (no completion yet): adapter first, label 1. */
    public ClickHandlerContinuation(TrackListAdapter this$0, ItemHolderBase holder) {
        this(this$0, holder, null);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (this.label) {
            case 0:
                Results.throwOnFailure($result);
                // Skips -1 and any position at or beyond tracks.size(); with 5 tracks, positions 0
                // to 4 reach the callback and the refresh, and any other position returns without
                // either.
                if (holder.getPosition() != -1 && holder.getPosition() < this.this$0.tracks.size()) {
                    this.this$0.onMoreSelected.invoke(holder.getPosition());
                    this.this$0.refresh();
                }
                return Unit.INSTANCE;
            default:
                Results.throwOnFailure($result);
                this.this$0.getDiffer().startDrag(holder);
                this.this$0.refresh();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Continuation completion = (Continuation) p3;
        switch (this.label) {
            case 0: {
                // The copy keeps this form's argument order, so its label matches this one.
                ClickHandlerContinuation coroutine = new ClickHandlerContinuation(this.holder, this.this$0, completion);
                coroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ClickHandlerContinuation coroutine = new ClickHandlerContinuation(this.this$0, this.holder, completion);
                coroutine.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
