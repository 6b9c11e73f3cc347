/*
 * Drives the video player screen from its start extras and keeps the network requests it starts
 * alive across pauses. onCreate reads the bundle and then either binds the player service at once
 * with a live or playlist connection, or stores a shared request for the channel or the video.
 * onResume subscribes each stored request with a pair of VideoPlayerCallback ids. Each callback
 * clears its request field once a result or error arrives, so a request cut off by onPause is
 * subscribed again on the next resume. The view must be set before onCreate runs.
 */
package app.videoplayer

import io.reactivex.disposables.Disposable
import io.reactivex.Single
import ad.h_2
import ad.l_2
import app.galsalin.AppConfig
import app.bottomsheet.BottomSheetProductPicker
import app.helpers.bindService
import app.helpers.share
import app.helpers.subscribeIgnore
import app.lifecycle.Presenter
import app.fenririx.callbacks.ActivityActionFunction as LikeErrorHandler
import app.liveplayer.LivePlayConnection
import app.sync2.SyncFacade
import app.videoplayer2.PlayerActionHandler
import app.videoplayer2.PlaylistPlayConnection
import com.google.gson.Gson
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.track.model.Track
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import android.os.Build
import android.os.Bundle

class PremiumVideoPlayerPresenter(val facade: SyncFacade, val config: AppConfig, val gson: Gson) : Presenter {

    /**
     * Set by the screen before onCreate; every handler here and in the callbacks reaches the
     * screen through it.
     */
    lateinit var view: PremiumVideoPlayerActivity

    /** The screen, as the player's actions open other screens from it. */
    val router: PremiumVideoPlayerActivity get() = view
    var secondaryView: PremiumVideoPlayerActivity? = null

    var liveShow: LiveShow? = null
    var liveChannel: LiveChannel? = null

    var trackSingle: l_2<*>? = null
    var trackDisposable: Disposable? = null
    var liveChannelSingle: l_2<*>? = null
    var liveChannelDisposable: Disposable? = null

    var videoSingle: h_2<*>? = null
    var videoDisposable: Disposable? = null

    var favoriteStateSingle: l_2<*>? = null
    var favoriteStateDisposable: Disposable? = null
    var likeSingle: l_2<*>? = null
    var likeDisposable: Disposable? = null

    var currentTrack: Track? = null

    /** The video playing, under the name the screen uses. */
    var track: Track?
        get() = currentTrack
        set(value) { currentTrack = value }

    /**
     * The current video's caption labels by language, and the language shown ("" for none): the
     * captions picker's trackMap and lastQuery.
     */
    val captions: MutableMap<String, String> get() = trackMap
    var selectedCaption: String
        get() = lastQuery
        set(value) { lastQuery = value }

    // The portrait screen's related videos and full details of the current video.
    val repository get() = facade.gateway
    // The related videos are the video list's request (videoSingle), so a pause and resume
    // subscribe them again like the other requests.
    var relatedRequest: h_2<*>?
        get() = videoSingle
        set(value) { videoSingle = value }
    var relatedDisposable: Disposable?
        get() = videoDisposable
        set(value) { videoDisposable = value }
    var detailsRequest: Single<*>? = null
    var detailsDisposable: Disposable? = null

    /** The related videos fill the video list (VideoPlayerCallback 0), or its empty state on failure (1). */
    fun subscribeRelated(): Disposable? = subscribeVideo()

    /** Loads what a new intent asks for, as at the start. */
    fun contentSource(extras: Bundle?) = onCreate(extras)
    /**
     * Holds the like state: callback 4 sets it from the fetched state, toggleLike flips it, and
     * the like toast picks its text from it.
     */
    var isFullscreen: Boolean = false
    /**
     * Read from the extras in onCreate and passed to both playlist connections, the direct one and
     * the one callback 6 builds.
     */
    var autoPlay: Boolean = false

    override fun onCreate(bundle: Bundle?) {
        bundle ?: return
        // When the extras mark an orientation change, nothing is read or loaded again.
        if (bundle.getBoolean("from_orientation_change", false)) return
        val isLive = bundle.getBoolean("is_live_video", false)
        if (isLive) {
            val build = Build.VERSION.SDK_INT
            liveChannel = if (build >= 34) bundle.getParcelable("live_channel", LiveChannel::class.java) else bundle.getParcelable("live_channel")
            liveShow = if (build >= 34) bundle.getParcelable("live_show", LiveShow::class.java) else bundle.getParcelable("live_show")
            val channelId = bundle.getString("live_channel_id")
            // A channel with a blank media URL counts as missing, so with a channel id and a show
            // it is fetched again; an empty URL with both present leads to the branch that sets
            // liveChannelSingle.
            if (liveChannel?.mediaUrl.isNullOrBlank()) liveChannel = null
            if (liveChannel?.mediaUrl?.isNotBlank() == true && liveShow != null) {
                view.bindLive(liveChannel!!, liveShow!!)
                view.bindService(PremiumVideoPlayerServiceImpl::class, LivePlayConnection(liveChannel!!, liveShow!!), 129)
                view.hideLiveLabels()
            } else if (liveChannel == null && channelId != null && liveShow != null) {
                view.hideLiveLabels()
                liveChannelSingle = facade.liveSource.service.getChannel(channelId).share()
            } else view.showOptions()
        } else {
            val videos = bundle.getString("tracks_string", "")
            // -1 means no single video; when no track list came, only ids of 0 or more start a
            // fetch.
            val videoId = bundle.getInt("video_id_key", -1)
            autoPlay = bundle.getBoolean("auto_play", config.autoPlayDefault)
            if (videos!!.isNotEmpty()) {
                // Bundle.getInt gives 0 for a missing key, so without start_index playback starts
                // at index 0, while an explicit -1 passes null.
                val startIndex = if (bundle.getInt("start_index") != -1) bundle.getInt("start_index") else null
                val forceShuffle = bundle.getBoolean("force_shuffle", false)
                val forceSequential = bundle.getBoolean("force_sequential", false)
                val playlist: Playlist? = if (Build.VERSION.SDK_INT >= 34) bundle.getParcelable("playlist_source", Playlist::class.java) else bundle.getParcelable("playlist_source")
                // Only tracks that allow streaming are kept; if the JSON lists two tracks and
                // neither allows it, the screen falls back to its options.
                val tracks = gson.fromJson<List<Track>>(videos, TrackListTypeToken().type).filter { track -> track.allowStream }
                if (tracks.isNotEmpty()) view.bindService(PremiumVideoPlayerServiceImpl::class, PlaylistPlayConnection(tracks, startIndex, playlist, forceShuffle, forceSequential, autoPlay), 129)
                else view.showOptions()
            } else if (videoId > -1) trackSingle = facade.gateway.video(videoId).share()
            else view.showOptions()
        }
    }

    override fun onResume() {
        // The ids come in success/error pairs: 6/7 video, 2/3 channel, 0/1 related list, 4/5 like
        // state, and 8 for the like result.
        trackDisposable = trackSingle?.subscribeIgnore(VideoPlayerCallback(this, 6), VideoPlayerCallback(this, 7))
        liveChannelDisposable = liveChannelSingle?.subscribeIgnore(VideoPlayerCallback(this, 2), VideoPlayerCallback(this, 3))
        videoDisposable = subscribeVideo()

        favoriteStateDisposable = favoriteStateSingle?.subscribeIgnore(VideoPlayerCallback(this, 4), VideoPlayerCallback(this, 5))
        likeDisposable = likeSingle?.subscribeIgnore(VideoPlayerCallback(this, 8), LikeErrorHandler(this, isFullscreen, 2))
    }

    /**
     * Only one like request runs at a time; the icon flips at once, before the server answers, and
     * callback 8 clears likeSingle so a later tap can toggle again.
     */
    fun toggleLike() {
        if (likeSingle == null && currentTrack != null) {
            likeSingle = facade.gateway.likeState(currentTrack!!.id).doOnFinish(facade.likes).share()
            // The error handler gets the like state from before the toggle
            likeDisposable = likeSingle?.subscribeIgnore(VideoPlayerCallback(this, 8), LikeErrorHandler(this, isFullscreen, 2))
            isFullscreen = !isFullscreen
            view.setPlayPauseIcon(isFullscreen)
        }
    }

    /**
     * The controls hide before the action sheet opens for the current video; with no video nothing
     * happens.
     */
    fun showTrackMenu() {
        if (currentTrack != null) {
            view.hideControls()
            BottomSheetProductPicker(view, PlayerActionHandler(currentTrack!!, view)).show()
        }
    }

    var lastQuery = ""
    val trackMap = mutableMapOf<String, String>()

    /**
     * Returns null when no related request is pending, which also clears videoDisposable on
     * resume.
     */
    fun subscribeVideo() = videoSingle?.subscribeIgnore(VideoPlayerCallback(this, 0), VideoPlayerCallback(this, 1))

    /**
     * Only the subscriptions end; the request fields stay, so onResume can subscribe the
     * unfinished ones again.
     */
    override fun onPause() {
        trackDisposable?.dispose()
        liveChannelDisposable?.dispose()
        videoDisposable?.dispose()
        favoriteStateDisposable?.dispose()
        likeDisposable?.dispose()
    }

    override fun onDestroy() {
    }
}
