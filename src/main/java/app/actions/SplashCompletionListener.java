/*
 * A MediaPlayer completion listener with two behaviours chosen by variant. For 0 the target is a
 * SplashActivity: its presenter's video-started flag is cleared, then onVideosEnded is called. For
 * any other value the target is a PlaylistDialog, and onVideoFinished(true) is called on it.
 */
package app.actions;

import app.bottomsheet.PlaylistDialog;
import app.onboarding.SplashPresenter;

import android.media.MediaPlayer;

import com.galraro.presentation.initialisation.view.SplashActivity;

public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
   public final int variant;
   /**
    * Its runtime type must match the variant (SplashActivity for 0, PlaylistDialog otherwise), or
    * the cast in onCompletion throws ClassCastException.
    */
   public final Object target;

   public SplashCompletionListener(Object obj, int i) {
      this.variant = i;
      this.target = obj;
   }

   @Override // android.media.MediaPlayer.OnCompletionListener
   public final void onCompletion(MediaPlayer mediaPlayer) {
      Object target = this.target;
      switch (this.variant) {
         case 0: {
            SplashPresenter presenter = ((SplashActivity) target).getPresenter();
            // The flag is reset before onVideosEnded runs, matching the order used in
            // SplashErrorListener.
            presenter.setVideoStarted(false);
            presenter.onVideosEnded();
            return;
         }
         default:
            ((PlaylistDialog) target).onVideoFinished(true);
            return;
      }
   }
}
