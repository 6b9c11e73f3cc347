/*
 * Handles a track list with its album, or one of three lookups chosen by kind, against the
 * coordinator's media cache and local store. As a consumer it takes a pair of tracks and album and
 * promotes each track's media and each distinct image into the media cache, then flushes once. As
 * a function, kind 0 reads a stored product's tracks, kind 2 reads audiobooks by read-history ids,
 * and every other kind reads tracks by the ids paired with their add dates.
 */
package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.album.model.Album
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roAudiobookReadHistory
import com.galraro.data.track.model.Track

class AlbumTrackSaver(val context: ProductCoordinator, val kind: Int) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        val (tracks, album) = o as Pair<List<Track>, Album>
        val trackIds = tracks.map { it.id }
        for (trackId in trackIds) {
            context.mediaCache.promoteMediaToCache(trackId)
        }
        val images = tracks.map { it.image }
        val allImages = images.toMutableList()
        allImages.add(album.primaryRelease.image)
        // Deduplication means an album image shared by every track is promoted once, and null
        // images are skipped.
        for (image in allImages.distinct()) {
            image?.let { context.mediaCache.promoteImageToCache(it) }
        }
        context.mediaCache.flush()
    }

    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val product = o as roProduct
                val trackProductIds = product.trackProductIds
                return (context.productRepository as RealmCache).getTracks(trackProductIds).map(TrackIdsMapper(trackProductIds, 0))
            }
            // The product list's reading-now page (ActionDispatcher 19): the stored audiobooks of the
            // unfinished read histories, as the home's reading-now row (ArtistTrackMapper 27) loads them.
            2 -> {
                val histories = o as List<roAudiobookReadHistory>
                return (context.productRepository as RealmCache).getAudiobooksByIds(histories.map { it.audiobookId })
            }
            else -> {
                // For example, [(5, a), (9, b)] looks up tracks 5 and 9, and the full pair list
                // goes to AddedTracksMapper so each track can be matched to its paired value.
                val addDateList = o as List<Pair<Int, *>>
                val owner = context
                val productRepository = owner.productRepository
                val ids = addDateList.map { it.first }
                return (productRepository as RealmCache).findTracks(ids).map(AddedTracksMapper(owner, addDateList, 1))
            }
        }
    }
}
