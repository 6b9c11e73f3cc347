package app.player.callbacks

import app.player.callbacks.ProductCarouselAdapter as PlayerImageAdapter
import android.content.ComponentName
import android.os.IBinder
import androidx.core.content.ContextCompat
import app.launcher.AppLog
import app.playback.PlayerBinder
import android.content.ServiceConnection
import com.galraro.dranera.DraneraSDK
import com.galraro.data.product.model.TrackProduct
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition

/**
 * Binds to the player service once to refresh the expanded player's waveform: it fetches waveform
 * data for the playing and next tracks, picks neighbouring queue tracks, and either animates a
 * track transition or redraws the waves. queueAnimation chooses between deferring the redraw
 * behind running animations and applying it at once; animateTransition is passed through to the
 * wave animations.
 */
class DraneraWaveformUpdater(
    val playerView: ExpandedPlayerContentView,
    val queueAnimation: Boolean,
    val animateTransition: Boolean
) : ServiceConnection {
    /**
     * Nothing to release here; each connection does all its work in onServiceConnected and unbinds
     * itself at the end.
     */
    override fun onServiceDisconnected(name: ComponentName) = Unit

    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        // The cast assumes the service returns a PlayerBinder; any other binder throws
        // ClassCastException here.
        val playerBinder = binder as PlayerBinder
        // With no current asset the safe call yields null, and Kotlin's nullable toString turns it
        // into the text "null", which is then sent to the SDK as an id; the same holds for the
        // next id below.
        val currentTrackId =
            playerBinder.service.playbackController.currentMediaAsset?.id.toString()
        val nextTrackId =
            playerBinder.service.playbackController.trackQueue?.peekNext()?.id.toString()
        AppLog.d("Dranera --> WAVEFORM: REQUEST current $currentTrackId next $nextTrackId")
        // A result whose yAxis is null counts as no usable waveform, whether the SDK instance or
        // the result itself is missing, and triggers the placeholder fallback below.
        var current = DraneraSDK.getInstance()?.waveformDataForTrack(currentTrackId, false, true)
        if (current?.yAxis == null) {
            AppLog.d(
                "Dranera --> WAVEFORM: REQUEST failed, current $currentTrackId is null, switch to placeholder"
            )
            current = DraneraSDK.getInstance()?.placeholderWaveformDataForTrack(currentTrackId)
        }
        // currentData is null only when both the real and the placeholder request gave no yAxis;
        // that null selects the clearing branch near the end.
        val currentData = if (current?.yAxis == null) {
            AppLog.d("Dranera --> WAVEFORM: REQUEST placeholder failed, current $currentTrackId is null")
            null
        } else {
            val rightTransitionStartTime = current.rightTransitionStartTime
            // The anchor is kept only when strictly inside the track: with a duration of 200 and
            // an anchor of 185 it stays 185, while an anchor of 0 or 200 becomes -1 and no
            // next-track waveform is requested.
            val nextTrack0SecondAnchorTime = if (current.nextTrack0SecondsAnchorTime > 0 &&
                current.nextTrack0SecondsAnchorTime < current.trackDurationSeconds) {
                current.nextTrack0SecondsAnchorTime
            } else {
                -1F
            }
            // A second request for the same track with true as the second argument; if it returns
            // null, the plain current data is reused, so this value is never null.
            val currentWithEnterTransition =
                DraneraSDK.getInstance()?.waveformDataForTrack(currentTrackId, true, true) ?: current
            // Only a positive anchor, as filtered above, leads to a request for the next track's
            // waveform.
            val next = if (nextTrack0SecondAnchorTime <= 0) {
                AppLog.d("Dranera --> WAVEFORM: nextTrack0SecondAnchorTime is invalid for $nextTrackId ")
                null
            } else {
                var next1 = DraneraSDK.getInstance()?.waveformDataForTrack(nextTrackId, true, true)
                if (next1?.yAxis == null) {
                    AppLog.d("Dranera --> WAVEFORM: REQUEST failed, next $nextTrackId is null, switch to placeholder")
                    next1 = DraneraSDK.getInstance()?.placeholderWaveformDataForTrack(nextTrackId)
                }
                // next1 is returned even without yAxis; later code checks
                // waveformForNextTrack?.yAxis before drawing the second wave.
                if (next1?.yAxis == null) {
                    AppLog.d("Dranera --> WAVEFORM: REQUEST placeholder failed, next $next1 is null")
                }
                next1
            }
            AppLog.d("Dranera --> WAVEFORM: current id $currentTrackId ${current.placeholder}")
            AppLog.d("Dranera --> WAVEFORM: rightTransitionStartTime $rightTransitionStartTime")
            AppLog.d("Dranera --> WAVEFORM: nextTrack0SecondsAnchorTime ${current.nextTrack0SecondsAnchorTime}")
            AppLog.d(
                "Dranera --> WAVEFORM: current with enter transition id $currentTrackId ${currentWithEnterTransition.placeholder}"
            )
            AppLog.d("Dranera --> WAVEFORM: next id $nextTrackId ${next?.placeholder.toString()}")
            DraneraWaveformDataAndTransition(
                nextTrack0SecondAnchorTime,
                current,
                currentWithEnterTransition,
                next
            )
        }
        if (currentData != null) {
            // Defaults used when trackQueueInfo is null: no transition, no neighbours, position -1
            // and a next-track duration of 0.
            var nextTrack: TrackProduct? = null
            var previousTrack: TrackProduct? = null
            var currentTrack: TrackProduct? = null
            var isShifted = false
            var nextTrackPosition = -1
            var nextTrackImageUrl: String? = null
            var nextTrackDurationMs = 0
            var doTransition = false
            playerBinder.service.trackQueueInfo?.let { queueInfo ->
                val waveformTrackId = playerView.draneraTrackId
                // Assumes indexInPlayOrder is a valid index into queueInPlayOrder.
                currentTrack = queueInfo.queueInPlayOrder[queueInfo.indexInPlayOrder]
                // A transition runs only when the track now playing is the one a previous update
                // stored in draneraTrackId as the next track (see the assignment near the end of
                // this block); -1 means none was stored.
                doTransition = currentTrack!!.id == waveformTrackId && waveformTrackId != -1
                // A view not attached to the player is bound to the service and redrawn without a
                // transition.
                if (!playerView.attachedToPlayer) {
                    playerView.bindMusicService()
                    doTransition = false
                }
                // Forward scan without wrap-around: with queue [A, B(explicit), C], current index
                // 0 and explicit tracks disabled, nextTrack becomes C; if nothing playable follows
                // the current track, nextTrack stays null.
                var i = queueInfo.indexInPlayOrder + 1
                while (i < queueInfo.queueInPlayOrder.size) {
                    val track = queueInfo.queueInPlayOrder[i]
                    if (queueInfo.isExplicitTrackEnabled || !track.isExplicit) {
                        nextTrack = track
                        break
                    }
                    i++
                }
                // Walk backwards through the queue, wrapping around, to find the previous playable track
                var i2 = 0
                // In a queue of 5 with current index 1 the indices checked are 0, 4, 3, 2, 1, so
                // the current track itself is checked last and is chosen if every other track is
                // skipped.
                while (i2 < queueInfo.queueInPlayOrder.size) {
                    var indexOfNext = (queueInfo.indexInPlayOrder - 1) - i2
                    if (indexOfNext < 0) indexOfNext += queueInfo.queueInPlayOrder.size
                    val track2 = queueInfo.queueInPlayOrder[indexOfNext]
                    if (queueInfo.isExplicitTrackEnabled || !track2.isExplicit) {
                        previousTrack = track2
                        // isShifted is true when the cover carousel already shows the previous
                        // track; with explicit tracks disabled it also requires the queue entry
                        // just after that track to be non-explicit, and getOrNull past the end
                        // gives false.
                        isShifted = if (previousTrack != null &&
                            (playerView.binding.coverCarousel.adapter as PlayerImageAdapter).getItemId(
                                playerView.binding.coverCarousel.currentItem
                            ).toInt() == previousTrack!!.id
                        ) {
                            if (queueInfo.isExplicitTrackEnabled)
                                true
                            else {
                                queueInfo.queueInPlayOrder.getOrNull(indexOfNext + 1)?.isExplicit == false
                            }
                        } else {
                            false
                        }
                        // nextTrackPosition receives the index found by this backward scan, not
                        // that of the forward scan.
                        nextTrackPosition = indexOfNext
                        break
                    }
                    i2++
                }
                AppLog.i(
                    "Dranera --> Waveform UPDATE: doTransition $doTransition, doSmoothScroll $isShifted" +
                            " nextWaveformTrackId ${playerView.draneraTrackId} isInForeground ${playerView.attachedToPlayer}"
                )
                AppLog.i(
                    "Dranera --> Waveform UPDATE: previousTrack ${previousTrack?.id}, currentTrack ${currentTrack?.id}" +
                            ", nextTrack ${nextTrack?.id}"
                )
                // Without both a playable next track and its waveform, the next-track fields are
                // cleared and draneraTrackId is reset to -1, so the following update will not
                // treat this as a transition.
                if (nextTrack == null || currentData.waveformForNextTrack?.yAxis == null) {
                    nextTrackImageUrl = null
                    nextTrackDurationMs = 0
                    playerView.draneraTrackId = -1
                } else {
                    // nextTrack may lack an image, leaving the URL null; the branches below then
                    // use a fixed color instead of downloading artwork.
                    nextTrackImageUrl = nextTrack?.image
                    nextTrackDurationMs = nextTrack!!.duration.toInt()
                    playerView.draneraTrackId = nextTrack!!.id
                }
            }
            // Transition path: without a next-track image the transition animates at once with a
            // fixed color; otherwise it waits for the artwork download, and both callbacks receive
            // the same state.
            if (doTransition) {
                AppLog.i("Dranera --> Waveform UPDATE: doTransition == true")
                if (nextTrackImageUrl == null) {
                    ExpandedPlayerContentView.animateTransition(
                        playerView,
                        currentData,
                        nextTrackPosition,
                        isShifted,
                        nextTrackDurationMs,
                        ContextCompat.getColor(playerView.context, 2131100689),
                        currentTrack,
                        previousTrack
                    )
                } else {
                    // The image manager is bound to the view and given the URL and artwork size
                    // before the download starts.
                    playerView.imageManager.apply {
                        bindView(playerView)
                        url = nextTrackImageUrl!!
                        buildThumborUrl(playerView.artworkSize)
                        downloadAndLoad(
                            onError = WaveformStateUpdate(
                                playerView,
                                currentData,
                                nextTrackPosition,
                                isShifted,
                                nextTrackDurationMs,
                                currentTrack,
                                previousTrack
                            ),
                            onSuccess = WaveformBitmapColorUpdate(
                                playerView,
                                currentData,
                                nextTrackPosition,
                                isShifted,
                                nextTrackDurationMs,
                                currentTrack,
                                previousTrack
                            )
                        )
                    }
                }
            } else {
                // Non-transition path: redraw the current track's waves, either queued behind
                // running animations or immediately.
                val state = currentTrack
                val view = playerView
                AppLog.i("Dranera --> Waveform UPDATE: queueWaveformAnimation $queueAnimation")
                val carry = animateTransition
                // Queued mode builds the update as an action and runs it now only if none of the
                // three transition flags is set, otherwise it is appended to pendingActions.
                if (queueAnimation) {
                    val w = view.binding.waveform
                    val action = WaveformBindingUpdate(
                        view,
                        view,
                        state,
                        currentData,
                        carry,
                        nextTrackDurationMs,
                        nextTrackImageUrl
                    )
                    // Defer the update while the waveform is still animating
                    synchronized(w) {
                        if (w.transitioning ||
                            w.primaryTransitioning ||
                            w.secondaryTransitioning
                        )
                            w.pendingActions.add(action)
                        else
                            action(w)
                    }
                } else {
                    val w = view.binding.waveform
                    // Immediate mode stops running animations first so the new data is not
                    // overwritten by an animation in progress.
                    w.stopAnimations(true)
                    // A null current track shows empty title and creator texts and no explicit
                    // marker.
                    view.binding.songDetails.setSongDetails(
                        state?.getDisplayName(view.context) ?: "",
                        state?.getCreatorString(
                            view.context,
                            view.config
                        ) ?: "",
                        state?.isExplicit == true
                    )
                    // Without artwork the primary wave uses a fixed color; with artwork, the
                    // download callbacks draw it, with a fallback on error.
                    if (state?.image == null) {
                        ExpandedPlayerContentView.animatePrimaryWave(
                            view,
                            currentData,
                            ContextCompat.getColor(view.context, 2131100688),
                            carry
                        )
                    } else {
                        view.imageManager.apply {
                            bindView(view)
                            url = state.image!!
                            buildThumborUrl(view.artworkSize)
                            downloadAndLoad(
                                onError = WaveformPaletteFallback(view, currentData, carry),
                                onSuccess = WaveformPaletteUpdate(view, currentData, carry)
                            )
                        }
                    }
                    // The secondary wave is drawn only with a valid anchor, a known next-track
                    // duration and next waveform data; otherwise the transition start is cleared
                    // and draneraTrackId reset.
                    if (currentData.nextTrack0SecondAnchorTime <= 0 || nextTrackDurationMs == 0 || currentData.waveformForNextTrack?.yAxis == null) {
                        // With an anchor of 185 but no playable next track, nextTrackDurationMs is
                        // still 0, so this branch runs and no second wave is drawn.
                        view.binding.waveform.transitionStart = -1F
                        view.draneraTrackId = -1
                    } else if (nextTrackImageUrl == null) {
                        ExpandedPlayerContentView.animateSecondaryWave(
                            view,
                            currentData,
                            nextTrackDurationMs,
                            ContextCompat.getColor(view.context, 2131100689)
                        )
                    } else {
                        view.imageManager.apply {
                            bindView(view)
                            url = nextTrackImageUrl!!
                            buildThumborUrl(view.artworkSize)
                            downloadAndLoad(
                                onError = WaveformStartUpdate(view, currentData, nextTrackDurationMs),
                                onSuccess = WaveformEndUpdate(view, currentData, nextTrackDurationMs)
                            )
                        }
                    }
                    // The flags are cleared once the redraw has been started or scheduled, even
                    // when the artwork downloads have not finished.
                    view.binding.seekSecondary.isEnabled = true
                    view.primaryWaveStale = false
                    view.secondaryWaveStale = false
                }
            }
        } else {
            // Missing waveform data: immediate mode clears both waves with empty data, while
            // queued mode only logs and leaves the current drawing in place.
            if (!queueAnimation) {
                AppLog.i("Dranera --> Waveform UPDATE: waveform is not ready")
                playerView.binding.waveform.apply {
                    stopAnimations(true)
                    animatePrimaryWaveData(emptyList(), null)
                    animateSecondaryWaveData(emptyList(), -1F, null)
                }
            } else {
                AppLog.i("Dranera --> Waveform UPDATE: delayed waveform is not ready")
            }
            // Progress that sits at the full duration is reset to 0; then the seek bar maximum and
            // the primary wave duration are set to the track duration.
            if (playerView.binding.seekSecondary.secondaryProgress == playerView.trackDurationMs.toInt())
                playerView.binding.seekSecondary.secondaryProgress = 0
            playerView.binding.seekSecondary.max = playerView.trackDurationMs.toInt()
            playerView.binding.waveform.primaryDuration = playerView.trackDurationMs.toInt()
            playerView.binding.seekSecondary.isEnabled = true
            playerView.primaryWaveStale = false
            playerView.secondaryWaveStale = false
        }
        // Each connection performs one update and then releases the binding, so a new bind is
        // needed for the next refresh.
        playerView.context.unbindService(this)
    }
}
