/*
 * Runs one of four playlist-screen actions, chosen by a kind code, when its suspend invoke is
 * called with a scope and the clicked view. The actions are favourite, cover preview, play all and
 * story share.
 */
package app.playlist2

import android.view.View
import ads.ImageDialog
import app.bottomsheet.StoryShareDialog
import app.helpers.ViewUtils
import com.galraro.presentation.playlist.view.PlaylistActivity
import kotlinx.coroutines.CoroutineScope

class PlaylistCoverLambda(
    private val activity: PlaylistActivity,
    private val kind: Int,
) {
    suspend fun invoke(p1: CoroutineScope, p2: View) {
        when (kind) {
            0 -> {
                activity.presenter.onFavoriteClicked()
            }
            1 -> {
                val presenter = activity.presenter
                val view = presenter.view
                val cover = presenter.playlist?.coverImage
                val url = cover?.let { cover -> ViewUtils.localise(view, cover) }
                // The image dialog opens only when the playlist has a cover and localise gives a
                // non-null URL; otherwise the click does nothing.
                if (url != null) {
                    ImageDialog(view, url).show()
                }
            }
            2 -> {
                activity.presenter.onPlayAllClicked()
            }
            else -> {
                val presenter = activity.presenter
                val playlist = presenter.playlist
                // Any kind other than 0 to 2 shares the playlist, and nothing happens until a
                // playlist is loaded.
                if (playlist != null) {
                    StoryShareDialog(presenter.router, playlist, null).show()
                }
            }
        }
    }
}
