package artists

import com.galraro.data.artist.ArtistRepository
import helpers.createArtistSource

/**
 * The artist repository's artist lookup with its default argument, as the compiled callers name
 * it: the cached artist, or the artist's profile from the server when none is cached.
 */
object ArtistRepositoryDefaults {
    fun getArtist(repository: ArtistRepository, artistId: Int) = createArtistSource(repository, artistId)
}
