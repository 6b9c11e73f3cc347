/*
 * Handles a dialog button press by closing the album screen. The activity and kind are fixed at
 * construction, and onClick passes that activity to Navigator.finish, whichever button was
 * pressed.
 */
package app.album.dialog;

import android.content.DialogInterface;

import com.galraro.presentation.album.view.AlbumActivity;

import navigation.Navigator;

public final class AlbumDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the switch branch in onClick: 0 takes the first case and any other value, negative
     * included, takes the default.
     */
    public final int kind;
    public final AlbumActivity activity;

    public AlbumDialogClickListener(AlbumActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AlbumActivity activity = this.activity;
        // Both kinds currently lead to the same navigation.
        switch (kind) {
            case 0: {
                int i = AlbumActivity.defaultValue;
                Navigator.finish(activity);
                return;
            }
            default: {
                int i = AlbumActivity.defaultValue;
                Navigator.finish(activity);
                return;
            }
        }
    }
}
