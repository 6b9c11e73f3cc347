/*
 * Deferred action that shows an audiobook progress value in the activity. It puts the value into
 * the progress text through a string resource and sets the progress bar to it. Every mode takes
 * this same path.
 */
package app.audiobook2;

import com.galraro.presentation.audiobook.view.AudiobookActivity;

import kotlin.jvm.functions.Function0;

import app.lazy.UnitSingleton;

public final class ProgressLabelUpdater implements Function0 {
    public final int progress;
    public final AudiobookActivity activity;
    public final int mode;

    public ProgressLabelUpdater(AudiobookActivity activity, int progress, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public Object invoke() {
        UnitSingleton unit = UnitSingleton.INSTANCE;
        int finalProgress = this.progress;
        AudiobookActivity activity = this.activity;
        switch (mode) {
            case 0:
            default:
                // The integer is passed as the format argument of the string resource.
                activity.getBinding().progressText
                        .setText(activity.getString(2131952724, finalProgress));
                activity.getBinding().progressBar.setProgress(finalProgress);
                return unit;
        }
    }
}
