package app.playlist.picker

import app.bottomsheet.AddToPlaylistDialog
import app.helpers.localise
import com.galraro.data.playlist.model.Playlist
import app.landing.SheetAction as PlaylistFormCallback

/**
 * The product sheet's change-name request (the sheet's ViewClickListener 0 loads the playlist
 * first); [kind] 4: the playlist is loaded and the rename form opens on it, as the sheet's
 * change-name option opens it (ProductActionHandler); 5: the load failed and the sheet's snackbar
 * shows. Either way the next request may start.
 */
class PlaylistActionCallback(val presenter: BottomSheetProductPresenter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            4 -> {
                presenter.pendingRequest = null
                val playlist = p1 as Playlist
                val router = presenter.router
                AddToPlaylistDialog(
                    context = router.context,
                    playlistId = playlist.id,
                    playlistName = router.context.localise(playlist.name),
                    preferVideo = playlist.isVideo,
                    onPlaylistChanged = PlaylistFormCallback(router, 2)
                ).show()
            }
            5 -> {
                presenter.pendingRequest = null
                presenter.view.showSnackbar()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
