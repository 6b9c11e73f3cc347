package app.sync2

import app.helpers.writeToRealm
import app.library.queries.TrackQueueSaver
import com.galraro.data.product.model.TrackProduct
import com.galraro.service.music.model.TrackQueue.Companion.TrackQueueType
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * The last step of the queue save: stores the queue itself ([tracks] in display order, its type,
 * the index and position playing) as the single saved queue record; its input is ignored.
 */
class TrackQueueLoader(
    private val policy: PlaybackPolicy,
    private val tracks: List<TrackProduct>,
    private val queueType: TrackQueueType,
    private val index: Int,
    private val position: Long,
) : Function<Any, SingleSource<Any>> {
    override fun apply(previous: Any): SingleSource<Any> =
        writeToRealm<Any> { realm -> TrackQueueSaver(tracks, queueType, index, position)(realm) }
}
