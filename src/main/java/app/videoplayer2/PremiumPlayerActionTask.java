/*
 * Runnable that performs one premium player action chosen by an integer code. Code 0 enables
 * controls and, only while playerHidden is set, fades in the queue loading indicator. Code 1 fades
 * out the center controls and then enables controls, and code 2 hides the controls.
 */
package app.videoplayer2;

import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity;

import app.helpers.ViewUtils;

public final class PremiumPlayerActionTask
        implements Runnable {

    /**
     * Values outside 0 to 2 take the default branch, which does what code 0 does minus the
     * indicator fade.
     */
    public final int action;
    public final PremiumVideoPlayerActivity activity;

    public PremiumPlayerActionTask(PremiumVideoPlayerActivity premiumVideoPlayerActivity, int i) {
        this.action = i;
        this.activity = premiumVideoPlayerActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        PremiumVideoPlayerActivity premiumVideoPlayerActivity = this.activity;
        switch (i) {
            case 0: {
                int unusedValue = PremiumVideoPlayerActivity.initialValue;
                premiumVideoPlayerActivity.enableControls();
                // playerHidden is read when the task runs, not when it is built, so the fade
                // depends on the state at that moment.
                if (premiumVideoPlayerActivity.playerHidden) {
                    ViewUtils.fadeIn(premiumVideoPlayerActivity.getControlsBinding().queueLoadingIndicator, null);
                    return;
                }
                return;
            }
            case 1: {
                int unusedValue = PremiumVideoPlayerActivity.initialValue;
                ViewUtils.fadeOut(premiumVideoPlayerActivity.getControlsBinding().centerControls, null);
                premiumVideoPlayerActivity.enableControls();
                return;
            }
            case 2: {
                int unusedValue = PremiumVideoPlayerActivity.initialValue;
                premiumVideoPlayerActivity.hideControls();
                return;
            }
            default: {
                int unusedValue = PremiumVideoPlayerActivity.initialValue;
                premiumVideoPlayerActivity.enableControls();
                return;
            }
        }
    }
}
