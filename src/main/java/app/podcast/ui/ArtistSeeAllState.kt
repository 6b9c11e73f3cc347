/*
 * Drives a single-row RecyclerView whose one album-card view shows a product shelf, or hides parts
 * of itself, depending on the hidden, error and loading flags and the product list. Callers set
 * those values, directly or through the alias properties, and then call refresh, because setting a
 * property alone redraws nothing. On bind the flags are tested in a fixed order: hidden, error,
 * loading, non-empty products, then empty. The first match decides the views, and in the non-empty
 * case the product list is pushed into the shelf's inner ProductListShelfAdapter.
 */
package app.podcast.ui

import app.ui.callbacks2.UiUpdateAction as ViewClickAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AlbumCardBinding
import com.galraro.data.product.model.Product
import app.galsalin.AppConfig
import app.helpers.hide
import helpers.showWhen
import app.helpers.show
import app.image.ThumborImageManager
import productlist.ProductListShelfAdapter

class ArtistSeeAllState(
    val settings: AppConfig,
    val navigator: ThumborImageManager,
    val productClickListener: (Product) -> Unit,
    val shelfClickListener: (Product) -> Unit,
    val headerClickListener: () -> Unit,
    val moreClickListener: () -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The count stays 1 even with no products, so the empty and hidden states come from hiding
     * views inside the row, not from removing it.
     */
    override fun getItemCount() = 1

    var products: List<Product> = emptyList()

    var isLoading = false

    var isError = false

    var isHidden = false

    // The podcast screen, its callbacks and its footer row read the same state under their names.
    var items: List<Product>
        get() = products
        set(value) { products = value }
    var showLoading: Boolean
        get() = isLoading
        set(value) { isLoading = value }
    /**
     * showLoading and showLoader both read and write isLoading, so setting either one changes
     * both.
     */
    var showLoader: Boolean
        get() = isLoading
        set(value) { isLoading = value }
    var showError: Boolean
        get() = isError
        set(value) { isError = value }
    var unavailable: Boolean
        get() = isHidden
        set(value) { isHidden = value }
    val appConfig: AppConfig get() = settings
    val imageManager: ThumborImageManager get() = navigator

    fun refresh() = notifyDataSetChanged()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only returns PodcastViewHolder, so this cast holds for holders this
        // adapter created.
        val seeAllState = holder as PodcastViewHolder

        seeAllState.binding.apply {
            // Each branch sets only the views it names, so a view left out keeps the visibility an
            // earlier bind gave it. isHidden=true wins even when isError is also true.
            if (isHidden) {
                header.hide(null)
                loadingIndicator.hide(null)
                shelfList.hide(null)
                statusLayout.hide(null)
            } else if (isError) {
                loadingIndicator.show(null)
                statusLayout.hide(null)
                seeAllText.hide(null)
                seeAllIcon.hide(null)
                header.isClickable = false
            } else if (isLoading) {
                header.show(null)
                shelfContainer.show(null)
                loadingIndicator.hide(null)
                statusLayout.show(null)
            } else if (products.isNotEmpty()) {
                header.show(null)
                shelfContainer.show(null)
                loadingIndicator.hide(null)
                statusLayout.hide(null)

                seeAllText.showWhen(settings.showSeeAllText, ViewClickAction(19, seeAllState, this@ArtistSeeAllState), 2)
                seeAllIcon.showWhen(settings.showSeeAllText.not(), null, 6)

                // Only this branch makes the header clickable, and the error branch clears it. The
                // shelf adapter cast below throws ClassCastException if shelfList holds any other
                // adapter.
                header.isClickable = true

                (shelfList.adapter as ProductListShelfAdapter).setItems(products)
            } else {
                header.hide(null)
                shelfContainer.hide(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The string key is the value of Context.LAYOUT_INFLATER_SERVICE.
        val inflater = parent.context.getSystemService("layout_inflater") as LayoutInflater
        // attachToParent is false because RecyclerView attaches item views itself.
        val binding = AlbumCardBinding.inflate(inflater, parent, false)
        return PodcastViewHolder(
            this@ArtistSeeAllState,
            binding,
            productClickListener,
            shelfClickListener,
            headerClickListener,
            moreClickListener
        )
    }

}
