package app.library.adapter

import app.content.layout.ImageStyle
import app.enummap.ProductListPresenter
import app.galsalin.AppConfig
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.presentation.productlist.view.ProductListActivity

// The product list screen's row events, under the names ProductListConfigurator calls them by.

/** Whether the list's rows show their header (title); the intent's display_title. */
val ProductListActivity.initialized: Boolean
    get() = displayTitle

/** The shape the list's images take; the intent's item_display_type. */
val ProductListActivity.imageShape: ImageStyle
    get() = imageStyle

/** Whether explicit items are filtered from the lists. */
fun AppConfig.explicitFilter(): Boolean = explicitFilter

/** A tapped row opens its product as the screen's intent asked (content page, image shape, header). */
fun ProductListPresenter.onProductClick(product: Product) =
    onProductClick(product, router.routeToContent, router.imageShape, router.initialized)

/** A long-pressed row offers the product's options. */
fun ProductListPresenter.onProductLongClick(product: Product) = view.showProductOptions(product)

/** A row's subscribe control prompts the upgrade (the content page where the intent asked for it). */
fun ProductListPresenter.onProductHeaderClick(@Suppress("UNUSED_PARAMETER") product: Product) =
    view.showDownloadPrompt(view.routeToContent)

/** A playlist made from the list is kept first among the loaded items, as the adapter shows it. */
fun ProductListPresenter.addPlaylist(playlist: Playlist) = loadedItems.add(0, playlist)

/** A picked playlist opens. */
fun ProductListActivity.onPlaylistSelected(playlist: Playlist) = openPlaylist(playlist.id)

/** A product added to the list: the list, no longer empty, is shown. */
fun ProductListActivity.onProductAdded(@Suppress("UNUSED_PARAMETER") productId: Int) = showContentState()

/**
 * The list adapters' load-more action (kind 1 the horizontal, 3 the padded, 4 the grid adapter): the
 * next page is asked for and its answer goes to the presenter's page handler, one page at a time
 * (the row binds again while its page loads).
 */
class ProductListActivityAction(private val activity: ProductListActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            1, 3, 4 -> with(activity.presenter) {
                if (loadRequest == null) {
                    loadNextPage()
                    trackSubscription = subscribeTracks()
                }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
