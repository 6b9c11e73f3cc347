/*
 * Rebuilds a SavedTrackQueue from the paired track products and sources, restoring the type, index
 * and progress stored in queue.
 */
package app.queue

import io.reactivex.functions.Function
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.roTrackQueue
import com.galraro.service.music.model.SavedTrackQueue
import com.galraro.service.music.model.TrackQueue

class SavedQueueBuilder(val queue: roTrackQueue) : Function<Any, Any> {

	@Suppress("UNCHECKED_CAST")
	override fun apply(rightValue: Any): Any {
		val (trackProducts, sources) = rightValue as Pair<List<TrackProduct>, List<PlayerSource?>>
		// Sets each product's playerSource in place, so sources must be at least as long as
		// trackProducts.
		trackProducts.onEachIndexed { index, track ->
			track.playerSource = sources[index]
		}
		return SavedTrackQueue(
				trackProducts,
				TrackQueue.Companion.TrackQueueType.valueOf(queue.queueType),
				queue.lastPlayedTrackProductIndex,
				queue.lastPlayedTrackProductProgress)
	}
}
