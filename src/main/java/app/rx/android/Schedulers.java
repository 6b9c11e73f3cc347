package app.rx.android;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * RxAndroid's main-thread scheduler under the name the settings dialog listener calls it
 * (app.myprofile.ui.PresenterDialogClickListener): AndroidSchedulers.mainThread() handed on.
 */
public final class Schedulers {
    private Schedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
