package com.galraro.service.music

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media.MediaBrowserServiceCompat
import app.analytics.AnalyticsTracker
import app.dranera.MediaSourceType
import app.dranera.PlaybackController
import app.dranera.StakkarPlayer
import app.dranera.settings
import app.dranera.updateWidgets
import app.playback.getPlaybackConfig
import app.task.TaskRunnable
import app.galsalin.AppConfig
import app.helpers.ViewUtils
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.media.BrowserServiceBase
import app.playback.PlayerBinder
import app.queue.PlayerSource
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.product.model.toMediaBrowserCompat
import com.galraro.data.station.StationService
import com.galraro.data.station.model.Rating
import com.galraro.data.station.model.Station
import com.galraro.data.stream.StreamService
import com.galraro.data.stream.model.MediaAsset
import com.galraro.data.track.model.Track
import com.galraro.dranera.model.DraneraSDKError
import com.galraro.dranera.model.DraneraSDKStatus
import com.galraro.service.music.model.SavedTrackQueue
import com.galraro.service.music.model.TrackQueue
import com.galraro.service.music.model.TrackQueueInfo
import com.google.android.exoplayer2.MediaItem as ExoMediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import helpers.METADATA_KEY_CONTENT_TYPE
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The music player service: plays the queue of its [PlaybackController] with ExoPlayer, publishes
 * what plays on its media session and takes the transport actions sent to it as intents.
 * Clients in the app bind to it and get a [PlayerBinder].
 */
class MusicPlayerServiceImpl : BrowserServiceBase() {

    lateinit var mediaSession: MediaSessionCompat
    private var ownSession = true
    lateinit var currentPlayer: SimpleExoPlayer

    /** What the session last published as playing, null with nothing queued. */
    var metadata: MediaMetadataCompat? = null
        private set
    private lateinit var controller: PlaybackController
    val config: AppConfig by lazy { AppConfig(this) }

    /** The analytics plays and listening time are reported to. */
    val analytics: AnalyticsTracker by lazy { AnalyticsTracker(this, config) }

    /** The backend the service asks for streams and stations. */
    lateinit var retrofit: Retrofit
        private set

    /** Stations by id, for the ones the app starts by id alone (deep links, stakkars). */
    val stationService: StationService get() = retrofit.create(StationService::class.java)

    override fun onCreate() {
        super.onCreate()
        // The app's one session (its component's), which the player sheet and the screens follow; a service
        // started outside the app keeps a session of its own.
        val appSession = (application as? com.galraro.application.TunedApplication)?.applicationComponent?.mediaSession
        ownSession = appSession == null
        mediaSession = appSession ?: MediaSessionCompat(this, "MusicPlayerService")
        sessionToken = mediaSession.sessionToken
        trackPlayers = mutableListOf(TrackPlayer(createPlayer()), TrackPlayer(createPlayer()))
        currentPlayer = trackPlayers[currentPlayerIndex].exoPlayer
        retrofit = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        controller = PlaybackController(this, retrofit.create(StreamService::class.java))
        // The queue's rules (skips, adverts, a station's tracks), built by the app's graph as the screens get theirs.
        (application as? com.galraro.application.TunedApplication)?.let {
            controller.playbackPolicy = it.createFactory().waveformAnimationHelperProvider.get() as app.sync2.PlaybackPolicy
            // What the player settings keep holds from the start: the volume limit and a sleep timer still running.
            applyVolumeLimit()
            controller.sleepTimerEndTimestamp = controller.settings.getSleepTimerEndTimestamp()
        }
        // The standby player is the one a cross fade hands the next track to.
        controller.crossFadePlayer = trackPlayers[1 - currentPlayerIndex].exoPlayer
    }

    private fun createPlayer() = SimpleExoPlayer.Builder(this).build().apply {
        // The app's own ExoPlayer copy (2.10) let its tasks read the position off the main thread (the playback tick's
        // queue save after its report); 2.14 refuses that unless told not to.
        @Suppress("DEPRECATION")
        setThrowsWhenUsingWrongThread(false)
        addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED) onPlaybackEnded()
            }
        })
    }

    fun dispatcher(): PlaybackController = controller

    /** The controller, as the players' load callbacks ask for it. */
    fun playerController(): PlaybackController = controller

    /**
     * The two players a cross fade hands over between: [currentPlayer] is the one at
     * [currentPlayerIndex], the other stands by (or fades out the track it played).
     */
    lateinit var trackPlayers: MutableList<TrackPlayer>
        private set
    var currentPlayerIndex = 0
        private set

    /** Where each player stood when its loading last reported, by player index (ms). */
    val playerPositions = LongArray(2)

    /**
     * Hands the sound to the standby player: it becomes [currentPlayer] and starts silent, and the
     * player that was playing is kept as the controller's cross fade player until it has faded out.
     */
    fun prepareCrossFade() {
        val outgoing = currentPlayer
        currentPlayerIndex = 1 - currentPlayerIndex
        currentPlayer = trackPlayers[currentPlayerIndex].exoPlayer
        currentPlayer.volume = 0f
        controller.crossFadePlayer = outgoing
    }

    /**
     * Fades the outgoing player out and the current one in over the controller's cross fade
     * duration; the outgoing player stops at the end and stands by for the next cross fade.
     */
    fun startCrossFade() {
        val outgoing = controller.crossFadePlayer ?: return
        val incoming = currentPlayer
        val startVolume = outgoing.volume
        fadeAnimator?.cancel()
        fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = controller.crossFadeDuration
            addUpdateListener {
                val fraction = it.animatedValue as Float
                outgoing.volume = startVolume * (1f - fraction)
                incoming.volume = fadeVolume * fraction
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    outgoing.stop()
                    outgoing.volume = fadeVolume
                    controller.crossFading = false
                }
            })
            start()
        }
    }

    // The names the screens and queue handlers reach the controller by.
    @get:JvmName("playbackController")
    val playbackController: PlaybackController get() = controller

    fun getPlaybackController(): PlaybackController = controller

    fun getPlaybackManager(): PlaybackController = controller

    /** The last ExoPlayer state the player listener handled (0 before the first). */
    var lastPlaybackState = 0

    // The periodic task a playing radio stream runs, and the executor it runs on.
    var scheduler: ScheduledExecutorService? = null
    var scheduledTask: ScheduledFuture<*>? = null

    fun cancelScheduledTask() {
        scheduledTask?.cancel(false)
        scheduledTask = null
        scheduler?.shutdown()
        scheduler = null
    }

    /** The session, as the queue handlers ask for it. */
    fun mediaSession(): MediaSessionCompat = mediaSession

    /** One-off events for the player screens, through the media session. */
    fun sessionEvents(): SessionEventSender = SessionEventSender(mediaSession)

    fun events(): SessionEventSender = sessionEvents()

    fun getEventDispatcher(): SessionEventSender = sessionEvents()

    fun pause() = dispatcher().pause()

    fun play() = dispatcher().play()

    fun stop() = dispatcher().stopPlayback(false)

    override fun onBind(intent: Intent): IBinder? =
        if (intent.action == MediaBrowserServiceCompat.SERVICE_INTERFACE) super.onBind(intent) else PlayerBinder(this)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val dispatcher = dispatcher()
        when (intent?.action) {
            // With an index (a player carousel settled on another item) the queue plays from there.
            // A session queue item chosen (MediaButtonCallback.onSkipToQueueItem) plays that track.
            "action_play" -> when {
                intent.hasExtra("action_extra_play_index") -> dispatcher.playAtIndex(intent.getIntExtra("action_extra_play_index", 0))
                intent.hasExtra("action_extra_play_id") -> playTrack(intent.getIntExtra("action_extra_play_id", 0))
                else -> dispatcher.play()
            }
            // A browsed item chosen in Android Auto (MediaButtonCallback.onPlayFromMediaId): its media id is
            // Product.toMediaBrowserCompat's, naming the track as selected_track or, alone, as parent_product_id.
            "action_android_auto_play_from_media" -> Uri.parse(intent.getStringExtra("action_android_auto_play_from_media")).let {
                playTrack((it.getQueryParameter("selected_track") ?: it.getQueryParameter("parent_product_id"))?.toIntOrNull())
            }
            "action_pause" -> dispatcher.pause()
            "action_next", "action_skip_next" -> dispatcher.next()
            "action_previous", "action_skip_prev" -> dispatcher.previous()
            "action_replay" -> dispatcher.seekTo(0L)
            "action_seek" -> dispatcher.seekTo(intent.getLongExtra("action_seek", 0L))
            "action_fast_forward" -> dispatcher.seekTo(currentPlayer.currentPosition + SKIP_MS)
            "action_rewind" -> dispatcher.seekTo((currentPlayer.currentPosition - SKIP_MS).coerceAtLeast(0L))
            "action_toggle_shuffle" -> {
                dispatcher.toggleShuffle()
                publishQueue()
            }
            "action_toggle_repeat" -> dispatcher.toggleRepeat()
            // The notification's and the widget's verdict on the current track.
            "action_like" -> dispatcher.rate(Rating.LIKED)
            "action_dislike" -> dispatcher.rate(Rating.DISLIKED)
            // The player settings saved a sleep timer (an end time, or one already past for Off): the playback tick
            // fades the sound out and pauses as it ends.
            "action_adjust_sleep_timer" -> {
                dispatcher.sleepTimerEndTimestamp = dispatcher.settings.getSleepTimerEndTimestamp()
                dispatcher.isFading = false
                dispatcher.fadeNextTriggered = false
                startTick()
            }
            // The player settings saved a volume limit: the sound plays at it, and fades end there.
            "action_adjust_volume_limit" -> applyVolumeLimit()
            "action_clear_queue" -> {
                tickHandler.removeCallbacks(tick)
                dispatcher.stopPlayback(false)
                dispatcher.clearPlaybackQueue()
                publishMetadata(null)
            }
        }
        updatePlaybackState(currentPlaybackState())
        return START_NOT_STICKY
    }

    /** Plays the queued track [id] (none when it isn't queued). */
    private fun playTrack(id: Int?) = dispatcher().skipTo(dispatcher().queue?.tracks?.indexOfFirst { it.id == id } ?: -1)

    /**
     * Plays [tracks] from [position], each track its own source unless [source] is given; the queue plays on past
     * its end as the continuous-play setting says, as PlayerCommands sets it before each queue.
     */
    fun startQueue(tracks: List<Track>, source: PlayerSource?, position: Int?, shuffle: Boolean) {
        if (tracks.isEmpty()) return
        tracks.forEach { it.playerSource = source ?: it }
        if (application is com.galraro.application.TunedApplication) {
            dispatcher().resetContinuousPlay(getPlaybackConfig().isContinuousPlayEnabled)
        }
        dispatcher().startPlayback(tracks.first().playerSource!!, position, tracks, false, true, false)
        if (shuffle) dispatcher().toggleShuffle()
    }

    /**
     * Plays an artist's [tracks] from [startIndex] (the first without one), shuffled on request;
     * with [startRadio] the queue plays on into the tracks fetched after its end.
     */
    fun play(tracks: List<Track>, artist: com.galraro.data.artist.model.Artist, startIndex: Int?, shuffle: Boolean, startRadio: Boolean) {
        startQueue(tracks, artist, startIndex, shuffle)
        dispatcher().resetContinuousPlay(startRadio)
    }

    /** Puts a saved queue back where it stood, paused; each track keeps the source it was saved with. */
    fun restoreQueue(saved: SavedTrackQueue) {
        if (saved.tracks.isEmpty()) return
        val track = saved.tracks[saved.lastPlayedTrackProductIndex.coerceIn(saved.tracks.indices)]
        dispatcher().startPlayback(track.playerSource ?: track as PlayerSource, saved.lastPlayedTrackProductIndex, saved.tracks, false, false, false)
        dispatcher().queue?.queueType = saved.queueType
        dispatcher().startPosition = saved.lastPlayedTrackProductProgress
    }

    /**
     * The playback tick ([TaskRunnable]'s player branch, which fades the sound out and pauses as a sleep timer runs
     * out), every 83 ms on the main thread, where [app.playback.PlaybackWorker] posts it, while a sleep timer is set
     * (the tick clears one that has run out). Its progress monitor's start, a media source's load listener
     * ([app.dispatch.DispatchTask]), belongs to the source held in pending/.
     */
    private val tickHandler = android.os.Handler(android.os.Looper.getMainLooper())
    private val tick: Runnable = object : Runnable {
        override fun run() {
            TaskRunnable(app.playback.PlaybackWorker.TICK, this@MusicPlayerServiceImpl, currentPlayer).run()
            if (dispatcher().sleepTimerEndTimestamp > 0) tickHandler.postDelayed(this, 83L)
        }
    }

    private fun startTick() {
        tickHandler.removeCallbacks(tick)
        if (dispatcher().sleepTimerEndTimestamp > 0) tickHandler.post(tick)
    }

    /** Publishes [product] as what is playing now. */
    fun onTrackChanged(product: TrackProduct) {
        currentPlayer.stop()
        updateMetadata(product)
        startTick()
        // What it is played from goes into the history (recently played), as the video queue logs it.
        (product as? Track)?.playerSource?.let { source ->
            ((application as? com.galraro.application.TunedApplication)?.applicationComponent?.playerProvider?.get() as? playback.PlaybackUseCase)
                ?.logPlaybackSource(source)?.applySchedulers()?.subscribeBy()
        }
    }

    /** Publishes [product]'s details and the user's current verdict on it, the sound left as it is. */
    fun updateMetadata(product: TrackProduct) {
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, product.id.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, product.getDisplayName(this))
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, product.getCreatorString(this, config))
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, product.image)
            .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, TimeUnit.SECONDS.toMillis(product.duration))
        (product as? PlayerSource)?.let { builder.putString(METADATA_KEY_CONTENT_TYPE, it.sourceType) }
        dispatcher().currentAsset?.sessionId?.let { builder.putString(ViewUtils.METADATA_KEY_SESSION_ID, it) }
        // Tracks are rateable, unrated until voted: a station's tracks by thumbs (the full player's thumbs read them), others by a heart.
        if (product is Track) {
            val thumbs = dispatcher().playerSource?.sourceStation != null
            // Whether the full player offers the lyrics and chord chart tabs for it.
            builder.putLong("has_lyrics", if (product.hasLyrics) 1L else 0L)
            builder.putLong("has_chord_chart", if (product.hasChordChart) 1L else 0L)
            builder.putRating(
                MediaMetadataCompat.METADATA_KEY_USER_RATING,
                (dispatcher().rating ?: product.vote)?.let {
                    if (thumbs) RatingCompat.newThumbRating(it == Rating.LIKED) else RatingCompat.newHeartRating(it == Rating.LIKED)
                } ?: RatingCompat.newUnratedRating(if (thumbs) RatingCompat.RATING_THUMB_UP_DOWN else RatingCompat.RATING_HEART)
            )
        }
        publishMetadata(builder.build())
        publishQueue()
        mediaSession.isActive = true
        updatePlaybackState(currentPlaybackState())
    }

    private fun TrackProduct.toQueueItem() = MediaSessionCompat.QueueItem(
        MediaDescriptionCompat.Builder()
            .setMediaId(id.toString())
            .setTitle(getDisplayName(this@MusicPlayerServiceImpl))
            .setSubtitle(getCreatorString(this@MusicPlayerServiceImpl, config))
            .build(),
        id.toLong()
    )

    /** The queue sheet's "remove from queue" for the row at display [position]. */
    fun removeQueueItem(position: Int) = dispatcher().removeQueueItem(position)

    /** The queue changed around the current track: the session lists it again. */
    fun onQueueChanged() {
        publishQueue()
        updatePlaybackState(currentPlaybackState())
    }

    private fun publishQueue() = mediaSession.setQueue(dispatcher().queue?.queueInPlayOrder?.map { it.toQueueItem() })

    private fun publishMetadata(value: MediaMetadataCompat?) {
        metadata = value
        mediaSession.setMetadata(value)
        controller.updateWidgets()
    }

    fun playAsset(asset: MediaAsset, playWhenReady: Boolean = dispatcher().playRequested) {
        // A restored queue starts where it was left, once.
        val item = ExoMediaItem.fromUri(asset.location!!)
        if (asset.location!!.startsWith("file")) {
            // A stored file is kept encrypted: the player reads it through the app's decrypting source.
            val crypto = (applicationContext as com.galraro.application.TunedApplication).applicationComponent.idProvider.get() as com.facebook.crypto.Crypto
            currentPlayer.setMediaSource(com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory {
                app.stream.source.CachedMediaDataSource(crypto, asset, OkHttpClient())
            }.createMediaSource(item), dispatcher().startPosition)
        } else {
            currentPlayer.setMediaItem(item, dispatcher().startPosition)
        }
        dispatcher().startPosition = 0L
        currentPlayer.prepare()
        currentPlayer.playWhenReady = playWhenReady
        updatePlaybackState(currentPlaybackState())
    }

    /** The sound plays at the volume limit the player settings keep (1 without one). */
    fun applyVolumeLimit() {
        fadeVolume = dispatcher().settings.volumeLimit
        if (!dispatcher().isFading) currentPlayer.volume = fadeVolume
    }

    /** Hands a queue asset whose stream has been resolved to the player. */
    fun enqueueMedia(asset: MediaAsset) = playAsset(asset)

    /** The queue handlers' form: whether the user wants sound now. */
    fun updatePlayState(playing: Boolean) {
        dispatcher().playRequested = playing
        setPlaying(playing)
    }

    fun setPlaying(playing: Boolean) {
        currentPlayer.playWhenReady = playing
        updatePlaybackState(currentPlaybackState())
    }

    fun seekTo(position: Long) {
        currentPlayer.seekTo(position)
        updatePlaybackState(currentPlaybackState())
    }

    fun releasePlayer() {
        currentPlayer.release()
        currentPlayer = createPlayer()
        trackPlayers[currentPlayerIndex] = TrackPlayer(currentPlayer)
    }

    /** The queue ran out: the sound stops, and with [broadcast] the session says so. */
    fun onNoMoreTracks(broadcast: Boolean = true) {
        currentPlayer.playWhenReady = false
        if (broadcast) updatePlaybackState(currentPlaybackState())
    }

    /** The id the backend knows this device by: the signed-in user's device with this device's unique id. */
    fun currentDeviceId(): Int? = ViewUtils.findDeviceId(app.device.info.DeviceInfo(this).uniqueId,
        (application as? com.galraro.application.TunedApplication)?.applicationComponent?.userRepository?.currentUser?.devices)

    fun onDeviceUnavailable() = updatePlaybackState(errorState(PlaybackStateCompat.ERROR_CODE_NOT_AVAILABLE_IN_REGION))

    /** Another device took over the account's playback. */
    fun handleDeviceKickOut() = onDeviceUnavailable()

    /** The account has no right to play the track. */
    fun handleNoPlayRight() = updatePlaybackState(errorState(PlaybackStateCompat.ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED))

    fun pausePlayback() = dispatcher().pause()

    /**
     * Moves a queue just put in place on to its next item and loads it (a queue set one before the
     * item it is to start at starts there).
     */
    fun prepare() = dispatcher().next()

    /** Loads the current track of a new queue, playing it only when [playWhenReady]. */
    fun preparePlayback(playWhenReady: Boolean) {
        dispatcher().playRequested = playWhenReady
        dispatcher().startQueue()
    }

    /** The mixing engine failed an operation; playback goes on and the session carries the error. */
    fun onDraneraError(error: DraneraSDKError) = updatePlaybackState(
        PlaybackStateCompat.Builder(currentPlaybackState())
            .setErrorMessage(PlaybackStateCompat.ERROR_CODE_APP_ERROR, error.name)
            .build()
    )

    /** What the mixing engine last reported; null while it is not mixing. */
    var draneraStatus: DraneraSDKStatus? = null
        private set

    fun setDraneraStatus(status: DraneraSDKStatus?) {
        draneraStatus = status
    }

    /** Whether the mixing engine is to mix the queue; set as the user switches it and when switching fails. */
    var draneraEnabled = false

    fun updateDraneraState(enabled: Boolean) {
        draneraEnabled = enabled
        updatePlaybackState(currentPlaybackState())
    }

    /** The mixing engine plays on into the tracks just added to the queue: the session lists them. */
    fun continueDranera() = onQueueChanged()

    /** Publishes the radio [station] as what is playing, with the [title] and [artist] its stream reports. */
    fun updateStationMetadata(station: Station, title: String?, artist: String?) {
        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, station.id.toString())
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title ?: station.getProductTitle(this))
            .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist ?: station.getProductTitle(this))
            .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, station.getProductImage(this))
            .putString(METADATA_KEY_CONTENT_TYPE, station.sourceType)
        dispatcher().currentAsset?.sessionId?.let { builder.putString(ViewUtils.METADATA_KEY_SESSION_ID, it) }
        publishMetadata(builder.build())
        mediaSession.isActive = true
        updatePlaybackState(currentPlaybackState())
    }

    /**
     * The audiobook playing has reached [progress] (0 to 1) of its length: the player screens show
     * it ("audiobook_update").
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateAudiobookProgress(audiobookId: Int, finished: Boolean, elapsed: Long, progress: Float) =
        sessionEvents().send(Bundle().apply { putFloat("audiobook_current_progress", progress) }, "audiobook_update")

    /**
     * Tells the screens that a track can now be played from this device ("track_product_loaded",
     * which marks it cached in their lists); episodes and audiobook chapters are flagged.
     */
    private fun sendTrackLoaded(trackId: Int, isEpisode: Boolean, isAudiobookChapter: Boolean) =
        sessionEvents().send(Bundle().apply {
            putInt("extra_track_product_id", trackId)
            putBoolean("extra_is_episode", isEpisode)
            putBoolean("extra_is_audiobook_chapter", isAudiobookChapter)
        }, "track_product_loaded")

    /** The player finished loading the track (its stream or pre-buffer). */
    fun onTrackPrepared(trackId: Int, isEpisode: Boolean, isAudiobookChapter: Boolean) =
        sendTrackLoaded(trackId, isEpisode, isAudiobookChapter)

    /** The track's download finished. */
    fun onTrackDownloaded(trackId: Int, isEpisode: Boolean, isAudiobookChapter: Boolean) =
        sendTrackLoaded(trackId, isEpisode, isAudiobookChapter)

    /**
     * The mixing engine wrote the track to the cache. Its tracks are music tracks; the file form
     * ([isVorbis]) and [premium] quality the cache hook passes do not change what the screens show.
     */
    @Suppress("UNUSED_PARAMETER")
    fun notifyTrackCached(trackId: Int, isVorbis: Boolean, premium: Boolean) =
        sendTrackLoaded(trackId, false, false)

    /** A builder holding what the session last published, to change a value of it. */
    fun metadataBuilder(): MediaMetadataCompat.Builder =
        metadata?.let { MediaMetadataCompat.Builder(it) } ?: MediaMetadataCompat.Builder()

    /** Where the queue stood is saved: a service left without sound has nothing more to do. */
    fun onPlaybackInfoSaved() {
        if (!dispatcher().playRequested) stopSelf()
    }

    // The mixing engine started or paused the sound itself: the session follows.
    fun onPlaybackStarted() = updatePlaybackState(currentPlaybackState())

    fun onPlaybackPaused(fromUser: Boolean) = updatePlaybackState(currentPlaybackState())

    /** Where the current track stands, in milliseconds. */
    val position: Long get() = currentPlayer.currentPosition

    /** Publishes [position] as where the current track stands. */
    fun updatePosition(position: Long) = updatePlaybackState(
        PlaybackStateCompat.Builder(currentPlaybackState())
            .setState(currentPlaybackState().state, position, playbackSpeed)
            .build()
    )

    val playbackSpeed: Float get() = currentPlayer.playbackParameters.speed

    val volume: Float get() = currentPlayer.volume

    fun setVolume(value: Float) {
        currentPlayer.volume = value
    }

    // Animations of the volume (fades between tracks) and of the progress shown.
    var volumeAnimator: ValueAnimator? = null
    var fadeAnimator: ValueAnimator? = null
    var fadeVolume = 1f

    /** The volume a fade in ends at. */
    val animationTargetValue: Float get() = fadeVolume
    var progressAnimator: ValueAnimator? = null

    // Listening time: the last position counted and the time counted but not yet saved, in ms.
    var lastPlaybackPosition = 0L
    var pendingListenTime = 0L

    /** Whether explicit tracks may play; the player screens dim them otherwise. */
    var explicitTrackEnabled = true

    /** The queue as the player screens show it; null with nothing queued. */
    val trackQueueInfo: TrackQueueInfo?
        get() = dispatcher().queue?.let {
            TrackQueueInfo(it.queueInPlayOrder, it.currentIndex, it.indexInDisplayOrder, it.repeatMode == 2, explicitTrackEnabled, it.tracks.toList())
        }

    // The names the screens ask for the same snapshot by.
    fun queueInfo(): TrackQueueInfo? = trackQueueInfo

    fun getQueueInfo(): TrackQueueInfo? = trackQueueInfo

    fun currentTrackInfo(): TrackQueueInfo? = trackQueueInfo

    /** The current track played to its end. */
    fun onPlaybackEnded() = dispatcher().onTrackEnded()

    fun onStreamError(error: Throwable? = null) = updatePlaybackState(errorState(PlaybackStateCompat.ERROR_CODE_APP_ERROR))

    // The stream could not be had: offline, no location, streaming not allowed, a station that did not load.
    fun onPlaybackUnavailable() = updatePlaybackState(errorState(PlaybackStateCompat.ERROR_CODE_APP_ERROR))

    fun onStreamUnavailable() = updatePlaybackState(errorState(PlaybackStateCompat.ERROR_CODE_APP_ERROR))

    fun onStreamingNotAllowed() = updatePlaybackState(errorState(PlaybackStateCompat.ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED))

    fun onStationLoadFailed() = updatePlaybackState(errorState(PlaybackStateCompat.ERROR_CODE_APP_ERROR))

    /** The server refused the stream to a signed-out user. */
    fun onAccessDenied() = updatePlaybackState(errorState(PlaybackStateCompat.ERROR_CODE_AUTHENTICATION_EXPIRED))

    /** The server no longer serves this version of the app. */
    fun onUpgradeRequired() = updatePlaybackState(errorState(PlaybackStateCompat.ERROR_CODE_NOT_SUPPORTED))

    /** The user's favourite flag on the current track changed; the session shows it again. */
    fun onFavouriteChanged(favourite: Boolean, fromUser: Boolean) = updatePlaybackState(currentPlaybackState())

    fun handleDraneraError(error: DraneraSDKError) = onDraneraError(error)

    /** Stops the sound; [release] also lets the player go, for a fresh one. */
    fun stopPlayback(release: Boolean = false) = dispatcher().stopPlayback(release)

    /** Plays [asset] again from its start, as the user wants sound. */
    fun play(asset: MediaAsset) {
        dispatcher().playRequested = true
        playAsset(asset)
    }

    fun setPlaybackState(state: PlaybackStateCompat) = updatePlaybackState(state)

    // The task that polls the playing track's progress, and the executor it runs on.
    var progressExecutor: ScheduledExecutorService? = null
    var progressFuture: ScheduledFuture<*>? = null

    fun cancelProgressMonitor() {
        progressFuture?.cancel(false)
        progressFuture = null
        progressExecutor?.shutdown()
        progressExecutor = null
    }

    fun stopProgressUpdates() {
        progressAnimator?.cancel()
        cancelProgressMonitor()
    }

    private fun errorState(code: Int) = PlaybackStateCompat.Builder(currentPlaybackState())
        .setState(PlaybackStateCompat.STATE_ERROR, currentPlayer.currentPosition, 1f)
        .setErrorMessage(code, null)
        .build()

    /** Playing while the user wants sound, paused otherwise; none without a queue (or an external station). */
    fun currentPlaybackState(): PlaybackStateCompat {
        val dispatcher = dispatcher()
        val queue: TrackQueue? = dispatcher.queue
        val state = when {
            queue == null && dispatcher.mediaSourceType != MediaSourceType.EXTERNAL_RADIO -> PlaybackStateCompat.STATE_NONE
            dispatcher.playRequested -> PlaybackStateCompat.STATE_PLAYING
            else -> PlaybackStateCompat.STATE_PAUSED
        }
        // Pause while playing, play otherwise: the widgets redraw their buttons as these change.
        var actions = PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_SEEK_TO or
            if (state == PlaybackStateCompat.STATE_PLAYING) PlaybackStateCompat.ACTION_PAUSE else PlaybackStateCompat.ACTION_PLAY
        if (queue?.hasNext() == true) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        if (queue?.hasPrevious() == true) actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        // A station's tracks take the user's verdict (like, dislike): the full player shows its thumbs.
        if (dispatcher.playerSource?.sourceStation != null) actions = actions or PlaybackStateCompat.ACTION_SET_RATING
        return PlaybackStateCompat.Builder()
            .setState(state, currentPlayer.currentPosition, 1f)
            .setActions(actions)
            .build()
    }

    fun updatePlaybackState(state: PlaybackStateCompat) {
        // The session tells no state before it has shown a first track (it goes active with it): the player sheet shows
        // for any state and reads the track it shows, and a station's queue is set up before its first track loads.
        if (!mediaSession.isActive) return
        val shown = mediaSession.controller.playbackState
        mediaSession.setPlaybackState(state)
        if (shown?.state != state.state || shown.actions != state.actions) controller.updateWidgets()
        mediaSession.setRepeatMode(dispatcher().repeatMode)
        mediaSession.setShuffleMode(
            if (dispatcher().queue?.shuffleMode == true) PlaybackStateCompat.SHUFFLE_MODE_ALL
            else PlaybackStateCompat.SHUFFLE_MODE_NONE
        )
    }

    /** The browser root lists the queue, each track as Product.toMediaBrowserCompat makes it (playable); other nodes hold none. */
    override fun browseItems(parentId: String): MutableList<MediaItem> = if (parentId != ROOT_ID) mutableListOf() else
        dispatcher().queue?.tracks.orEmpty().map { it.toMediaBrowserCompat(this, config, null, null, null, false) }.toMutableList()

    override fun onDestroy() {
        dispatcher().stopPlayback(false)
        tickHandler.removeCallbacks(tick)
        fadeAnimator?.cancel()
        trackPlayers.forEach { it.exoPlayer.release() }
        if (ownSession) mediaSession.release()
        // The stakkar player holds this service, so its entry is dropped here rather than left to the weak key.
        StakkarPlayer.players.remove(this)
        super.onDestroy()
    }

    companion object {
        private const val SKIP_MS = 15_000L
    }
}
