/*
 * Holds one track row of the search results and, on construction, wires three tap targets: the
 * whole row, the badge image and the icon image.
 */
package app.bottomsheet

import app.binding.LoadingCardBinding
import app.feed.receivers.UiActionHandler
import app.search.ui.RowClickHandler
import app.tracklist.TrackSelectHandler
import app.helpers.ViewUtils

class TrackResultViewHolder(
    searchResultsAdapter: SearchResultsAdapter,
    val binding: LoadingCardBinding,
    onAddListener: SearchResultListener,
    onItemClickListener: UiActionHandler?,
    onPlayClick: SearchResultListener?,
    onShareClick: SearchResultListener?
): AudiobookFooterAdapter(binding) {
    init {
        ViewUtils.onClick(binding.rootLayout, TrackSelectHandler(this, onAddListener, searchResultsAdapter, onItemClickListener, null, 4))
        // Badge and icon taps go to RowClickHandler with the play and share listeners, and either
        // listener may be null.
        ViewUtils.onClick(binding.badgeImage, RowClickHandler(searchResultsAdapter, this, onPlayClick, null, 5))
        ViewUtils.onClick(binding.iconImage, RowClickHandler(searchResultsAdapter, this, onShareClick, null, 6))
    }
}
