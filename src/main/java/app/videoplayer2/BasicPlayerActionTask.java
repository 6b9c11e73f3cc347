/*
 * Runnable that performs one player-activity action chosen by an integer code. Code 0 only reposts
 * a code-1 task through runOnUiThread. Code 1 is a playback tick: it may log live playback, then
 * advances the presenter's positionMs by 1000. The other codes enable clicks, fade out the top
 * container, or hide the controls.
 */
package app.videoplayer2;

import com.galraro.data.live.model.LiveShow;
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity;

import app.helpers.ViewUtils;
import app.videoplayer.VideoPlayerPresenter;
import app.videoplayer3.QueueController;

public final class BasicPlayerActionTask
        implements Runnable {

    /**
     * Selects the branch in run; any value outside 0 to 4 takes the default branch.
     */
    public final int action;
    public final BasicVideoPlayerActivity activity;

    public BasicPlayerActionTask(BasicVideoPlayerActivity basicVideoPlayerActivity, int i) {
        this.action = i;
        this.activity = basicVideoPlayerActivity;
    }

    @Override
    public final void run() {
        VideoPlayerPresenter videoPlayerPresenter;
        long position;
        LiveShow liveShow;
        QueueController playerController;
        BasicVideoPlayerActivity basicVideoPlayerActivity = this.activity;
        switch (this.action) {
            case 0: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                // The tick body does not run here. runOnUiThread posts a new code-1 task, or runs
                // it at once when already on the UI thread.
                basicVideoPlayerActivity.runOnUiThread((Runnable) new BasicPlayerActionTask(basicVideoPlayerActivity, 1));
                return;
            }
            case 1: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                videoPlayerPresenter = basicVideoPlayerActivity.getPresenter();
                position = videoPlayerPresenter.positionMs;
                // The position advances one second per tick; progress is reported once a minute.
                if (position % 60000 == 0 && (liveShow = videoPlayerPresenter.liveShow) != null) {
                    String sessionId = videoPlayerPresenter.liveSessionId;
                    playerController = videoPlayerPresenter.playerController;
                    ViewUtils.subscribe(ViewUtils.applySchedulers(playerController.getPlaybackManager().logLivePlayback(liveShow, position, sessionId)));
                }
                // The increment comes after the check, so the logged position is the one from
                // before this tick.
                videoPlayerPresenter.positionMs += (long) 1000;
                return;
            }
            case 2: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                basicVideoPlayerActivity.enableControlClicks();
                return;
            }
            case 3: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                ViewUtils.fadeOut(basicVideoPlayerActivity.getPlayerControlsBinding().topContainer, null);
                basicVideoPlayerActivity.enableControlClicks();
                return;
            }
            case 4: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                basicVideoPlayerActivity.hideControls();
                return;
            }
            default: {
                int unusedFlag = BasicVideoPlayerActivity.UNUSED_FLAG;
                basicVideoPlayerActivity.enableControlClicks();
                // Clicks are enabled for every stream; the spinner fades in only for live ones.
                if (basicVideoPlayerActivity.isLiveStream()) {
                    ViewUtils.fadeIn(basicVideoPlayerActivity.getPlayerControlsBinding().spinner, null);
                }
                return;
            }
        }
    }
}
