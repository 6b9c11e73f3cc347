/*
 * Receives the results of loading the shelf identified by `key`, with `id` picking the branch: 0
 * for a playlist, 1 for a page of products, and any other id for a failure. All branches read and
 * write per-key maps on the presenter, such as items, page numbers, observables and
 * `shelfOffsets`. In `shelfOffsets`, true means the shelf has nothing left to fetch. In force mode
 * (`forceAllItems`), pages are requested repeatedly until the shelf is exhausted, and then the
 * selected track is played and the selection state is cleared.
 */
package app.shelf

import app.helpers.ContentIndexUtils.findPreviousContentIndexInMap
import app.helpers.hide
import app.helpers.show
import app.content.layout.LayoutType
import android.view.View
import android.widget.ImageView
import com.galraro.data.page.model.Content
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import app.shelf.ContentShelfPresenter.ShelfInfoMissingException
import retrofit2.HttpException

class ShelfLoadHandler(
		private val presenter: ContentShelfPresenter,
		private val key: Int,
		private val id: Int
) : (Any) -> Unit {
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any) {
		when (id) {
			0 -> {
				val playlist = p1 as Playlist
				presenter.currentPlaylist = playlist
				// A shelf that is already complete can play at once; otherwise force mode loads
				// all of its remaining pages first.
				if(presenter.shelfOffsets[key] == true)
					presenter.playSelectedTrack()
				else {
					presenter.forceAllItems = true // force load
					presenter.ensureShelfLoaded(key)
				}
			}
			1 -> {
				(p1 as List<Product>).also {
					presenter.itemObservables.remove(key)
					// This is the expected page size; a full page means more may follow. For
					// example, a GRID shelf receiving 12 items has more, while one receiving 11
					// does not.
					val offset = when {
						presenter.forceAllItems -> 99
						presenter.displayTypes[key] == LayoutType.GRID -> 12
						presenter.displayTypes[key] == LayoutType.HORIZONTAL_GRID -> 9
						else -> 10
					}
					// Overlap correction applies only to shelf types outside this list.
					val filterDuplicates = presenter.itemTypes[key] !in listOf(Content.Item.Type.TRENDING_STATIONS,
							Content.Item.Type.DISCOVER_BYTAG, Content.Item.Type.TAGGED_USERS,
							Content.Item.Type.LIVEBROADCAST_UPCOMING,
							Content.Item.Type.LIVEBROADCAST_LIVE)
					// Overlap equals existing size plus new size minus distinct ids across both.
					// For example, with 10 existing items, 10 new items and 17 distinct ids, the
					// overlap is 3. The correction runs only when the new page has no internal
					// duplicates.
					val size = presenter.shelfItems[key]!!.size
					val distinct = it.map(Product::id).distinct()
					val duplicateSize = distinct.size
					val list = presenter.shelfItems[key]!! + it
					val duplicates = list.map(Product::id).distinct().size
					// the new page overlaps items already shown: shift the page and fetch again
					val itemHasMoreThanOneChannel = filterDuplicates && it.size == duplicateSize &&
							size + it.size - duplicates != 0
					val hasMore =
							if (itemHasMoreThanOneChannel) {
								// With offset 10 and overlap 3, the page number changes by -10 +
								// 3, so it drops by 7. The request is then rebuilt and
								// resubscribed, and `return` discards the overlapping page without
								// appending it.
								presenter.pageNumbers[key] = presenter.pageNumbers[key]!! -
										offset + size + it.size - duplicates
								presenter.itemObservables[key] =
										presenter.buildShelfObservable(key)
								presenter.subscriptions[key] = presenter.subscribeItems(key)!!
								return
							}
							else it.size >= offset
					presenter.shelfItems[key]!!.addAll(it)
					// A null item type maps to -1 and throws. The first group of types receives
					// the full accumulated list; the second receives only the new page, with no
					// further pages.
					when (presenter.itemTypes[key]?.contentItemTypeIndex() ?: -1) {
						1, in 3..24, in 29..32 -> presenter.view.updateShelfItems(
								key,
								presenter.itemTypes[key]!!,
								presenter.shelfItems[key]!!,
								hasMore)
						2, in 25..28 -> presenter.view.updateShelfItems(
								key,
								presenter.itemTypes[key]!!,
								it,
								false)
						else -> throw IllegalStateException("invalid shelf type")
					}
					presenter.shelfOffsets[key] = !hasMore
					// In force mode the loader calls itself again until a short page arrives, then
					// plays and resets the selection state.
					if(presenter.forceAllItems) {
						if (hasMore) {
							presenter.ensureShelfLoaded(key)
						}
						else {
							presenter.playSelectedTrack()
							presenter.forceAllItems = false
							presenter.shelfOffsets[key] = true
							presenter.selectedTrackId = null
							presenter.currentItemId = null
							presenter.currentPlaylist = null
						}
					}
				}
			}
			else -> {
				(p1 as Throwable).also {
					presenter.itemObservables.remove(key)
					val shelfOffsetMap = presenter.shelfOffsets
					val errorCode = (it as? HttpException)?.code() ?: -1
					// A 404 ends the shelf. An empty shelf hides shelves up to this key; otherwise
					// the items already loaded are shown as final.
					if(errorCode == 404) {
						if(presenter.shelfItems[key].orEmpty().isEmpty())
							presenter.view.hideShelvesUpTo(key)
						else {
							presenter.view.updateShelfItems(
									key, presenter.itemTypes[key]!!,
									presenter.shelfItems[key]!!, false)
							if(presenter.forceAllItems) presenter.playSelectedTrack()
							presenter.currentItemId
									?.also { shelfOffsetMap[it] = true }
						}
					}
					else if(it is ShelfInfoMissingException)
						presenter.view.hideShelvesUpTo(key)
					else {
						// The tagged child views must exist, because `!!` throws if any is
						// missing.
						presenter.view.shelfViews[key]?.also { view ->
							(view.findViewWithTag<View>("shelf_loading_view")!!).hide(null)
							(view.findViewWithTag<View>("shelf_recyclerview")!!).hide(null)
							(view.findViewWithTag<View>("shelf_error_view")!!).show(null)
						}
						// `index` is -1 when no earlier item is found. If the earlier item is a
						// heading, its "see all" control is dimmed and made unclickable.
						val index = findPreviousContentIndexInMap(presenter.view
								.itemTypes, key, false) ?: -1
						if(presenter.view.itemTypes[index] == Content.Item.Type.HEADING)
							presenter.view.shelfViews[index]?.apply {
								(findViewWithTag<ImageView>("seeall_imageview") ?:
								findViewWithTag<View>("seeall_textview"))?.alpha = 0.4f // grey button
								isClickable = false
							}
						presenter.currentItemId?.also {
							shelfOffsetMap[it] = false
						}
					}
				}
				// Every failure path leaves force mode and clears the selection.
				presenter.forceAllItems = false
				presenter.selectedTrackId = null
				presenter.currentItemId = null
				presenter.currentPlaylist = null
			}
		}
	}
}
