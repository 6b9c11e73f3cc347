package app.catalog.presenter

import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist

/** Where the library landing page's presenter sends the user: an album's or an artist's screen. */
interface ProductListRouter {
    fun openAlbum(album: Album)

    fun openArtist(artist: Artist)
}
