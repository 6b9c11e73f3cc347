/*
 * Timer task that, when it fires on the Timer's background thread, builds a DispatchingCallback
 * with code 13, the search view and the captured text, and hands it to ViewUtils.runOnUiThread so
 * the view work happens on the UI thread.
 */
package app.bottomsheet;

import android.content.Context;

import app.dranera.DispatchingCallback;
import app.helpers.ViewUtils;

import java.util.TimerTask;

public final class DelayedActionTask extends TimerTask {
   public final Context context;
   public final AddProductSearchView listener;
   public final String text;

   public DelayedActionTask(final Context context, final AddProductSearchView listener, final String text) {
      this.context = context;
      this.listener = listener;
      this.text = text;
   }

   @Override
   public final void run() {
      DispatchingCallback callback = new DispatchingCallback(13, this.listener, this.text);
      ViewUtils.runOnUiThread(this.context, callback);
   }
}
