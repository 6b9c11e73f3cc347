/*
 * Ties the activity's auto-hiding of controls to scrubbing on the time bar. Each scrub move
 * cancels a pending hide, and a scrub stop schedules one again, while scrub start does nothing.
 */
package app.videoplayer2;

import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity;

import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.ui.TimeBar.OnScrubListener;

public final class BasicTimeBarListener implements OnScrubListener {

    public final BasicVideoPlayerActivity activity;

    public BasicTimeBarListener(BasicVideoPlayerActivity basicVideoPlayerActivity) {
        this.activity = basicVideoPlayerActivity;
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long position) {
    }

    /**
     * The canceled flag and the position are ignored, so a canceled scrub reschedules hiding
     * exactly like a finished one.
     */
    @Override
    public final void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        BasicVideoPlayerActivity basicVideoPlayerActivity = this.activity;
        int i = BasicVideoPlayerActivity.UNUSED_FLAG;
        basicVideoPlayerActivity.scheduleHideControls();
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long position) {
        BasicVideoPlayerActivity basicVideoPlayerActivity = this.activity;
        int i = BasicVideoPlayerActivity.UNUSED_FLAG;
        basicVideoPlayerActivity.cancelHideControls();
    }
}
