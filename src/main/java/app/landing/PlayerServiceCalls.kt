package app.landing

import app.dranera.PlaybackController
import app.playback.getPlaybackConfig
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.presentation.player.view.HPPlayerContentView
import com.galraro.service.music.MusicPlayerServiceImpl
import player.settings.PlayerSettings

/*
 * The service calls the player connections of this package make (AlbumTracksAction), in the form
 * they call them. Each hands on to what PlayerCommands does for the same step: the controller is
 * the service's dispatcher, the options are the stored player settings.
 */

/** The service's playback controller (its dispatcher). */
fun MusicPlayerServiceImpl.playbackController(): PlaybackController = dispatcher()

/** The player's stored settings, as PlayerCommands reads them before starting a queue. */
fun MusicPlayerServiceImpl.playbackState(): PlayerSettings = getPlaybackConfig()

/** The option a new queue starts with: whether it plays on past its end (continuous play). */
val PlayerSettings.defaultOptions: Boolean get() = isContinuousPlayEnabled

/** Resets the controller's continuous play to the stored setting, as PlayerCommands does before each queue. */
fun PlaybackController.Companion.applyPlaybackOptions(controller: PlaybackController, continuousPlay: Boolean) =
    controller.resetContinuousPlay(continuousPlay)

/**
 * Starts [tracks] with the station as their source from display [position], played at once and
 * not as a user action (PlayerCommands.playTracks' start); with [append] they only join the queue.
 */
fun PlaybackController.Companion.startStationQueue(
    controller: PlaybackController,
    station: Station,
    position: Int?,
    tracks: List<Track>,
    append: Boolean
) = controller.startPlayback(station, position, tracks, append, true, false)

/**
 * The albums the HP player steps through: an album list start (MusicServiceConnection 2) hands
 * them to the controller as its suggested tracks.
 */
val PlaybackController.albumQueue: List<*>? get() = suggestedTracks

/** The current album's index in [albumQueue]: the same start hands it on as the repeat mode. */
var PlaybackController.albumQueueIndex: Int
    get() = repeatMode
    set(value) {
        repeatMode = value
    }

/** Whether the HP player's carousel marks the current track as playing (HPPlayerContentView.isPlaying). */
var HPPlayerContentView.Companion.playing: Boolean
    get() = HPPlayerContentView.isPlaying
    set(value) {
        HPPlayerContentView.isPlaying = value
    }
