package app.enummap

import com.galraro.data.album.model.Album
import com.galraro.data.product.model.Product
import com.galraro.data.tag.model.Tag

/**
 * Success and error callbacks of [ProductListPresenter]'s requests; [kind] selects the callback:
 * 0/3 a page of products, 1/2 the download duration, 4/5 an album's tracks, 6/7 a removal,
 * 8/9 the list's tag, 10/11 a removed download.
 */
class AlbumActionHandler(private val presenter: ProductListPresenter, private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val view = presenter.view
        when (kind) {
            0 -> {
                val products = value as List<Product>
                presenter.loadedItems.addAll(products)
                presenter.offset += products.size
                if (presenter.loadedItems.isEmpty()) {
                    view.showEmptyState()
                } else {
                    view.showProducts(ArrayList(presenter.loadedItems), presenter.isGrid)
                    if (presenter.autoPlay) presenter.playAllowedTracks(presenter.trackId, true)
                }
            }
            3 -> if (presenter.loadedItems.isEmpty()) view.showEmptyState()
            1 -> view.updateDurationText(value as Long)
            4 -> (value as? Album)?.let { view.openAlbum(it.id) }
            6, 10 -> view.removeProductById((value as Product).id)
            8 -> if (presenter.view.displayTitle) {
                view.supportActionBar?.title = (value as Tag).getProductTitle(view)
            }
            // Errors of the duration, album, removal and tag requests leave the list as it is.
            else -> Unit
        }
        return Unit
    }
}
