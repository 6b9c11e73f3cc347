/*
 * A shared click listener for dialog buttons whose behaviour depends on the id given at
 * construction. Ids 2 to 7, 9 and 12 to 15 dismiss the dialog. Id 8 cancels it. Ids 0, 1, 10 and
 * 11, and any id outside 0 to 15, return without touching the dialog. No branch uses the clicked
 * button index.
 */
package app.helpers;

import android.content.DialogInterface;

import app.myprofile.ui.FenriRixView;

import com.galraro.presentation.album.view.AlbumActivity;
import com.galraro.presentation.audiobook.view.AudiobookActivity;
import com.galraro.presentation.player.view.ExpandedPlayerContentView;
import com.galraro.presentation.player.view.HPPlayerContentView;
import com.galraro.presentation.playlist.view.PlaylistActivity;
import com.galraro.presentation.podcast.view.PodcastActivity;
import com.galraro.presentation.reward.view.MessageActivity;
import com.galraro.presentation.rewardoffline.view.RewardNativeAdActivity;
import com.galraro.presentation.rewardoffline.view.RewardOfflineCompleteActivity;
import com.galraro.presentation.subscription.view.SubscribeActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed for the life of the listener.
     */
    public final int id;

    public DialogActionListener(int i) {
        this.id = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(this.id) {
            // Ids 0 and 1 return without calling dismiss or cancel.
            case 0: {
                return;
            }
            case 1: {
                int index = FenriRixView.INITIAL_STATE;
                return;
            }
            case 2: {
                boolean expandedPlaying = ExpandedPlayerContentView.isPlaying;
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                boolean playing = HPPlayerContentView.isPlaying;
                dialogInterface.dismiss();
                return;
            }
            case 4: {
                dialogInterface.dismiss();
                return;
            }
            case 5: {
                int handler = PlaylistActivity.cphandler;
                dialogInterface.dismiss();
                return;
            }
            case 6: {
                int searchViewIds = PodcastActivity.searchViewOpenIds;
                dialogInterface.dismiss();
                return;
            }
            case 7: {
                int value = AlbumActivity.defaultValue;
                dialogInterface.dismiss();
                return;
            }
            case 8: {
                int code = MessageActivity.requestCode;
                // Uses cancel() rather than dismiss(); for a Dialog this also notifies its cancel
                // listener before the dialog closes.
                dialogInterface.cancel();
                return;
            }
            case 9: {
                int appBar = AudiobookActivity.mAppBar;
                dialogInterface.dismiss();
                return;
            }
            case 10: {
                int code = RewardNativeAdActivity.requestCode;
                return;
            }
            case 11: {
                int code = RewardOfflineCompleteActivity.requestCode;
                return;
            }
            // Ids 12 to 15 behave identically and only dismiss the dialog.
            case 12:
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                dialogInterface.dismiss();
                return;
            case 15:
                dialogInterface.dismiss();
                return;
            // Any id not listed above, negative ids included, lands here and leaves the dialog
            // open.
            default: {
                int statusBar = SubscribeActivity.configureStatusBar;
                return;
            }
        }
    }

    private final void onClickIgnored(DialogInterface p0, int i) {

    }
}
