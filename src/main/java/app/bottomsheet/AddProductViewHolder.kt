/*
 * Wires the card's three tap targets once, at construction: root taps go to a TrackSelectHandler
 * with onAddListener and uiActionHandler, and badge and icon taps go to RowClickHandlers with
 * firstListener and secondListener. Each handler also gets this holder, h and its own code.
 */
package app.bottomsheet

import app.binding.LoadingCardBinding
import app.helpers.onClick
import app.feed.receivers.UiActionHandler
import app.search.ui.RowClickHandler
import app.tracklist.TrackSelectHandler

class AddProductViewHolder(
    h: TrackListAdapter,
    val binding: LoadingCardBinding,
    onAddListener: TrackTapHandler,
    uiActionHandler: UiActionHandler,
    firstListener: TrackTapHandler,
    secondListener: TrackTapHandler
) : AudiobookFooterAdapter(binding) {

    init {
        with(binding) {
            root.onClick(TrackSelectHandler(this@AddProductViewHolder, onAddListener, h, uiActionHandler, null, 2))
            badgeImage.onClick(RowClickHandler(firstListener, h, this@AddProductViewHolder, null, 3))
            iconImage.onClick(RowClickHandler(secondListener, h, this@AddProductViewHolder, null, 4))
        }
    }
}
