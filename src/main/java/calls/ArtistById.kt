package calls

import com.galraro.data.artist.ArtistProfileMapper
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.artist.model.Artist
import io.reactivex.Single

/** An artist loaded by id: the profile ("artists/{id}") as an Artist, through [ArtistProfileMapper]. */
object ArtistById {
    @JvmStatic
    fun load(repository: ArtistRepository, artistId: Int): Single<Artist> =
        repository.artistPlayService.getArtistProfile(artistId).map(ArtistProfileMapper(repository)).map { it as Artist }
}
