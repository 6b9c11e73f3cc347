package app.playlist2

import android.content.DialogInterface
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import com.galraro.presentation.playlist.view.PlaylistActivity

/**
 * The playlist screen's alert buttons (PlaylistActionLambda 0 and 8). Kind 0 is the upgrade
 * notice's OK: the screen closes, as it does when the upgrade dialog is dismissed. Kind 1 is the
 * delete question's Yes: the playlist is deleted and the screen closes with it out of the
 * collection, so the list it came from drops it; a failure shows the general error.
 */
class PlaylistDialogClickListener(val activity: PlaylistActivity, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> activity.finish()
            else -> {
                val playlist = activity.presenter.playlist ?: return
                activity.presenter.playlistFacade.playlists.playlistApi.deletePlaylist(playlist.id)
                    .applySchedulers()
                    .subscribeBy(
                        {
                            activity.isInCollection = false
                            activity.finish()
                        },
                        { activity.showPlaylistFailure() }
                    )
            }
        }
    }
}
