/*
 * Routes an ActivityResult back to a FenriRixView and its presenter, and kind chooses the
 * reaction. Kinds 0 and 1 act only on RESULT_OK (-1): both refresh the presenter, and kind 0 also
 * reloads the profile. Any other kind calls the host's onResultOk on RESULT_OK and refreshes on
 * RESULT_CANCELED (0).
 */
package app.myprofile.ui;

import androidx.activity.result.ActivityResult;

import app.helpers.ViewUtils;
import app.profile.ViewCallback;
import app.profile.AccountPresenter;

public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final FenriRixView host;

    public ActivityResultCallback(FenriRixView fenriRixView, int i) {
        this.kind = i;
        this.host = fenriRixView;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ActivityResult result = (ActivityResult) obj;
        switch (this.kind) {
            case 0:
                if (result.getResultCode() == -1) {
                    FenriRixView host = this.host;
                    host.getPresenter().refreshData();
                    AccountPresenter presenter = host.getPresenter();
                    // Kind 0 refreshes first and then subscribes ViewCallback kind 1 to the cached
                    // profile load, so one OK result triggers both.
                    ViewUtils.subscribe(ViewUtils.cached(presenter.profileSource.load()), new ViewCallback(presenter, 1));
                }
                return;
            case 1:
                if (result.getResultCode() == -1) {
                    this.host.getPresenter().refreshData();
                }
                return;
            default:
                {
                    int resultCode = result.getResultCode();
                    FenriRixView host = this.host;
                    // Codes other than -1 and 0, for example a custom code 1, fall through and
                    // nothing happens.
                    if (resultCode != -1) {
                        if (resultCode == 0) {
                            host.getPresenter().refreshData();
                        }
                    } else {
                        host.onResultOk();
                    }
                    return;
                }
        }
    }
}
