/*
 * Sets up a card showing similar podcasts: a horizontal list fed by a ShelfItemAdapter, plus retry
 * and see-all buttons wired to the given callbacks. All setup runs once in init; the
 * ArtistSeeAllState argument supplies only the image manager and the app config and is not kept.
 */
package app.podcast.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AlbumCardBinding
import com.galraro.data.product.model.Product
import app.common.HolderAction
import app.dispatch2.AlbumHost as ItemViewHolder
import app.helpers.addLoadingIndicator
import app.helpers.setVisible as visibleElseGone
import app.intent.MultiActionLambda
import app.library.adapter.ShelfItemAdapter
import crash.session.ViewExtensions
import app.helpers.ViewUtils

class PodcastViewHolder(
    adapter: ArtistSeeAllState,
    val binding: AlbumCardBinding,
    onItemSelectedListener: (Product) -> Unit,
    onItemLongClickListener: (Product) -> Unit,
    onRetrySimilarSelectedListener: () -> Unit,
    onSimilarPodcastsSeeAllSelectedListener: () -> Unit
) : ItemViewHolder(binding.root) {

    init {
        val root = binding.root
        binding.loadingContainer.addLoadingIndicator(root.context)
        val manager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
        val recyclerView = binding.similarPodcastsList
        recyclerView.layoutManager = manager
        val imageManager = adapter.imageManager
        // Item taps and long presses both reach the adapter through one MultiActionLambda built
        // from the two listeners.
        val itemListener = MultiActionLambda(20, onItemSelectedListener, onItemLongClickListener)
        val appConfig = adapter.appConfig
        ViewExtensions.attachAdapter(recyclerView, ShelfItemAdapter(itemListener, appConfig, imageManager))
        // With nested scrolling disabled, this inner list takes no part in nested scrolls of its
        // parents.
        recyclerView.isNestedScrollingEnabled = false
        ViewUtils.onClick(binding.retryButton) { onRetrySimilarSelectedListener() }
        ViewUtils.onClick(binding.seeAllButton) { onSimilarPodcastsSeeAllSelectedListener() }
        binding.similarPodcastsTitle.visibleElseGone(true)
        binding.footerContainer.visibleElseGone(false, HolderAction(this, 29))
    }
}
