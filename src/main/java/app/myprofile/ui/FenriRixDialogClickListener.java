/*
 * Handles a dialog button press for a FenriRixView. Kind 0 calls the presenter's confirm, and any
 * other kind calls reload(true, true); the pressed button index i is not read.
 */
package app.myprofile.ui;

import android.content.DialogInterface;

public final class FenriRixDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FenriRixView host;

    public FenriRixDialogClickListener(FenriRixView fenriRixView, int i) {
        this.kind = i;
        this.host = fenriRixView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.host.getPresenter().confirm();
                return;
            default:
                this.host.getPresenter().reload(true, true);
                return;
        }
    }
}
