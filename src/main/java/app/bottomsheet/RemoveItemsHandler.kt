/*
 * Removes playlist tracks on behalf of either page adapter. Mode 0 expects a
 * BottomSheetAddProductAdapter and any other mode a SearchResultsAdapter. Both modes mark the
 * dialog edited before calling removeTracks with the third argument's list.
 */
package app.bottomsheet

import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.track.model.Track
import com.galraro.data.playlist.model.PlaylistTrack

import app.bottomsheet.SearchResultsAdapter as SearchOptions

class RemoveItemsHandler(
    val album: PlaylistDialog,
    val mode: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val trackAdapter = p0 as BottomSheetAddProductAdapter
                val track = p1 as Track
                // The List<PlaylistTrack> cast is unchecked, so wrong element types only fail when
                // removeTracks reads them.
                val items = p2 as List<PlaylistTrack>
                album.markEdited()
                album.removeTracks(items, trackAdapter)
            }
            else -> {
                val albumAdd = p0 as SearchOptions
                val result = p1 as TrackSearchResult
                val tracks = p2 as List<PlaylistTrack>
                album.markEdited()
                album.removeTracks(tracks, albumAdd)
            }
        }
    }
}
