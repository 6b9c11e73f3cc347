/*
 * Holds one album row of the search results and, on construction, sends a tap anywhere on the row
 * to a TrackSelectHandler that carries the add and click listeners.
 */
package app.bottomsheet

import app.binding.LoadingCardBinding
import app.tracklist.TrackSelectHandler
import app.helpers.ViewUtils

class AlbumResultViewHolder(
    searchResultsAdapter: SearchResultsAdapter,
    val binding: LoadingCardBinding,
    onAddListener: SearchResultListener,
    onClick: SearchResultListener?
): AudiobookFooterAdapter(binding) {
    init {
        ViewUtils.onClick(binding.rootLayout, TrackSelectHandler(this, onAddListener, searchResultsAdapter, onClick, null, 3))
    }
}
