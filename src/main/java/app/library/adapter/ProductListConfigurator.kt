/*
 * Acts as one callback whose behaviour is fixed by actionType: it casts its argument to what that
 * index expects and dispatches it. Indices 0–8 forward product click, long-click and header-click
 * events to the presenter for the horizontal, padded and grid adapters in turn. Indices 9–11
 * configure one of those adapters and give it new configurators with the matching event indices,
 * so its later events come back through invoke. Index 12 handles a selected playlist, and any
 * other value an added one.
 */
package app.library.adapter

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.presentation.productlist.view.ProductListActivity

/**
 * Configures the product list adapters and handles the product and
 * playlist events coming from their view holders, chosen by action index.
 */
class ProductListConfigurator(val activity: ProductListActivity,
                              val actionType: Int): (Any?) -> Unit {
    /**
     * A null or wrongly typed argument for the chosen index makes the cast throw; for example,
     * index 9 with a Product raises a ClassCastException.
     */
    override fun invoke(arg: Any?) {
        return when(actionType){
            0 -> handleHorizontalItemClick(arg as Product)
            1 -> handleHorizontalItemLongClick(arg as Product)
            2 -> handleHorizontalHeaderClick(arg as Product)
            3 -> handlePaddedItemClick(arg as Product)
            4 -> handlePaddedItemLongClick(arg as Product)
            5 -> handlePaddedHeaderClick(arg as Product)
            6 -> handleGridItemClick(arg as Product)
            7 -> handleGridItemLongClick(arg as Product)
            8 -> handleGridHeaderClick(arg as Product)
            9 -> handleGridAdapter(arg as ProductListAdapter)
            10-> handlePaddedHorizontalAdapter(arg as ProductListAdapter)
            11-> handleHorizontalAdapter(arg as ProductListAdapter)
            12 -> handlePlaylistSelected(arg as Playlist)
            else -> handlePlaylistAdded(arg as Playlist)
        }
    }

    private fun handleHorizontalItemClick(product: Product){
        // Horizontal, padded and grid item events all reach the same three presenter methods; only
        // the index differs.
        activity.presenter.onProductClick(product)
    }

    private fun handleHorizontalItemLongClick(product: Product){
        activity.presenter.onProductLongClick(product)
    }

    private fun handleHorizontalHeaderClick(product: Product){
        activity.presenter.onProductHeaderClick(product)
    }

    private fun handlePlaylistSelected(playlist: Playlist) {
        activity.onPlaylistSelected(playlist)
    }

    private fun handlePaddedItemClick(product: Product){
        activity.presenter.onProductClick(product)
    }

    private fun handlePaddedItemLongClick(product: Product){
        activity.presenter.onProductLongClick(product)
    }

    private fun handlePaddedHeaderClick(product: Product){
        activity.presenter.onProductHeaderClick(product)
    }

    private fun handleGridItemClick(product: Product){
        activity.presenter.onProductClick(product)
    }

    private fun handleGridItemLongClick(product: Product){
        activity.presenter.onProductLongClick(product)
    }

    private fun handleGridHeaderClick(product: Product){
        activity.presenter.onProductHeaderClick(product)
    }

    private fun handleGridAdapter(adapter: ProductListAdapter) {
        val presenter = activity.presenter
        adapter.apply {
            // hasMorePages is copied from the presenter at the moment of setup, not bound to it.
            hasMorePages = presenter.hasMorePages()
            initialized = activity.initialized
            setImageShape(activity.imageShape)
            // throws while productType is not initialized yet
            activity.productType
            setExplicitFilter(presenter.settings.explicitFilter())
            // Only the grid setup copies initialized and the image shape from the activity, and
            // only it can enable swipe, which it does just for the audiobook reading-now list
            // type.
            swipeEnabled = activity.productType == ProductListType.AUDIOBOOK_READING_NOW
            // The grid gets ProductClickAction index 2 and load-more index 4; the padded setup
            // uses 1 and 3, and the horizontal setup 0 and 1.
            itemFactory = ProductClickAction(activity, adapter, 2)
            onItemClick = ProductListConfigurator(activity, 6)
            onItemLongClick = ProductListConfigurator(activity, 7)
            onLoadMore = ProductListActivityAction(activity, 4)
            // When the header is off, loading and onHeaderClick keep their earlier values; when it
            // is on, loading starts true and header taps route to index 8.
            if (activity.isHeaderEnabled()) {
                loading = true
                onHeaderClick = ProductListConfigurator(activity, 8)
            }
        }
    }

    private fun handlePaddedHorizontalAdapter(adapter: ProductListAdapter) {
        val presenter = activity.presenter
        adapter.apply {
            hasMorePages = presenter.hasMorePages()
            setExplicitFilter(presenter.settings.explicitFilter())
            itemFactory = ProductClickAction(activity, adapter, 1)
            // The padded rows' card controls (play, menu, links) go to the screen.
            callback = activity
            onItemClick = ProductListConfigurator(activity, 3)
            onItemLongClick = ProductListConfigurator(activity, 4)
            onLoadMore = ProductListActivityAction(activity, 3)
            if (activity.isHeaderEnabled()) {
                loading = true
                onHeaderClick = ProductListConfigurator(activity, 5)
            }
        }
    }

    private fun handleHorizontalAdapter(adapter: ProductListAdapter) {
        val presenter = activity.presenter
        adapter.apply {
            hasMorePages = presenter.hasMorePages()
            // throws while productType is not initialized yet
            activity.productType
            setExplicitFilter(presenter.settings.explicitFilter())
            itemFactory = ProductClickAction(activity, adapter, 0)
            onItemClick = ProductListConfigurator(activity, 0)
            onItemLongClick = ProductListConfigurator(activity, 1)
            onLoadMore = ProductListActivityAction(activity, 1)
            if (activity.isHeaderEnabled()) {
                loading = true
                onHeaderClick = ProductListConfigurator(activity, 2)
            }
        }
    }

    private fun handlePlaylistAdded(playlist: Playlist) {
        // The new playlist goes first in the list (index 0). The whole list is redrawn before the
        // presenter stores the playlist and the activity is given its id.
        val adapter = activity.binding.recyclerView.adapter as ProductListAdapter
        (adapter.items as MutableList<Product>).add(0, playlist)
        adapter.notifyDataSetChanged()
        activity.presenter.addPlaylist(playlist)
        activity.onProductAdded(playlist.id)
    }
}
