/*
 * Handles the success and error callbacks of AddToPlaylistPresenter's page loads, with kind 0 for
 * results and any other kind for errors. Both paths clear the presenter's request first so that
 * the next loadPage can start. Results grow the presenter's items. Errors end in one of three
 * states: the existing list with paging turned off, an empty state for the list type, or the
 * generic error view.
 */
package app.playlist.picker

import app.helpers.hide
import app.helpers.show
import com.galraro.R
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.track.model.Track
import retrofit2.HttpException

class PlaylistLoadHandler(
    val owner: AddToPlaylistPresenter,
    val kind: Int,
) : (Any?) -> Any {
    override operator fun invoke(result: Any?): Any = when (kind) {
        0 -> { // onNext
            val tracks = result as List<Track>
            owner.request = null
            owner.items.addAll(tracks)
            // morePagesAvailable: PAGE_SIZE is 10, check if full page received
            val PAGE_SIZE = 10
            // Example: 10 tracks back means another page is offered, and 7 means the list ends. A
            // last page of exactly 10 offers one more load, and a 404 on that load reaches the
            // branch that keeps the existing items.
            owner.view.showTracks(owner.items, tracks.size >= PAGE_SIZE)
            Unit
        }
        else -> { // onError
            val throwable = result as Throwable
            owner.request = null
            if (throwable is HttpException && throwable.code() == 404) {
                val existingItems = owner.items
                if (existingItems.isNotEmpty()) {
                    // 404 on followup load, keep existing items and just disable next page
                    owner.view.showTracks(existingItems, false)
                } else {
                    // 404 means there are no tracks, show respective empty view
                    val b = owner.view.binding
                    // loadPage only subscribes for FAV_SONGS or FAV_VIDEOS, so the type was set
                    // when this request began.
                    val productType = owner.productType!!
                    b.animatedLoadingView.hide(null)
                    b.animatedLoadingErrorView.hide(null)
                    b.emptyAddProductContent.show(null)
                    b.errorView.hide(null)
                    when (productType) {
                        com.galraro.data.productlist.model.ProductListType.FAV_SONGS -> {
                            b.emptyAddProductIcon.show(null)
                            b.emptyAddAudioMessagePrefix.setText(R.string.no_original_songs_text)
                            b.emptyAddAudioMessageSuffix.setText(R.string.tap_plus_icon_in_wave_player)
                        }
                        com.galraro.data.productlist.model.ProductListType.FAV_VIDEOS -> {
                            b.emptyAddProductIcon.show(null)
                            b.emptyAddAudioMessagePrefix.setText(R.string.no_video_clips_text)
                            b.emptyAddAudioMessageSuffix.setText(R.string.tap_plus_icon_in_video_player)
                        }
                        else -> {
                            throw IllegalStateException("Empty state for product type: $productType not implemented")
                        }
                    }
                }
            } else {
                // Any failure other than an HTTP 404 shows the error view, even when items were
                // already loaded.
                val b = owner.view.binding
                b.animatedLoadingView.hide(null)
                b.animatedLoadingErrorView.hide(null)
                b.emptyAddProductContent.hide(null)
                b.errorView.show(null)
            }
            Unit
        }
    }
}
