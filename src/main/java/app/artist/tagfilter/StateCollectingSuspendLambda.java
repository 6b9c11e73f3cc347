/*
 * Click handler for playlist rows, run as a three-argument suspend lambda taking a scope, a view
 * and a continuation. invoke builds a fresh copy carrying the same callback, adapter and holder,
 * then runs its invokeSuspend at once and returns Unit. invokeSuspend looks up the playlist at the
 * holder's current layout position through the adapter and hands it to the callback, doing nothing
 * when the holder has no adapter position. caseId 0 calls the callback without a null check, while
 * every other caseId skips a null callback.
 */
package app.artist.tagfilter;

public final class StateCollectingSuspendLambda extends app.coroutines.SuspendLambda implements functions.TriFunction {

    /**
     * Picks the branch in invoke and invokeSuspend; the copy made in invoke gets 0, 1 or 2, so a
     * value of 5 yields a copy with caseId 2 and behaves like 2.
     */
    public final int caseId;

    /**
     * Null is tolerated only for caseId values other than 0, where invokeSuspend checks it first.
     */
    public final kotlin.jvm.functions.Function1 callback;

    public final app.artist.tagfilter.PlaylistAdapter owner;

    public final app.artist.tagfilter.PlaylistViewHolder source;

    public StateCollectingSuspendLambda(kotlin.jvm.functions.Function1 callback, app.artist.tagfilter.PlaylistAdapter owner, app.artist.tagfilter.PlaylistViewHolder source, kotlin.coroutines.Continuation completion, int caseId) {
        // Arity 3 matches the three parameters of invoke.
        super(3, completion);
        this.caseId = caseId;
        this.callback = callback;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p1, java.lang.Object p2, java.lang.Object p3) {
        switch (caseId) {
            case 0: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
                android.view.View v = (android.view.View) p2;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p3;
                // Each call gets its own instance bound to the continuation just passed in.
                StateCollectingSuspendLambda lambda = new StateCollectingSuspendLambda(callback, owner, source, completion, 0);
                app.lazy.UnitSingleton unitSingleton = app.lazy.UnitSingleton.INSTANCE;
                // The result of invokeSuspend is discarded; every path through it returns Unit.
                lambda.invokeSuspend(unitSingleton);
                return unitSingleton;
            }
            case 1: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
                android.view.View v = (android.view.View) p2;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p3;
                StateCollectingSuspendLambda lambda = new StateCollectingSuspendLambda(callback, owner, source, completion, 1);
                app.lazy.UnitSingleton unitSingleton = app.lazy.UnitSingleton.INSTANCE;
                lambda.invokeSuspend(unitSingleton);
                return unitSingleton;
            }
            default: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) p1;
                android.view.View v = (android.view.View) p2;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p3;
                StateCollectingSuspendLambda lambda = new StateCollectingSuspendLambda(callback, owner, source, completion, 2);
                app.lazy.UnitSingleton unitSingleton = app.lazy.UnitSingleton.INSTANCE;
                lambda.invokeSuspend(unitSingleton);
                return unitSingleton;
            }
        }
    }

    // Passes the item at the holder's position to the callback.
    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        app.lazy.UnitSingleton unitSingleton = app.lazy.UnitSingleton.INSTANCE;
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = source;
        app.artist.tagfilter.PlaylistAdapter adapter = owner;
        kotlin.jvm.functions.Function1 callback = this.callback;
        // NO_POSITION is -1, which RecyclerView reports while the holder is not tied to an adapter
        // item; the callback is then skipped.
        if (viewHolder.getAdapterPosition() == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            return unitSingleton;
        }
        switch (caseId) {
            case 0: {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Rethrows if $result is a failed Result; from invoke it always receives Unit, so
                // that path does not throw.
                kotlin.ResultKt.throwOnFailure($result);
                // Uses layout position at click time; a row with no adapter position (its list
                // just replaced) is ignored above.
                callback.invoke(adapter.playlistAt(viewHolder.getLayoutPosition()));
                return unitSingleton;
            }
            case 1: {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                kotlin.ResultKt.throwOnFailure($result);
                // A null callback makes the click a no-op for this case.
                if (callback != null) {
                    callback.invoke(adapter.playlistAt(viewHolder.getLayoutPosition()));
                }
                return unitSingleton;
            }
            default: {
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                kotlin.ResultKt.throwOnFailure($result);
                if (callback != null) {
                    callback.invoke(adapter.playlistAt(viewHolder.getLayoutPosition()));
                }
                return unitSingleton;
            }
        }
    }
}
