/*
 * Hosts an ExoPlayer inside a bindable Android service and drives it from a queue of tracks kept
 * on the shared playback controller. onCreate builds the track selector, player and media session
 * and links the controller back to this service; all later methods assume those lateinit fields
 * are already set. Queue setup resets live-stream state, picks shuffle and repeat from stored
 * settings, and then skips to the next entry. loadMedia merges the video with any subtitle files
 * into one source and requests audio focus. Commands arrive as intent actions in onStartCommand,
 * and anything unrecognised is handed to the media session as a media button event.
 */
package com.galraro.service.video

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.net.Uri
import android.os.IBinder
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import app.feed.receivers.ReceiverDispatcher

import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory

import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.sync2.UserPackageFactory

import com.google.android.exoplayer2.util.Util

import com.google.android.exoplayer2.C

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource

import com.google.android.exoplayer2.DefaultRenderersFactory

import app.playlist.picker.VideoPlayerEventHandler

import audiofocus.AudioFocusListener

import playback.PlayerBinder as LocalBinder
import app.video.playback.VideoMediaSessionCallback
import app.video.playback.VideoPlayerListener

import videoplayer.AudiobookPresenter
import app.videoplayer3.VideoPlaybackController

import app.queue.PlayerSource

import app.player.PlayerUtils

import app.helpers.ViewUtils

import app.threading.runOnMainThread

import app.video.sendState

import app.helpers.SystemServices
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.galraro.application.TunedApplication
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import com.galraro.data.track.model.Track
import androidx.media.session.MediaButtonReceiver
import com.galraro.service.video.model.VideoQueue

import java.util.concurrent.ScheduledExecutorService
import app.player.addListener

/**
 * Also acts as an AudiobookPresenter; clients reach it through the binder that onBind returns.
 */
class PremiumVideoPlayerServiceImpl : Service(), AudiobookPresenter {

    //region Members

    lateinit var playerController: VideoPlaybackController

    /**
     * Built in onCreate before the player, because the player builder takes it; the
     * caption-language getter and the caption actions change its parameters.
     */
    private lateinit var trackSelector: DefaultTrackSelector

    lateinit var player: SimpleExoPlayer

    lateinit var videoMediaSession: MediaSessionCompat

    var executor: ScheduledExecutorService? = null

    /**
     * Saved by setQueue and applied by every later loadMedia call, so a new queue decides whether
     * each loaded item starts playing on its own.
     */
    var playWhenReady = false

    var closedCaptionLanguage: String? = null

    var isLiveStream = false

    var currentShow: LiveShow? = null

    var currentChannel: LiveChannel? = null

    /**
     * Sent with the skip log in skipToNext; setQueue and the clear-queue action reset it to 0.
     */
    var lastPosition = 0L

    private val binder = LocalBinder(this)

    var repeatMode = 1

    val listeners = mutableListOf<VideoPlayerListener>()

    /**
     * Makes loadMedia turn on undetermined text-language selection only on the first load, so
     * later loads keep any caption language chosen through an intent.
     */
    var firstLoad = true

    private val noisyReceiver = ReceiverDispatcher(this, 16)

    val audioFocusListener = AudioFocusListener(this, 1)

    /**
     * Walks every format of every current track group and keeps each non-null language, so
     * duplicates stay in and the list is empty when no format declares a language.
     */
    val trackLanguages: ArrayList<String>
        get() {
            val all = player.currentTrackGroups
            val list = arrayListOf<String>()
            all?.let {
                (0 until all.length).forEach {
                    val trackGroup = all.get(it)
                    var i = 0
                    while (i < trackGroup.length) {
                        val format = trackGroup.getFormat(i)
                        format.language?.let {
                            list.add(it)
                        }
                        i++
                    }
                }
            }
            return list
        }

    /**
     * Returns the selected format's language from the last subtitle renderer that has an active
     * selection, or an empty string when track info is not mapped yet or nothing is selected.
     */
    val selectedCaptionLanguage: String
        get() {
            val trackSelections = player.currentTrackSelections
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo
            var subtitle = ""

            mappedTrackInfo?.let {
                for (x in 0 until mappedTrackInfo.rendererCount) {
                    // Renderer type 3 carries the subtitle tracks
                    if (mappedTrackInfo.getRendererType(x) == 3) {
                        val selection = trackSelections.get(x) as ExoTrackSelection?
                        if (selection != null) {
                            subtitle = selection.selectedFormat.language ?: ""
                        }
                    }
                }
            }
            return subtitle
        }

    //endregion

    //region Media Player

    fun loadMedia(
        url: String?,
        siteId: String?,
        closedCaptions: List<Pair<String, Uri>>
    ) {
        // The same user-agent source is built again for subtitles below; the session_id header is
        // added only to this factory, so only video requests carry it.
        val httpDataSourceFactory = DefaultHttpDataSourceFactory(Util.getUserAgent(this, getString(2131951720)))
        siteId?.let {
            httpDataSourceFactory.defaultRequestProperties.set("session_id", it)
        }
        // url must be non-null or this throws; a case-insensitive ".m3u8" ending chooses HLS, and
        // any other URL is loaded as a progressive stream.
        val videoMediaSource = if (url!!.endsWith(".m3u8", true)) {
            HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(Uri.parse(url))
        } else {
            ProgressiveMediaSource.Factory(httpDataSourceFactory).createMediaSource(MediaItem.fromUri(url))
        }
        // 10 is only the starting capacity; the list grows with the caption count.
        val mediaSources = ArrayList<MediaSource>(10)

        mediaSources.add(videoMediaSource)

        val subtitleMediaSourceFactory = DefaultDataSourceFactory(
            this,
            DefaultHttpDataSourceFactory(Util.getUserAgent(this, getString(2131951720)))
        )

        // Each caption pair is read as (language, uri) and becomes a SubRip side source with unset
        // duration; the video stays first, so two captions give a merge of three sources.
        mediaSources.addAll(
            closedCaptions.map {
                SingleSampleMediaSource.Factory(subtitleMediaSourceFactory)
                    .createMediaSource(MediaItem.Subtitle(it.second, "application/x-subrip", it.first), C.TIME_UNSET)
            }
        )

        player.prepare(MergingMediaSource(*mediaSources.toTypedArray()))

        if (firstLoad) {
            trackSelector.let {
                it.setParameters(it.buildUponParameters().apply {
                    setSelectUndeterminedTextLanguage(true)
                }.build())
            }
        }
        firstLoad = false
        // Speed goes back to normal on every load, undoing any earlier action_adjust_speed.
        player.setPlaybackParameters(PlaybackParameters.DEFAULT)
        player.setPlayWhenReady(playWhenReady)
        SystemServices.audioManager(this).requestAudioFocus(audioFocusListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    //endregion

    //region Queue Actions

    fun setQueue(
        source: PlayerSource?,
        position: Int?,
        videoList: List<Track>,
        shuffleEnabled: Boolean,
        shuffleDisabled: Boolean,
        playWhenReady: Boolean
    ) {
        // Each track gets a playerSource, falling back to the track itself, because skipToNext
        // later dereferences it with !! when logging a skip.
        videoList.forEach {
            PlayerUtils.prepareForPlayback(it)
            it.playerSource = source ?: it
        }
        this.playWhenReady = playWhenReady
        isLiveStream = false
        currentChannel = null
        currentShow = null
        closedCaptionLanguage = null
        with(playerController) {
            queue = null
            lastPosition = 0
            sessionId = null
            // Nothing can be queued when explicit content is off and every video is explicit
            if (!playbackManager.isStreamingAllowed() && videoList.all { it.isExplicit }) {
                sendState(player, 6)
                return
            }
            queue = VideoQueue(videoList)
            queue!!.explicitTracksEnabled = playbackManager.isStreamingAllowed()
            // shuffleEnabled takes priority over shuffleDisabled; when neither is set, the stored
            // shuffle setting is reused and then written back.
            val shuffle = when {
                shuffleEnabled -> true
                shuffleDisabled -> false
                else -> playbackManager.getShuffle(true)
            }
            playbackManager.setShuffle(shuffle, true)
            if (shuffle) {
                if (position != null) {
                    queue!!.enableShuffle(position)
                    queue!!.currentIndex = queue!!.currentIndex - 1
                } else {
                    queue!!.enableShuffle()
                }
            } else {
                queue!!.disableShuffle()
                // Example: position 3 gives currentIndex 2; if the repeat mode read below is 1, it
                // is raised back to 3 before skipToNext runs. A null position gives -1, or 0 with
                // repeat mode 1.
                queue!!.currentIndex = (position ?: 0) - 1
            }
            queue!!.repeatMode = playbackManager.getRepeatMode(true)
            if (queue!!.repeatMode == 1) {
                queue!!.currentIndex = queue!!.currentIndex + 1
            }
            val newShuffleMode = queue!!.shuffleMode
            // Listeners learn the new shuffle and repeat modes before the first track is skipped
            // to.
            player.listeners.forEach { it.onShuffleModeChanged(newShuffleMode) }
            val newRepeatMode = queue!!.repeatMode
            player.listeners.forEach { it.onRepeatModeChanged(newRepeatMode) }
            skipToNext()
        }
    }

    fun skipToNext() {
        // Any scheduled task is shut down before the track changes.
        releaseExecutor()
        with(playerController) {
            if (queue?.repeatMode == 1) {
                enableRepeat()
            }
            // The skip is logged for the track being left, with the last position and current
            // session id.
            queue?.current()?.let { track ->
                ViewUtils.subscribe(
                    ViewUtils.applySchedulers(
                        playbackManager.logTrackSkip(track.playerSource!!, track, lastPosition, sessionId)
                    )
                )
            }
            skipToNext()
        }
    }

    fun skipToPrevious() {
        releaseExecutor()
        with(playerController) {
            // Here previous() runs only when hasPrevious() is true; if that step returns null,
            // state 0 is sent and nothing loads.
            if (queue?.repeatMode == 1 && queue!!.hasPrevious()) {
                enableRepeat()
            }
            val currentQueue = queue
            if (currentQueue == null) {
                sendState(player, 0)
            } else {
                if (currentQueue.hasPrevious() && queue!!.previous() == null) {
                    sendState(player, 0)
                    return
                }
                // Also reached when there is no previous entry, so the current track is loaded
                // again.
                loadCurrentTrack()
            }
        }
    }

    //endregion

    //region Service Implementation

    fun updatePlaybackState(playbackState: PlaybackStateCompat) {
        // Posted to the main thread so callers on other threads can update the media session.
        runOnMainThread {
            videoMediaSession.setPlaybackState(playbackState)
        }
    }

    /**
     * Can be called again and again: a null or already shut-down executor is just cleared.
     * shutdown() accepts no new tasks but still runs tasks already submitted.
     */
    fun releaseExecutor() {
        if (executor?.isShutdown == false) {
            executor?.shutdown()
        }
        executor = null
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // The controller is set up first and given this service as its player, because the queue
        // and playback calls below work through it.
        playerController =
                (applicationContext as TunedApplication).createFactory().termsFactoryProvider20.get() as VideoPlaybackController
        playerController.player = this
        ViewUtils.registerReceiverCompat(this, noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
        player =
            SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this))
                .setTrackSelector(trackSelector)
                .setLoadControl(DefaultLoadControl())
                .setBandwidthMeter(UserPackageFactory(this).create())
                .build()
        // setPlayWhenReady(true) here affects only the time before the first loadMedia, which
        // applies the stored playWhenReady.
        player.addListener(VideoPlayerEventHandler(this, 3))
        player.setPlayWhenReady(true)
        videoMediaSession = MediaSessionCompat(this, "PremiumVideoPlayerServiceImpl", null, null)
        videoMediaSession.setCallback(VideoMediaSessionCallback(this), null)
        videoMediaSession.isActive = true
    }

    override fun onDestroy() {
        player.setPlayWhenReady(false)
        player.stop(false)
        player.release()
        SystemServices.audioManager(this).abandonAudioFocus(audioFocusListener)
        // unregisterReceiver throws if the receiver is not registered, so that failure is ignored
        // and the session is still released.
        try {
            unregisterReceiver(noisyReceiver)
        } catch (ignored: Exception) {
        }
        videoMediaSession.release()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action != null) {
            when (intent.action) {
                "action_play" ->
                    playerController.play()
                "action_pause" ->
                    playerController.pause()
                "action_seek" -> {
                    // A missing extra seeks to 0.
                    val seekTo = intent.getLongExtra("action_seek", 0)
                    player.seekTo(seekTo)
                }
                "action_change_closed_caption_lang" -> {
                    // With a language, that language is preferred and undetermined tracks are not
                    // picked; with no extra, selection falls back to allowing undetermined text
                    // tracks.
                    intent.getStringExtra("action_change_closed_caption_lang")?.let { lang ->
                        trackSelector.let {
                            it.setParameters(it.buildUponParameters().apply {
                                setPreferredTextLanguage(lang)
                                setSelectUndeterminedTextLanguage(false)
                            }.build())
                        }
                    } ?: run {
                        trackSelector.let {
                            it.setParameters(it.buildUponParameters().apply {
                                setSelectUndeterminedTextLanguage(true)
                            }.build())
                        }
                    }
                }
                "action_update_explicit" -> {
                    with(playerController) {
                        queue?.let { queue ->
                            queue.explicitTracksEnabled = playbackManager.isStreamingAllowed()
                            if (!queue.explicitTracksEnabled) {
                                val current = queue.current()
                                if (current != null && current.isExplicit) {
                                    skipToNext()
                                }
                            }
                        }
                    }
                }
                "action_skip_prev" -> {
                    skipToPrevious()
                }
                "action_skip_next" -> {
                    skipToNext()
                }
                "action_adjust_speed" -> {
                    // A missing extra gives speed 1f, normal playback.
                    val speed = intent.getFloatExtra("action_adjust_speed", 1f)
                    player.setPlaybackParameters(PlaybackParameters(speed))
                }
                "action_clear_queue" -> {
                    // Clears the queue and the session ids stored on the manager, then sends state
                    // 3.
                    with(playerController) {
                        queue = null
                        lastPosition = 0
                        sessionId = null
                        playbackManager.clearSessions()
                        sendState(player, 3)
                    }
                }
                else -> MediaButtonReceiver.handleIntent(videoMediaSession, intent)
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // The service stops itself when clients unbind; the default result is returned, so
        // onRebind is not requested.
        stopSelf()
        return super.onUnbind(intent)
    }

    //endregion

    //region Constants

    companion object {
        @JvmField
        val STATE_NONE = 0

        @JvmField
        val FLAG_NONE = 0
    }

    //endregion

}
