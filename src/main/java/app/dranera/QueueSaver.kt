/*
 * Saves the current playback queue as an RxJava chain, at most once every five seconds. apply
 * stamps the controller's lastSaveTime, then builds one caching Single per queued product and one
 * per product's player source. It zips the product caches, runs the source caches through
 * PlaylistMapper, and hands tracks, queue type, display index and position to TrackQueueLoader,
 * logging with QueueSaveLogger on success. Callers get the default result when saving is disabled
 * or throttled.
 */
package app.dranera

import app.intents.IntentExtras
import app.launcher.AppLog as Logger
import app.player.PlayerUtils
import app.queue.PlayerSource
import app.queue.RealmPersister
import io.reactivex.Single
import app.storage.StorageTask
import app.sync2.EmptyArrayMapper
import app.sync2.PlaybackPolicy
import app.sync2.PlaylistMapper
import app.sync2.QueueSaveLogger
import app.sync2.ResultMapper
import app.sync2.TrackQueueLoader
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.track.model.Track
import io.reactivex.Observable

class QueueSaver(
    val enabled: Boolean,
    val controller: PlaybackController
) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(it: Any): Any {
        // The queue is saved at most once every five seconds
        if (!enabled || System.currentTimeMillis() - controller.lastSaveTime <= 5000L)
            // Example: with lastSaveTime at 10000 ms, a call at 15000 ms gives a gap of exactly
            // 5000 and is still skipped; one at 15001 ms saves.
            return IntentExtras.defaultResult()
        // The time is stamped before any work is built, so the next five-second window starts even
        // if this save's chain later fails.
        controller.lastSaveTime = System.currentTimeMillis()
        val queue = controller.queue
        val playbackPolicy = this.controller.playbackPolicy as PlaybackPolicy
        if (queue == null) {
            // With no queue, nothing is cached; a StorageTask is run instead and its result
            // mapped.
            return Single.fromCallable(StorageTask(20)).map(ResultMapper.SUB_TRACK_EXTRAS)
        }
        // The saved position is 0 unless the asset is a TrackProductQueueAsset or the policy plays
        // ads; a non-track asset without ads at 90000 ms is saved at 0.
        val position = if (this.controller.queueAsset !is TrackProductQueueAsset && !playbackPolicy.shouldPlayAds()) 0L else this.controller.playbackPosition
        val tracks = queue.tracks
        val queueType = queue.queueType
        val currentIndex = queue.indexInDisplayOrder
        Logger.debug("******* saving queue: " + tracks.size + " tracks, type " + queueType.name + ", index " + currentIndex + ", position " + position)
        // Each product adds exactly one entry in queue order; unknown product types add the
        // default result.
        val tracksToPersist = java.util.ArrayList<io.reactivex.Single<out Any>>(tracks.size)
        for (product in tracks) {
            val cacheObservable = if (product is Track) {
                playbackPolicy.productRepository.cacheTrack(product as Track)
            } else if (product is Episode) {
                playbackPolicy.productRepository.cacheEpisodes(listOf(product as Episode))
            } else if (product is AudiobookChapter) {
                playbackPolicy.productRepository.cacheAudiobookChapters(listOf(product as AudiobookChapter))
            } else {
                IntentExtras.defaultResult()
            }
            tracksToPersist.add(cacheObservable)
        }
        val sourcesToPersist = java.util.ArrayList<io.reactivex.Single<out Any>>(tracks.size)
        for (product in tracks) {
            // A product lacking a source is cast to PlayerSource, prepared, and becomes its own
            // source.
            if (product.playerSource == null) {
                if (product is Track) {
                    val newSource = product as PlayerSource
                    PlayerUtils.prepareForPlayback(newSource, false, product.fromSystem)
                    product.playerSource = newSource
                } else if (product is Episode) {
                    val newSource = product as PlayerSource
                    PlayerUtils.prepareForPlayback(newSource, false, product.fromSystem)
                    product.playerSource = newSource
                } else if (product is AudiobookChapter) {
                    val newSource = product as PlayerSource
                    PlayerUtils.prepareForPlayback(newSource, false, product.fromSystem)
                    product.playerSource = newSource
                }
            }
            // Only Track, Episode and AudiobookChapter products get a source filled in above; any
            // other product must already carry one, or this throws.
            val source = product.playerSource!!
            // The first non-null field in this order picks the single cache call, so a source
            // holding both a station and an album caches only the station.
            val sourceObservable = if (source.sourceStation != null) {
                playbackPolicy.productRepository.cacheStation(source.sourceStation!!)
            } else if (source.sourceArtist != null) {
                playbackPolicy.productRepository.cacheArtists(listOf(source.sourceArtist!!))
            } else if (source.sourceAlbum != null) {
                playbackPolicy.productRepository.cacheAlbum(source.sourceAlbum!!)
            } else if (source.sourcePlaylist != null) {
                playbackPolicy.productRepository.cachePlaylist(source.sourcePlaylist!!)
            } else if (source.sourceTrack != null) {
                playbackPolicy.productRepository.cacheTrack(source.sourceTrack!!)
            } else if (source.sourcePodcast != null) {
                // Podcasts are written to Realm directly rather than through the product
                // repository.
                app.helpers.writeToRealm { RealmPersister(5, listOf(source.sourcePodcast!!))(it)!! }
            } else if (source.sourceEpisode != null) {
                playbackPolicy.productRepository.cacheEpisodes(listOf(source.sourceEpisode!!))
            } else if (source.sourceAudiobook != null) {
                playbackPolicy.productRepository.cacheAudiobooks(listOf(source.sourceAudiobook!!))
            } else if (source.sourceAudiobookChapter != null) {
                playbackPolicy.productRepository.cacheAudiobookChapters(listOf(source.sourceAudiobookChapter!!))
            } else {
                IntentExtras.defaultResult()
            }
            sourcesToPersist.add(sourceObservable)
        }
        // Cache the products first, then their sources, then store the queue itself
        val cacheStep = Single.zip(tracksToPersist, EmptyArrayMapper)
        val sourceStep = PlaylistMapper(sourcesToPersist)
        return cacheStep.flatMap(sourceStep)
            .flatMap(TrackQueueLoader(playbackPolicy, tracks, queueType, currentIndex, position))
            .doOnSuccess(QueueSaveLogger(tracks, queueType, currentIndex, position))
    }
}
