/*
 * Callback for loading a station's tracks. On success (kind 0) it takes a List<Track> and gives
 * each track the controller's player source. It then logs the station play, builds a station
 * TrackQueue with shuffle off and repeat mode 0, notifies the controller, and starts either an
 * advert or the queue. On failure it takes a Throwable and clears the player source. A 404 is
 * reported as station not found; any other error is recorded to Crashlytics as a non-fatal and
 * reported as a station load failure.
 */
package app.dranera

import app.launcher.AppLog
import callbacks.ResultCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.galraro.data.player.StreamLocationNonFatalException
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.service.music.model.TrackQueue
import retrofit2.HttpException

class StationEnqueueHandler private constructor(
    private val kind: Int,
    private val playback: PlaybackController,
    private val station: Station
) : ResultCallback {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
        val tracks = p1 as List<Track>
        tracks.map { track ->
            track.playerSource = playback.playerSource
            Unit
        }
        AppLog.log("--------> Loaded ${tracks.size} tracks to Station Queue")
        // The first name entry with a non-null value is used; first throws NoSuchElementException
        // if there is none.
        station.name.first { it.value != null }.value!!.let { name ->
            playback.analytics.trackStationRadioMixPlay(station.id, name)
            if (playback.config.userTracking) {
                playback.playbackPolicy.userRepository.logFirstTrackOnStationPlayed()
            }
            playback.queue = TrackQueue(tracks).apply {
                queueType = TrackQueue.Companion.TrackQueueType.STATION
                disableShuffle()
                repeatMode = 0
            }

            // onQueueCreated runs after the queue is assigned and before the queue state update
            // and the change notification.
            playback.onQueueCreated()

            AppLog.log("--------> Station Queue has ${playback.queue!!.tracks.size} tracks")
            playback.updateQueueState(false)
            playback.notifyQueueChanged()
            if (playback.playbackPolicy.shouldPlayAd()) {
                playback.prepareAdPlayback()
                // When an advert plays first, currentIndex moves forward by one and pendingPrepare
                // is set before playAdvert; startQueue is not called on this path.
                playback.queue!!.currentIndex += 1
                playback.pendingPrepare = true
                playback.playAdvert(null)
            } else {
                playback.startQueue()
            }
        }
        Unit
    }
        else -> {
            val e = p1 as Throwable
            AppLog.log("--------> No more tracks for Station Queue")
            playback.playerSource = null
            // Only an HTTP 404 counts as station not found. Any other HttpException or Throwable
            // goes to the Crashlytics branch.
            if (e is HttpException && e.code() == 404) {
                playback.onStationNotFound(false)
            } else {
                FirebaseCrashlytics.getInstance().log("ExoPlayer enqueueStation Exception id ${station.id}")
                FirebaseCrashlytics.getInstance().recordException(
                    StreamLocationNonFatalException("ExoPlayer enqueueStation Exception", e)
                )
                playback.player.onStationLoadFailed()
            }
            Unit
        }
    }

    /**
     * Kind 0 expects p1 to be a List<Track>; any other kind expects a Throwable.
     */
    constructor(playback: PlaybackController, station: Station, kind: Int) : this(kind, playback, station)
}
