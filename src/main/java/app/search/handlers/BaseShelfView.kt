package app.search.handlers

import com.galraro.data.album.model.Album
import com.galraro.data.track.model.Track

/** The screen that plays an album from a search result, from the given track on. */
interface BaseShelfView {
    fun openAlbumPlayer(album: Album, tracks: List<Track>, trackPosition: Int?)
}
