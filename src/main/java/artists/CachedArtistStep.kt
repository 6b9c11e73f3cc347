package artists

import app.helpers.singleFrom
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.realm.model.roArtist
import io.reactivex.functions.Function

/**
 * The first step of the artist lookup (helpers.createArtistSource): the artist kept in the local
 * store under [artistId]. None kept fails the step, so the lookup falls back to the artist's
 * profile from the server. The incoming value only starts the step.
 */
class CachedArtistStep(val repository: ArtistRepository, val artistId: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = singleFrom { realm ->
        realm.where(roArtist::class.java).equalTo("artistId", artistId).findFirst()?.toArtist()
            ?: throw NoSuchElementException("artist $artistId is not kept")
    }
}
