/*
 * Handles a click in a LandingActivity dialog in one of two ways, fixed by which when the listener
 * is built. One way opens the system details settings screen for this app; the other reports a
 * decline to the presenter.
 */
package app.landing;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.galraro.presentation.main.view.LandingActivity;

public final class LandingDialogClickListener implements DialogInterface.OnClickListener {
    public final LandingActivity activity;
    public final int which;

    public LandingDialogClickListener(LandingActivity landingActivity, int i) {
        this.which = i;
        this.activity = landingActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        LandingActivity activity = this.activity;
        // The button index passed to onClick is not consulted; only which decides the action.
        switch (this.which) {
            case 0:
                int pageIndex = LandingActivity.DEFAULT_PAGE_INDEX;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI naming this app opens the settings screen on its own entry, and
                // NEW_TASK starts that screen in a separate task.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                // needsRefresh is raised only on this path, never on the decline path.
                activity.needsRefresh = true;
                return;
            default:
                int defaultPageIndex = LandingActivity.DEFAULT_PAGE_INDEX;
                activity.getPresenter().onDialogDeclined();
                return;
        }
    }
}
