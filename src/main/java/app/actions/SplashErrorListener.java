/*
 * Handles a playback error on the splash screen. It fades the logo, background and title in and
 * the video view out, then stops and releases the held second MediaPlayer. Finally it makes the
 * same two presenter calls as the completion path, clearing video-started and calling
 * onVideosEnded, so the splash flow moves on without the video.
 */
package app.actions;

import app.helpers.ViewUtils;
import app.onboarding.SplashPresenter;

import android.media.MediaPlayer;

import com.galraro.presentation.initialisation.view.SplashActivity;

public final class SplashErrorListener implements MediaPlayer.OnErrorListener {
    public final SplashActivity activity;
    /**
     * This player, not the one passed to onError, is the one stopped and released; after release
     * it cannot be used again.
     */
    public final MediaPlayer secondPlayer;

    public SplashErrorListener(SplashActivity activity, MediaPlayer secondPlayer) {
        this.activity = activity;
        this.secondPlayer = secondPlayer;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SplashActivity splashActivity = this.activity;
        ViewUtils.fadeIn(splashActivity.getBinding().logoView, null);
        ViewUtils.fadeIn(splashActivity.getBinding().backgroundView, null);
        ViewUtils.fadeIn(splashActivity.getBinding().titleView, null);
        ViewUtils.fadeOut(splashActivity.getBinding().videoView, null);
        MediaPlayer mediaPlayer2 = this.secondPlayer;
        // stop is called before release, so the player is halted before its resources are freed.
        mediaPlayer2.stop();
        mediaPlayer2.release();
        SplashPresenter presenter = splashActivity.getPresenter();
        presenter.setVideoStarted(false);
        presenter.onVideosEnded();
        // Returning true marks the error as handled, so MediaPlayer does not also invoke its
        // OnCompletionListener for this failure.
        return true;
    }
}
