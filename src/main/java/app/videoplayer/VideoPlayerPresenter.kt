/*
 * Drives the video player screen. It reads the launch Bundle, starts requests for a track, a live
 * channel, a stream or a Boolean rights flag, and builds the playback queue. Each request is kept
 * as a Single in a *Request field, with its Disposable in the matching *Subscription field.
 * onPause disposes the subscriptions, and onResume subscribes again to every request still set,
 * using PlaybackResultHandler pairs whose success and error branches clear that field. The needed
 * order is start and then onResume; when no video id is given, the tracks are loaded on that
 * resume through pendingLoad.
 */
package app.videoplayer

import android.os.Build
import android.os.Bundle
import app.fenririx.callbacks.ActivityActionFunction
import app.helpers.ViewUtils
import app.helpers.toggleView
import app.lifecycle.Presenter
import app.sync2.LivePlaybackHolder
import app.videoplayer3.QueueController
import app.videoplayer3.QueueInfo
import com.google.gson.Gson
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.track.model.Track
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.service.video.model.VideoQueue
import app.profile.DispatchAdapter
import com.google.gson.reflect.TypeToken
import app.player.PlayerUtils
import io.reactivex.disposables.Disposable
import reactive.helpers.DisposeHelper
import io.reactivex.Single
import app.delegate.ResultMapper
import java.util.UUID
import com.galraro.data.stream.model.StreamProvider
import com.galraro.data.stream.model.StreamType

/**
 * Holds all playback state for one screen; the data sources come from facade, and the queue is
 * built on the screen's own QueueController.
 */
class VideoPlayerPresenter(
    val facade: LivePlaybackHolder,
    @JvmField
    val playerController: QueueController,
    val gson: Gson
) : Presenter {

    /**
     * Must be assigned before start(), loadTracks() or any handler runs, because each of them
     * dereferences it.
     */
    lateinit var view: BasicVideoPlayerActivity

    // The repositories and the screen under the getter names the activity's callbacks call.
    fun getDataFacade(): LivePlaybackHolder = facade

    fun getRouter(): BasicVideoPlayerActivity = view
    var secondaryView: BasicVideoPlayerActivity? = null

    /** The screen as the presenter's second reference to it, under the name the screen sets it by. */
    var callback: BasicVideoPlayerActivity?
        get() = secondaryView
        set(value) { secondaryView = value }
    /**
     * The Single is kept until its handler clears it, so a request still pending when the screen
     * pauses is subscribed again on resume.
     */
    var trackLoadRequest: Single<*>? = null
    var trackLoadSubscription: Disposable? = null
    var liveChannelRequest: Single<*>? = null
    var liveChannelSubscription: Disposable? = null
    var mediaAssetRequest: Single<*>? = null
    var mediaAssetSubscription: Disposable? = null
    var rightsRequest: Single<*>? = null
    var rightsSubscription: Disposable? = null
    var messageRequest: Single<*>? = null
    var messageSubscription: Disposable? = null
    /**
     * Set by start() when no video id is given, and consumed once by onResume.
     */
    var pendingLoad: Boolean = false
    var tracks: List<Track>? = null
    var isPremiumUser: Boolean = false
    /**
     * Used as the track source when loadTracks is called with null.
     */
    var tracksJson: String? = null
    var playlist: Playlist? = null
    /**
     * Stays null when the launch argument is -1.
     */
    var startIndex: Int? = null
    /**
     * forceShuffle wins over forceSequential when both are set; with neither set, the stored
     * shuffle preference decides.
     */
    var forceShuffle: Boolean = false
    var forceSequential: Boolean = false
    @JvmField
    var liveShow: LiveShow? = null
    var liveChannel: LiveChannel? = null
    @JvmField
    var liveSessionId: String? = null
    @JvmField
    var positionMs: Long = 0

    override fun onStart() {
    }

    /**
     * Resolves the track list, keeps only tracks with allowStream, and, if any remain, rebuilds
     * the view controller's queue at the start position and skips to the next item. If none
     * remain, it checks the presenter's own controller for a current item instead.
     */
    fun loadTracks(tracks: List<Track>?) {
        var loadedTracks = tracks
        if (loadedTracks == null) {
            // Parses with a TypeToken for List<Track> so Gson builds Track objects; a null
            // tracksJson leaves the list null.
            val loadedTracksObj = if (tracksJson != null) gson.fromJson<Any>(tracksJson, object: TypeToken<List<Track>>(){}.type) else null
            loadedTracks = loadedTracksObj as List<Track>?
        }
        this.tracks = loadedTracks
        // A null or empty input gives null here, so both lead to the else branch below.
        val tracks = if (loadedTracks?.filter { it.allowStream } != null && loadedTracks.isNotEmpty()) loadedTracks.filter { it.allowStream } else null
        if (tracks != null && tracks.isNotEmpty()) {
            for (track in tracks) {
                PlayerUtils.prepareForPlayback(track)
                if (playlist != null) {
                    // Each track's playerSource is the playlist when one was passed, otherwise the
                    // track itself.
                    track.playerSource = playlist
                } else {
                    track.playerSource = track
                }
            }
            view.clearLiveState()

            val startIndex = this.startIndex
            val isMultiple = tracks.size > 1
            // The queue, shuffle, repeat, previous and next buttons are shown only when more than
            // one playable track remains.
            ViewUtils.toggleView(view.playerControlsBinding.btQueue, isMultiple)
            ViewUtils.toggleView(view.playerControlsBinding.btShuffle, isMultiple) { view.toggleShuffle() }
            ViewUtils.toggleView(view.playerControlsBinding.btRepeat, isMultiple) { view.toggleRepeat() }
            ViewUtils.toggleView(view.playerControlsBinding.btPrevious, isMultiple) { view.previous() }
            ViewUtils.toggleView(view.playerControlsBinding.btNext, isMultiple) { view.next() }

            // The queue is rebuilt on the view's own controller.
            val queueController = view.playerController
            // The old queue, position and session are cleared before the new queue is built.
            queueController.queue = null
            queueController.playbackPosition = 0
            queueController.sessionId = null
            val playbackPreferences = queueController.playbackManager
            val isStreamingAllowed = playbackPreferences.isStreamingAllowed()
            if (isStreamingAllowed) {
                queueController.queue = VideoQueue(tracks)
                queueController.queue!!.explicitTracksEnabled = true
            } else {
                // When streaming is not allowed and every track is explicit, listeners get state 4
                // and the method returns with the queue still null from the reset above.
                if (tracks.all { it.isExplicit }) {
                    queueController.listeners.forEach { it.onStateChanged(4, null) }
                    return
                } else {
                    queueController.queue = VideoQueue(tracks)
                    queueController.queue!!.explicitTracksEnabled = false
                }
            }
            val currentQueue = queueController.queue
            val shuffleEnabled: Boolean
            // For example, forceShuffle=false and forceSequential=true gives false whatever the
            // stored preference is.
            if (this.forceShuffle) {
                shuffleEnabled = true
            } else if (this.forceSequential) {
                shuffleEnabled = false
            } else {
                shuffleEnabled = playbackPreferences.getShuffle(true)
            }
            // The chosen mode is written back to the preferences, so a forced mode is also saved.
            playbackPreferences.setShuffle(shuffleEnabled, true)
            if (shuffleEnabled) {
                if (startIndex != null) {
                    currentQueue!!.enableShuffle(startIndex)
                    // The index is placed one below the start position because skipToNext is the
                    // last call here.
                    currentQueue.currentIndex--
                } else {
                    currentQueue!!.enableShuffle()
                }
            } else {
                currentQueue!!.disableShuffle()
                // For example, startIndex 3 gives currentIndex 2, and no startIndex gives -1.
                currentQueue.currentIndex = (startIndex ?: 0) - 1
            }
            val repeatMode = playbackPreferences.getRepeatMode(true)
            currentQueue.repeatMode = repeatMode
            // In repeat mode 1 the index moves back up by one, so startIndex 3 ends at 3 before
            // skipToNext.
            if (currentQueue.repeatMode == 1) {
                ++currentQueue.currentIndex
            }
            // Listeners are told the final shuffle and repeat modes of the new queue.
            queueController.listeners.forEach { it.onShuffleChanged(currentQueue.shuffleMode) }
            queueController.listeners.forEach { it.onRepeatChanged(currentQueue.repeatMode) }
            queueController.skipToNext()
        } else {
            // With no playable tracks, this branch reads the presenter's own controller; a missing
            // queue or current item falls back to requestPermissions.
            val queue = playerController.queue
            if (queue == null) {
                view.requestPermissions()
                return
            }
            if (queue.current() == null) return view.requestPermissions()
            // The current item is cast to Track and paired with the stored playback position.
            val queueInfo = QueueInfo(queue.current() as Track, playerController.playbackPosition)
            if (queueInfo.currentVideo == null) {
                view.requestPermissions()
                return
            }
            view.clearLiveState()
        }
    }

    /**
     * Requests the stream of [track] for this device under a new session id; the media asset
     * handler (0/1) plays its location. Any earlier stream request is dropped first.
     */
    fun initStream(track: Track) {
        // Disposing first means only the newest stream request can deliver to handlers 0 and 1.
        mediaAssetSubscription?.let { DisposeHelper.dispose(it) }
        val sessionId = UUID.randomUUID().toString()
        // Fetches the user first, then requests the stream for the device id matched from the
        // current device and the user's devices.
        val request: Single<Any> = ViewUtils.wrap(facade.gateway.get().flatMap { user ->
            @Suppress("UNCHECKED_CAST")
            (facade.streamSource.requestStream(ViewUtils.findDeviceId(facade.store.currentDevice(), user.devices), track.id, sessionId, StreamType.Music, StreamProvider.TUNED) as Single<Any>)
        })
        // Stored so that onResume can subscribe again if the screen pauses before the result
        // arrives.
        mediaAssetRequest = request
        mediaAssetSubscription = ViewUtils.subscribe(request, PlaybackResultHandler(this, 0), PlaybackResultHandler(this, 1))
    }

    /** Reads whether the track is in the user's collection; handler 6 sets the favourite icon from it. */
    fun loadTrack(id: Int) {
        rightsSubscription?.let { DisposeHelper.dispose(it) }
        // The Boolean is widened to Any to match the handlers' parameter type.
        val request: Single<Any> = ViewUtils.wrap(facade.trackSource.isTrackFavourited(id).map { it as Any })
        rightsRequest = request
        rightsSubscription = ViewUtils.subscribe(request, PlaybackResultHandler(this, 6), PlaybackResultHandler(this, 7))
    }

    /**
     * A null Bundle leaves the presenter untouched, so onResume has nothing to load.
     */
    override fun start(arguments: Bundle?) {
        if (arguments != null) {
            val isLiveVideo = arguments.getBoolean("is_live_video", false)
            if (isLiveVideo) {
                // From API 34, the class-typed getParcelable overload is used; older versions use
                // the generic call.
                val channel = if (Build.VERSION.SDK_INT >= 34) arguments.getParcelable("live_channel", LiveChannel::class.java) else arguments.getParcelable<LiveChannel>("live_channel")
                liveChannel = channel
                val show = if (Build.VERSION.SDK_INT >= 34) arguments.getParcelable("live_show", LiveShow::class.java) else arguments.getParcelable<LiveShow>("live_show")
                liveShow = show
                val channelId = arguments.getString("live_channel_id")
                // A channel that has a media URL, together with a show, plays at once under a new
                // live session id, with no request.
                if (channel != null && !channel.mediaUrl.isNullOrBlank() && show != null) {
                    view.showLiveStream(channel, show)
                    liveSessionId = UUID.randomUUID().toString()
                    view.playUrl(channel.mediaUrl!!, liveSessionId)
                } else if (channel == null && channelId != null && show != null) {
                    liveChannelRequest = ViewUtils.wrap(ad.h_2(facade.liveSource.service.getChannel(channelId), ResultMapper(this, 6), 1))
                } else {
                    view.requestPermissions()
                }
            } else {
                // Bundle.getInt returns 0 for a missing key, so an absent start_index gives
                // startIndex 0, while -1 leaves it null.
                if (arguments.getInt("start_index") != -1) {
                    startIndex = arguments.getInt("start_index")
                }
                forceShuffle = arguments.getBoolean("force_shuffle", false)
                forceSequential = arguments.getBoolean("force_sequential", false)
                playlist = if (Build.VERSION.SDK_INT >= 34) arguments.getParcelable("playlist_source", Playlist::class.java) else arguments.getParcelable<Playlist>("playlist_source")
                tracksJson = arguments.getString("tracks_string")
                // A video id leads to a track request, which is handled by cases 2 and 3 on
                // resume. Without one, the track list is loaded from tracks_string on resume.
                if (arguments.containsKey("video_id_key")) {
                    val videoId = arguments.getInt("video_id_key")
                    trackLoadRequest = ViewUtils.wrap(ad.h_2(facade.trackSource.getTrack(videoId), DispatchAdapter(this, 7), 1))
                } else {
                    pendingLoad = true
                }
            }
        }
    }

    /**
     * Only the subscriptions are disposed; the request fields stay set so that onResume can
     * subscribe to them again.
     */
    override fun onPause() {
        trackLoadSubscription?.let { DisposeHelper.dispose(it) }
        mediaAssetSubscription?.let { DisposeHelper.dispose(it) }
        rightsSubscription?.let { DisposeHelper.dispose(it) }
        messageSubscription?.let { DisposeHelper.dispose(it) }
        liveChannelSubscription?.let { DisposeHelper.dispose(it) }
    }

    override fun onResume() {
        // Each request is paired with its handlers: track 2/3, stream 0/1, rights 6/7, message 8
        // and live channel 4/5.
        trackLoadSubscription = trackLoadRequest?.let { ViewUtils.subscribe(it, PlaybackResultHandler(this, 2), PlaybackResultHandler(this, 3)) }
        mediaAssetSubscription = mediaAssetRequest?.let { ViewUtils.subscribe(it, PlaybackResultHandler(this, 0), PlaybackResultHandler(this, 1)) }
        rightsSubscription = rightsRequest?.let { ViewUtils.subscribe(it, PlaybackResultHandler(this, 6), PlaybackResultHandler(this, 7)) }
        val isPremiumUser = this.isPremiumUser
        // The message error callback gets the isPremiumUser value as it stands at this resume.
        messageSubscription = messageRequest?.let { ViewUtils.subscribe(it, PlaybackResultHandler(this, 8), ActivityActionFunction(this, isPremiumUser, 1)) }
        liveChannelSubscription = liveChannelRequest?.let { ViewUtils.subscribe(it, PlaybackResultHandler(this, 4), PlaybackResultHandler(this, 5)) }
        // The flag is cleared after loading, so later resumes do not rebuild the queue.
        if (pendingLoad) {
            loadTracks(null)
            pendingLoad = false
        }
    }
}
