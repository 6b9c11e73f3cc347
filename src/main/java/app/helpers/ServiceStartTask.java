/*
 * Starts a service from a stored context and intent on a Runnable. Ids 0 and 2 try startService
 * first and fall back to ViewUtils.startForegroundService when that call throws
 * IllegalStateException. Id 1 and every other id go straight to the foreground helper.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;

public final class ServiceStartTask implements Runnable {
    public final int id;
    public final Context context;
    public final Intent intent;

    public ServiceStartTask(Context context, Intent intent, int i) {
        this.id = i;
        this.context = context;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch(this.id) {
            case 0: {
                Context context = this.context;
                Intent intent = this.intent;
                try {
                    context.startService(intent);
                } catch (IllegalStateException e) {
                    ViewUtils.startForegroundService(context, intent);
                }
                return;
            }
            case 1:
                ViewUtils.startForegroundService(this.context, this.intent);
                return;
            case 2: {
                Context context = this.context;
                Intent intent = this.intent;
                try {
                    context.startService(intent);
                } catch (IllegalStateException e) {
                    ViewUtils.startForegroundService(context, intent);
                }
                return;
            }
            default:
                ViewUtils.startForegroundService(this.context, this.intent);
        }
    }
}
