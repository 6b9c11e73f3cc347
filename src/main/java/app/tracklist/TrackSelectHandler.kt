/*
 * Routes a click on a row to its action, with kind choosing both the row type and how holder,
 * target, source and callback are cast. Kind 0 is for ItemHolderBase rows of a TrackListAdapter, 1
 * for TrackRowHolder rows of a TrackListAdapter2, 2 for product rows, 3 for album search results,
 * and any other value for track search results. For the two track-list kinds the track at the
 * holder's position must pass the stream check and then the explicit check before it reaches the
 * callback. For the other kinds the row's visible check mark decides whether the item goes to
 * target or goes to callback.
 */
package app.tracklist

import android.view.View
import app.bottomsheet.AddProductViewHolder
import app.bottomsheet.AlbumResultViewHolder
import app.bottomsheet.BottomSheetAddProductAdapter
import app.bottomsheet.SearchResultsAdapter as SearchResultAdapter
import app.bottomsheet.SearchResultListener
import app.bottomsheet.TrackResultViewHolder
import app.bottomsheet.TrackTapHandler
import androidx.recyclerview.widget.RecyclerView
import app.feed.receivers.UiActionHandler
import app.helpers.ViewUtils
import util.ViewHelpers
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.track.model.Track

/**
 * For kinds 2 and above, a null callback makes the branch without a visible check mark do nothing,
 * since it is called through a safe call.
 */
class TrackSelectHandler(
    val holder: RecyclerView.ViewHolder, val target: Any, val source: Any, val callback: Function<*>?, val kind: Int
) : suspend (Any?, View?) -> Unit {

    constructor(holder: RecyclerView.ViewHolder, target: Any, source: Any, callback: Function<*>?, completion: kotlin.coroutines.Continuation<Unit>?, kind: Int) :
        this(holder, target, source, callback, kind)

    override suspend fun invoke(scope: Any?, clickedView: View?) {
        when (kind) {
            0 -> {
                val itemHolderBase = holder as ItemHolderBase

                // -1 means the holder has no adapter position right now, so the tap is ignored;
                // the next check rejects a position past the end of tracks.
                if (itemHolderBase.adapterPosition != -1) {
                    val adapterPosition = itemHolderBase.adapterPosition

                    val tracklistAdapter = target as TrackListAdapter

                    if (adapterPosition < tracklistAdapter.tracks.size) {
                        val track = tracklistAdapter.tracks.get(itemHolderBase.adapterPosition)
                        // The selection is an (id, position) pair. The callback path runs when the
                        // selected id differs from this track's, or when the id matches but a
                        // different known position is selected. With selection (7, 3), a tap on
                        // track 7 at position 5 goes on and one at position 3 is skipped; with (7,
                        // -1), every row of track 7 is skipped.
                        val selection = tracklistAdapter.selection
                        val selectedId = selection.first
                        val selectedPosition = selection.second

                        // Skip the row that is already selected
                        if (selectedId != track.id || selectedPosition != itemHolderBase.adapterPosition && selectedPosition != -1) {
                            val view = source as View
                            // Streaming is checked before the explicit rule, so a track that is
                            // both unstreamable and explicit shows the toast, not the warning.
                            if (!track.allowStream) {
                                val context2 = view.context
                                ViewUtils.showToast(2131953165, context2, 0)
                            } else if (track.isExplicit && !tracklistAdapter.allowExplicit) {
                                val context3 = view.context
                                ViewHelpers.showExplicitWarning(context3, "getContext(...)", context3, context3)
                            } else {
                                val adapterPosition2 = itemHolderBase.adapterPosition

                                (callback as (Int) -> Unit).invoke(adapterPosition2)
                            }
                        }
                        // syncSelection runs for every in-range tap, even when the row was already
                        // selected or the track was refused.
                        tracklistAdapter.syncSelection()
                    }
                }
            }
            // Kind 1 makes the same stream and explicit checks as kind 0 but has no
            // already-selected test and does not call syncSelection.
            1 -> {
                val trackRowHolder2 = holder as TrackRowHolder

                if (trackRowHolder2.adapterPosition != -1) {
                    val adapterPosition = trackRowHolder2.adapterPosition
                    val tracklistAdapter2 = target as TrackListAdapter2

                    if (adapterPosition < tracklistAdapter2.items.size) {
                        val track2 = tracklistAdapter2.items.get(trackRowHolder2.adapterPosition) as Track
                        val view = source as View

                        if (!track2.allowStream) {
                            val context4 = view.context
                            ViewUtils.showToast(2131953165, context4, 0)
                        } else if (!tracklistAdapter2.allowExplicit && track2.isExplicit) {
                            val context5 = view.context
                            ViewHelpers.showExplicitWarning(context5, "getContext(...)", context5, context5)
                        } else {
                            val adapterPosition3 = trackRowHolder2.adapterPosition

                            (callback as (Track, Int) -> Unit).invoke(track2, adapterPosition3)
                        }
                    }
                }
            }
            2 -> {
                val productHolder = holder as AddProductViewHolder
                // A visible check mark sends the raw item to target; otherwise the item goes to
                // callback together with its matching playlist entries.
                val selecting = ViewUtils.isVisible(productHolder.binding.checkMark)
                val productAdapter = source as BottomSheetAddProductAdapter
                if (selecting) {
                    val item = productAdapter.items.get(productHolder.bindingAdapterPosition)
                    (target as TrackTapHandler).invoke(item)
                } else {
                    // matching keeps every entry of productAdapter.tracks whose trackId equals
                    // track.id, or is empty when none do; callback then gets the uncast item with
                    // that list.
                    val track = productAdapter.items.get(productHolder.bindingAdapterPosition) as Track
                    // Playlist entries that hold this track
                    val matching = productAdapter.tracks.filter { it.trackId == track.id }
                    (callback as UiActionHandler?)?.invoke(productAdapter.items.get(productHolder.bindingAdapterPosition), matching)
                }
            }
            // Kind 3 splits on the check mark like kind 2, but tests the hidden case first.
            3 -> {
                val albumHolder = holder as AlbumResultViewHolder
                val selecting = ViewUtils.isVisible(albumHolder.binding.checkMark)
                val resultAdapter = source as SearchResultAdapter
                if (!selecting) {
                    val result = resultAdapter.items.get(albumHolder.bindingAdapterPosition) as AlbumSearchResult
                    // firstOrNull returns the first selectedIndexes entry equal to the result's
                    // id, so the value passed on is that id itself. With selectedIndexes [4, 9]
                    // and result id 9, callback gets 9; with id 5, nothing is called.
                    val albumId = resultAdapter.selectedIndexes.firstOrNull { it == result.id }
                    if (albumId != null) {
                        (callback as SearchResultListener?)?.invoke(albumId)
                    }
                } else {
                    val item = resultAdapter.items.get(albumHolder.bindingAdapterPosition)
                    (target as SearchResultListener).invoke(item)
                }
            }
            else -> {
                // Any kind other than 0 to 3, negative values included, is handled as a track
                // search result row.
                val trackHolder = holder as TrackResultViewHolder
                val selecting = ViewUtils.isVisible(trackHolder.binding.checkMark)
                val resultAdapter = source as SearchResultAdapter
                if (selecting) {
                    val item = resultAdapter.items.get(trackHolder.bindingAdapterPosition)
                    (target as SearchResultListener).invoke(item)
                } else {
                    // This branch mirrors kind 2, matching playlist entries by the search result's
                    // id and passing the result with them.
                    val result = resultAdapter.items.get(trackHolder.bindingAdapterPosition) as TrackSearchResult
                    // Playlist entries that hold this track
                    val matching = resultAdapter.tracks.filter { it.trackId == result.id }
                    (callback as UiActionHandler?)?.invoke(result, matching)
                }
            }
        }
    }
}
