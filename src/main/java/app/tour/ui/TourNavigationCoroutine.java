/*
 * Three-argument suspend lambda that runs one tour navigation step on a TourActivity, with kind
 * choosing the step. Kind 0 finishes the activity after its transition, kind 1 moves the
 * descriptions pager forward one page, and any other kind moves it back one page. invoke ignores
 * its first two arguments, uses the third as the completion, and runs a new instance of the same
 * kind at once.
 */
package app.tour.ui;

import com.galraro.presentation.tour.view.TourActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class TourNavigationCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final TourActivity activity;

    @Override
    public final Object invoke(Object scope, Object view, Object continuation){
        Continuation completion = (Continuation) continuation;
        switch(this.kind){
            // A new instance per call keeps this one unchanged; it carries the same activity and
            // kind and is started at once with Unit.
            case 0:return new TourNavigationCoroutine(this.activity,
                    completion, 0).invokeSuspend(Unit.INSTANCE);
            case 1:return new TourNavigationCoroutine(this.activity,
                    completion, 1).invokeSuspend(Unit.INSTANCE);
            // Any kind other than 0 or 1 becomes 2, which invokeSuspend's default branch handles
            // as going back.
            default:return new TourNavigationCoroutine(this.activity,
                    completion, 2).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result){
        switch(this.kind){
            case 0:
                // Rethrows if the resumed result is a failure, before the activity is touched.
                ResultKt.throwOnFailure(result);
                androidx.core.app.ActivityCompat.finishAfterTransition(this.activity);
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                int stable = TourActivity.stable;
                // Example: current item 2 becomes 3.
                this.activity.getBinding().descriptionsContainer.setCurrentItem(this.activity.getBinding().descriptionsContainer.getCurrentItem() + 1);
                break;
            default:
                ResultKt.throwOnFailure(result);
                int stableValue = TourActivity.stable;
                // Example: current item 2 becomes 1.
                this.activity.getBinding().descriptionsContainer.setCurrentItem(this.activity.getBinding().descriptionsContainer.getCurrentItem() - 1);
                break;
        }
        // Every branch finishes without suspending and returns Unit.
        return Unit.INSTANCE;
    }
    public TourNavigationCoroutine(final TourActivity activity, Continuation continuation,
                            int kind){
        // Arity 3 matches the three parameters of Function3.
        super(3, continuation);

        this.kind = kind;
        this.activity = activity;
    }
}
