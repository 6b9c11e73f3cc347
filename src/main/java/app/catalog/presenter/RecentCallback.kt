/*
 * Handles the success and error results of the presenter's three pending loads, with kind choosing
 * the case: 0 and 1 for the play request, 2 and 3 for the album track load, 4 and 5 for the recent
 * list. Each case nulls the matching presenter field, so onResume no longer resubscribes to a
 * finished load.
 */
package app.catalog.presenter

import app.helpers.ViewUtils
import app.landing.AlbumTracksAction
import callbacks.ResultCallback
import com.galraro.data.album.model.Album
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.service.music.MusicPlayerServiceImpl

class RecentCallback(
    private val presenter: RecentPresenter,
    private val kind: Int
) : ResultCallback {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Int
                presenter.pendingProduct = null
            }
            1 -> {
                presenter.pendingProduct = null
            }
            2 -> {
                // A successful album load binds the music player service with that album's tracks.
                val (album, tracks) = p1 as Pair<Album, List<Track>>
                presenter.albumTracksLoad = null
                val view = presenter.view
                val action = AlbumTracksAction(tracks, album, view, 3)
                ViewUtils.bindService(view.context, MusicPlayerServiceImpl::class, action)
            }
            3 -> {
                presenter.albumTracksLoad = null
            }
            4 -> {
                val products = p1 as List<Product>
                presenter.recentLoad = null
                // Tracks are kept only for TRACK and VIDEO lists, where onProductClick reads them;
                // other types leave the field as it was.
                if (presenter.listType == RecentType.TRACK || presenter.listType == RecentType.VIDEO)
                    presenter.tracks = products
                if (products.isEmpty())
                    presenter.view.updateEmptyText()
                else
                    presenter.view.showProducts(products)
            }
            else -> {
                presenter.recentLoad = null
                presenter.view.updateEmptyText()
            }
        }
    }
}
