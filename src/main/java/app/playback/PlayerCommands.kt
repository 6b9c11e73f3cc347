/*
 * Starts playback on the music player service's dispatcher, for track lists and for stations.
 * Track lists are prepared, each track is tagged with the given source or with itself, continuous
 * play is reset from the playback config, and playback starts from the first track's source.
 * External stations are handled here: offline and unchanged-station cases return early, and
 * otherwise current playback is torn down, a station asset with a fresh session id is built and
 * its stream is started. Other station types go to the dispatcher's own playStation. The instance
 * playTracks requires the object to be a MusicPlayerServiceImpl.
 */
package app.playback

import app.dranera.MediaSourceType
import app.dranera.StationMediaAsset
import app.dranera.playbackUseCase
import app.dranera.playStation
import app.media.BrowserServiceBase
import app.player.PlayerUtils
import app.queue.PlayerSource
import app.sync2.PlaybackPolicy
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.presentation.player.view.HPPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import java.util.UUID

/**
 * Playback commands of the music player service.
 */
abstract class PlayerCommands : BrowserServiceBase() {

    companion object {

        /**
         * Plays a list of tracks from a specified source.
         *
         * @param tracks The tracks to play.
         * @param source The player source set on each track; each track is its own source if `null`.
         * @param position The track position to start from.
         * @param suggestedTracks Tracks handed to the controller alongside the queue.
         * @param repeatMode The repeat mode handed to the controller.
         */
        @JvmStatic
        fun playTracks(
                service: MusicPlayerServiceImpl,
                tracks: List<Track>,
                source: PlayerSource?,
                position: Int? = null,
                shuffle: Boolean = false,
                suggestedTracks: List<Track>? = null,
                repeatMode: Int = 0,
                clearBeforeAdd: Boolean = true
        ) {
            // The shared source is prepared once, and each track is then prepared separately.
            source?.let {
                PlayerUtils.prepareForPlayback(it, shuffle)
            }

            tracks.forEach { track ->
                PlayerUtils.prepareForPlayback(track, shuffle)
                // With a null source, each track becomes its own source, so
                // tracks.first().playerSource!! below is the first track itself. An empty list
                // makes first() throw NoSuchElementException.
                track.playerSource = source ?: track
            }
            service.dispatcher().resetContinuousPlay(service.getPlaybackConfig().isContinuousPlayEnabled)

            // This static flag becomes true only when clearBeforeAdd is false.
            HPPlayerContentView.isPlaying = !clearBeforeAdd
            val dispatcher = service.dispatcher()
            // Suggested tracks and repeat mode are stored on the dispatcher before playback
            // starts.
            dispatcher.suggestedTracks = suggestedTracks
            dispatcher.repeatMode = repeatMode
            // Going by the instance overload's parameter order, this passes append = false,
            // playWhenReady = true and isUserAction = false.
            service.dispatcher().startPlayback(
                    tracks.first().playerSource!!,
                    position,
                    tracks,
                    false,
                    true,
                    false
            )
        }

        /**
         * Plays a list of [Track] objects without a source or start position.
         */
        @JvmStatic
        fun playTracks(service: MusicPlayerServiceImpl, tracks: List<Track>) {
            // Delegates to startQueue with no source or position and a false flag.
            service.startQueue(tracks, null, null, false)
        }

        /**
         * Plays a station; external stations are streamed directly from their source station.
         */
        @JvmStatic
        fun playStation(
                service: MusicPlayerServiceImpl,
                station: Station,
                playerSource: String? = null,
                playerHomeStation: Boolean = false
        ) {
            PlayerUtils.prepareForPlayback(station)
            service.dispatcher().resetContinuousPlay(service.getPlaybackConfig().isContinuousPlayEnabled)

            if (station.type == Station.StationType.EXTERNAL) {
                val dispatcher = service.dispatcher()
                val isActive = dispatcher.isActive()
                val policy = dispatcher.policy
                // The ad counter is reset only when the dispatcher is active. The policy is
                // assumed to be a PlaybackPolicy, and the cast throws otherwise.
                if (isActive) (policy as PlaybackPolicy).resetAdCounter()
                val playbackPolicy = policy as PlaybackPolicy
                // When offline, only onPlaybackUnavailable is reported, and nothing is stopped or
                // started.
                if (!playbackPolicy.isOnline()) {
                    dispatcher.player.onPlaybackUnavailable()
                } else {
                    val externalId = station.sourceId
                    // If the same external station is already current, it is resumed rather than
                    // rebuilt.
                    if (dispatcher.isCurrentExternalStation(externalId)) {
                        dispatcher.resumeExternalStation()
                        if (!playerHomeStation) dispatcher.play()
                    } else {
                        // Switching stations runs in order: stop, clear the queue, mark the player
                        // not playing and release it, then reset track, source type, queue and
                        // state before the new asset is created.
                        dispatcher.stopPlayback(true)
                        dispatcher.clearPlaybackQueue()
                        dispatcher.player.setPlaying(false)
                        dispatcher.player.releasePlayer()

                        dispatcher.externalStation = station
                        // External stations must carry a source station. A null value throws here,
                        // after the old playback has already been torn down.
                        val sourceStation = station.sourceStation!!

                        dispatcher.clearTrackState()
                        dispatcher.setMediaSourceType(MediaSourceType.EXTERNAL_RADIO)
                        dispatcher.clearQueueState()
                        dispatcher.resetPlaybackState()

                        // Restarting at 0 makes the heartbeat in PlayerActionHandler report right
                        // away and then once a minute.
                        dispatcher.externalPlaybackTime = 0L
                        dispatcher.mediaAsset = StationMediaAsset(sourceStation).apply {
                            // Each station switch gets a new random session id. The same id is
                            // later passed to resetSession.
                            sessionId = UUID.randomUUID().toString()
                        }

                        val url = dispatcher.mediaAsset?.location
                        // A missing or blank stream URL, or a policy that forbids streaming, marks
                        // streaming false, reports the reason to the player and skips play().
                        if (url == null || url.isBlank()) {
                            dispatcher.isStreaming = false
                            dispatcher.player.onStreamUnavailable()
                        } else if (!playbackPolicy.isStreamingAllowed()) {
                            dispatcher.isStreaming = false
                            dispatcher.player.onStreamingNotAllowed()
                        } else {
                            if (dispatcher.mediaAsset != null) {
                                dispatcher.startExternalPlayback()
                                // Title and artist are cleared to null until ICY metadata arrives
                                // through PlayerActionHandler.
                                dispatcher.updateStationMetadata(sourceStation, null, null)
                                dispatcher.isStreaming = true
                                PlayerUtils.playAsset(dispatcher.player, dispatcher.mediaAsset!!)

                                val sessionId = dispatcher.mediaAsset!!.sessionId
                                dispatcher.playbackUseCase.resetSession(sessionId)
                                dispatcher.onExternalPlaybackStarted()
                            }
                            // With playerHomeStation true, the stream is prepared but play() is
                            // not called.
                            if (!playerHomeStation) dispatcher.play()
                        }
                    }
                }
            } else {
                // Non-external stations are handed to the dispatcher's playStation with the same
                // source and home flag.
                service.dispatcher().playStation(station, playerSource, playerHomeStation = playerHomeStation)
            }
        }
    }

    /**
     * Plays a list of tracks with full playback configuration.
     *
     * @param tracks The tracks to play.
     * @param source The player source set on each track; each track is its own source if `null`.
     * @param position The track position to start from.
     */
    fun playTracks(
        tracks: List<Track>,
        source: PlayerSource? = null,
        position: Int? = null,
        append: Boolean = false,
        playWhenReady: Boolean = false,
        shuffle: Boolean = false,
        isUserAction: Boolean = false
    ) {
        // A subclass that is not a MusicPlayerServiceImpl fails here with ClassCastException.
        val service = this as MusicPlayerServiceImpl
        source?.let {
            PlayerUtils.prepareForPlayback(it, shuffle)
        }
        tracks.forEach { track ->
            PlayerUtils.prepareForPlayback(track, shuffle)
            track.playerSource = source ?: track
        }
        service.dispatcher().resetContinuousPlay(service.getPlaybackConfig().isContinuousPlayEnabled)

        // Unlike the static overload, append, playWhenReady and isUserAction come from the caller
        // and all default to false.
        service.dispatcher().startPlayback(
            tracks.first().playerSource!!,
            position,
            tracks,
            append,
            playWhenReady,
            isUserAction
        )
    }
}
