package app.search.ui

import android.view.View
import app.bottomsheet.AddProductViewHolder
import app.bottomsheet.BottomSheetTickedOptionAdapter
import app.bottomsheet.OptionViewHolder
import app.bottomsheet.SearchResultListener
import app.bottomsheet.SearchResultsAdapter
import app.bottomsheet.TrackListAdapter
import app.bottomsheet.TrackResultViewHolder
import app.bottomsheet.TrackTapHandler
import app.dranera.DispatchingCallback
import app.feed.receivers.UiActionHandler
import app.likes.ui.LikedTrackViewHolder
import app.likes.ui.LikedTracksAdapter
import kotlin.coroutines.Continuation

/**
 * Taps on a part of a list row: each hands the row's item to the listener it was built with. kind
 * picks the row type and fixes what first, second and third are.
 */
class RowClickHandler(
    val first: Any?, val second: Any?, val third: Any?, completion: Continuation<Unit>?, val kind: Int
) : suspend (Any?, View?) -> Unit {

    override suspend fun invoke(scope: Any?, clickedView: View?) {
        when (kind) {
            // The badge (3) and icon (4) of an add-product row.
            3, 4 -> {
                val holder = third as AddProductViewHolder
                if (holder.bindingAdapterPosition < 0) return
                val item = (second as TrackListAdapter).items[holder.bindingAdapterPosition]
                (first as TrackTapHandler).invoke(item)
            }
            // The play badge (5) and share icon (6) of a track search result; either listener may be absent.
            5, 6 -> {
                val holder = second as TrackResultViewHolder
                if (holder.bindingAdapterPosition < 0) return
                val item = (first as SearchResultsAdapter).items[holder.bindingAdapterPosition]
                (third as SearchResultListener?)?.invoke(item)
            }
            // An option row: the option and its position.
            9 -> {
                val holder = third as OptionViewHolder
                val position = holder.bindingAdapterPosition
                if (position < 0) return
                (first as UiActionHandler).invoke((second as BottomSheetTickedOptionAdapter).options[position], position)
            }
            // The thumbnail of a liked track.
            10 -> {
                val holder = first as LikedTrackViewHolder
                if (holder.bindingAdapterPosition < 0) return
                (second as DispatchingCallback).invoke((third as LikedTracksAdapter).items[holder.bindingAdapterPosition])
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
