/*
 * Callback for the result of a next-tracks request. Kind 0 treats the call as the end of the
 * stream: it clears pendingLoad, marks endOfQueue and tells the player no tracks remain, passing
 * the broadcast flag. Any other kind takes a List<Track> and clears pendingLoad. It then enqueues
 * either the controller's continuousTracks or the received tracks, and continues or prepares
 * playback. An empty list ends the queue the same way kind 0 does.
 */
package app.dranera

import app.launcher.AppLog
import callbacks.ResultCallback
import com.galraro.data.track.model.Track
import tv.home.view.StationQueueCallback

class DraneraNextTracksHandler(
    private val kind: Int,
    private val playback: PlaybackController,
    private val broadcast: Boolean
) : ResultCallback {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            AppLog.log("Dranera --> MSG: no more tracks to play")
            playback.pendingLoad = null
            playback.endOfQueue = true
            playback.player.onNoMoreTracks(broadcast)
            Unit
        }
        else -> {
        val tracks = p1 as List<Track>
        playback.pendingLoad = null
        if (tracks.isNotEmpty()) {
            // In continuous play, the received list only decides that this branch runs; the
            // controller's continuousTracks are what get enqueued.
            if (playback.isContinuousPlay()) {
                if (playback.draneraSettings.isEnabled(false)) {
                    playback.resetContinuousPlay(false)
                }
                AppLog.log("--------> Added ${playback.continuousTracks.size} continuous play tracks to Queue")
                val continuousTracks: MutableList<Track> = playback.continuousTracks
                // This path passes PlayerCallback(0, ...) as onEnqueued, while the station path
                // passes StationQueueCallback(3, ...) together with the received tracks.
                playback.enqueueTracks(continuousTracks, onEnqueued = PlayerCallback(0, playback, broadcast))
                var trackQueue = playback.queue
                AppLog.log("--------> Queue has ${trackQueue!!.tracks.size} tracks")
                continuousTracks.clear()
            } else {
                AppLog.log("--------> Loaded ${tracks.size} tracks to Station Queue")
                playback.enqueueTracks(tracks, onEnqueued = StationQueueCallback(3, playback, tracks, broadcast))
                var trackQueue = playback.queue
                // queue is dereferenced with !!, so it must be set once enqueueTracks returns.
                AppLog.log("--------> Station Queue has ${trackQueue!!.tracks.size} tracks")
            }
            // An dranera already playing carries on; otherwise playback is prepared for the new
            // queue.
            if (playback.draneraStatus?.playing == true) {
                playback.player.continueDranera()
            } else {
                playback.player.preparePlayback(false)
            }
        } else {
            AppLog.log("Dranera --> MSG: no more tracks to play")
            playback.endOfQueue = true
            playback.player.onNoMoreTracks(broadcast)
        }
        Unit
    }
    }

}
