package app.artist.tagfilter;

/**
 * Click action run as a suspend block; it hands the playlist in the clicked row to a callback.
 */
public final class StateCollectingSuspendLambda extends suspend.SuspendBlock implements functions.TriFunction {

    public final int caseId;

    public final functions.ResultCallback callback;

    public final app.artist.tagfilter.PlaylistAdapter owner;

    public final app.artist.tagfilter.PlaylistViewHolder source;

    public StateCollectingSuspendLambda(functions.ResultCallback callback, app.artist.tagfilter.PlaylistAdapter owner, app.artist.tagfilter.PlaylistViewHolder source, async.Completion completion, int caseId) {
        // 3 is the arity: scope, clicked view and completion.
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
                coroutines.TaskScope scope = (coroutines.TaskScope) p1;
                android.view.View v = (android.view.View) p2;
                async.Completion completion = (async.Completion) p3;
                // Each case builds a fresh instance with the same caseId and runs it at once,
                // ignoring scope and view.
                StateCollectingSuspendLambda lambda = new StateCollectingSuspendLambda(callback, owner, source, completion, 0);
                app.lazy.UnitSingleton unitSingleton = app.lazy.UnitSingleton.INSTANCE;
                lambda.invokeSuspend(unitSingleton);
                return unitSingleton;
            }
            case 1: {
                coroutines.TaskScope scope = (coroutines.TaskScope) p1;
                android.view.View v = (android.view.View) p2;
                async.Completion completion = (async.Completion) p3;
                StateCollectingSuspendLambda lambda = new StateCollectingSuspendLambda(callback, owner, source, completion, 1);
                app.lazy.UnitSingleton unitSingleton = app.lazy.UnitSingleton.INSTANCE;
                lambda.invokeSuspend(unitSingleton);
                return unitSingleton;
            }
            default: {
                coroutines.TaskScope scope = (coroutines.TaskScope) p1;
                android.view.View v = (android.view.View) p2;
                async.Completion completion = (async.Completion) p3;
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
        com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder viewHolder = source;
        app.artist.tagfilter.PlaylistAdapter adapter = owner;
        functions.ResultCallback callback = this.callback;
        switch (caseId) {
            case 0: {
                // Case 0 calls the callback without a null check, so callback must be non-null for
                // it.
                intrinsics.SuspendState suspended = intrinsics.SuspendState.COROUTINE_SUSPENDED;
                results.ResultChecks.throwOnFailure($result);
                // Uses layout position at click time; a stale position can index outside
                // playlists.
                callback.invoke(adapter.playlists.get(viewHolder.layoutPosition()));
                return unitSingleton;
            }
            case 1: {
                intrinsics.SuspendState suspended = intrinsics.SuspendState.COROUTINE_SUSPENDED;
                results.ResultChecks.throwOnFailure($result);
                // Cases 1 and 2 skip the callback when it is null.
                if (callback != null) {
                    callback.invoke(adapter.playlists.get(viewHolder.layoutPosition()));
                }
                return unitSingleton;
            }
            default: {
                intrinsics.SuspendState suspended = intrinsics.SuspendState.COROUTINE_SUSPENDED;
                results.ResultChecks.throwOnFailure($result);
                if (callback != null) {
                    callback.invoke(adapter.playlists.get(viewHolder.layoutPosition()));
                }
                return unitSingleton;
            }
        }
    }
}
