/*
 * Runs a full-screen video player screen. It wires the player view, its overlay controls and a
 * bound playback service, and sets the controls up either for an on-demand track (bindTrack) or
 * for a live show (bindLive). The show, hide, reveal and reset methods share the flags
 * playerHidden, controlsVisible and isLive, and the fade steps read those flags to decide which
 * control groups move. A 3-second timer on hideHandler is posted by scheduleHideTimer and removed
 * by cancelHideTimer, and whether it is pending is saved across rotation. Player commands reach
 * the service through bindService with numbered actions, sent from lifecycle callbacks and finish.
 * activeSeekbar is assigned in onCreate and must be set before updateProgress, showPlayback or
 * resetPlayback run.
 */
package com.galraro.presentation.videoplayer.view

import com.galraro.R
import actions.CaptionAction
import app.ui.callbacks2.UiUpdateAction as DescriptionAction
import app.library.adapter.ShelfItemAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import kotlin.math.roundToInt
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.PlayerLayoutBinding
import app.binding.PremiumVideoPlayerBinding
import app.dispatch2.DispatchingCallback as SuccessConsumer
import captions.CaptionButtonBinder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.galraro.application.TunedApplication
import com.galraro.data.live.model.LiveChannel
import com.galraro.data.live.model.LiveShow
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import actions.ActionDispatcher as PlayerCommand
import app.galsalin.AppConfig
import app.ui2.InsetDecoration
import app.helpers.applySchedulers
import app.helpers.bindService
import app.helpers.fadeIn
import app.helpers.fadeOut
import app.utils.formatTime
import app.helpers.hide
import extensions.hideSystemUi as hideSystemBars
import extensions.isDisplayed
import extensions.isLandscape
import extensions.isPortrait
import app.helpers.localise
import app.helpers.invisible
import app.helpers.putPairs
import extensions.runOnActivity
import app.helpers.screenWidth
import app.helpers.setVisible
import extensions.setupOverlay
import app.helpers.show
import app.helpers.showToast
import app.helpers.subscribeBy
import app.helpers.bindService
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.image.ThumborImageManager
import app.login.facebook.DismissAction
import app.helpers.addBackCallback as handleBackPress
import app.auth.dialog.UpgradeDialog
import app.video.playback.VideoPlayerListener
import playerview.ActivityAction
import app.videoplayer2.PremiumVideoPlayerCallback as ActivityCallback
import playerview.ActivityClickTask
import app.videoplayer2.PremiumPlayerActionTask as ControlsRunnable
import volume.VolumeProgressAction as SeekProgressTask
import app.videoplayer2.PlayerServiceConnection as ServiceConnectionAction
import app.resources.ResourceUtils
import subtitles.SubtitleTrack
import tasks.ControlsTask
import app.videoplayer.PremiumVideoPlayerPresenter
import videoplayer.PresenterCallback
import extensions.unsafeLazy as lazyUnsafe
import app.helpers.onClick

class PremiumVideoPlayerActivity : LifecycleActivity(), VideoPlayerListener {

    /**
     * Assigned in onCreate from the application's component; its view and secondaryView then point
     * back at this activity.
     */
    lateinit var presenter: PremiumVideoPlayerPresenter
    lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so every later
     * binding use sees the same view tree.
     */
    val playerBinding by lazyUnsafe {
        PremiumVideoPlayerBinding.inflate(layoutInflater)
    }
    /**
     * Binds the overlay controls found inside the player layout's root, so it depends on
     * playerBinding and shares its views.
     */
    val controlsBinding by lazyUnsafe {
        PlayerLayoutBinding.bind(playerBinding.root.findViewById(R.id.frameLayout_02d2))
    }
    /**
     * Holds the dialog most recently opened by showOptions; each call replaces it with a new one.
     */
    var optionsDialog: UpgradeDialog? = null
    /**
     * Non-null only after scheduleHideTimer and until cancelHideTimer; onSaveInstanceState saves
     * this null check as "auto_animate_controls_out".
     */
    var hideHandler: Handler? = null
    @JvmField
    var playerHidden = true
    /**
     * Set in onPause only when the activity is not changing configuration, so onResume sends its
     * resume command after a real trip to the background but not after a rotation.
     */
    var pausedForBackground = false
    /**
     * While true, updateProgress returns at once so incoming positions do not move the seekbar
     * under the user's finger.
     */
    var userSeeking = false
    /**
     * Read by updateLiveLabels and bindTrack and saved across rotation; the show, hide,
     * showPlayback and resetPlayback methods set it.
     */
    var controlsVisible = true
    /**
     * bindLive sets this and bindTrack clears it; it picks the landscape branches in the fade
     * methods and the forward-30 logo's visibility.
     */
    var isLive = false
    /**
     * Either the portrait seekbar under the player or the landscape one in the controls, chosen
     * once in onCreate by orientation.
     */
    lateinit var activeSeekbar: SeekBar

    fun syncCoverWidth() {
        // measure(0, 0) passes an UNSPECIFIED spec in both directions, so measuredWidth becomes
        // the container's natural content width; the cover then takes that width, and nothing
        // changes if either view is absent from the layout.
        controlsBinding.descriptionContainer?.measure(0, 0)
        controlsBinding.descriptionContainer?.let { container ->
            val measuredWidth = container.measuredWidth
            controlsBinding.cover?.layoutParams?.width = measuredWidth
        }
    }

    /**
     * First makes every group invisible and then fades the groups back in, so each appearance
     * starts from a hidden state. autoAnimateOut is passed on to the ControlsTask that runs 500 ms
     * later.
     */
    fun showControls(autoAnimateOut: Boolean) {
        controlsVisible = true

        controlsBinding.playerControls.show(null)
        controlsBinding.topControls.invisible()
        controlsBinding.centerControls.invisible()
        controlsBinding.expandedControls.invisible()
        controlsBinding.bottomControls.invisible()
        playerBinding.seekbar?.invisible()

        Handler(Looper.getMainLooper()).postDelayed(ControlsTask(autoAnimateOut, this, 2), 500L)

        controlsBinding.topControls.fadeIn()
        controlsBinding.centerControls.fadeIn()
        // In portrait the bottom controls and the portrait seekbar always fade in. The landscape
        // bottom controls and seekbar follow only for non-live playback once the player is
        // showing.
        if (isPortrait()) {
            controlsBinding.bottomControls.fadeIn()
            playerBinding.seekbar?.fadeIn()
        }
        if (!playerHidden) {
            controlsBinding.expandedControls.fadeIn()
            if (!isPortrait() && !isLive) {
                controlsBinding.bottomControls.fadeIn()
                controlsBinding.seekBar?.fadeIn()
            }
            // For live landscape the live label fades out while the controls are up;
            // updateLiveLabels keeps it hidden in landscape while controlsVisible is true.
            if (!isPortrait() && isLive) {
                controlsBinding.liveLabel.fadeOut()
            }
        }
    }

    /**
     * Disables clicks and removes any pending auto-hide timer before the fade-out starts, so a
     * timer posted earlier cannot fire during the hide.
     */
    fun hideControls() {
        controlsVisible = false

        disableControls()
        cancelHideTimer()

        // Posts a different ControlsRunnable action than revealPlayer and scheduleHideTimer, after
        // the same 500 ms as the fade.
        Handler(Looper.getMainLooper()).postDelayed(ControlsRunnable(this, 1), 500L)

        controlsBinding.topControls.fadeOut()
        controlsBinding.centerControls.fadeOut()
        if (isPortrait()) {
            controlsBinding.bottomControls.fadeOut()
            playerBinding.seekbar?.fadeOut()
        }
        if (!playerHidden) {
            controlsBinding.expandedControls.fadeOut()
            if (!isPortrait() && !isLive) {
                controlsBinding.bottomControls.fadeOut()
            }
            // The reverse of showControls: in landscape live playback the live label fades back in
            // as the controls go.
            if (!isPortrait() && isLive) {
                controlsBinding.liveLabel.fadeIn()
            }
        }
    }

    /** Hides the controls, or shows them to fade out again after a while. */
    fun toggleControls(hide: Boolean) = if (hide) hideControls() else showControls(true)

    /**
     * Turns off every control button and both seekbars; calls on views absent from the current
     * layout are skipped by the safe calls.
     */
    fun disableControls() {
        controlsBinding.flPlayerControls.setClickable(false)
        controlsBinding.playerControls.setClickable(false)
        controlsBinding.fullscreenBtn?.setClickable(false)
        controlsBinding.vendorSwitch.setClickable(false)
        controlsBinding.captionsBtn.setClickable(false)
        controlsBinding.descriptionBtn?.setClickable(false)
        controlsBinding.videoListBtn?.setClickable(false)
        controlsBinding.nextEpisodeBtn.setClickable(false)
        controlsBinding.previousEpisodeBtn.setClickable(false)
        controlsBinding.fastforwardBtn.setClickable(false)
        controlsBinding.seekerBtn.setClickable(false)
        controlsBinding.autoPlayBtn?.setClickable(false)
        controlsBinding.moreBtn?.setClickable(false)

        playerBinding.seekbar?.setEnabled(false)
        controlsBinding.seekBar?.setEnabled(false)
    }

    /**
     * Restores clicks on the buttons and seekbars that disableControls turned off. The episode
     * buttons instead follow the alpha that bindTrack sets: with canGoNext false it leaves alpha
     * 0.5f, so the next button stays unclickable.
     */
    fun enableControls() {
        controlsBinding.flPlayerControls.setClickable(true)
        controlsBinding.playerControls.setClickable(true)
        controlsBinding.fullscreenBtn?.setClickable(true)
        controlsBinding.vendorSwitch.setClickable(true)
        controlsBinding.captionsBtn.setClickable(true)
        controlsBinding.descriptionBtn?.setClickable(true)
        controlsBinding.videoListBtn?.setClickable(true)
        // Next/previous stay disabled while dimmed.
        controlsBinding.nextEpisodeBtn.setClickable(controlsBinding.nextEpisodeBtn.alpha == 1.0f)
        controlsBinding.previousEpisodeBtn.setClickable(controlsBinding.previousEpisodeBtn.alpha == 1.0f)
        controlsBinding.fastforwardBtn.setClickable(true)
        controlsBinding.seekerBtn.setClickable(true)
        controlsBinding.autoPlayBtn?.setClickable(true)
        controlsBinding.moreBtn?.setClickable(true)

        playerBinding.seekbar?.setEnabled(true)
        controlsBinding.seekBar?.setEnabled(true)
    }

    /**
     * A floating action button is shown with its own show call, and any other view just becomes
     * visible. The cover width is synced again because the info button's appearance can change the
     * description container's width.
     */
    fun revealPlayer() {
        controlsBinding.infoBtn?.let { infoBtn ->
            if (infoBtn is FloatingActionButton) {
                infoBtn.show()
            } else {
                infoBtn.visibility = View.VISIBLE
            }
            syncCoverWidth()
        }
        controlsBinding.videoListBtn?.show(null)
        controlsBinding.closeDescriptionBtn?.hide(null)
        // Clicks stay off and the 3-second hide timer starts, and the ControlsRunnable action
        // posted 500 ms later follows the fade.
        disableControls()
        scheduleHideTimer()

        Handler(Looper.getMainLooper()).postDelayed(ControlsRunnable(this, 0), 500L)

        if (!playerHidden) {
            controlsBinding.expandedControls.fadeIn()
        }
        controlsBinding.descriptionScroll?.fadeOut()
    }

    /**
     * The counterpart of resetPlayback: clears playerHidden, hides the loading indicator and shows
     * the control groups.
     */
    fun showPlayback() {
        playerHidden = false
        controlsVisible = true

        controlsBinding.queueLoadingIndicator.invisible()
        controlsBinding.playerControls.show(null)
        controlsBinding.centerControls.show(null)
        controlsBinding.expandedControls.show(null)
        controlsBinding.bottomControls.show(null)
        playerBinding.seekbar?.show(null)

        // Requires a player attached to the view, or the double-bang throws; its position and
        // duration fill the seekbar before it is enabled.
        val player = playerBinding.player.player
        updateProgress(player!!.currentPosition, player.duration)

        controlsBinding.forward30Logo?.setVisible(!isLive)
        activeSeekbar.isEnabled = true

        updateLiveLabels()
    }

    fun hideLiveLabels() {
        playerBinding.liveBadge?.hide(null)
        playerBinding.viewerIndicator?.hide(null)
    }

    fun updateLiveLabels() {
        // Example: live in landscape with the controls showing gives false, so the label is
        // hidden; once the controls hide, or in portrait, it shows.
        controlsBinding.liveLabel.setVisible(isLive && (isPortrait() || !controlsVisible))
        controlsBinding.channelName?.setVisible(isLive)
    }

    /**
     * Stores a valid selection on the presenter and shows the captions button only when captions
     * can be offered. It then resyncs the cover width, since that button's visibility can change
     * the container's width.
     */
    fun updateCaptions(caption: String) {
        val captions = presenter.captions
        // Only keep the selection if a caption exists for it.
        presenter.selectedCaption = caption.takeIf { captions.containsKey(it) } ?: ""
        val view = presenter.view
        // Needs both a non-empty caption map and a track flagged with closed captions; with no
        // track the null check yields false.
        val hasCaptions = captions.isNotEmpty() && (presenter.track?.hasClosedCaptions ?: false)
        val captionSelected = !presenter.selectedCaption.isBlank()
        view.controlsBinding.captionsBtn.setVisible(hasCaptions, onShown = CaptionButtonBinder(view, captionSelected))
        view.syncCoverWidth()
    }

    /**
     * If the controls are already showing, the hide timer is removed so they stay up. Otherwise
     * they are shown without the auto-hide. The toast is added only when showError is true.
     */
    fun stopLoading(showError: Boolean) {
        controlsBinding.queueLoadingIndicator.hide(null)
        if (controlsBinding.playerControls.isDisplayed()) {
            cancelHideTimer()
        } else {
            showControls(false)
        }
        if (showError) {
            this.showToast(R.string.video_load_failed, 0)
        }
    }

    override fun finish() {
        // Sends a command to the playback service before the activity finishes.
        bindService(PremiumVideoPlayerServiceImpl::class, PlayerCommand(7))
        super.finish()
    }

    /**
     * Copies the player's position and duration into the active seekbar and the two time labels.
     * The Long values are narrowed with toInt because a SeekBar works in Int.
     */
    fun updateProgress(position: Long, duration: Long) {
        if (userSeeking) {
            return
        }
        activeSeekbar.max = duration.toInt()
        activeSeekbar.progress = position.toInt()
        controlsBinding.totalTime.text = duration.formatTime(this)
        controlsBinding.currentTime.text = position.formatTime(this)
    }

    /**
     * Sets the controls up for an on-demand track, as the mirror of bindLive: it clears isLive,
     * shows the track buttons, hides the live cover and label, and fills titles from the track.
     * The portrait seekbar shows only while the controls are visible.
     */
    fun bindTrack(track: Track, canGoNext: Boolean, canGoPrevious: Boolean) {
        val portrait = isPortrait()
        presenter.track = track
        val view = presenter.view
        view.isLive = false
        view.controlsBinding.descriptionBtn?.show(null)
        view.controlsBinding.videoListBtn?.show(null)
        view.playerBinding.playPauseBtn?.show(null)
        view.controlsBinding.infoBtn?.hide(null)
        view.controlsBinding.closeDescriptionBtn?.hide(null)
        view.controlsBinding.vendorSwitch.show(null)
        view.controlsBinding.labelContainer?.show(null)
        view.controlsBinding.forward30Logo?.show(null)
        view.controlsBinding.descriptionScroll?.hide(null)
        view.controlsBinding.fullscreenBtn?.hide(null)
        view.controlsBinding.nextEpisodeBtn.show(null)
        view.controlsBinding.previousEpisodeBtn.show(null)
        view.controlsBinding.moreBtn?.show(null)
        view.controlsBinding.autoPlayBtn?.show(null)
        view.playerBinding.seekbar?.setVisible(view.controlsVisible)
        view.controlsBinding.seekBar?.show(null)
        view.controlsBinding.liveCover?.hide(null)
        view.controlsBinding.liveLabel.hide(null)
        view.syncCoverWidth()
        view.playerBinding.title?.text = track.getDisplayName(view)
        view.playerBinding.artist?.text = track.getArtistString(view, view.config)
        val description = track.descriptions?.let { view.localise(it) }
        // The description view shows only for a non-empty localised text; a null descriptions
        // field gives null and keeps it hidden.
        view.playerBinding.description?.setVisible(!description.isNullOrEmpty(), onShown = DescriptionAction(10, view, description))
        view.controlsBinding.title?.text = track.getDisplayName(view)
        view.controlsBinding.artist?.text = track.getArtistString(view, view.config)
        // Similar-track and detail requests start only in portrait. The subscription stored from
        // an earlier call is disposed first, so a previous track's requests stop before the new
        // ones begin.
        if (portrait) {
            presenter.relatedDisposable?.dispose()
            val id = track.id
            val repository = presenter.repository
            val type = TrackRequestType.VIDEO
            val request = repository.trackLibraryApi.getSimilarTracks(id, type.value).applySchedulers()
            presenter.relatedRequest = ad.h_2(request, SuccessConsumer(presenter, 4), 1)
            presenter.relatedDisposable = presenter.subscribeRelated()
            presenter.detailsDisposable?.dispose()
            val trackId = track.id
            val details = repository.trackLibraryApi.get(trackId).applySchedulers()
            presenter.detailsRequest = details
            presenter.detailsDisposable = details.subscribeBy(PresenterCallback(presenter, 4), PresenterCallback(presenter, 5))
        }

        // Episode buttons that cannot move are made unclickable and dimmed to 0.5f; enableControls
        // reads this alpha and keeps them unclickable.
        controlsBinding.nextEpisodeBtn.setClickable(canGoNext)
        controlsBinding.nextEpisodeBtn.setAlpha(if (canGoNext) 1.0f else 0.5f)
        controlsBinding.previousEpisodeBtn.setClickable(canGoPrevious)
        controlsBinding.previousEpisodeBtn.setAlpha(if (canGoPrevious) 1.0f else 0.5f)
    }

    /** The languages the player's current tracks carry, as the playback service reports them once ready. */
    fun selectLanguage(languages: ArrayList<String>) = applyClosedCaptions(languages)

    /**
     * Rebuilds the presenter's caption map from the track's caption list, keeping only languages
     * in the given list. A null caption value is stored as "", and a repeated language keeps its
     * last value. Example: track captions en and fr with languages [en] leave one entry, en.
     * Playback is then shown through the presenter's view.
     */
    fun applyClosedCaptions(languages: ArrayList<String>) {
        val captions = presenter.captions
        captions.clear()
        presenter.track?.closedCaptionLanguages?.forEach { caption ->
            if (languages.contains(caption.language)) {
                captions[caption.language] = caption.value ?: ""
            }
        }
        presenter.view.showPlayback()
    }

    fun cancelHideTimer() {
        // Removes every pending message from the handler and then drops it, so the null check in
        // onSaveInstanceState reports no timer.
        hideHandler?.removeCallbacksAndMessages(null)
        hideHandler = null
    }

    /**
     * Removes any earlier post before posting, so calling this again restarts the 3-second
     * countdown rather than adding a second one. The handler is kept and reused while it exists.
     */
    fun scheduleHideTimer() {
        hideHandler?.removeCallbacksAndMessages(null)
        if (hideHandler == null) {
            hideHandler = Handler(Looper.getMainLooper())
        }
        hideHandler?.postDelayed(ControlsRunnable(this, 2), 3000L)
    }

    fun updateCaptionButton(index: Int, selection: SubtitleTrack) {
        val icon: Int
        // Position 0 is the "Off" entry, which sends the command that turns captions off; any
        // other position sends the chosen subtitle track and index. Each branch then sets its own
        // icon resource.
        if (index != 0) {
            bindService(PremiumVideoPlayerServiceImpl::class, CaptionAction(selection, index, 1))
            icon = 2131231101
        } else {
            bindService(PremiumVideoPlayerServiceImpl::class, PlayerCommand(9))
            icon = 2131231100
        }
        controlsBinding.captionsBtn.setImageResource(icon)
    }

    /**
     * A caption picked in either captions list: [languages] are the list's keys in its order, "Off"
     * first. The presenter keeps the pick ("" for off), and the player gets it through
     * updateCaptionButton.
     */
    fun onOptionSelected(position: Int, languages: List<*>) {
        // Throws if the entry at position is not a String, and the index must lie within the list.
        val language = languages[position] as String
        updateCaptions(language)
        updateCaptionButton(position, SubtitleTrack(language))
    }

    /** Lays the controls out again once one of them has changed. */
    fun updateControlsLayout() = controlsBinding.root.requestLayout()

    /** Brings the controls back on screen, without the auto-hide. */
    fun restoreControls() = showControls(false)

    fun setPlayPauseIcon(playing: Boolean) {
        // Sets one of two icon resources on the play/pause button, picked by the playing state.
        playerBinding.playPauseBtn?.setImageResource(if (playing) 2131231214 else 2131231211)
    }

    /**
     * Sets the controls up for a live show: it sets isLive and hides the track-only buttons, the
     * seekbars and the episode buttons. It shows the live cover and fills titles from the show and
     * channel.
     */
    fun bindLive(liveChannel: LiveChannel, liveShow: LiveShow) {
        isLive = true

        controlsBinding.descriptionBtn?.show(null)
        controlsBinding.videoListBtn?.show(null)
        playerBinding.playPauseBtn?.hide(null)
        controlsBinding.captionsBtn.hide(null)
        controlsBinding.vendorSwitch.hide(null)
        controlsBinding.infoBtn?.let { infoBtn ->
            val description = localise(liveShow.description)
            // The info button shows only when the localised show description is neither null nor
            // blank.
            infoBtn.setVisible(!(description == null || description.isBlank()), onShown = ActivityAction(this, 0))
        }
        controlsBinding.closeDescriptionBtn?.hide(null)
        controlsBinding.labelContainer?.show(null)
        controlsBinding.forward30Logo?.hide(null)
        controlsBinding.descriptionScroll?.hide(null)
        controlsBinding.fullscreenBtn?.hide(null)
        controlsBinding.nextEpisodeBtn.hide(null)
        controlsBinding.previousEpisodeBtn.hide(null)
        controlsBinding.moreBtn?.hide(null)
        controlsBinding.autoPlayBtn?.hide(null)
        playerBinding.seekbar?.hide(null)
        controlsBinding.seekBar?.hide(null)
        controlsBinding.liveCover?.show(null)
        controlsBinding.liveLabel.hide(null)
        // The cover image is resized to the live_cover_width dimension in pixels, and loading is
        // skipped when the localised cover URL is null.
        val coverWidth = ResourceUtils.dimenPx(R.dimen.live_cover_width, this)
        val coverUrl = localise(liveShow.coverImage)
        if (coverUrl != null) {
            val manager = imageManager
            manager.from(this)
            manager.load(coverUrl)
            manager.resize(coverWidth)
            manager.downloadAndLoad(onFinalUriFetched = ActivityCallback(this, 4))
        }
        syncCoverWidth()
        playerBinding.title?.text = localise(liveShow.name)
        playerBinding.artist?.text = localise(liveChannel.name)
        playerBinding.description?.setTextViewProperties(PlayerCommand(6))
        playerBinding.description?.text = localise(liveShow.description)
        controlsBinding.title?.text = localise(liveShow.name)
        controlsBinding.artist?.text = localise(liveChannel.name)
        controlsBinding.liveDescription?.text = localise(liveShow.description)
    }

    /**
     * Returns the screen to its loading state: the indicator shows, the controls are hidden, and
     * the active seekbar is disabled and zeroed. Both flags are set so the next show or hide pass
     * treats the player as hidden.
     */
    fun resetPlayback() {
        playerHidden = true
        controlsVisible = false

        controlsBinding.queueLoadingIndicator.show(null)
        controlsBinding.playerControls.hide(null)
        controlsBinding.centerControls.invisible()
        controlsBinding.expandedControls.invisible()
        controlsBinding.bottomControls.invisible()
        controlsBinding.captionsBtn.hide(null)

        controlsBinding.forward30Logo?.setVisible(!isLive)
        playerBinding.seekbar?.hide(null)

        activeSeekbar.isEnabled = false
        activeSeekbar.progress = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the content view triggers the lazy inflation, so every binding access below uses
        // the views now on screen.
        setContentView(playerBinding.root)

        // Dependency injection.
        val component = (applicationContext as TunedApplication).createFactory()
        // The presenter's view and secondaryView are set right after injection, before any of the
        // setup below can reach them.
        presenter = component.videoPlayerFactoryProvider.get() as PremiumVideoPlayerPresenter
        val coreComponent = component.appComponent
        val manager = coreComponent.thumborImageManager
        // Dagger's check throws if the component returned null for either dependency.
        dagger.internal.Preconditions.checkNotNullFromComponent(manager)
        imageManager = manager
        val appConfig = coreComponent.appConfig
        dagger.internal.Preconditions.checkNotNullFromComponent(appConfig)
        config = appConfig

        presenter.view = this
        presenter.secondaryView = this
        window.decorView.keepScreenOn = true

        playerBinding.viewerIndicator?.setupOverlay(this)

        // A horizontal list of related items whose clicks go to ActivityCallback action 8.
        playerBinding.videoList?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        playerBinding.videoList?.adapter = ShelfItemAdapter(ActivityCallback(this, 8), config, imageManager)
        playerBinding.videoList?.addItemDecoration(InsetDecoration())
        playerBinding.videoList?.isNestedScrollingEnabled = false

        playerBinding.fullscreenBtn?.onClick(ActivityClickTask(this, null, 12))
        playerBinding.liveBadge?.onClick(ActivityClickTask(this, null, 13))

        playerBinding.autoplayLabel?.setVisible(config.autoplayEnabled)
        // The vendor switch shows only when the config reports more than one vendor.
        playerBinding.vendorSwitch?.setVisible(config.hasMultipleVendors, onShown = ActivityAction(this, 5))

        syncCoverWidth()

        playerBinding.closeBtn?.onClick(ActivityClickTask(this, null, 14))
        playerBinding.playPauseBtn?.onClick(ActivityClickTask(this, null, 15))
        controlsBinding.vendorSwitch.onClick(ActivityClickTask(this, null, 16))
        controlsBinding.captionsBtn.onClick(ActivityClickTask(this, null, 17))
        controlsBinding.descriptionBtn?.onClick(ActivityClickTask(this, null, 18))
        controlsBinding.videoListBtn?.onClick(ActivityClickTask(this, null, 2))
        controlsBinding.closeDescriptionBtn?.onClick(ActivityClickTask(this, null, 3))
        controlsBinding.fastforwardBtn.onClick(ActivityClickTask(this, null, 4))
        controlsBinding.seekerBtn.onClick(ActivityClickTask(this, null, 5))
        controlsBinding.nextEpisodeBtn.onClick(ActivityClickTask(this, null, 6))
        controlsBinding.previousEpisodeBtn.onClick(ActivityClickTask(this, null, 7))
        controlsBinding.autoPlayBtn?.onClick(ActivityClickTask(this, null, 8))
        controlsBinding.moreBtn?.onClick(ActivityClickTask(this, null, 9))
        controlsBinding.flPlayerControls.onClick(ActivityClickTask(this, null, 10))
        controlsBinding.playerControls.onClick(ActivityClickTask(this, null, 11))

        if (isPortrait()) {
            // 16:9 player height for the full screen width.
            playerBinding.player.layoutParams.height = (screenWidth() * 0.5625f).roundToInt()
        }

        // Register the media controller SeekBar.
        val seekBar = if (isPortrait()) playerBinding.seekbar else controlsBinding.seekBar
        // The double-bang throws if the layout for the current orientation lacks the expected
        // seekbar.
        activeSeekbar = seekBar!!

        val playerView = playerBinding.player
        // The view's own controller is shown once and set neither to hide on touch nor on a
        // timeout.
        playerView.showController()
        playerBinding.player.setControllerHideOnTouch(false)
        playerBinding.player.setControllerShowTimeoutMs(0)

        val mainContext = kotlinx.coroutines.Dispatchers.Main
        // The listener runs its callbacks on the main dispatcher. The start and stop tracking
        // actions and the progress action are all bound to this activity.
        val seekListener = seekbars.CoroutineSeekBarListener(mainContext)
        seekListener.onStartTrackingTouch = ActivityClickTask(this, null, 0)
        seekListener.onProgressChanged = SeekProgressTask(this, null, 0)
        seekListener.onStopTrackingTouch = ActivityClickTask(this, null, 1)
        activeSeekbar.setOnSeekBarChangeListener(seekListener)

        // Binds to the playback service with a connection action; onDestroy binds again with a
        // second action.
        bindService(PremiumVideoPlayerServiceImpl::class, ServiceConnectionAction(this, 0), 129)

        // Restore activity state following an orientation change.
        if (savedInstanceState?.getBoolean("from_orientation_change", false) ?: false) {
            controlsVisible = savedInstanceState!!.getBoolean("show_controls", false)
            if (controlsVisible) { // If we were showing the controls, then make them visible.
                showControls(savedInstanceState.getBoolean("auto_animate_controls_out", false))
            } else {
                controlsBinding.playerControls.hide(null)
            }
        }

        // Register the custom onBackPressed logic here
        handleBackPress(onBackPressedDispatcher, ActivityCallback(this, 9))

        // Adds the presenter as a lifecycle component so it follows this activity's lifecycle.
        components.add(LifecycleDelegate(presenter))
    }

    override fun onDestroy() {
        bindService(PremiumVideoPlayerServiceImpl::class, ServiceConnectionAction(this, 1), 129)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The screen returns to loading before the presenter reads the new intent's extras.
        resetPlayback()
        presenter.contentSource(intent.extras)
    }

    override fun onPause() {
        // During a rotation nothing is sent, so playback is not paused for the configuration
        // change.
        if (!isChangingConfigurations) {
            pausedForBackground = true
            bindService(PremiumVideoPlayerServiceImpl::class, PlayerCommand(11))
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // One command goes out on every resume, and a second follows only after a pause that was
        // not a configuration change.
        bindService(PremiumVideoPlayerServiceImpl::class, PlayerCommand(4))
        if (pausedForBackground) {
            pausedForBackground = false
            bindService(PremiumVideoPlayerServiceImpl::class, PlayerCommand(5))
        }
        // In landscape the system bars are hidden again on each resume.
        if (isLandscape()) {
            window.hideSystemBars()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves whether this is a rotation, whether the controls were up, and whether a hide timer
        // existed; onCreate reads all three to restore the controls.
        outState.putPairs(
            "from_orientation_change" to isChangingConfigurations,
            "show_controls" to controlsVisible,
            "auto_animate_controls_out" to (hideHandler != null))
        super.onSaveInstanceState(outState)
    }

    fun requestUiUpdate() {
        // Runs ActivityCallback action 3 through runOnActivity with this activity.
        runOnActivity(this, ActivityCallback(this, 3))
    }

    /**
     * Keeps the controls on screen while the dialog is open, first removing the hide timer or else
     * showing them without the auto-hide. It sets the window to fit the system windows and hides
     * the system bars. A new dialog is then built and shown, with a dismiss listener bound to this
     * activity.
     */
    fun showOptions() {
        if (controlsBinding.playerControls.isDisplayed()) {
            cancelHideTimer()
        } else {
            showControls(false)
        }
        val window = window
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, true)
        val decorView = window.decorView
        val insetsController = androidx.core.view.WindowInsetsControllerCompat(window, decorView)
        insetsController.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        optionsDialog = UpgradeDialog(this, false).also {
            it.setOnDismissListener(DismissAction(this, 7))
        }
        optionsDialog!!.show()
    }

    companion object {

        const val START_INDEX = 0

        /** A static the player's callbacks read as they start (and do not use). */
        @JvmField
        val initialValue = 0

    }
}
