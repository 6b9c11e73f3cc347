package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import io.reactivex.Single

/**
 * Steps (flatMap) over a [ProductTrackRepository] and a product or track [id]. Kind 1 is the
 * download limit check of observeDownloadLimit ([id] tracks more). The product sheet's
 * remove-download chains: kinds 10 (album), 3 (station) and 4 (playlist) pair the removed tracks
 * with the stored product, for their images and files to move to the cache; kinds 6 (podcast)
 * and 7 (audiobook) take the product out of the downloads and pair its item ids with it; for a
 * song, kind 5 takes the track out of the songs product, 8 loads the track and 9 deletes its file
 * (the other downloads' files, in the same cache folder, stay) and moves its image to the cache.
 */
class TrackActionMapper(@JvmField val owner: ProductTrackRepository, @JvmField val id: Int, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>> {

    /** Same as the primary constructor with the first two arguments swapped. */
    constructor(id: Int, owner: ProductTrackRepository, kind: Int) : this(owner, id, kind)

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): io.reactivex.SingleSource<Any> = step(o) as io.reactivex.SingleSource<Any>

    @Suppress("UNCHECKED_CAST")
    private fun step(o: Any): io.reactivex.Single<*> {
        val store = owner.apiService as RealmCache
        return when (kind) {
            // The product sheet's mix: the user's votes on it, which enable its clear-vote option.
            2 -> owner.stationRepository.getVotes(id, (o as com.galraro.data.user.model.User).userId)
            1 -> if (!(o as Boolean)) Single.just(true) else store.checkDownloadLimit(id, owner.userRepository)
            10 -> store.getAlbumById(id).map { album -> Pair(o as List<*>, album) }
            3 -> store.getStationById(id).map { station -> Pair(o as List<*>, station) }
            4 -> store.getPlaylistById(id).map { playlist -> Pair(o as List<*>, playlist) }
            6 -> {
                val product = o as roProduct
                store.deleteProduct(id, ProductType.PODCAST.value)
                    .flatMap { store.getPodcastById(id) }
                    .map { podcast -> Pair(product.trackProductIds, podcast) }
            }
            7 -> {
                val product = o as roProduct
                store.deleteProduct(id, ProductType.AUDIOBOOK.value)
                    .flatMap { store.getAudiobookById(id) }
                    .map { audiobook -> Pair(product.trackProductIds, audiobook) }
            }
            5 -> store.getProductTracks(-22, ProductType.SONGS.value, listOf(id)).map { o as roProduct }
            8 -> store.getTrackById(id)
            9 -> Single.fromCallable {
                val cache = owner.mediaCache
                cache.deleteTrackData(listOf(id))
                (o as com.galraro.data.track.model.Track).image?.let { cache.promoteImageToCache(it) }
                o
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
