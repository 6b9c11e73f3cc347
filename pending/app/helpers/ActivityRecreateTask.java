/*
 * Runs one of two actions on a stored activity, chosen by an integer id. Id 0 closes the activity
 * together with the activities below it in its task affinity, and any exception from that call is
 * dropped. Every other id recreates the activity unless it is already finishing. On API 28 and
 * above that is a plain recreate(). Below 28 it first tries a reflective path that uses fields and
 * methods held in ActivityRecreateHelper and brackets the relaunch between two tasks posted to the
 * main handler, and it falls back to recreate() whenever that path is unavailable or throws.
 */
package app.helpers;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import app.compat.ActivityRecreateHelper;
import app.compat.RecreateLifecycleCallbacks;
import app.dispatch3.TaskRunnable;

import java.lang.reflect.Method;

public final class ActivityRecreateTask implements Runnable {
    /**
     * Selects the branch in run(): 0 calls finishAffinity, and any other value, negative ones
     * included, takes the recreate branch.
     */
    public final int id;
    public final Activity activity;

    public ActivityRecreateTask(Activity activity, int i) {
        this.id = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.activity;
        switch(this.id) {
            case 0:
                try {
                    activity.finishAffinity();
                } catch (Exception e) {
                }
                return;
            default:
                // An activity that is already finishing is left alone, so a queued task never
                // recreates a screen that is closing.
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        Class recreateTarget = ActivityRecreateHelper.targetClass;
                        activity.recreate();
                    } else {
                        Class recreateTarget = ActivityRecreateHelper.targetClass;
                        // On API 26 and 27 the reflective path needs the resolved relaunch method.
                        // On every level below 28 it also needs at least one of the two stop
                        // methods. If either condition fails, control goes straight to the plain
                        // recreate() at the end.
                        boolean needsRelaunch = sdk == 26 || sdk == 27;
                        Method relaunchMethod = ActivityRecreateHelper.relaunchMethod;
                        if ((!needsRelaunch || relaunchMethod != null)
                                && (ActivityRecreateHelper.legacyStopMethod != null || ActivityRecreateHelper.stopMethod != null)) {
                            try {
                                // The token and thread values are read from the activity by
                                // reflection. If either is null, no callbacks are registered and
                                // the plain recreate() at the end runs.
                                Object token = ActivityRecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object thread = ActivityRecreateHelper.threadField.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = ActivityRecreateHelper.mainHandler;
                                        // Queued on the main handler rather than run inline, so it
                                        // runs only after the work currently on that looper
                                        // returns.
                                        handler.post(new TaskRunnable(18, callbacks, token));
                                        boolean relaunchViaReflection = sdk == 26 || sdk == 27;
                                        try {
                                            if (relaunchViaReflection) {
                                                Integer zero = 0;
                                                // Nine arguments for the reflected relaunch call:
                                                // the token at index 0, the integer 0 at index 3,
                                                // false at indexes 4, 7 and 8, and null everywhere
                                                // else. If they do not match the resolved method,
                                                // invoke throws, the finally block below still posts
                                                // its task, and the outer catch leads to the plain
                                                // recreate().
                                                Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = zero;
                                                Boolean no = Boolean.FALSE;
                                                args[4] = no;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = no;
                                                args[8] = no;
                                                relaunchMethod.invoke(thread, args);
                                            } else {
                                                // Below API 26 the callbacks are registered and the
                                                // second task is posted, but the relaunch itself is
                                                // the activity's own recreate().
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Posted in finally, so the application and the
                                            // callbacks are handed on whether or not the relaunch
                                            // threw.
                                            handler.post(new TaskRunnable(19, application, callbacks));
                                        }
                                        // Returning here skips the fallback recreate() once a
                                        // reflective attempt has completed without throwing.
                                        return;
                                    }
                                }
                            } catch (Throwable e) {
                            }
                        }
                        // Fall back to a plain recreate when the reflective path is unavailable or fails
                        activity.recreate();
                    }
                }
                return;
        }
    }
}
