/*
 * Applies selection edits from the add-product pages to the playlist dialog. Mode 0 removes an
 * album and mode 1 adds a Track from the sheet adapter. Other modes add a track or album search
 * result and throw for any other result type. Album edits keep pendingAlbumAdds and
 * pendingAlbumRemovals as a net change, so adding an id and later removing it cancel out.
 */
package app.bottomsheet

import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.TrackSearchResult
import com.galraro.data.track.model.Track
import app.bottomsheet.SearchResultsAdapter as SearchOptions

class ProductSelectionHandler(
    val album: PlaylistDialog,
    val mode: Int
) : Function2<Any?, Any?, Unit> {
    override operator fun invoke(p0: Any?, p1: Any?) {
        when (mode) {
            0 -> {
                val trackAdapter = p0 as SearchOptions
                val id = p1 as Int
                // Example: album 7, added this session, sits in pendingAlbumAdds, so removing it
                // deletes that entry and records no removal; an album not added here is recorded
                // as removed.
                if (!album.pendingAlbumAdds.remove(id)) album.pendingAlbumRemovals.add(id)
                album.albumIds.remove(id)
                trackAdapter.appendSelectedIndexes(album.albumIds)
            }
            1 -> {
                val adapter = p0 as BottomSheetAddProductAdapter
                val track = p1 as Track
                album.addTrack(track.id, adapter)
            }
            else -> {
                val addpro = p0 as SearchOptions
                val result = p1 as SearchResult
                when (result) {
                    is TrackSearchResult -> album.addTrack(result.id, addpro)
                    is AlbumSearchResult -> {
                        // Re-adding an album that was removed earlier only cancels the removal.
                        val index = album.pendingAlbumRemovals.indexOfFirst { it == result.id }
                        if (index == -1) {
                            album.pendingAlbumAdds.add(result.id)
                        } else {
                            album.pendingAlbumRemovals.removeAt(index)
                        }
                        album.albumIds.add(result.id)
                        addpro.appendSelectedIndexes(album.albumIds)
                    }
                    else -> throw IllegalArgumentException("Type not supported")
                }
            }
        }
    }
}
