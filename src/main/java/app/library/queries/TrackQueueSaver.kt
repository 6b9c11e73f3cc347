/*
 * Persists the current play queue as a single record holding the queue type by enum name, every
 * track converted to a stored sourced track, and the last played index and progress. Tracks that
 * lack a player source are given one before conversion, which changes the passed-in objects.
 */
package app.library.queries

import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.roSourcedTrackProduct
import com.galraro.data.realm.model.roTrackQueue
import com.galraro.data.track.model.Track
import com.galraro.service.music.model.TrackQueue.Companion.TrackQueueType

import app.player.PlayerUtils.prepareForPlayback as preparePlayerSource
import app.queue.PlayerSource

import io.realm.Realm

class TrackQueueSaver(private val sourcedTracks: List<TrackProduct>,
                      private val queueType: TrackQueueType,
                      private val lastPlayedIndex: Int,
                      private val lastPlayedProgress: Long) : (Realm) -> Unit {

    override fun invoke(it: Realm) {
        it.insertOrUpdate(roTrackQueue().apply {
            // Every save uses the same queue id -11, so the record written is always addressed by
            // that one id.
            queueId = -11
            this.queueType = this@TrackQueueSaver.queueType.name
            sourcedTrackProducts.addAll(this@TrackQueueSaver.sourcedTracks.map {
                // Only a Track, Episode or AudiobookChapter gets a source here: the item itself is
                // cast to PlayerSource, prepared, and set as its own playerSource. Any other type
                // without a source is converted with playerSource still null.
                if (it.playerSource == null) {
                    when (it) {
                        is Track -> {
                            val source = it as PlayerSource
                            preparePlayerSource(source)
                            it.playerSource = source
                        }
                        is Episode -> {
                            val source = it as PlayerSource
                            preparePlayerSource(source)
                            it.playerSource = source
                        }
                        is AudiobookChapter -> {
                            val source = it as PlayerSource
                            preparePlayerSource(source)
                            it.playerSource = source
                        }
                    }
                }
                roSourcedTrackProduct().fromSourcedTrackProduct(it)
            })
            lastPlayedTrackProductIndex = this@TrackQueueSaver.lastPlayedIndex
            lastPlayedTrackProductProgress = this@TrackQueueSaver.lastPlayedProgress
        })
    }

}
