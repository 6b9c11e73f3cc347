package calls

import app.library.queries.RealmCache
import app.sync2.ArtistHintStore
import app.sync2.AudiobookPlaybackHolder
import com.galraro.data.artist.model.Artist
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * R8-merged step function; [kind] picks the branch. Kind 25 (the artist screen's follow toggle)
 * takes the artist's current follow state and unfollows a followed artist, else follows it.
 * Kind 26 (an audiobook's
 * download, after its record is stored) stores the chapters [value] in the local store, as a
 * playlist's download stores its tracks after the playlist.
 */
class ArtistCall(private val kind: Int, private val owner: Any?, private val value: Any?) : Function<Any, Single<*>> {

    override fun apply(input: Any): Single<*> = when (kind) {
        25 -> {
            val repository = (owner as ArtistHintStore).artistRepository
            val artistId = (value as Artist).id
            if (input as Boolean) repository.unfollowArtist(artistId) else repository.followArtist(artistId)
        }
        26 -> ((owner as AudiobookPlaybackHolder).playlistCache as RealmCache).cacheAudiobookChapters(value as List<*>)
        else -> throw IllegalArgumentException("ArtistCall kind $kind is not written yet")
    }
}
