/*
 * Coroutine body for a playback speed dialog with two variants. Variant 0 dismisses the dialog.
 * Any other variant reports the speed picked on the seek bar to the dialog's onSpeedChanged
 * callback. invoke builds a fresh instance with the same dialog and variant plus the given
 * continuation, runs invokeSuspend at once with Unit and returns Unit. invokeSuspend never returns
 * the suspended marker, so the work finishes within the call.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.SeekBar;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import common.Results;
import kotlin.Unit;
import app.coroutines.SuspendLambda;
import app.videoplayer2.PremiumVideoPlayerCallback;

public final class SeekBarLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
   public final int variant;
   /**
    * The dialog is shared by both variants: variant 0 dismisses it, and the other variant reads
    * its binding, step values and callback.
    */
   public final PlaybackSpeedDialog dialog;

   public SeekBarLambda(final PlaybackSpeedDialog dialog, final Continuation continuation, final int variant) {
      super(3, continuation);
      this.variant = variant;
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object scopeObject, Object secondObject, Object continuationObject) {
      int index = this.variant;
      CoroutineScope scope = (CoroutineScope) scopeObject;
      switch (index) {
         case 0: {
            // The second argument is a View for variant 0 and a SeekBar otherwise; it is cast but
            // not passed on.
            View view = (View) secondObject;
            Continuation continuation = (Continuation) continuationObject;
            SeekBarLambda lambda = new SeekBarLambda(this.dialog, continuation, 0);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
         default: {
            SeekBar bar = (SeekBar) secondObject;
            Continuation continuation = (Continuation) continuationObject;
            // Any variant other than 0 is rebuilt as 1, matching the default branch of
            // invokeSuspend.
            SeekBarLambda lambda = new SeekBarLambda(this.dialog, continuation, 1);
            Unit unit = Unit.INSTANCE;
            lambda.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      PlaybackSpeedDialog dialog = this.dialog;
      switch (this.variant) {
         case 0: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Results.throwOnFailure(result);
            dialog.dismiss();
            return unit;
         }
         default: {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            Results.throwOnFailure(result);
            PremiumVideoPlayerCallback callback = dialog.onSpeedChanged;
            // With no callback set, the seek bar position is not read at all.
            if (callback != null) {
               // Progress is offset by currentStep before scaling by stepSize; for example,
               // progress 4 with currentStep 2 gives (4 + 2) * stepSize, that is 6 * stepSize.
               float speed = (dialog.getBinding().getValue().seekBar.getProgress() + dialog.currentStep) * dialog.stepSize;
               callback.invoke(new Float(speed));
            }

            return unit;
         }
      }
   }
}
