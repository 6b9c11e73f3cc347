package app.playlist.picker

import com.galraro.R
import app.helpers.showToast
import callbacks.ResultCallback
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product

/**
 * The product sheet presenter's second set of callbacks: the product load (2 done, 8 failed) and
 * the public owner check of verifyPublicOwner (1 done, 3 failed).
 */
class ProductSheetFetchCallback(
    private val presenter: BottomSheetProductPresenter,
    private val kind: Int
) : ResultCallback {
    override fun invoke(p: Any?) {
        when (kind) {
            // The owner is checked on the fetched playlist; only its owner may change its
            // visibility.
            1 -> {
                val playlist = p as Playlist
                if (playlist.isOwner) presenter.changeVisibility()
                else presenter.view.context.showToast(R.string.product_not_found, 0)
            }
            // The product is loaded, so its statuses are loaded as on a restore with a product.
            2 -> {
                val product = p as Product
                presenter.product = product
                presenter.view.bindProduct(product)
                presenter.loadStatuses()
            }
            3 -> presenter.view.context.showToast(R.string.product_not_found, 0)
            else -> presenter.view.showSnackbar()
        }
    }
}
