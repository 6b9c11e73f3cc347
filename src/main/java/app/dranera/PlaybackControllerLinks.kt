package app.dranera

import com.galraro.application.TunedApplication
import app.sync2.PlaybackPolicy
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.station.model.Station
import com.galraro.data.stream.model.MediaAsset
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import playback.PlaybackUseCase

/**
 * The play reports the queue handlers send (plays, skips, positions, sessions): the app
 * component's one [PlaybackUseCase].
 */
val PlaybackController.playbackUseCase: PlaybackUseCase
    get() = (player.application as TunedApplication).applicationComponent.playerProvider.get() as PlaybackUseCase

/** The track a queue's asset plays, queued ([TrackProductQueueAsset]) or mixed ([TrackProductMediaAsset]). */
val MediaAsset.trackProduct: TrackProduct
    get() = (this as? TrackProductQueueAsset)?.trackProduct ?: (this as TrackProductMediaAsset).trackProduct

/**
 * Plays [station]'s radio: its tracks are fetched and become a station queue
 * ([StationEnqueueHandler]); a home-screen station ([playerHomeStation]) is loaded without playing.
 * [origin] names where the user started it (not reported by this form).
 */
@Suppress("UNUSED_PARAMETER")
fun PlaybackController.playStation(station: Station, origin: String? = null, playerHomeStation: Boolean = false) {
    stopPlayback(false)
    clearPlaybackQueue()
    clearQueueState()
    setMediaSourceType(MediaSourceType.RADIO)
    playerSource = station
    playRequested = !playerHomeStation
    pendingLoad = (policy as PlaybackPolicy).stationRepository.getTrackList(station.id)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnEvent { _, _ -> pendingLoad = null }
        .subscribe({ StationEnqueueHandler(this, station, 0).invoke(it) }, { StationEnqueueHandler(this, station, 1).invoke(it) })
}

/** Stores the queue and where it stands, in the background ([QueueSaver]: at most every five seconds). */
fun PlaybackController.saveState() {
    (QueueSaver(true, this).apply(Unit) as io.reactivex.Single<*>)
        .subscribeOn(Schedulers.io())
        .subscribe({}, { it.printStackTrace() })
}

/** Stores where the current source stands (its last track and position, [StreamSourceResolver]). */
fun PlaybackController.saveSource() {
    (StreamSourceResolver(true, this).apply(Unit) as io.reactivex.Single<*>)
        .subscribeOn(Schedulers.io())
        .subscribe({}, { it.printStackTrace() })
}

/** Redraws the home-screen player widgets with what the service now plays. */
fun PlaybackController.updateWidgets() = com.galraro.presentation.widget.PlayerWidget.update(player)

/** The player's stored settings (cross fade, continuous play, ...), as the policy holds them. */
val PlaybackController.settings: player.settings.PlayerSettings
    get() = (policy as PlaybackPolicy).playbackStore

/** Where the queue handlers send their play reports: the same [PlaybackUseCase]. */
val PlaybackController.reporter: PlaybackUseCase get() = playbackUseCase

/** Pre-buffers the next track of the queue as a mixed asset ([TrackProductMediaAsset]). */
fun PlaybackController.startPreBuffer() {
    val next = nextItem ?: return
    preBuffer(next, TrackProductMediaAsset(next))
}

/**
 * Asks the station what it attaches to the track the queue plays next (stakkars and adverts:
 * `stations/{id}/trackextras`, through the policy's [com.galraro.data.station.StationRepository.getTrackAds]),
 * for this device, with the playing track as the one before it, adverts only when the policy plays
 * them, and this device's listener session id for the ad provider. Null when no check applies:
 * the queue does not play a station, or no device or next track is known.
 */
fun PlaybackController.checkTrackExtra(): io.reactivex.Single<Any>? {
    val station = playerSource?.sourceStation ?: return null
    val device = deviceId ?: return null
    val next = trackQueue?.peekNext() ?: return null
    val current = currentTrack()
    val rules = policy as PlaybackPolicy
    val adProvider = if (config.isAdmobEnabled) com.galraro.data.ad.model.AdProvider.ADMOB else com.galraro.data.ad.model.AdProvider.TUNED
    // getTrackAds hands its arguments on in the endpoint's order: deviceId, nextTrackId,
    // previousTrackId, includeAds, adProvider, tritonLsid.
    @Suppress("UNCHECKED_CAST")
    return rules.observeDevice()
        .flatMap { lsid -> rules.stationRepository.getTrackAds(device, station.id, next.id, current?.id, rules.shouldPlayAds(), adProvider, lsid) as io.reactivex.Single<Any> }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

/** The mixing engine's stored switch, in the player's settings. */
val PlaybackController.draneraSettings: player.settings.PlayerSettings get() = settings
