package calls

import com.galraro.data.artist.ArtistRepository
import com.galraro.data.artist.model.Artist
import com.galraro.data.page.model.Content
import io.reactivex.Single

/** An artist loaded by id: the profile ("artists/{id}") as an Artist, its page content parsed from JSON. */
object ArtistById {
    @JvmStatic
    fun load(repository: ArtistRepository, artistId: Int): Single<Artist> =
        repository.artistPlayService.getArtistProfile(artistId).map { profile ->
            Artist(
                profile.identity.id,
                profile.identity.name,
                profile.image,
                profile.translations,
                profile.content?.let { repository.gson.fromJson(it, Content::class.java) }
            )
        }
}
