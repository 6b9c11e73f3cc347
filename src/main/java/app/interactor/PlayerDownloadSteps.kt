package app.interactor

import app.sync2.checkDownloadLimit
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track
import io.reactivex.Single
import playerdata.PlayerInteractor

// The expanded player's download and remove-download steps (PlayerActionCoroutine), over its
// interactor. Single songs are downloaded within the songs product (-22).

/**
 * [kind] 4: the download limit check for one more song (the value: whether the user's downloads
 * are limited; a reached limit fails with LimitReachedException); 23: the fetched song is stored
 * for offline play, and passed on; 25: the songs product as it stands once a song left it.
 */
class InteractorCallback(private val interactor: PlayerInteractor, private val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        4 -> if (!(value as Boolean)) Single.just(true)
             else interactor.playlistRepository.checkDownloadLimit(1, interactor.userRepository)
        23 -> interactor.playlistRepository.cacheTrack(value as Track).map { value }
        25 -> interactor.playlistRepository.getTracksByProduct(-22, ProductType.SONGS.value)
        else -> throw IllegalArgumentException(kind.toString())
    }
}

/**
 * Steps on the song [trackId]; [kind] 3: the song fetched from the catalogue, to be downloaded;
 * 0: the song taken out of the downloaded songs; 2: the stored song's media file and image go back
 * to the evictable cache.
 */
class TrackIdFunction(private val interactor: PlayerInteractor, private val trackId: Int, private val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {

    /** Same as the primary constructor with the first two arguments swapped. */
    constructor(trackId: Int, interactor: PlayerInteractor, kind: Int) : this(interactor, trackId, kind)

    override fun apply(value: Any): Any = when (kind) {
        3 -> interactor.trackRepository.getTrack(trackId)
        0 -> interactor.playlistRepository.getProductTracks(-22, ProductType.SONGS.value, listOf(trackId))
        2 -> interactor.playlistRepository.getTrackById(trackId).map { track ->
            val cache = interactor.mediaCache
            cache.promoteMediaToCache(trackId)
            track.image?.let { cache.promoteImageToCache(it) }
            cache.flush()
            track
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}

object InteractorMappers {
    /** The remove-download result as the player's callback takes it: nothing to read. */
    @JvmField
    val resultMapper = io.reactivex.functions.Function<Any, Any> { Unit }
}
