/*
 * Handles a tap on a row of the product list adapter. It reads the row index from the holder and
 * drops the click when that index falls outside the adapter's items. Every kind but 1 then runs a
 * tier lock check, followed by stream and explicit-content checks, before handing the product to
 * onClick. Kinds 0 and 2 refresh the adapter once an item gets past the lock. Kind 1 skips all
 * checks and refreshes. Higher kinds never refresh.
 */
package app.library.adapter

import android.view.View
import util.ViewHelpers
import app.helpers.ViewUtils
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import kotlinx.coroutines.CoroutineScope

/**
 * Item click handler of the product list: [kind] selects which checks run before [onClick]
 * gets the product at the holder's position.
 */
class ProductItemClickAction(
    val presenter: ProductViewHolder,
    val listState: ProductListAdapter,
    val onClick: ((Product) -> Any?)?,
    val kind: Int,
) : suspend (CoroutineScope, View?) -> Unit {

    /** The row holder builds it with an empty continuation slot, as the suspend lambda it stands for. */
    constructor(presenter: ProductViewHolder, listState: ProductListAdapter, onClick: ((Product) -> Any?)?, continuation: Any?, kind: Int)
            : this(presenter, listState, onClick, kind)

    override suspend fun invoke(unused: CoroutineScope, view: View?) {
        // countItems on the holder serves as the position of the clicked row in listState.items.
        val index = presenter.countItems()
        // Checking here, before the when, keeps every branch from indexing out of range. For
        // example, with 5 items an index of 5 or -1 returns at once with no effect.
        if (index < 0 || index >= listState.items.size) return
        when (kind) {
            0 -> run {
                val item: Product = listState.items[index]
                // Only playlists and stations can be tier locked here; other product types go
                // straight to the stream and explicit checks.
                val locked = item is Playlist && item.isTierLocked
                        || item is Station && item.isTierLocked
                // A locked item is blocked only while the config's tier check is enabled. Then
                // onLockedClick, if set, gets the row's context, and neither onClick nor refresh
                // runs.
                if (listState.config.isTierCheckEnabled && locked) {
                    listState.onLockedClick?.invoke(presenter.binding.root.context)
                } else {
                    val itemView = presenter.itemView
                    // The checks run in order and only the first match acts. A track that cannot
                    // be streamed shows a toast. An explicit TrackProduct with the explicit filter
                    // off shows a message. Only an item passing both reaches onClick.
                    if (item is Track && !item.allowStream) {
                        // 2131953165 is a string resource id
                        ViewUtils.showToast(2131953165, itemView.context, 0)
                    } else if (item is TrackProduct && item.isExplicit && !listState.explicitFilter) {
                        val context = itemView.context
                        ViewHelpers.showMessage(context, context)
                    } else {
                        // For kind 0, onClick must be non-null once an item gets this far, or the
                        // call throws.
                        onClick!!.invoke(item)
                    }
                    // The refresh follows any of the three outcomes, including the toast and the
                    // message, but not a locked click.
                    listState.refresh()
                }
            }
            1 -> run {
                // Kind 1 passes the item straight to onClick with no lock, stream or explicit
                // checks, then refreshes.
                onClick?.invoke(listState.items[index])
                listState.refresh()
            }
            2 -> run {
                val item: Product = listState.items[index]
                val locked = item is Playlist && item.isTierLocked
                        || item is Station && item.isTierLocked
                if (listState.config.isTierCheckEnabled && locked) {
                    listState.onLockedClick?.invoke(presenter.binding.root.context)
                } else {
                    val itemView = presenter.itemView
                    if (item is Track && !item.allowStream) {
                        ViewUtils.showToast(2131953165, itemView.context, 0)
                    } else if (item is TrackProduct && item.isExplicit && !listState.explicitFilter) {
                        val context = itemView.context
                        ViewHelpers.showMessage(context, context)
                    } else {
                        onClick?.invoke(item)
                    }
                    listState.refresh()
                }
            }
            else -> run {
                // Higher kinds run the same checks as kind 2 but do not refresh the adapter
                // afterwards.
                val item: Product = listState.items[index]
                val locked = item is Playlist && item.isTierLocked
                        || item is Station && item.isTierLocked
                if (listState.config.isTierCheckEnabled && locked) {
                    listState.onLockedClick?.invoke(presenter.binding.root.context)
                } else {
                    val itemView = presenter.itemView
                    if (item is Track && !item.allowStream) {
                        ViewUtils.showToast(2131953165, itemView.context, 0)
                    } else if (item is TrackProduct && item.isExplicit && !listState.explicitFilter) {
                        val context = itemView.context
                        ViewHelpers.showMessage(context, context)
                    } else {
                        onClick?.invoke(item)
                    }
                }
            }
        }
    }
}
