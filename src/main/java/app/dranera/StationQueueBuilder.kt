/*
 * Prepares and stores station tracks for the controller. apply stamps each track with the player
 * source and drops those already queued, and accept copies an asset's location or replaces the
 * station queue.
 */
package app.dranera

import com.galraro.data.product.model.TrackProduct
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track

class StationQueueBuilder(
    private val owner: PlaybackController,
    private val branch: Int,
) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any?> {
    override fun apply(obj: Any?): Any? {
        val tracks = obj as List<Track>
        val b = owner
        tracks.map { track -> val w = b.playerSource; track.playerSource = w }
        // Skip tracks already among the recently queued ones
        val queued = b.playQueue!!.tracks
        // The window starts three before the current index and runs to the queue's end: index 5
        // gives 2, and index 1 clamps to 0.
        val start = maxOf(0, b.playQueue!!.currentIndex - 3)
        val recentIds = queued.subList(start, b.playQueue!!.tracks.size).map { (it as TrackProduct).id }
        return tracks.filter { !recentIds.contains(it.id) }
    }

    override fun accept(obj: Any?) {
        when (branch) {
            1 -> { val p1 = obj as MediaAsset; owner.currentAsset!!.location = p1.location }
            else -> owner.stationQueue = obj as List<*>
        }
    }
}
