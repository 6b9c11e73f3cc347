package app.dranera

import app.launcher.Logger2
import app.sync2.PlaybackPolicy
import com.galraro.data.track.model.Track
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A step of the mixing engine's status listener posted to the main thread for later; [kind] picks
 * it, [controller] is the playback controller it acts on. Kind 2: 200 ms after the engine moved to
 * a new track, the track time the engine reports is taken up again (DraneraStatusListener set
 * [PlaybackController.ignoreTrackTime] so the old track's time is not applied to the new one).
 * Kind 3: 2 s after a track change left a station queue short of tracks, the station's next
 * tracks are fetched (as many as its refill asks for, [PlaybackPolicy.STATION_REFILL_COUNT]) and
 * added to the end of the queue, which the engine plays on into; an empty answer marks the end of
 * the station's tracks, so no further fetch starts. Kind 5 (the held-out restore branch's
 * follow-up) has no reader that settles it yet.
 */
class DelayedAction(private val controller: PlaybackController, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            2 -> controller.ignoreTrackTime = false
            3 -> loadMoreTracks()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    private fun loadMoreTracks() {
        val c = controller
        val station = c.playerSource?.sourceStation ?: return
        val policy = c.policy as PlaybackPolicy
        c.isLoadingMoreTracks = true
        c.pendingLoad = policy.stationRepository.getNextTracks(station.id, PlaybackPolicy.STATION_REFILL_COUNT)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                c.isLoadingMoreTracks = false
                c.pendingLoad = null
                val tracks = (result as List<*>).filterIsInstance<Track>()
                if (tracks.isEmpty()) {
                    Logger2.log("Dranera --> MSG: no more tracks for the station queue")
                    c.endOfQueue = true
                } else {
                    // The new tracks come from the same source as the queue, as when the station started.
                    tracks.forEach { it.playerSource = c.playerSource }
                    Logger2.log("--------> Loaded ${tracks.size} more tracks to Station Queue")
                    c.addToStationQueue(tracks)
                    c.notifyQueueChanged()
                }
            }, { error ->
                c.isLoadingMoreTracks = false
                c.pendingLoad = null
                Logger2.log("Dranera --> ERROR: loading more tracks failed: ${error.message}")
            })
    }
}
