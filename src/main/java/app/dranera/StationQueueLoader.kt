/*
 * Loads fetched station tracks into the controller's queue and maps media assets to a skip
 * decision. accept ignores an empty list, and also ignores the list while ads are due and the play
 * queue can dranera. Otherwise it appends the tracks, then logs how many arrived and the play
 * queue's resulting size.
 */
package app.dranera

import app.launcher.AppLog
import com.galraro.data.stream.model.MediaAsset
import app.sync2.PlaybackPolicy

class StationQueueLoader(
    private val owner: PlaybackController,
    private val branch: Int,
) : io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    override fun accept(obj: Any?) {
        val stationTracks = obj as List<*>
        if (stationTracks.isEmpty()) return
        val first = owner
        // When an ad is due and the queue can dranera, the new tracks are dropped.
        if ((first.policy as PlaybackPolicy).shouldPlayAds()) {
            val second = first.playQueue
            if (second != null) {
                if (second.canDranera()) {
                    return
                }
            }
        }
        AppLog.log("--------> Loaded ${stationTracks.size} tracks to Station Queue")
        first.addToStationQueue(stationTracks)
        val second = first.playQueue!!
        AppLog.log("--------> Station Queue has ${second.tracks.size} tracks")
    }

    override fun apply(obj: Any?): Any? {
        when (branch) {
            1 -> {
                val it = obj as MediaAsset
                if (it.location != null && !it.location!!.startsWith("file://", false)) {
                    return io.reactivex.Single.just((owner.policy as PlaybackPolicy).allowSkip())
                } else {
                    return io.reactivex.Single.just(true)
                }
            }
            else -> {
                val p1 = obj as MediaAsset
                val w = if (p1.location != null && !p1.location!!.startsWith("file://", false)) {
                    (owner.policy as PlaybackPolicy).allowSkip()
                } else {
                    true
                }
                return io.reactivex.Single.just(Pair(p1, w))
            }
        }
    }
}
