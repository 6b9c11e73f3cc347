/*
 * Passes podcast and audiobook queues through unchanged as a Single. Any other queue has its track
 * IDs sent to getTracksBatched, and the result is mapped through RemoveTakenDownTracks, which
 * removes the matching tracks and recomputes the last-played index and progress.
 */
package app.queue

import app.functional.ThrowingFunction
import io.reactivex.Single
import com.galraro.service.music.model.SavedTrackQueue
import com.galraro.service.music.model.TrackQueue

class TrackQueueFilter(val dependencies: SavedQueueUseCase) : ThrowingFunction {

    override fun apply(o: Any?): Any {
        val queue = o as SavedTrackQueue
        if (queue.queueType == TrackQueue.Companion.TrackQueueType.PODCAST || queue.queueType == TrackQueue.Companion.TrackQueueType.AUDIOBOOK) {
            return Single.just(queue)
        } else {
            return dependencies.trackRepository.getTracksBatched(queue.queue.map { it.id })
                    .map(RemoveTakenDownTracks(queue))
        }
    }
}
