/*
 * Drives the premium video player service by playing and pausing its player, keeping its media
 * session state in step and loading the queue's current track. A load fetches caption texts and a
 * stream asset at the same time and zips them. It then resets the playback session with the
 * asset's session id and hands the location and caption URIs to the player. Failures and refusals
 * reach the player as numeric states through sendState.
 */
package app.videoplayer3

import android.media.AudioManager
import android.support.v4.media.session.PlaybackStateCompat

import app.galsalin.AppConfig
import app.helpers.applySchedulers
import app.helpers.playbackStateBuilder
import app.helpers.subscribeBy
import app.helpers.subscribeBy
import playback.PlaybackUseCase
import app.sync2.PlayerFacade
import app.video.sendState

import app.helpers.SystemServices
import com.galraro.data.device.DeviceNotAvailableException
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.stream.model.StreamProvider
import com.galraro.data.stream.model.StreamType
import app.helpers.ViewUtils
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.response.RawClosedCaptionsString
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import com.galraro.service.video.model.VideoQueue

import io.reactivex.Single

import retrofit2.HttpException

import java.util.UUID

class VideoPlaybackController(
    val playbackManager: PlaybackUseCase,
    private val facade: PlayerFacade,
    config: AppConfig
) {
    var playbackPosition: Long = 0
    var queue: VideoQueue? = null
    var sessionId: String? = null

    /**
     * Lateinit, so any method reading it before it is assigned throws.
     */
    internal lateinit var player: PremiumVideoPlayerServiceImpl

    /** Stops the sound where it is; the session shows playback paused there. */
    fun pause() {
        // Unlike pausePlayback, this state is built without playbackStateBuilder and always
        // reports speed 1.
        player.player.playWhenReady = false
        player.updatePlaybackState(
            PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_PAUSED, player.player.currentPosition, 1f)
                .build()
        )
    }

    fun play() {
        queue?.run {
            if (!explicitTracksEnabled) {
                current()?.let {
                    val track = it as Track
                    // With explicit tracks disabled, an explicit current track sends state 6 and
                    // returns before playWhenReady is set, so playback does not start.
                    if (track.isExplicit) {
                        sendState(player, 6)
                        return
                    }
                }
            }
        }

        with(player.player) {
            playWhenReady = true
            with(SystemServices.audioManager(player)) {
                // Requests full focus on the music stream with the service's focus listener, so
                // that listener hears later focus changes.
                requestAudioFocus(
                    player.audioFocusListener,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN,
                )
            }
            player.updatePlaybackState(
                playbackStateBuilder(player.videoMediaSession, true).apply {
                    setState(
                        PlaybackStateCompat.STATE_PLAYING,
                        currentPosition,
                        playbackParameters.speed
                    )
                }.build()
            )
        }
    }

    fun enableRepeat() {
        playbackManager.setRepeatMode(2, true)
        queue?.repeatMode = 2

        val player = player
        val repeatMode = queue!!.repeatMode
        player.listeners.forEach { it.onRepeatModeChanged(repeatMode) }
    }

    /**
     * A track load calls this on subscribe, so the old media stops while the new stream is
     * fetched.
     */
    fun pausePlayback() {
        with(player.player) {
            playWhenReady = false
            player.updatePlaybackState(
                playbackStateBuilder(player.videoMediaSession, true).apply {
                    setState(
                        PlaybackStateCompat.STATE_PAUSED,
                        currentPosition,
                        playbackParameters.speed
                    )
                }.build()
            )
        }
    }

    fun loadCurrentTrack() {
        playbackPosition = 0L

        val track = queue!!.current() as Track?
        if (track == null) {
            // No current item sends state 0 and loads nothing.
            sendState(player, 0)
            return
        }

        player.playerController.run {
            // Each language fetch falls back to a blank text on error, so one failed language does
            // not fail the zip. Without captions, a single blank pair is zipped instead, so the
            // zip has a source and the combiner still yields an empty list.
            val captionsObservable = track.closedCaptionLanguages
                .takeIf { track.hasClosedCaptions }
                ?.map { language ->
                    facade.captionRepository.captions(track.id, language.language)
                        .map { Pair(language.language, it) }
                        .onErrorReturn { Pair(language.language, RawClosedCaptionsString("")) }
                } ?: listOf(Single.just(Pair("", RawClosedCaptionsString(""))))

            // The array-taking apply turns the zipped pairs into language and URI pairs.
            val closedCaptions = Single.zip(captionsObservable, ClosedCaptionsCombiner.combiner)

            val sessionId = UUID.randomUUID().toString()
            val provider = StreamProvider.TUNED

            // The device id is looked up from the current device among the user's devices, and the
            // stream is then requested as music from the TUNED provider.
            val assetObservable: Single<MediaAsset> =
                facade.userRepository.get().flatMap { user ->
                    facade.streamRepository.requestStream(ViewUtils.findDeviceId(facade.deviceRepository.currentDevice(), user.devices), track.id, sessionId, StreamType.Music, provider) as Single<MediaAsset>
                }

            // The two-argument apply joins the asset and the caption list, so success needs both.
            Single.zip(
                assetObservable,
                closedCaptions,
                ClosedCaptionsCombiner.mapper
            )
                .applySchedulers()
                .doOnSubscribe { pausePlayback() }
                .subscribeBy(
                    { (asset, closedCaptions) ->
                        this.sessionId = asset.sessionId
                        // The playback manager's session restarts with the id the server returned,
                        // not the random id sent.
                        playbackManager.resetSession(asset.sessionId)

                        val assetLocation = asset.location
                        // An asset without a location sends state 0 instead of loading.
                        if (assetLocation == null) sendState(player, 0)
                        else player.loadMedia(
                            assetLocation,
                            asset.sessionId,
                            closedCaptions
                        )
                    },
                    {
                        val e = it as? HttpException
                        // HTTP 426 gives state 4. A 403 while the token has video play rights, or
                        // a missing device, sets the kick-out flag and gives 5. A 403 without
                        // those rights gives 7, and anything else gives 0. For example, a 403 with
                        // no token counts as no rights and gives 7.
                        when {
                            e is HttpException && e.code() == 426 -> sendState(
                                player,
                                4,
                            )
                            e is HttpException && e.code() == 403 && facade.authenticationManager.getToken()?.hasVideoPlayRight ?: false ||
                                    it is DeviceNotAvailableException -> {
                                        facade.userRepository.setShouldKickOut(true)
                                        sendState(player, 5)
                            }
                            e is HttpException && e.code() == 403 && !(facade.authenticationManager.getToken()?.hasVideoPlayRight ?: false) ->
                                sendState(player, 7)
                            else -> sendState(player, 0)
                        }
                    },
                )
        }

        // Runs as soon as the load is started, without waiting for the stream. Each listener is
        // cast to the activity and gets the track with next and previous availability from the
        // player controller's queue.
        player.listeners.forEach {
            (it as PremiumVideoPlayerActivity).bindTrack(
                track,
                player.playerController.queue?.hasNext() == true,
                player.playerController.queue?.hasPrevious() == true,
            )
        }
        // Logs the current item's play source; playerSource must be non-null, or this throws.
        queue?.current()?.let {
            val track = it as Track
            playbackManager.logPlaybackSource(track.playerSource!!).applySchedulers().subscribeBy()
        }
    }

    fun skipToNext() {
        if (queue == null) {
            sendState(player, 0)
            return
        }

        queue?.run {
            if (!hasNext()) {
                // The end of the queue sends state 1, apart from state 0 for no queue or a null
                // next item.
                sendState(player, 1)
                return
            }

            if (next() == null) {
                sendState(player, 0)
                return
            }
        }

        // The queue has already moved, so the load picks up the new current item.
        loadCurrentTrack()
    }

}
