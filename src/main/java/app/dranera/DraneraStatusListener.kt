/*
 * Bridges the Dranera mixing engine's callbacks into the PlaybackController it is given. Playback
 * events, status changes and waveform notices each arrive here and become controller, player and
 * media-session updates. Every status branch first checks that the SDK singleton exists and
 * reports on(), and drops the update otherwise. A track change updates the queue index and the
 * current and previous media assets, picks a session id, may schedule loading more tracks and
 * restarts the per-track extra check; later position updates feed the player and the position log.
 * Delayed work is posted to the main looper with fixed delays.
 */
package app.dranera

import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import app.helpers.ViewUtils
import tasks.DelayedAction as DelayedTask
import app.launcher.AppLog as Logs
import app.player.PlayerUtils
import app.queue.PlayerSource
import app.sync2.PlaybackPolicy
import com.galraro.dranera.DraneraSDK
import com.galraro.dranera.listeners.DraneraSDKStatusListener
import com.galraro.dranera.model.DraneraSDKPlaybackEventType
import com.galraro.dranera.model.DraneraSDKStatus
import com.galraro.dranera.model.DraneraSDKStatusVariable
import com.galraro.data.track.model.Track
import java.util.UUID

/**
 * Holds no state of its own: everything it reads or writes lives on the controller passed in, so
 * each callback acts on whatever the controller holds at that moment.
 */
class DraneraStatusListener(private val controller: PlaybackController) : DraneraSDKStatusListener {

    /**
     * Emitted when important events and relevant information regarding a mix, a transition, a track
     * or a track waveform when it has been generated.
     *
     * @param type the type of event which occurred
     * @param sourceTrackIdentifier identifier of the source track, may be null if not applicable
     * @param destinationTrackIdentifier identifier of the destination track, may be null if not applicable
     * @param status the latest status of AMIX at the time the event occurred
     */
    override fun onPlaybackEvent(
        type: DraneraSDKPlaybackEventType,
        sourceTrackIdentifier: String?,
        destinationTrackIdentifier: String?,
        status: DraneraSDKStatus
    ) {
        val c = controller
        // Only a finished track and the end of the whole mix trigger any action; every other event
        // type is only logged.
        when (type) {
            DraneraSDKPlaybackEventType.TRACK_PLAY_SKIPPED -> {
                Logs.debug("Dranera --> EVENT: trackPlaySkipped $sourceTrackIdentifier")
            }
            DraneraSDKPlaybackEventType.TRACK_PLAY_START_MIXING_INTO_NEXT -> {
                Logs.debug("Dranera --> EVENT: trackPlayStartMixingIntoNext $sourceTrackIdentifier")
            }
            DraneraSDKPlaybackEventType.TRACK_PLAY_FINISHED -> {
                Logs.debug("Dranera --> EVENT: trackPlayFinished $sourceTrackIdentifier")
                // The follow-up task runs on the main looper 200 ms after the finish event and
                // receives the controller and the finished track's identifier.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(DelayedTask(2, c, sourceTrackIdentifier), 200)
            }
            DraneraSDKPlaybackEventType.TRACK_PLAY_START -> {
                Logs.debug("Dranera --> EVENT: trackPlayStart $sourceTrackIdentifier")
            }
            DraneraSDKPlaybackEventType.TRACK_PLAY_PLAYED_5_SECS -> {
                Logs.debug("Dranera --> EVENT: trackPlayPlayed5Secs $sourceTrackIdentifier")
            }
            DraneraSDKPlaybackEventType.TRACK_PLAY_HEARTBEAT_30_SECS -> {
                Logs.debug("Dranera --> EVENT: trackPlayHeartbeat30Secs $sourceTrackIdentifier")
            }
            DraneraSDKPlaybackEventType.MIX_PLAYBACK_ENDED -> {
                Logs.debug("Dranera --> EVENT: mixPlaybackEnded $sourceTrackIdentifier")
                c.handlePlaybackEnded(false)
            }
        }
    }

    /**
     * Emitted when the status of AMIX changes.
     *
     * @param variables list of AMIX status variables which have changed
     * @param status the latest status of AMIX at the time the event occurred
     */
    override fun onStatusChanged(
        variables: List<DraneraSDKStatusVariable>,
        status: DraneraSDKStatus
    ) {
        val c = controller
        val draneraSDK = DraneraSDK.getInstance()

        // The status snapshot is stored on the controller only while the engine is on;
        // onWaveformDataAvailable later reads its transition start from it.
        draneraSDK?.let {
            if (it.on()) {
                c.lastStatus = status
            }
        }

        // Variables are handled in list order. A return in any branch leaves the whole callback,
        // so variables later in the same list are not processed, while continue skips only the
        // current one.
        for (statusVariable in variables) {
            when (statusVariable) {
                DraneraSDKStatusVariable.PLAYING -> {
                    Logs.debug("Dranera --> STATUS: playing ${status.playing}")

                    val draneraValue = DraneraSDK.getInstance()
                    if (draneraValue == null || !draneraValue.on()) {
                        Logs.error("Dranera --> ERROR: status update discarded as engine is off")
                        return
                    }

                    // The controller's playing flag mirrors the engine, and the player is told
                    // either that playback started or that it paused.
                    c.playing = status.playing
                    if (status.playing) {
                        c.player.onPlaybackStarted()
                    } else {
                        c.player.onPlaybackPaused(false)
                    }
                }

                DraneraSDKStatusVariable.PLAYING_TRACK_IDENTIFIER -> {
                    Logs.debug("Dranera --> STATUS: playingTrackIdentifier ${status.playingTrackIdentifier}")

                    val amixValue = DraneraSDK.getInstance()
                    if (amixValue == null || amixValue.on().not()) {
                        Logs.error("Dranera --> ERROR: status update discarded as engine is off")
                        return
                    }

                    if (c.trackQueue != null && status.playingTrackIdentifier != null) {
                        // The queue index comes from the same snapshot before the track is
                        // searched by comparing each id as a string to the identifier. With no
                        // match the index still changes, but nothing else does.
                        c.trackQueue!!.currentIndex = status.playingTrackIndex
                        val product = c.trackQueue!!.tracks.firstOrNull { product ->
                            product.id.toString() == status.playingTrackIdentifier
                        }

                        product?.let {
                            c.setCurrentProduct(it)
                            // Sets the flag the current-time branch checks, so engine positions
                            // are dropped right after a track change; nothing in this listener
                            // clears it.
                            c.ignoreTrackTime = true
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(DelayedAction(c, 2), 200)

                            if (product is Track) {
                                // A track's own playerSource is used when present. Otherwise the
                                // track itself serves as the source, after being prepared with its
                                // fromSystem flag.
                                c.playerSource = if (product.playerSource != null)
                                    product.playerSource!! else (product as PlayerSource).also { source ->
                                        PlayerUtils.prepareForPlayback(source, fromSystem = product.fromSystem)
                                    }
                                c.notifyTrackChanged()
                            }

                            // The outgoing asset moves to previousMediaAsset before a fresh asset
                            // wraps the new product.
                            c.previousMediaAsset = c.currentMediaAsset
                            c.currentMediaAsset = TrackProductMediaAsset(product)

                            // reuse a pending session id when the new track matches the asset it was kept for
                            val newSessionId: String = when {
                                // For example, if pendingSessionId is set and the controller's
                                // mediaAsset is a queue asset wrapping this same product id, that
                                // id is used and cleared. Failing that, pendingSessionId2 is
                                // matched against previousAsset the same way. Otherwise a new
                                // session starts.
                                c.pendingSessionId != null
                                        && (c.mediaAsset as? TrackProductQueueAsset)?.trackProduct?.let {
                                        product.id == it.id
                                        } == true -> {
                                    val oldSessionId = c.pendingSessionId!!
                                    c.pendingSessionId = null
                                    oldSessionId
                                }
                                c.pendingSessionId2 != null
                                        && (c.previousAsset as? TrackProductQueueAsset)?.trackProduct?.let {
                                        product.id == it.id
                                        } == true -> {
                                    val pendingSessionId2 = c.pendingSessionId2!!
                                    c.pendingSessionId2 = null
                                    pendingSessionId2
                                }
                                else -> {
                                    // The engine's original session id for the track is preferred,
                                    // and a random UUID is used only when it has none. Both
                                    // pending ids are cleared because neither matched.
                                    val sessionId = status.playingTrackOriginalSessionId
                                        ?: UUID.randomUUID().toString()
                                    c.pendingSessionId = null
                                    c.pendingSessionId2 = null
                                    // This runs before the new id is assigned at line 164, so it
                                    // passes the new session id directly.
                                    c.playbackUseCase.resetSession(sessionId)
                                    sessionId
                                }
                            }

                            c.currentMediaAsset!!.sessionId = newSessionId
                            Logs.info("Dranera --> MSG: dranera session id set as $newSessionId")

                            // load more tracks if needed
                            if (c.trackQueue != null && c.playerSource != null && c.canLoadMoreTracks()) {
                                // Each qualifying track change removes everything still queued on
                                // the previous handler and posts a new load 2 s later. Skips less
                                // than 2 s apart therefore restart the wait, and only the last one
                                // schedules a load. Nothing is posted while isLoadingMoreTracks is
                                // true.
                                if (c.trackQueue!!.requireMoreTracks(
                                        (c.policy as PlaybackPolicy).moreTracksThreshold(),
                                        c.moreTracksOffset()
                                    ) && !c.isLoadingMoreTracks
                                ) {
                                    c.handler?.removeCallbacksAndMessages(null)
                                    c.handler = Handler(Looper.getMainLooper())
                                    c.handler?.postDelayed(DelayedAction(c, 3), 2000)
                                }
                            }

                            Logs.verbose("Dranera --> ACTION: check track extra ${status.playingTrackIdentifier}")

                            // drop the check still running for the previous track
                            if (c.singleTrackDisposable != null) {
                                c.singleTrackDisposable?.dispose()
                            }

                            // If checkTrackExtra returns null, the field becomes null. Otherwise
                            // the subscription gets two StatusCallback instances that share the
                            // controller and this status and differ only in their last argument.
                            c.singleTrackDisposable = c.checkTrackExtra()?.let {
                                ViewUtils.subscribe(
                                    it,
                                    StatusCallback(c, status, 0),
                                    StatusCallback(c, status, 1)
                                )
                            }
                        }
                    } else {
                        // A missing queue or track identifier ends the whole callback, so later
                        // variables in the list are skipped.
                        return
                    }
                }

                DraneraSDKStatusVariable.PLAYING_TRACK_INDEX -> {
                    // Current queue track index playing
                    Logs.debug("Dranera --> STATUS: playingTrackIndex ${status.playingTrackIndex}")

                    val draneraValue = DraneraSDK.getInstance()
                    if (draneraValue == null || !draneraValue.on()) {
                        Logs.error("Dranera --> ERROR: status update discarded as engine is off")
                        return
                    }

                    // Without a queue, the callback ends here.
                    val queue = c.trackQueue ?: return
                    queue.currentIndex = status.playingTrackIndex
                }

                DraneraSDKStatusVariable.PLAYING_TRACK_CURRENT_TIME -> {
                    // ignore dranera time when changing track
                    if (c.ignoreTrackTime) {
                        // This leaves the callback rather than the loop, so while the flag is set,
                        // any variables after this one in the same list are skipped too.
                        return
                    }

                    // Engine time is in seconds. For example, 12.5 becomes 12500 ms, and any
                    // fraction of a millisecond is cut off by toLong.
                    val currentPosition = (status.playingTrackCurrentTime * 1000).toLong()
                    Logs.debug("Dranera -> STATUS: currentPosition $currentPosition")

                    val draneraValue = DraneraSDK.getInstance()
                    if (draneraValue == null || !draneraValue.on()) {
                        Logs.error("Dranera --> ERROR: status update discarded as engine is off")
                        return
                    }

                    // A zero position is never stored, shown or logged, so the last non-zero
                    // position stays in place.
                    if (currentPosition != 0L) {
                        c.lastPosition = currentPosition
                        // trackPositions holds the latest position for each track identifier, and
                        // each new position overwrites the earlier one.
                        status.playingTrackIdentifier?.let { c.trackPositions.put(it, currentPosition) }
                        c.player.updatePosition(currentPosition)

                        c.currentMediaAsset?.let {
                            c.playerSource?.let { playerSource ->
                                val duration = (c.playbackSpeed() * currentPosition).toLong()
                                val sessionId = c.currentMediaAsset!!.sessionId

                                val timePlayedObservable =
                                    c.playbackUseCase.logTrackPosition(
                                        playerSource,
                                        it.trackProduct,
                                        duration,
                                        sessionId,
                                        c.playbackSpeed()
                                    )

                                ViewUtils.subscribe(
                                    ad.l_2(timePlayedObservable, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0)
                                )
                            }
                        }
                    }
                }

                DraneraSDKStatusVariable.PLAYING_TRACK_STREAMING_PROGRESS -> {
                    Logs.debug("Dranera --> STATUS: playingTrackStreamingProgress ${status.playingTrackStreamingProgress}")

                    val draneraValue = DraneraSDK.getInstance()
                    if (draneraValue == null || !draneraValue.on()) {
                        Logs.error("Dranera --> ERROR: status update discarded as engine is off")
                        return
                    }

                    // The buffered position in milliseconds is the streaming progress times the
                    // total seconds times 1000. For example, progress 0.25 on a 240 s track gives
                    // 60000.
                    val startPosition = status.playingTrackStreamingProgress * status.playingTrackTotalTime * 1000L

                    // Without an existing playback state there is nothing to copy, so only this
                    // variable is skipped and the loop goes on.
                    val playbackStateCompat = c.player.mediaSession.controller.playbackState ?: continue

                    // The copy keeps its current state value, takes the player's position and the
                    // playback speed, and changes the buffered position.
                    val newState = PlaybackStateCompat.Builder(playbackStateCompat)
                        .setState(playbackStateCompat.state, c.player.position, c.playbackSpeed().toFloat())
                        .setBufferedPosition(startPosition.toLong())
                        .build()
                    c.player.updatePlaybackState(newState)

                }

                else -> {
                    // Any other changed variable is only logged, together with its value from the
                    // snapshot.
                    Logs.debug("Dranera --> STATUS: ${statusVariable.name} ${status.getValue(
                        statusVariable)}")
                }
            }
        }
    }

    /**
     * Emitted when a transition waveform data is available and can be visualized.
     *
     * @param identifier identifier of the track which waveform data has been generated
     */
    override fun onWaveformDataAvailable(identifier: String) {
        val c = controller
        Logs.verbose("Dranera --> WAVEFORM: AVAIL track $identifier available, current transitionstart ${c.lastStatus?.transitionStartTimeSeconds}")
        // the current track is always shown; the next one only once its transition start is known
        if (identifier != c.currentMediaAsset?.id.toString()) {
            if (identifier != c.trackQueue?.peekNext()?.id.toString()) {
                return
            }
            // A missing lastStatus or transition start counts as -1. The next track's waveform is
            // therefore reported only once a stored transition start is above zero, and an
            // identifier matching neither track is dropped.
            if (!((c.lastStatus?.transitionStartTimeSeconds ?: -1f) > 0f)) {
                return
            }
        }
        // Media session listeners learn that the waveform is ready through this custom event,
        // which carries no extras.
        c.player.mediaSession.sendSessionEvent("dranera_waveform_ready", null)
    }

}
