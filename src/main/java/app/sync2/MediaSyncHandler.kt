/*
 * Supplies reactive steps and cache side effects for a ProductTrackRepository. apply passes its
 * input to step and casts the result to a SingleSource, so each branch of step must yield one. The
 * branches reload the audiobook of a chapter, look up recent song products, or check the download
 * limit for a list of episodes or chapters. accept promotes the tracks and images of an album,
 * station or playlist into the media cache, then flushes the cache once.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import app.history.recentProducts
import app.mappers.ChapterMapper
import io.reactivex.Single
import app.queue.ListCombiner as ListResultMapper
import app.helpers.localizedText as localizedValue
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.AudiobookChapterRefresher
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track

/**
 * Handler for ProductTrackRepository.
 * kind 0: apply -- reload the audiobook of a chapter
 * kind 4: apply -- recent song products
 * kind 5: apply -- check download limit for episodes
 * other: apply -- check download limit for audiobook chapters
 * kind 1: accept -- cache album tracks and images
 * kind 2: accept -- cache station tracks and images
 * other: accept -- cache playlist tracks and images
 */
class MediaSyncHandler(
    private val owner: ProductTrackRepository,
    private val kind: Int
) : io.reactivex.functions.Function<Any, io.reactivex.SingleSource<Any>>, ValueConsumer {

    /**
     * Only the SingleSource type is checked at runtime; its element type is not, because generics
     * are erased.
     */
    @Throws(Exception::class)
    @Suppress("UNCHECKED_CAST") override fun apply(input: Any) = step(input) as io.reactivex.SingleSource<Any>
    private fun step(input: Any): Any = when (kind) {
        0 -> {
            // The chapter is held by the ChapterMapper that maps the result of the refresh steps
            // on its audiobook id.
            val chapter = input as AudiobookChapter
            val audiobookRepository = owner.audiobookRepository
            val audiobookId = chapter.audiobookId
            val start = Single.just(false)
            val first = ad.j(start, AudiobookChapterRefresher(audiobookRepository, audiobookId, 2), 0)
            ad.j(first, AudiobookChapterRefresher(audiobookRepository, audiobookId, 0), 2)
                .map(ChapterMapper(chapter, 24))
        }
        4 -> {
            // The product is only cast; the query is driven by the songs product type and the
            // current time, not by the product.
            input as roProduct
            recentProducts(owner.trackStore, -22, ProductType.SONGS.value, System.currentTimeMillis())
        }
        5 -> {
            val episodes = input as List<*>
            // The limit check gets the list size, and the mapper is built with the same list.
            owner.observeDownloadLimit(episodes.size).map(ListResultMapper(13, episodes))
        }
        else -> {
            val audiobookChapters = input as List<*>
            // Same as the episode branch, with a different ListResultMapper kind for audiobook
            // chapters.
            owner.observeDownloadLimit(audiobookChapters.size).map(ListResultMapper(14, audiobookChapters))
        }
    }

    @Throws(Exception::class)
    override fun accept(
        input: Any,
    ) {
        when (kind) {
            1 -> {
                val (tracks, album) = input as Pair<List<Track>, Album>
                val trackIds = tracks.map { it.id }
                // Every track id is promoted before any image, and the album's own image comes
                // from its primary release.
                for (trackId in trackIds) {
                    owner.mediaCache.promoteMediaToCache(trackId)
                }
                val images = tracks.map { it.image }.toMutableList()
                images.add(album.primaryRelease.image)
                // Deduplicating means a cover shared by several tracks and the release is promoted
                // once; null images are skipped by the let.
                for (image in images.distinct()) {
                    image?.let { owner.mediaCache.promoteImageToCache(it) }
                }
                // The cache is pruned only after everything is moved, so a single prune covers the
                // whole batch.
                owner.mediaCache.flush()
            }
            2 -> {
                val (tracks, station) = input as Pair<List<Track>, Station>
                val trackIds = tracks.map { it.id }
                for (trackId in trackIds) {
                    owner.mediaCache.promoteMediaToCache(trackId)
                }
                val images = tracks.map { it.image }.toMutableList()
                // Only the English entry of the station cover is used, and a missing one adds
                // nothing.
                val cover = localizedValue("en", station.coverImage)
                if (cover != null) {
                    images.add(cover)
                }
                for (image in images.distinct()) {
                    image?.let { owner.mediaCache.promoteImageToCache(it) }
                }
                owner.mediaCache.flush()
            }
            else -> {
                val (tracks, playlist) = input as Pair<List<Track>, Playlist>
                val trackIds = tracks.map { it.id }
                for (trackId in trackIds) {
                    owner.mediaCache.promoteMediaToCache(trackId)
                }
                val images = tracks.map { it.image }.toMutableList()
                // Null cover values become empty strings and are then dropped with the blank ones,
                // so only non-blank covers reach the list.
                val covers = playlist.coverImage
                    .map { it.value ?: "" }
                    .filter { !it.isBlank() }
                images.addAll(covers)
                for (image in images.distinct()) {
                    image?.let { owner.mediaCache.promoteImageToCache(it) }
                }
                owner.mediaCache.flush()
            }
        }
    }
}
