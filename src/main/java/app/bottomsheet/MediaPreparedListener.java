/*
 * Handles a MediaPlayer finishing preparation for a playlist dialog. It marks every PreviewItem in
 * the shared instances list as not playing and sends a change notification for each one. It then
 * starts playback and attaches a repeating timer to the dialog.
 */
package app.bottomsheet;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Timer;

import notifications.MediaNotifications;
import subscription.billing.BillingPollTask;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
   public final PlaylistDialog dialog;

   public MediaPreparedListener(final PlaylistDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      for (PreviewItem item : (ArrayList<PreviewItem>) PreviewItem.instances) {
         item.isPlaying = false;
         ArrayList instances = PreviewItem.instances;
         MediaNotifications.notifyChanged(item);
      }

      player.start();
      Timer timer = new Timer();
      PlaylistDialog dialog = this.dialog;
      // The task first runs after 200 ms and then every 200 ms; setTimer leaves the dialog holding
      // the Timer that drives it.
      timer.schedule(new BillingPollTask(dialog, 1), 200L, 200L);
      dialog.setTimer(timer);
   }
}
