package app.bottomsheet;

import android.view.KeyEvent;
import android.view.View;

import com.galraro.presentation.contents.view.ContentView;

import concurrency.CoroutineScope;
import app.shelf.ContentPresenterAction;
import app.shelf.ContentShelfPresenter;
import coroutines.Continuation;
import functional.PresenterFunction;
import functions.Function3;
import intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import app.ui2.ConfirmationDialog;
import results.Results;
import runtime.Unit;
import rx.FlatSource;
import rx.ObservableSource;
import app.helpers.ViewUtils;
import suspending.SuspendLambda;

/**
 * One coroutine body shared by four click handlers; variant picks which, and field must be the
 * matching type: 0 PickerBottomSheet, 1 BottomSheetProductPicker, 2 ConfirmationDialog, any other
 * value ContentView.
 */
public final class ViewActionLambda extends SuspendLambda implements Function3 {
   public final int variant;
   public final KeyEvent.Callback field;

   public ViewActionLambda(final KeyEvent.Callback field, final Continuation continuation, final int variant) {
      super(3, continuation);
      this.variant = variant;
      this.field = field;
   }

   @Override
   public final Object invoke(Object scopeObject, Object viewObject, Object continuationObject) {
      // Each call builds a fresh instance bound to the caller's continuation and runs it at once,
      // so the result is always Unit and the view argument is unused.
      int index = this.variant;
      CoroutineScope scope = (CoroutineScope) scopeObject;
      View view = (View) viewObject;
      Continuation continuation = (Continuation) continuationObject;
      switch (index) {
         case 0: {
            ViewActionLambda lambda = new ViewActionLambda((PickerBottomSheet) this.field, continuation, 0);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            ViewActionLambda lambda = new ViewActionLambda((BottomSheetProductPicker) this.field, continuation, 1);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            ViewActionLambda lambda = new ViewActionLambda((ConfirmationDialog) this.field, continuation, 2);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         default: {
            // Any variant other than 0, 1 or 2 falls here and is re-created as 3, so field must
            // then be a ContentView or the cast throws.
            ViewActionLambda lambda = new ViewActionLambda((ContentView) this.field, continuation, 3);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      KeyEvent.Callback target = this.field;
      switch (this.variant) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows if the resumed value carries a failure; nothing here suspends, so the body
            // runs straight through.
            Results.throwOnFailure(result);
            PickerBottomSheet sheet = (PickerBottomSheet) target;
            Function0 onCancel = sheet.onCancel;
            // A supplied cancel callback replaces dismissal entirely; the sheet only dismisses
            // itself when none is set.
            if (onCancel != null) {
               onCancel.invoke();
            } else {
               sheet.dismiss();
            }

            return unit;
         }
         case 1: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Results.throwOnFailure(result);
            ((BottomSheetProductPicker) target).dismiss();
            return unit;
         }
         case 2: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Results.throwOnFailure(result);
            ((ConfirmationDialog) target).dismiss();
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Results.throwOnFailure(result);
            ContentShelfPresenter presenter = ((ContentView) target).getPresenter();
            String contentKey = presenter.contentKey;
            // With no content key nothing is reloaded and the previous subscription is left as it
            // was.
            if (contentKey != null) {
               // The scheduled observable is stored on the presenter before subscribing, so the
               // presenter holds the same stream the subscription uses.
               ObservableSource content = presenter.contentObservable = ViewUtils.applySchedulers(presenter.dataFacade.getContent(contentKey));
               PresenterFunction function = new PresenterFunction(presenter, 5);
               presenter.contentSubscription = ViewUtils.subscribe(new FlatSource(content, function, 1), new ContentPresenterAction(presenter, 2), new ContentPresenterAction(presenter, 3));
            }

            return unit;
         }
      }
   }
}
