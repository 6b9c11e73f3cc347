/*
 * A full-screen video player screen that builds an ExoPlayer instance, feeds it HTTP or HLS
 * sources, and draws its own overlay controls that slide and fade in and out. The presenter is
 * wired in onCreate as view and callback. It drives the screen through track changes, live-stream
 * setup and playUrl. The injected queue controller carries skip, shuffle, repeat and play/pause,
 * and reports back through the PlayerListener overrides. Control visibility rests on three things:
 * topBar's display state, the isBottomContainerInvisible flag, and a main-looper Handler that
 * hides the controls 3 seconds after scheduleHideControls. The panel positions recorded once
 * layout completes feed every slide animation. On resume the screen pauses a playing music
 * service, and only then has it play again on finish.
 */
package com.galraro.presentation.videoplayer.view

import com.galraro.R
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.activity.addCallback
import app.binding.PlayerBinding
import app.binding.PlayerControlsBinding
import app.helpers.onClick
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.galraro.application.TunedApplication
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import com.galraro.data.track.model.Track
import com.galraro.service.music.MusicPlayerServiceImpl
import app.galsalin.AppConfig
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import app.auth.dialog.UpgradeDialog as AuthDialogFragment
import app.resources.ResourceUtils.dimenPx
import app.helpers.AnimatorListenerDispatcher as SlideAnimatorListener
import app.helpers.fadeIn
import app.helpers.fadeOut
import app.helpers.hide
import extensions.hideSystemUi
import app.helpers.invisible
import extensions.isDisplayed
import app.helpers.localise as mapStringNull
import app.helpers.onLayoutReady as onLaidOut
import app.videoplayer2.BasicVideoPlayerCallback
import app.helpers.showIf
import app.helpers.showToast
import app.helpers.show
import app.helpers.bindService
import com.google.android.exoplayer2.MediaItem
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.image.ThumborImageManager
import androidx.core.view.WindowInsetsControllerCompat
import app.player.PlayerEventListener
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import navigation.gotoLoginActivity
import com.google.android.exoplayer2.util.Util.getUserAgent
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.DefaultLoadControl
import app.videoplayer3.PlayerListener
import app.videoplayer3.QueueController
import app.videoplayer.VideoPlayerPresenter
import app.videoplayer2.BasicTimeBarListener
import app.videoplayer2.SlideDirection
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import app.bottomsheet.VideoQueueDialog as SessionController
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import windows.setEdgeToEdge
import java.util.concurrent.ScheduledFuture
import javax.inject.Inject
import app.dispatch2.DispatchingCallback
import app.player.addListener

/**
 * Registered with the queue controller in onCreate and removed in onDestroy, so the PlayerListener
 * overrides below only fire while the screen exists.
 */
class BasicVideoPlayerActivity : LifecycleActivity(), PlayerListener {

    /**
     * Inflated lazily on first access; setContentView in onCreate is that first access, so the
     * layout exists before any control is touched.
     */
    val playerBinding by lazy { PlayerBinding.inflate(layoutInflater) }
    /**
     * Binds to the root of the already inflated player layout instead of inflating a second one,
     * so both bindings share one view tree.
     */
    val playerControlsBinding by lazy { PlayerControlsBinding.bind(playerBinding.root) }

    /**
     * Filled by the application's factory in onCreate; reading any of these before that throws, as
     * lateinit properties do.
     */
    @Inject lateinit var playerController: QueueController
    @Inject lateinit var mediaSession: MediaSessionCompat
    @Inject lateinit var presenter: VideoPlayerPresenter
    @Inject lateinit var imageManager: ThumborImageManager
    @Inject lateinit var config: AppConfig

    /**
     * Set by showLiveStream and cleared by clearLiveState; while true, show and hide fade the
     * bottom container but never slide the bottom panel.
     */
    var isLiveStream: Boolean = false
    /**
     * Always true, so in live mode the live badge fades the opposite way to the controls: out when
     * they show, in when they hide.
     */
    val liveControlsOnly: Boolean = true
    var isSeeking: Boolean = false
    /**
     * Starts true, so the bottom controls stay out of every show and hide until
     * setBottomControls(true) clears it.
     */
    var isBottomContainerInvisible: Boolean = true
    var isDescriptionShown: Boolean = false
    var currentTrack: Track? = null
    var player: SimpleExoPlayer? = null
    /**
     * Set by onPause only when the player was playing; playUrl and onResume read it to decide
     * whether to call notifyExplicitState.
     */
    var isPausedByActivity: Boolean = false
    /**
     * True only after onResume paused the music service; finish reads it to have the service play
     * again.
     */
    var serviceStarted: Boolean = false
    /**
     * A null handler means no auto-hide is armed; onResume re-arms only when it is non-null.
     */
    var hideControlsHandler: Handler? = null
    var hideControlsTask: ScheduledFuture<*>? = null
    var settingsDialog: AuthDialogFragment? = null
    var sessionController: SessionController? = null
    /**
     * All four stay 0 until topBar's first layout pass records the real panel positions, so a
     * slide before then animates around y = 0.
     */
    var topContainerY: Float = 0.0f
    var topContainerHeight: Float = 0.0f
    var bottomContainerY: Float = 0.0f
    var bottomContainerHeight: Float = 0.0f

    // Animated Functions -------------------------------------------------------------------------
    /**
     * Slide a control panel in or out of the screen.
     */
    fun animateSlide(layout: LinearLayout, direction: SlideDirection) {
        // Example: a top panel at y = 0 and 120 px tall slides in from y = -120 to 0. A bottom
        // panel at y = 900 and 200 px tall slides out from 900 to 1100, just past its own lower
        // edge.
        val animator = when (direction) {
            SlideDirection.TOP_IN -> ObjectAnimator.ofFloat(layout, "y", topContainerY - topContainerHeight, topContainerY)
            SlideDirection.TOP_OUT -> ObjectAnimator.ofFloat(layout, "y", topContainerY, topContainerY - topContainerHeight)
            SlideDirection.BOTTOM_IN -> ObjectAnimator.ofFloat(layout, "y", bottomContainerHeight + bottomContainerY, bottomContainerY)
            SlideDirection.BOTTOM_OUT -> ObjectAnimator.ofFloat(layout, "y", bottomContainerY, bottomContainerHeight + bottomContainerY)
        }
        animator.duration = 500L
        // Panels entering slow down as they arrive; panels leaving speed up as they go.
        val interpolator: BaseInterpolator = when (direction) {
            SlideDirection.TOP_IN, SlideDirection.BOTTOM_IN -> DecelerateInterpolator()
            SlideDirection.TOP_OUT, SlideDirection.BOTTOM_OUT -> AccelerateInterpolator()
        }
        animator.interpolator = interpolator
        animator.addListener(SlideAnimatorListener(1, layout, direction))
        // A new ObjectAnimator on the same target and property cancels this one, so rapid
        // show/hide taps don't fight over the panel's y.
        animator.setAutoCancel(true)
        animator.start()
    }

    /**
     * Show all controls.
     */
    fun showControls(autoHide: Boolean) {
        // Resets the views first (bar shown, containers and panels hidden), so the fades and
        // slides below start from a hidden state.
        playerControlsBinding.apply {
            topBar.show()
            topContainer.hide()
            topPanel.hide()
            bottomContainer.hide()
            bottomPanel.hide()
        }

        // Clicks stay off for 500 ms, the length of the slide, so a tap mid-animation can't flip
        // the controls back. Passing false keeps the close button usable. Afterwards the clicks
        // come back and, with autoHide, the 3 s hide countdown starts.
        disableControlClicks(false)
        Handler(Looper.getMainLooper()).postDelayed({
            enableControlClicks()
            if (autoHide) scheduleHideControls()
        }, 500)
        playerControlsBinding.apply {
            topContainer.fadeIn()
            animateSlide(topPanel, SlideDirection.TOP_IN)
            // The bottom half joins in only when bottom controls are allowed. Live streams fade
            // the container but never slide the panel.
            if (!isBottomContainerInvisible) {
                bottomContainer.fadeIn()
                if (!isLiveStream) {
                    animateSlide(bottomPanel, SlideDirection.BOTTOM_IN)
                }
                if (isLiveStream && liveControlsOnly) liveBadge.fadeOut()
            }
        }
    }

    /**
     * Hide all controls.
     */
    fun hideControls() {
        // Any pending auto-hide is dropped. After the 500 ms slide, the bar is hidden and the
        // overlay is made clickable again, so the next tap finds topBar hidden and calls
        // showControls.
        disableControlClicks(false)
        cancelHideControls()
        Handler(Looper.getMainLooper()).postDelayed({
            playerControlsBinding.topBar.hide()
            playerControlsBinding.flPlayerControls.isClickable = true
        }, 500)
        playerControlsBinding.apply {
            topContainer.fadeOut()
            animateSlide(topPanel, SlideDirection.TOP_OUT)
            if (!isBottomContainerInvisible) {
                bottomContainer.fadeOut()
                if (!isLiveStream) {
                    animateSlide(bottomPanel, SlideDirection.BOTTOM_OUT)
                }
                if (isLiveStream && liveControlsOnly) liveBadge.fadeIn()
            }
        }
    }

    /**
     * Disable all clicks; the close button only when [disableClose] is set.
     */
    fun disableControlClicks(disableClose: Boolean) {
        // Both callers in this class pass false, so the close button stays clickable during
        // animations.
        playerControlsBinding.apply {
            flPlayerControls.isClickable = false
            topBar.isClickable = false
            btPrevious.isClickable = false
            btNext.isClickable = false
            btRewind.isClickable = false
            btPlayPause.isClickable = false
            coverImage.isClickable = false
            if (disableClose) {
                btClose.isClickable = false
            }
            btShuffle.isClickable = false
            btRepeat.isClickable = false
            btQueue.isClickable = false
            btFavorite.isClickable = false
            btSettings.isClickable = false
            btCast.isClickable = false
            // The seek bar is disabled rather than made unclickable, which also stops drags on it.
            timeBar.isEnabled = false
        }
    }

    /**
     * Enable all clicks.
     */
    fun enableControlClicks() {
        playerControlsBinding.apply {
            flPlayerControls.isClickable = true
            topBar.isClickable = true
            btPrevious.isClickable = true
            btNext.isClickable = true
            btRewind.isClickable = true
            btPlayPause.isClickable = true
            coverImage.isClickable = true
            btClose.isClickable = true
            btShuffle.isClickable = true
            btRepeat.isClickable = true
            btQueue.isClickable = true
            btFavorite.isClickable = true
            btSettings.isClickable = true
            btCast.isClickable = true
            timeBar.isEnabled = true
        }
    }

    /**
     * Hide bottom controls container.
     */
    fun hideBottomControls() {
        // The spinner is shown alongside, and the flag keeps later show and hide calls from
        // touching the bottom views.
        isBottomContainerInvisible = true
        playerControlsBinding.apply {
            spinner.show()
            bottomContainer.hide()
            bottomPanel.hide()
        }
    }

    /**
     * Setup as a live stream.
     */
    fun showLiveStream(liveChannel: LiveChannel, liveShow: LiveShow) {
        // Enters live mode: hides the transport and queue buttons, shows the live label and fills
        // the title, channel and description texts.
        isLiveStream = true
        playerControlsBinding.apply {
            liveLabel.show()
            liveIndicator.invisible()
            liveBadge.invisible()
            btNext.invisible()
            btPrevious.invisible()
            btRewind.invisible()
            btPlayPause.invisible()
            val description = mapStringNull(liveShow.description)
            coverImage.showIf(!description.isNullOrBlank()) { descriptionContainer.show() }
            descriptionContainer.invisible()
            errorView.invisible()
            infoContainer.show()
            btShuffle.invisible()
            btRepeat.invisible()
            btQueue.invisible()
            btFavorite.invisible()
        }

        // The dimension resource, read in pixels, sizes the image request; nothing loads when the
        // cover URL maps to null. The bitmap lands in coverImage when the download delivers it.
        val size = dimenPx(2131165452, this)
        val coverUrl = mapStringNull(liveShow.coverImage)
        if (coverUrl != null) {
            imageManager.apply {
                bindActivity(this@BasicVideoPlayerActivity)
                setUrl(coverUrl)
                buildThumborUrl(size)
                downloadAndLoad { bitmap: android.graphics.Bitmap -> playerControlsBinding.coverImage.setImageBitmap(bitmap) }
            }
        }

        // Show Meta Data
        playerControlsBinding.apply {
            titleText.text = mapStringNull(liveShow.name)
            artistText.text = mapStringNull(liveChannel.name)
            descriptionText.text = mapStringNull(liveShow.description)
        }
    }

    /**
     * Stop live stream.
     */
    fun clearLiveState() {
        // Leaves live mode and rebinds previous, rewind and play/pause to the queue controller.
        // The buttons showLiveStream hid are not shown here; onTrackChanged shows play/pause and
        // rewind again.
        isLiveStream = false
        playerControlsBinding.apply {
            liveLabel.invisible()
            liveIndicator.invisible()
            liveBadge.invisible()
            coverImage.invisible()
            descriptionContainer.invisible()
            errorView.invisible()
            btPrevious.onClick { playerController.skipToPrevious() }
            btRewind.onClick { playerController.rewind() }
            btPlayPause.onClick { playerController.togglePlayPause() }
        }
    }

    /**
     * Start the video player.
     */
    fun playUrl(location: String, cookie: String?) {
        // Every request made through this factory carries the user agent built from a string
        // resource. When a cookie is given, it is also sent as a default request header.
        val dataSourceFactory = DefaultHttpDataSourceFactory(getUserAgent(this, getString(2131951720)))
        if (cookie != null) {
            dataSourceFactory.defaultRequestProperties.set("Cookie", cookie)
        }
        // The choice is by suffix, ignoring case. "master.M3U8" goes to HLS, while "clip.mp4" or
        // "list.m3u8?x=1" go to the progressive source, since the latter no longer ends in
        // ".m3u8".
        val mediaSource = if (location.endsWith(".m3u8", ignoreCase = true)) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(location))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(location))
        }
        // Does nothing if the player is null. Because onCreate set playWhenReady, playback starts
        // once preparation finishes.
        player?.prepare(mediaSource)
        // While the screen paused playback itself, the call is left to onResume, which makes it
        // when no session controller is open.
        if (!isPausedByActivity) playerController.notifyExplicitState()
    }

    /**
     * Cancel hiding the controls.
     */
    fun cancelHideControls() {
        // Drops every message queued on this handler, including the pending hideControls. Nulling
        // it also tells onResume not to re-arm.
        hideControlsHandler?.removeCallbacksAndMessages(null)
        hideControlsHandler = null
    }

    // Functions ----------------------------------------------------------------------------------
    override fun onTrackChanged(track: Track) {
        // Restores the info and play/rewind views that live mode hid, and fills title and artist
        // from the track. It keeps the track as currentTrack, then asks the presenter to init the
        // stream before loading the track by id.
        playerControlsBinding.apply {
            infoContainer.show()
            btPlayPause.show()
            btRewind.show()
            titleText.text = track.getDisplayName(this@BasicVideoPlayerActivity)
            artistText.text = track.getArtistString(this@BasicVideoPlayerActivity, config)
        }

        currentTrack = track

        presenter.initStream(track)
        presenter.loadTrack(track.id)
    }

    /**
     * Auto hide controls after a small delay.
     */
    fun scheduleHideControls() {
        // Each call restarts the countdown: calls at t = 0 and t = 2000 ms leave one hide, at 5000
        // ms. The handler is created on first use.
        hideControlsHandler?.removeCallbacksAndMessages(null)
        if (hideControlsHandler == null) hideControlsHandler = Handler(Looper.getMainLooper())
        hideControlsHandler?.postDelayed({ hideControls() }, 3000)
    }

    override fun onRepeatModeChanged(mode: Int) {
        // Modes 0, 1 and 2 each set a tint and an icon, and 0 uses a tint of its own. Any other
        // value leaves the button as it was.
        when (mode) {
            0 -> {
                playerControlsBinding.apply {
                    btRepeat.setColorFilter(ContextCompat.getColor(this@BasicVideoPlayerActivity, 2131100935))
                    btRepeat.setImageResource(2131231136)
                }
            }
            1 -> {
                playerControlsBinding.apply {
                    btRepeat.setColorFilter(ContextCompat.getColor(this@BasicVideoPlayerActivity, 2131100688))
                    btRepeat.setImageResource(2131231140)
                }
            }
            2 -> {
                playerControlsBinding.apply {
                    btRepeat.setColorFilter(ContextCompat.getColor(this@BasicVideoPlayerActivity, 2131100688))
                    btRepeat.setImageResource(2131231137)
                }
            }
        }
    }

    fun setPlayPauseIcon(playing: Boolean) {
        if (playing) {
            playerControlsBinding.btPlayPause.setImageDrawable(ContextCompat.getDrawable(this, 2131231214))
        } else {
            playerControlsBinding.btPlayPause.setImageDrawable(ContextCompat.getDrawable(this, 2131231211))
        }
    }

    fun hideBottomContainer() {
        // Only flips the flag; the views change on the next show or hide.
        isBottomContainerInvisible = true
    }

    override fun finish() {
        // Clearing the flag means a second finish call won't tell the service to play again.
        if (serviceStarted) {
            bindService(MusicPlayerServiceImpl::class) { play() }
            serviceStarted = false
        }
        super.finish()
    }

    fun requestPermissions() {
        app.helpers.ViewUtils.showDialog(this, BasicVideoPlayerCallback(this, 0))
    }

    override fun onPlayerEvent(event: Int, args: Bundle?) {
        // Event 1 keeps the controls up: visible ones lose their auto-hide, hidden ones are shown
        // without it. Then the load-failure toast appears. Event 2 and unlisted values do nothing.
        when (event) {
            0 -> requestPermissions()
            1 -> {
                if (playerControlsBinding.topBar.isDisplayed()) cancelHideControls() else showControls(false)
                this.showToast(R.string.video_load_failed, 0)
            }
            3 -> gotoLoginActivity(this)
            4 -> this.showToast(R.string.video_playback_failed, 0)
            5 -> player?.setPlayWhenReady(true)
        }
    }

    /**
     * Perform required logic for settings dialog
     */
    fun showSettingsDialog() {
        // The controls are pinned while the dialog is open. On dismiss they get their auto-hide
        // back, or are shown if they were hidden, and edge-to-edge is turned off again.
        if (playerControlsBinding.topBar.isDisplayed()) cancelHideControls() else showControls(false)

        window.setEdgeToEdge(true)
        // The library picks how each API level hides the system bars.
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.hide(3)
        // A new dialog replaces the reference on each call; onConfigurationChanged relays out
        // whichever one is held.
        settingsDialog = AuthDialogFragment(this, false).apply {
            setOnDismissListener {
                window.setEdgeToEdge(false)
                if (playerControlsBinding.topBar.isDisplayed()) scheduleHideControls() else showControls(false)
            }
        }
        settingsDialog!!.show()
    }

    override fun onPlayerStateChanged(state: Int) {
        // Only the shuffle button changes here. State 0 and state 1 each set their own tint and
        // icon, and other values are ignored.
        when (state) {
            0 -> {
                playerControlsBinding.apply {
                    btShuffle.setColorFilter(ContextCompat.getColor(this@BasicVideoPlayerActivity, 2131100935))
                    btShuffle.setImageResource(2131231193)
                }
            }
            1 -> {
                playerControlsBinding.apply {
                    btShuffle.setColorFilter(ContextCompat.getColor(this@BasicVideoPlayerActivity, 2131100688))
                    btShuffle.setImageResource(2131231194)
                }
            }
        }
    }

    // Whether the product picker panel is open over the player; its callbacks open and close it.
    private var panelShown = false

    fun getPanelShown() = panelShown

    fun setPanelShown(shown: Boolean) {
        panelShown = shown
    }

    // The queue actions the presenter puts on the transport buttons.
    fun next() = playerController.skipToNext()

    fun previous() = playerController.skipToPrevious()

    /**
     * Goes through QueueController's static helper, handing it this screen's controller.
     */
    fun toggleShuffle() = QueueController.updateShuffle(playerController)

    fun toggleRepeat() = QueueController.updateRepeatMode(playerController)

    /**
     * Cancel the scheduled hide task.
     */
    fun cancelHideControlsTask() {
        // cancel(true) may interrupt the task if it is running.
        hideControlsTask?.cancel(true)
        hideControlsTask = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Both settings dialogs that may be open, this screen's own and the one held by the
        // session controller, are laid out again for the new size or orientation.
        super.onConfigurationChanged(newConfig)
        settingsDialog?.updateLayout()
        sessionController?.settingsDialog?.updateLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before injection, so the views exist first. The presenter is
        // then handed this screen as both view and callback before start runs.
        setContentView(playerBinding.root)
        (applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.callback = this

        // The screen stays on for the whole video, and the system UI is hidden.
        window.decorView.keepScreenOn = true
        window.hideSystemUi()

        // The built-in controller is kept showing: a timeout of 0 never auto-hides it, and touches
        // don't hide it. Showing and hiding are left to the overlay's own logic.
        playerBinding.playerView.showController()
        playerBinding.playerView.setControllerHideOnTouch(false)
        playerBinding.playerView.setControllerShowTimeoutMs(0)

        playerControlsBinding.apply {
            topBar.hide()
            // Remember where the control panels sit so they can slide in and out.
            topBar.onLaidOut {
                topContainerY = topPanel.y
                topContainerHeight = topPanel.height.toFloat()
                bottomContainerY = bottomPanel.y
                bottomContainerHeight = bottomPanel.height.toFloat()
            }
            // Tapping the overlay toggles on topBar's display state. Showing from here arms the
            // auto-hide.
            flPlayerControls.onClick {
                if (topBar.isDisplayed()) hideControls() else showControls(true)
            }
            topBar.onClick { hideControls() }
            btClose.onClick { finish() }
            btNext.onClick { playerController.skipToNext() }
            btSettings.onClick { showSettingsDialog() }
            timeBar.addListener(BasicTimeBarListener(this@BasicVideoPlayerActivity))
        }

        playerController.addListener(this)
        // Adaptive track selection with a bandwidth meter lets the player switch stream quality as
        // throughput changes. The listener that reports player changes back to this screen is
        // attached before the player is handed to the view.
        player = SimpleExoPlayer.Builder(this, DefaultRenderersFactory(this))
                .setTrackSelector(DefaultTrackSelector(this, AdaptiveTrackSelection.Factory()))
                .setLoadControl(DefaultLoadControl())
                .setBandwidthMeter(DefaultBandwidthMeter.Builder(this).build())
                .build().apply {
            addListener(DispatchingCallback(this@BasicVideoPlayerActivity, 6))
        }
        playerBinding.playerView.player = player
        player?.setPlayWhenReady(true)

        // Back goes through finish, so the music-service resume logic runs for it too.
        onBackPressedDispatcher.addCallback { finish() }
        components.add(LifecycleDelegate(presenter))
        // The presenter reads what to play (videos, a live channel) from the screen's extras.
        presenter.start(intent.extras)
    }

    override fun onDestroy() {
        // Stops without resetting, then releases the player and leaves the controller's listener
        // list, so no callbacks reach a destroyed screen.
        super.onDestroy()
        cancelHideControls()
        player?.stop(false)
        player?.release()
        playerController.listeners.remove(this)
    }

    override fun onPause() {
        super.onPause()
        // Only a player that was actually playing is paused and marked as paused here.
        if (player?.isPlaying() == true) {
            player?.setPlayWhenReady(false)
            isPausedByActivity = true
        }
        // Pending hides are cleared but the handler is kept, so onResume sees it non-null and
        // re-arms the auto-hide.
        hideControlsHandler?.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Pause the music service while a video is on screen.
        if (mediaSession.controller?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING ||
                mediaSession.controller?.playbackState?.state == PlaybackStateCompat.STATE_BUFFERING) {
            // Set before binding, so finish knows to have the service play again even if the
            // screen closes quickly.
            serviceStarted = true
            bindService(MusicPlayerServiceImpl::class) { pause() }
        }

        val controller = playerController
        val queue = controller.queue
        if (queue != null) {
            // Re-reads the explicit-content setting on every resume. With it off, a current track
            // marked explicit is skipped at once.
            queue.explicitTracksEnabled = controller.settings.isExplicitContentEnabled()
            if (!queue.explicitTracksEnabled) {
                val track = queue.current()
                if (track != null && track.isExplicit) {
                    controller.skipCurrent()
                }
            }
        }

        if (isPausedByActivity && sessionController == null) {
            playerController.notifyExplicitState()
        }
        window.hideSystemUi()
        if (hideControlsHandler != null) {
            scheduleHideControls()
        }
        sessionController?.let { it.controller.resume() }
    }

    // What the player's state listener and the dialogs read on this screen.
    var isPaused: Boolean = false

    /** Sets the play/pause button from [isPaused]. */
    fun refreshControls() = setPlayPauseIcon(!isPaused)

    /** Shows the loading spinner while a track is fetched. */
    fun showProgress() = playerControlsBinding.spinner.show()

    /** The screen is its own router (as the presenter's getRouter gives it); closing it finishes it. */
    fun getRouter() = this

    fun close() = finish()

    // Whether the bottom controls are to show (the player's menu action toggles them): the flag
    // the show and hide of the controls read.
    fun getBottomControlsVisible() = !isBottomContainerInvisible

    fun setBottomControls(visible: Boolean) {
        isBottomContainerInvisible = !visible
    }

    // The track, the queue controller and the paused-here flag under the names the player's
    // callbacks use.
    val mCurrentTrack: Track? get() = currentTrack

    val mPlayerController: QueueController get() = playerController

    var mPausedByActivity: Boolean
        get() = isPausedByActivity
        set(value) {
            isPausedByActivity = value
        }

    fun getQueueController(): QueueController = playerController

    override fun onSeekBack(stepMs: Long) {
        // Clamps at zero. At 3000 ms with a 10000 ms step the player seeks to 0; at 25000 ms it
        // seeks to 15000.
        player?.let { it.seekTo(maxOf(it.currentPosition - stepMs, 0L)) }
    }

    override fun onTogglePlayPause() {
        // Flips playWhenReady, so a player that is still buffering also changes between starting
        // and staying stopped.
        player?.let { it.playWhenReady = !it.playWhenReady }
    }

    /**
     * The quit dialog's flag: whether leaving this screen resumes the music service it paused
     * ([serviceStarted], which finish reads). Sending the user to log in clears it.
     */
    fun setQuitFlag(resumeMusic: Boolean) {
        serviceStarted = resumeMusic
    }

    /** The running progress update (every 200 ms, or a once-a-second tick for live streams). */
    var progressTask: ScheduledFuture<*>? = null

    /** Set for a new load: its first ready-and-playing state reveals the controls. */
    var showControlsOnReady: Boolean = true

    /** The views the player's state listener switches once a track is ready. */
    inner class StateViews {
        /**
         * Each getter reads the binding on access, so a wrapper never holds stale views.
         */
        val progressBar get() = playerControlsBinding.spinner
        val playerControls get() = playerControlsBinding.flPlayerControls
        val seekBarContainer get() = playerControlsBinding.timeBar
        val liveLabel get() = playerControlsBinding.liveLabel
        val liveDot get() = playerControlsBinding.liveIndicator
    }

    fun getBinding() = StateViews()

    /** Playing again after a pause: the controls hide again on their own. */
    fun onPlaybackResumed() = scheduleHideControls()

    /** Paused: the progress updates stop (the next play starts them anew) and the controls stay. */
    fun onPlaybackPaused() {
        // cancel(false) lets an update that is already running finish, but stops any further ones.
        progressTask?.cancel(false)
        progressTask = null
        cancelHideControls()
    }

    /** Binds the music service, runs [onBound] on it once connected, then lets it go. */
    fun bindService(service: kotlin.reflect.KClass<MusicPlayerServiceImpl>, onBound: MusicPlayerServiceImpl.() -> Unit) {
        // Binds with auto-create. The Android framework delivers connection callbacks on the main
        // thread, where the action runs on the service, which is then unbound at once. Nothing is
        // done on disconnect.
        bindService(android.content.Intent(this, service.java), object : android.content.ServiceConnection {
            override fun onServiceConnected(name: android.content.ComponentName?, binder: android.os.IBinder?) {
                (binder as app.playback.PlayerBinder).service.onBound()
                unbindService(this)
            }

            override fun onServiceDisconnected(name: android.content.ComponentName?) {}
        }, android.content.Context.BIND_AUTO_CREATE)
    }

    companion object {
        /** A static the player's callbacks read as they start (and do not use). */
        @JvmField
        val UNUSED_FLAG = 0
    }
}
