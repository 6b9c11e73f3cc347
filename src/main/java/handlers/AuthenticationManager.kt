package handlers

import com.galraro.data.album.model.Album

/** A screen that plays an album's tracks from a start position (the search category screen's HP album taps). */
interface AuthenticationManager {
    fun playAlbumTracks(album: Album, tracks: List<*>, startPosition: Int?)
}
