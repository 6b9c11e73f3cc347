/*
 * Supplies the cancel and ready callbacks that the picker configuration attaches to a product's
 * bottom sheet. Every kind except 4 removes the product's download, but only when the activity
 * reports canDownloadToCloud. Kind 4 treats the product as a Playlist and opens it when the
 * playlist is owned or the activity is owner or admin.
 */
package app.library.adapter

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.presentation.productlist.view.ProductListActivity

/** Runs the collection action chosen by [kind] for the product. */
class ProductCollectionAction(
    val kind: Int,
    val product: Product,
    val activity: ProductListActivity,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (activity.canDownloadToCloud()) activity.presenter.removeDownload(product)
            1 -> if (activity.canDownloadToCloud()) activity.presenter.removeDownload(product)
            2 -> if (activity.canDownloadToCloud()) activity.presenter.removeDownload(product)
            3 -> if (activity.canDownloadToCloud()) activity.presenter.removeDownload(product)
            4 -> {
                // The cast throws if kind 4 is used with a product that is not a Playlist. isOwner
                // is compared with true, so a null owner flag counts as not owner.
                val playlist = product as Playlist
                val playlistId = playlist.id
                val isOwner = playlist.isOwner
                if (activity.isOwnerOrAdmin() || isOwner == true) {
                    activity.openPlaylist(playlistId)
                }
            }
            5 -> if (activity.canDownloadToCloud()) activity.presenter.removeDownload(product)
            else -> if (activity.canDownloadToCloud()) activity.presenter.removeDownload(product)
        }
    }
}
