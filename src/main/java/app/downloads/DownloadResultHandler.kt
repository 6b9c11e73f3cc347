package app.downloads

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import player.presenter.PlayerPresenter

/**
 * The end of the HP player's download request (PlayerContentSuspendAction). Kind 11: the
 * [product] is stored for download, so the bound sync service queues it; without a bound
 * service the player's sync views show what it knows.
 */
class DownloadResultHandler(
    private val presenter: PlayerPresenter,
    private val product: Product,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(result: Any?): Any {
        when (kind) {
            11 -> {
                val view = presenter.view
                val service = view.syncService
                if (service != null) {
                    service.startSync(product.id, if (product is Playlist) ProductType.PLAYLIST else ProductType.ALBUM)
                } else {
                    view.updateSyncViews()
                }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
