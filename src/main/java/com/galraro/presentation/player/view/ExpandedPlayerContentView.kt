/*
 * Drives the full-screen player: it turns media controller callbacks into the cover carousel, seek
 * or waveform bar, transport buttons, lyric and chord tabs, tempo slider, volume slider and
 * download state of the current track. applyState runs when the controller reports a track, and
 * its per-track block resets the view for a new media id. updatePlaybackState runs for each
 * playback state update, moves the position displays and rewires the buttons when the allowed
 * actions change. The last* fields cache what is already drawn so that repeated callbacks skip
 * redundant work. onPlay and onReset register the settings observer, sync service binding and
 * reward receiver, and onHide and onPause2 release them. The companion keeps panel and volume
 * state shared by every instance and animates the mixing waveform between tracks.
 */
package com.galraro.presentation.player.view

import com.galraro.R
import player.actions.PlayerActionHandler as ServiceAction
import android.animation.ValueAnimator
import android.content.Context
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.support.v4.media.MediaMetadataCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import bindings.ExpandedPlayerContentBinding
import bindings.ExpandedPlayerContentBinding.CountdownPanel as HeaderRowBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper
import com.galraro.application.TunedApplication
import com.galraro.data.product.model.TrackProduct
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.LyricContentType
import com.galraro.data.track.model.LyricRow
import com.galraro.data.user.UserRepository
import com.galraro.presentation.common.SongDetailsSliderView
import com.galraro.presentation.common.WaveformView
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.music.dranera.model.DraneraWaveformDataAndTransition
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import com.wang.avi.AVLoadingIndicatorView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import app.dranera.MediaContentType
import app.bottomsheet.PlayerControlsDialog
import app.util.Dimens as Dimensions
import reactive.helpers.DisposeHelper as DisposalHelper
import events.ArtworkClickAction
import app.feed.receivers.ReceiverDispatcher
import app.helpers.onClick
import app.helpers.onTouch
import app.ui.callbacks2.UiUpdateAction as PlayerAction
import app.intent.MultiActionLambda as BackgroundImageCallback
import interactors.ExpandedPlayerPresenterSource
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import links.OpenLinkAction
import app.launcher.AppLog
import player.MediaControllerWrapper
import compat.BuildChecks as PlatformChecks
import playerdata.PlayerInteractor
import app.player.callbacks.DraneraWaveformUpdater
import playerview.CuePointLayoutAction
import playerview.ExpandedPlayerAlbumListener
import playerview.ExpandedPlayerArtAction
import playerview.ExpandedPlayerClickAction
import playerview.ExpandedPlayerSkipAction as ExpandedPlayerMetadataAction
import playerview.ExpandedPlayerMetadataStateAction
import app.player.callbacks.SeekBarProgressListener as ExpandedPlayerSeekBarListener
import playerview.ExpandedPlayerSeekListener
import playerview.ExpandedPlayerTask
import app.player.callbacks.ExpandedPlayerUpdater
import app.player.callbacks.LyricAdapter
import playerview.LyricClickAction
import com.galraro.presentation.common.CenterScrollLinearLayoutManager as LyricLayoutManager
import app.player.callbacks.PlayerDeferredAction2
import app.player.callbacks.ProductCarouselAdapter as PlayerImageAdapter
import app.player.callbacks.PlayerServiceConnection
import playerview.ExpandedPlayerOptionsAction as PlayerSettingsAction
import app.player.callbacks.PlayerTimeUpdater
import app.player.callbacks.TouchInterceptUpdater
import app.player.callbacks.TrackInfoUpdater as TransitionEndAction
import app.player.callbacks.VolumeChangeObserver
import player.presenter.ExpandedPlayerPresenter
import app.auth.dialog.UpgradeDialog as PlayerInfoDialog
import app.landing.ScrollListener as LyricScrollListener
import app.landing.CarouselActionHandler as WaveformProgressAction
import seekbars.CoroutineSeekBarListener
import app.sync.notification.PlaylistSyncListener
import touch.TempoTouchListener
import app.helpers.AnimationUpdateDispatcher
import utils.animateHeight
import utils.artistName
import utils.artworkUrl
import app.helpers.bindService
import app.helpers.bindServiceWithFlags
import utils.contentType
import app.helpers.fadeIn
import app.helpers.fadeOut
import app.helpers.formatDuration
import utils.hasArtwork
import app.helpers.hide
import utils.isAdvert
import utils.isAutomixTrack
import extensions.isDisplayed
import utils.isLocalFile
import utils.isPreviewClip
import utils.isStationTrack
import utils.isUnplayable
import app.helpers.invisible
import utils.mediaIdValue
import app.helpers.onLayoutReady as onNextLayout
import utils.productId
import app.helpers.registerReceiverCompat
import app.helpers.screenHeight
import app.helpers.screenWidth
import extensions.setVisibleAnimated
import utils.setVisibleWithActions
import app.helpers.show
import app.helpers.statusBarHeight
import utils.takeIfValid
import utils.trackSource
import utils.trackTitle
import utils.userRating
import app.helpers.bindService
import androidx.viewbinding.ViewBindings
import volume.VolumeProgressAction
import com.yarolegovich.discretescrollview.transform.ScaleTransformer as ArtworkTransformer
import app.ui2.HalfSpacingDecoration
import android.content.ServiceConnection
import app.ui2.TransitionEndListener
import androidx.core.content.ContextCompat

/**
 * The binding is lateinit and is built in onFinishInflate, so any method that touches binding must
 * not run before inflation finishes; the presenter, config and image manager are set in init only
 * outside edit mode.
 */
class ExpandedPlayerContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        CollapsedPlayerContentView(context, attrs), PlaylistSyncListener {

    /**
     * Read here only to remove this listener and to ask whether the current product is synced;
     * unregisterSyncListener sets it back to null.
     */
    var syncService: SyncServiceImpl? = null
    /**
     * Created by registerSyncListener and unbound and cleared by unregisterSyncListener, so it is
     * non-null only between those two calls.
     */
    var serviceConnection: ServiceConnection? = null
    /**
     * Compared with the new ad flag in updatePlaybackState; together with lastStateFlags it
     * decides whether the button wiring is rebuilt.
     */
    var lastIsAdvert = false
    /**
     * Null until the first track is applied; applyState runs its per-track block only when the
     * media id differs, and uses null to spot the first track.
     */
    var lastMediaId: String? = null
    /**
     * Null means nothing is drawn yet, so the first updatePlaybackState always paints the shuffle
     * button; -1 is stored for ads.
     */
    var lastShuffleMode: Int? = null
    /**
     * Same rule as lastShuffleMode, for the repeat button.
     */
    var lastRepeatMode: Int? = null
    /**
     * Null forces the first favourite icon to be drawn, since a Boolean never equals null.
     */
    var lastFavourite: Boolean? = null
    /**
     * While true, updatePlaybackState leaves the seek bar, waveform, position text and lyric
     * highlight alone.
     */
    var seekingByUser = false
    var lastTrackSource: String? = null
    /**
     * A reported position within 1000 ms of this value is not drawn, so reports close to the seek
     * target do not move the bar.
     */
    var lastSeekPosition: Int? = null
    /**
     * Instance flags for the two panels; switchPanel and selectPanel set exactly one of them,
     * hideExpandedPanels clears both.
     */
    var primaryPanelOpen = false
    var secondaryPanelOpen = false
    var pendingRefresh = false
    /** The carousel's product waiting to be played; an explicit track refused by the swipe step (TaskRunnable 16) clears it. */
    var pendingProduct: com.galraro.data.product.model.Product? = null
    /**
     * Set back to 0 whenever a new track is applied.
     */
    var currentLyricsIndex = 0
    /**
     * Compared with the artwork url in applyState, so the same background is not fetched twice in
     * a row.
     */
    var lastImageUrl: String? = null
    var currentImageUrl: String? = null

    // The background art's urls under the names its load callback uses: the one requested last,
    // and the one shown.
    var currentArt: String?
        get() = currentImageUrl
        set(value) { currentImageUrl = value }
    var displayedArt: String?
        get() = lastImageUrl
        set(value) { lastImageUrl = value }
    /**
     * Side of the square cover in pixels, the smaller of the available height and width computed
     * in layoutPlayerViews.
     */
    var artworkSize = 0
    /**
     * Top margin that puts the tabs just under the cover while no panel is open;
     * hideExpandedPanels animates back to it.
     */
    var lyricsTopOffset = 0
    /**
     * Container height minus the tab row height; it stays 0 until layoutPlayerViews runs, and
     * switchPanel waits for it to be set.
     */
    var panelHeight = 0
    /**
     * Non-null exactly while registered, which is how registerSettingsObserver avoids registering
     * twice and onHide knows what to unregister.
     */
    var settingsObserver: VolumeChangeObserver? = null
    var layoutPending = false
    /**
     * Tempo as a percent offset from normal speed: a factor of 1.08 gives 8, a factor of 0.9 gives
     * -10.
     */
    var tempoProgress = 0
    /**
     * Parsed from the track's original_bpm string; 0 when it is missing or not a number.
     */
    var originalBpm = 0
    /**
     * Duration in milliseconds from the metadata; the companion's waveform helpers divide by it.
     */
    var trackDurationMs = 0L
    /**
     * While true, showControls and hideExpandedPanels fade the tempo reset button together with
     * the tempo button; hideCuePanel clears it.
     */
    var autoExpanded = false
    /**
     * When locked, applyState keeps tempoFactor for the next track instead of resetting it to 1.0;
     * setTempoLock sets it.
     */
    var tempoLocked = false
    /**
     * Automix flag of the current track, cached by applyState so isDraneraActive(null) can answer
     * without metadata.
     */
    var currentTrackDranera = false
    /**
     * While set, position updates skip the waveform view; applyState sets it when the same mixing
     * product is applied again.
     */
    var primaryWaveStale = false
    /**
     * Same as primaryWaveStale, for the waveform seek bar, which applyState also disables.
     */
    var secondaryWaveStale = false
    var scrollOffset = 0
    var lastLyricsIndex = 0
    var lyricsUserScrolling = false
    /**
     * True from onPlay or onReset until onHide or onPause2.
     */
    var attachedToPlayer = false
    var expandedDialog: PlayerControlsDialog? = null
    /**
     * Cancelled and set to null by cancelHideTimer, onHide and onPause2.
     */
    var hideTimer: CountDownTimer? = null
    /**
     * Guards the reward receiver so it is registered and unregistered at most once each.
     */
    var rewardReceiverRegistered = false
    lateinit var binding: ExpandedPlayerContentBinding
    /**
     * Starts at -1 so the first playback state always wires the buttons.
     */
    var lastStateFlags = -1L
    /**
     * Product id of the applied track, -1 before any; sync callbacks compare against it so only
     * this product changes the download buttons.
     */
    var currentTrackId = -1
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Multiplies durations before they are shown; it is 1 / tempoFactor, so a factor of 1.25 shows
     * a 200000 ms track as 160000 ms.
     */
    var playbackSpeedRatio = 1.0f
    var tempoFactor = 1.0f
    var actionsEnabled = true
    /**
     * Product id the mixing engine works on, -1 when none; applyState compares it with the new
     * track's product id.
     */
    var draneraTrackId = -1

    // State the player callbacks keep on the view: a highlight to force once, whether the cover
    // carousel followed a drag and by how many pixels (taken back on the next track), a volume
    // transition under way, whether the waveform is shown, and the story the mixing engine is
    // working on.
    var forceHighlight = false
    var autoScrolled = false
    var imageXOvershoot = 0
    var transitionRunning = false
    var waveformEnabled = true
    var aiDraneraProcessingStoryIndex: Int? = null
    /**
     * Cue marker views added to the cue container, kept so the next track can remove exactly
     * these.
     */
    val cuePointViews = ArrayList<ImageView>()

    /** The view the background image is loaded into (PlayerDeferredAction kind 1, which no screen in this tree builds). */
    val imageTarget: ImageView get() = binding.backgroundImage
    /**
     * Registered against a single action filter in registerRewardReceiver.
     */
    val rewardReceiver = ReceiverDispatcher(this, 6)
    /**
     * Set only outside edit mode, so code reached in a layout preview must not touch it.
     */
    lateinit var presenter: ExpandedPlayerPresenter

    /**
     * Edit mode is skipped because the preview has no application component to cast to; the
     * presenter gets this view as both view and playerView, so presenter calls come back to these
     * methods.
     */
    init {
        if (!isInEditMode) {
            val component = (context.applicationContext as TunedApplication).createFactory()
            val core = component.appComponent
            imageManager = core.thumborImageManager
            config = core.appConfig
            analytics = core.analyticsTracker
            presenter = ExpandedPlayerPresenter(
                component.playerInteractorProvider.get() as PlayerInteractor,
                core.appConfig,
                core.analyticsTracker
            )
            val attachedPresenter = presenter
            attachedPresenter.view = this
            attachedPresenter.playerView = this
            presenter.javaClass
        }
    }

    /**
     * Grows the panel to panelHeight and slides the tabs to the top, marks the open tab, fades in
     * the click-through area and, when tempo control is on, the tempo button; the task is posted
     * after 500 ms, the length of the margin animation.
     */
    fun showControls() {
        binding.panelContainer.animateHeight(targetHeight = panelHeight)
        animateTopMargin(binding.tabsContainer, 0)
        if (primaryPanelOpen) {
            setLyricsPanel(true, true)
        }
        if (secondaryPanelOpen) {
            setDraneraPanel(true, true)
        }
        binding.clickThroughContainer.fadeIn()
        if (config.tempoControlEnabled) {
            binding.tempoButtonContainer.fadeIn()
            if (autoExpanded) {
                binding.tempoResetButton.fadeIn()
            }
        }
        binding.lyricsRecyclerView.postDelayed(ExpandedPlayerTask(this, 2), 500L)
    }

    /**
     * Animates from the current top margin to the target over 500 ms with deceleration; layouts
     * whose params are not margin params start from 0, and each frame goes to
     * AnimationUpdateDispatcher kind 1 with the layout.
     */
    fun animateTopMargin(layout: LinearLayout, topMargin: Int) {
        val params = layout.layoutParams as? ViewGroup.MarginLayoutParams
        val animator = ValueAnimator.ofInt(params?.topMargin ?: 0, topMargin)
        animator.addUpdateListener(AnimationUpdateDispatcher(1, layout, this))
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 500L
        animator.start()
    }

    /**
     * Clears autoExpanded, then both the reset button fade and the slider collapse run for 250 ms;
     * ExpandedPlayerUpdater kind 2 runs when the height reaches 0.
     */
    fun hideCuePanel() {
        autoExpanded = false
        binding.tempoResetButton.fadeIn(250L)
        binding.tempoSliderContainer.animateHeight(
            duration = 250L,
            targetHeight = 0,
            onEnd = ExpandedPlayerUpdater(this, 2)
        )
    }

    /**
     * Enabling and tint go together, so a disabled thumb is both inert and drawn in the disabled
     * colour.
     */
    fun setRatingButtonsEnabled(enabled: Boolean) {
        binding.thumbUpButton.isEnabled = enabled
        val enabledColour = 2131099903
        val color = ContextCompat.getColor(context, if (!enabled) R.color.player_control_disabled else R.color.player_rating_enabled)
        binding.thumbUpButton.setColorFilter(color)
        binding.thumbDownButton.isEnabled = enabled
        val color1 = ContextCompat.getColor(context, if (!enabled) R.color.player_control_disabled else enabledColour)
        binding.thumbDownButton.setColorFilter(color1)
    }

    /**
     * Maps a tempo offset in the range of about ±15 onto the slider, with 0 at the middle: with
     * max 300 the middle is 150 and each step is about 0.1, so tempo 10 lands near 250 and tempo
     * -10 near 50; toInt truncates the sum.
     */
    fun tempoToSliderProgress(tempo: Int): Int {
        val mid = binding.tempoSeekBar.max / 2
        return ((if (tempo > 0) tempo / (15.000001f / mid) else -abs(tempo / (-15.000001f / mid))) + mid).toInt()
    }

    /**
     * Undoes showControls: deselects the open tab with animation, clears both flags, collapses the
     * panel to 0 and slides the tabs back to lyricsTopOffset; resetRemembered also clears the
     * companion's remembered choice so a later view opens with no panel.
     */
    fun hideExpandedPanels(resetRemembered: Boolean) {
        if (primaryPanelOpen) {
            setLyricsPanel(false, true)
        }
        if (secondaryPanelOpen) {
            setDraneraPanel(false, true)
        }
        primaryPanelOpen = false
        secondaryPanelOpen = false
        if (resetRemembered) {
            primaryPanelOpenStatic = false
            secondaryPanelOpenStatic = false
        }
        binding.panelContainer.animateHeight(targetHeight = 0)
        animateTopMargin(binding.tabsContainer, lyricsTopOffset)
        if (binding.lyricsLoadingIndicator.isDisplayed()) {
            binding.lyricsLoadingIndicator.fadeIn()
        }
        if (binding.lyricsLoadingIndicator.isDisplayed() || binding.lyricsMessageText.isDisplayed()) {
            binding.lyricsMessageText.fadeIn()
        }
        binding.clickThroughContainer.fadeOut()
        if (config.tempoControlEnabled) {
            binding.tempoButtonContainer.fadeOut()
            if (autoExpanded) {
                binding.tempoResetButton.fadeOut()
            }
        }
    }

    /**
     * Setting the field to null after cancel makes repeated calls harmless.
     */
    fun cancelHideTimer() {
        binding.headerRow.content.hide(null)
        hideTimer?.cancel()
        hideTimer = null
    }

    /**
     * Both flags show both tab containers, one flag shows one container, and with neither flag the
     * containers keep their state; both tab labels are then reset to unselected without animation.
     */
    fun setPanelVisibility(showLyrics: Boolean, showChords: Boolean) {
        if (showLyrics && showChords) {
            binding.firstTabContainer.show(null)
            binding.secondTabContainer.show(null)
        } else if (showLyrics) {
            binding.firstTabContainer.hide(null)
            binding.secondTabContainer.show(null)
        } else if (showChords) {
            binding.firstTabContainer.show(null)
            binding.secondTabContainer.hide(null)
        }
        setLyricsPanel(false, false)
        setDraneraPanel(false, false)
    }

    /**
     * The swap between waveform and seek bar happens only if one of them is already shown, so a
     * hidden progress area stays hidden; when mixing is active the music service is bound again
     * with forceReload and clearTempo carried by DraneraWaveformUpdater.
     */
    fun refreshDraneraState(forceReload: Boolean, clearTempo: Boolean) {
        if (binding.waveformContainer.isDisplayed() || binding.seekBar.isDisplayed()) {
            binding.waveformContainer.setVisibleAnimated(isDraneraActive(null))
            binding.seekBar.setVisibleAnimated(!isDraneraActive(null))
        }
        if (isDraneraActive(null)) {
            val updater = DraneraWaveformUpdater(this, forceReload, clearTempo)
            context.bindService(MusicPlayerServiceImpl::class, updater)
        }
    }

    /**
     * True only when the view config and the interactor config both enable mixing, the features
     * are supported and enabled, and the track is an automix track, read from the given metadata
     * or, for null, from currentTrackDranera.
     */
    fun isDraneraActive(metadata: MediaMetadataCompat?): Boolean {
        if (config.draneraEnabled) {
            val interactor = presenter.interactor as ExpandedPlayerPresenterSource
            if (interactor.config.draneraEnabled) {
                val features = interactor.draneraFeatures
                if (features.isSupported() && features.isEnabled()) {
                    val user = (interactor.userRepository as UserRepository).currentUser
                    user?.hasActiveSub
                    if (if (metadata != null) metadata.isAutomixTrack() else currentTrackDranera) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Registers once while rewards are enabled; onHide and onPause2 unregister under the same flag
     * and config check, keeping the pair balanced.
     */
    fun registerRewardReceiver() {
        if (!rewardReceiverRegistered && config.rewardsEnabled) {
            val filter = IntentFilter("com.galraro.android.REWARD_OFFLINE_CLEARED_DUE_TO_BREACH")
            context.registerReceiverCompat(rewardReceiver, filter)
            rewardReceiverRegistered = true
        }
    }

    /**
     * Binds only when offline, downloads and the sync service are all enabled, the same three
     * checks unregisterSyncListener uses; where the platform check asks for bind flags, the value
     * 65 is passed.
     */
    fun registerSyncListener() {
        if (config.offlineEnabled && config.downloadsEnabled && config.syncServiceEnabled) {
            serviceConnection = PlayerServiceConnection(this, 1)
            if (PlatformChecks.requiresBindFlags()) {
                context.bindServiceWithFlags(SyncServiceImpl::class, serviceConnection!!, 65)
            } else {
                context.bindService(SyncServiceImpl::class, serviceConnection!!)
            }
        }
    }

    /**
     * Watches all of Settings.System, descendants included, through VolumeChangeObserver; the null
     * check keeps it to one registration.
     */
    fun registerSettingsObserver() {
        if (settingsObserver == null) {
            settingsObserver = VolumeChangeObserver(this)
            val contentResolver = context.applicationContext.contentResolver
            contentResolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver!!)
        }
    }

    /**
     * Sizes the cover and places the tabs, badge, label and info row from the container height;
     * with height 1600, width 1080 and density 2 the cover is min(1600-96, 1080-144) = 936 and the
     * carousel spacing is -(936-655.2)/2 + 24 = -116.4.
     */
    fun layoutPlayerViews() {
        val imageAdapter = binding.artworkScrollView.adapter as PlayerImageAdapter
        val height = binding.container.height
        val availableHeight = height - TypedValue.applyDimension(1, 48f, resources.displayMetrics).toInt()
        val availableWidth = context.screenWidth() - TypedValue.applyDimension(1, 72f, resources.displayMetrics).toInt()
        artworkSize = min(availableHeight, availableWidth)
        val size = artworkSize.toFloat()
        val margin = 12f
        val offset = -((size - 0.7f * size) / 2) + TypedValue.applyDimension(1, margin, resources.displayMetrics).toInt()
        // Old decorations are removed first, since repeated layout passes would otherwise stack
        // the negative spacing.
        while (binding.artworkScrollView.itemDecorationCount > 0) {
            binding.artworkScrollView.removeItemDecorationAt(0)
        }
        // The negative spacing pulls neighbouring covers, which the transformer shrinks to 0.7 of
        // full size, in towards the centre one.
        binding.artworkScrollView.addItemDecoration(HalfSpacingDecoration(offset.toInt(), 0))
        // In the example above round(-116.4) + 936 gives 820.
        scrollOffset = offset.roundToInt() + artworkSize
        imageAdapter.imageSize = artworkSize
        binding.artworkContainer.layoutParams.height = artworkSize
        binding.artworkContainer.layoutParams.width = artworkSize
        binding.tabsContainer.measure(0, 0)
        // The cover is centred vertically, so its bottom edge is (1600 - 936) / 2 + 936 = 1268 in
        // the example; the tabs are centred on that edge.
        val artworkBottom = (binding.container.height - artworkSize) / 2 + artworkSize
        lyricsTopOffset = artworkBottom - binding.secondTabContainer.measuredHeight / 2
        panelHeight = binding.container.height - binding.tabsContainer.measuredHeight
        // With no panel open the tabs sit at the offset; with one open the panel keeps the full
        // panel height instead.
        if (!primaryPanelOpen && !secondaryPanelOpen) {
            binding.tabsContainer.updateLayoutParams<RelativeLayout.LayoutParams> {
                topMargin = lyricsTopOffset
            }
        } else {
            binding.panelContainer.updateLayoutParams {
                this.height = panelHeight
            }
        }
        // Places the badge at the cover's top-right corner, pulled out by the 12 dp margin.
        binding.blockchainBadge.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = (binding.container.height - artworkSize) / 2 -
                    TypedValue.applyDimension(1, margin, resources.displayMetrics).toInt()
            marginEnd = (context.screenWidth() - artworkSize) / 2 -
                    TypedValue.applyDimension(1, margin, resources.displayMetrics).toInt()
        }
        binding.externalLabel.measure(0, 0)
        // Centres the external label vertically on the cover's top edge.
        val labelTop = (binding.container.height - artworkSize) / 2 - binding.externalLabel.measuredHeight / 2
        binding.externalLabel.updateLayoutParams<RelativeLayout.LayoutParams> {
            topMargin = labelTop
        }
        binding.tempoButtonContainer.setVisibleAnimated(config.tempoControlEnabled, onShown = ExpandedPlayerUpdater(this, 3))
        binding.infoContainer.updateLayoutParams<RelativeLayout.LayoutParams> {
            val infoTop = (binding.container.height - artworkSize) / 2 + artworkSize
            topMargin = Dimensions.pixelSize(2131166305, context) + infoTop
        }
    }

    /**
     * Marks one panel open, remembers it in the companion when asked, scrolls the lyrics to the
     * top, and shows the controls at once if the layout pass has set panelHeight; otherwise
     * ExpandedPlayerTask kind 1 is posted after 500 ms.
     */
    fun switchPanel(rememberChoice: Boolean, isSecondary: Boolean) {
        if (isSecondary) {
            primaryPanelOpen = false
            secondaryPanelOpen = true
            if (rememberChoice) {
                primaryPanelOpenStatic = false
                secondaryPanelOpenStatic = true
            }
        } else {
            primaryPanelOpen = true
            secondaryPanelOpen = false
            if (rememberChoice) {
                primaryPanelOpenStatic = true
                secondaryPanelOpenStatic = false
            }
        }
        if (binding.lyricsRecyclerView.layoutManager != null) {
            binding.lyricsRecyclerView.scrollToPosition(0)
        }
        if (panelHeight != 0) {
            showControls()
        } else {
            Handler(Looper.getMainLooper()).postDelayed(ExpandedPlayerTask(this, 1), 500L)
        }
    }

    /**
     * The flag picks one of two message strings; the spinner and list are hidden so the message is
     * the only thing in the panel.
     */
    fun showLyricsPlaceholder(lyricsUnavailable: Boolean) {
        binding.lyricsLoadingIndicator.hide(null)
        binding.lyricsRecyclerView.hide(null)
        binding.lyricsMessageText.setText(if (lyricsUnavailable) 2131952564 else 2131952599)
        binding.lyricsMessageText.show(null)
    }

    fun showLoadingState() {
        binding.lyricsLoadingIndicator.show(null)
        binding.lyricsRecyclerView.hide(null)
        binding.lyricsMessageText.hide(null)
    }

    /**
     * The two row layouts are inflated only to measure their heights; blank rows pad both ends so
     * the first and last lyric can scroll to the middle: panelHeight 900 with 60 px rows gives 900
     * / 60 / 2 = 7 rows at each end.
     */
    fun showLyrics(lyrics: List<LyricRow>, expandedLayout: Boolean) {
        binding.lyricsLoadingIndicator.hide(null)
        binding.lyricsRecyclerView.show(null)
        binding.lyricsMessageText.hide(null)
        val lineView = LayoutInflater.from(context).inflate(2131558662, null)
        lineView.measure(0, 0)
        val expandedLineView = LayoutInflater.from(context).inflate(2131558663, null)
        expandedLineView.measure(0, 0)
        // Empty rows before and after the lyrics so the first and last lines can reach the middle.
        val paddingRows = panelHeight / (if (expandedLayout) expandedLineView.measuredHeight else lineView.measuredHeight) / 2
        binding.lyricsRecyclerView.setHasFixedSize(true)
        // A fresh layout manager and adapter replace those of the previous track on each call.
        binding.lyricsRecyclerView.layoutManager = LyricLayoutManager(context)
        val lyricAdapter = LyricAdapter(paddingRows, LyricClickAction(this, 2))
        if (expandedLayout != lyricAdapter.isExpandedLayout) {
            lyricAdapter.isExpandedLayout = expandedLayout
            lyricAdapter.notifyDataSetChanged()
        }
        binding.lyricsRecyclerView.adapter = lyricAdapter
        binding.lyricsRecyclerView.addOnScrollListener(LyricScrollListener(this, 4))
        binding.lyricsRecyclerView.onTouch(TouchInterceptUpdater(this, null))
        val adapter = binding.lyricsRecyclerView.adapter as LyricAdapter
        // Metadata rows are kept only when the adapter shows them, empty rows only when it shows
        // empty rows, lyric rows in every case, and any other row type is dropped.
        val rows = adapter.rows as MutableList<LyricRow>
        rows.clear()
        for (row in lyrics) {
            if ((row.type == LyricContentType.TITLE || row.type == LyricContentType.ARTIST
                            || row.type == LyricContentType.ALBUM) && adapter.showMetadataRows) {
                rows.add(row)
            }
            if (row.type == LyricContentType.EMPTY && adapter.showEmptyRows) {
                rows.add(row)
            }
            if (row.type == LyricContentType.LYRIC) {
                rows.add(row)
            }
        }
        // Each pass adds one blank row at the start and one at the end; with 0 padding rows the
        // range 1..0 is empty and nothing is added.
        for (index in 1..adapter.paddingRows) {
            rows.add(0, LyricRow(LyricContentType.EMPTY, 0L, ""))
            rows.add(LyricRow(LyricContentType.EMPTY, 0L, ""))
        }
        adapter.notifyDataSetChanged()
        (binding.lyricsRecyclerView.adapter as LyricAdapter).updatePlaybackPosition(lastPlaybackPosition)
    }

    /** The rows the presenter loaded: the lyrics, or with [chordChart] the chord chart's wider rows. */
    @Suppress("UNCHECKED_CAST")
    fun showResults(rows: List<*>, chordChart: Boolean) = showLyrics(rows as List<LyricRow>, chordChart)

    /**
     * These three methods each show one of the download, downloaded and downloading buttons and
     * hide the other two.
     */
    fun showDownloadingState() {
        binding.downloadButton.hide(null)
        binding.downloadedButton.hide(null)
        binding.downloadingButton.show(null)
    }

    fun showDownloadedState() {
        binding.downloadButton.hide(null)
        binding.downloadedButton.show(null)
        binding.downloadingButton.hide(null)
    }

    fun showDownloadButton() {
        binding.downloadButton.show(null)
        binding.downloadedButton.hide(null)
        binding.downloadingButton.hide(null)
    }

    /** The sync button shows the user's sync setting: selected while it is on. */
    fun showSyncToggle(enabled: Boolean) {
        binding.syncButton.isSelected = enabled
    }

    /**
     * applyState reads the flag on the next track to decide whether tempoFactor survives.
     */
    fun setTempoLock(locked: Boolean) {
        tempoLocked = locked
        binding.tempoLockButton.setImageResource(if (locked) 2131231134 else 2131231253)
    }

    fun showInfoDialog() {
        PlayerInfoDialog(context, false).show()
    }

    fun setVolumeControlVisible(visible: Boolean) {
        if (visible) {
            binding.volumeContainer.show(null)
        } else {
            binding.volumeContainer.invisible()
        }
    }

    /**
     * Clears the companion's pending flag and moves the slider to the saved level; with no saved
     * level the slider goes to its maximum.
     */
    fun updateVolumeLevel() {
        volumeSyncPending = false
        val level = savedVolumeLevel
        val volumeSeekBar = binding.volumeSeekBar
        volumeSeekBar.progress = level ?: volumeSeekBar.max
    }

    /**
     * Mirror of registerSyncListener under the same three config checks: removes this listener
     * from the service if one is connected, unbinds, and clears both fields so a second call does
     * nothing.
     */
    fun unregisterSyncListener() {
        if (config.offlineEnabled && config.downloadsEnabled && config.syncServiceEnabled) {
            AppLog.debug("><><><> remove ExpandedPlayerContentView listener")
            syncService?.removeSyncListener(this)
            val connection = serviceConnection
            if (connection != null) {
                context.unbindService(connection)
            }
            syncService = null
            serviceConnection = null
        }
    }

    /**
     * Progress is a fraction: 0.456 becomes 45 after truncation and shows as 45%.
     */
    override fun onDownloadProgress(progress: Float) {
        val percent = (progress * 100).toInt()
        binding.downloadProgressIndicator.progress = percent
        binding.downloadProgressText.text = "$percent%"
    }

    /**
     * Swaps the two labels of the secondary tab between open and closed; animate picks fades over
     * instant show and hide.
     */
    fun setDraneraPanel(open: Boolean, animate: Boolean) {
        if (open) {
            if (animate) {
                binding.secondaryTabSelectedText.fadeOut()
                binding.secondaryTabText.fadeIn()
            } else {
                binding.secondaryTabSelectedText.show(null)
                binding.secondaryTabText.hide(null)
            }
        } else if (animate) {
            binding.secondaryTabSelectedText.fadeIn()
            binding.secondaryTabText.fadeOut()
        } else {
            binding.secondaryTabSelectedText.hide(null)
            binding.secondaryTabText.show(null)
        }
    }

    /**
     * ExpandedPlayerTask kind 0 runs 200 ms later on the main thread.
     */
    override fun onShow() {
        Handler(Looper.getMainLooper()).postDelayed(ExpandedPlayerTask(this, 0), 200L)
    }

    /**
     * Same swap as setDraneraPanel, for the primary tab's labels.
     */
    fun setLyricsPanel(open: Boolean, animate: Boolean) {
        if (open) {
            if (animate) {
                binding.primaryTabSelectedText.fadeOut()
                binding.primaryTabText.fadeIn()
            } else {
                binding.primaryTabSelectedText.show(null)
                binding.primaryTabText.hide(null)
            }
        } else if (animate) {
            binding.primaryTabSelectedText.fadeIn()
            binding.primaryTabText.fadeOut()
        } else {
            binding.primaryTabSelectedText.hide(null)
            binding.primaryTabText.show(null)
        }
    }

    /**
     * Queued, started, error, completed, cancelled and stopped sync events leave the view
     * unchanged; only product start, product complete and progress move the download buttons.
     */
    override fun onSyncQueued(status: SyncStatus) {}

    /**
     * Each call binds a new PlayerServiceConnection of kind 3; onStop, onReset and applyState call
     * it.
     */
    fun bindMusicService() {
        val connection = PlayerServiceConnection(this, 3)
        context.bindService(MusicPlayerServiceImpl::class, connection)
    }

    /**
     * Releases what onPlay and onReset registered: the settings observer, the sync binding and the
     * reward receiver; the hide timer is cancelled too.
     */
    override fun onHide() {
        attachedToPlayer = false
        val observer = settingsObserver
        if (observer != null) {
            context.applicationContext.contentResolver.unregisterContentObserver(observer)
            settingsObserver = null
        }
        unregisterSyncListener()
        if (rewardReceiverRegistered && config.rewardsEnabled) {
            context.unregisterReceiver(rewardReceiver)
            rewardReceiverRegistered = false
        }
        hideTimer?.cancel()
        hideTimer = null
    }

    /**
     * Registrations happen before presenter.onResume and refresh, so callbacks they trigger find
     * the observers in place.
     */
    override fun onPlay() {
        attachedToPlayer = true
        registerSettingsObserver()
        registerSyncListener()
        registerRewardReceiver()
        presenter.onResume()
        presenter.refresh()
    }

    /**
     * Same release as onHide, preceded by pausing the presenter.
     */
    override fun onPause2() {
        presenter.onPause()
        attachedToPlayer = false
        val observer = settingsObserver
        if (observer != null) {
            context.applicationContext.contentResolver.unregisterContentObserver(observer)
            settingsObserver = null
        }
        unregisterSyncListener()
        if (rewardReceiverRegistered && config.rewardsEnabled) {
            context.unregisterReceiver(rewardReceiver)
            rewardReceiverRegistered = false
        }
        hideTimer?.cancel()
        hideTimer = null
    }

    override fun onSyncStart(status: SyncStatus) {}

    override fun onStop() {
        bindMusicService()
    }

    /**
     * Like onPlay, and also reloads download state for the current product and refreshes the
     * controls dialog if it is showing; with mixing enabled the carousel gets a fresh adapter, the
     * music service is bound again, and the waveform is reloaded with forceReload set.
     */
    override fun onReset() {
        presenter.onResume()
        attachedToPlayer = true
        registerSettingsObserver()
        registerSyncListener()
        registerRewardReceiver()
        presenter.refresh()
        presenter.loadSongs(currentTrackId)
        val dialog = expandedDialog
        if (dialog != null && dialog.isShowing) {
            expandedDialog!!.presenter.refresh()
        }
        if (config.draneraEnabled) {
            binding.artworkScrollView.adapter = PlayerImageAdapter(null, config, imageManager)
            bindMusicService()
            binding.container.onNextLayout(ExpandedPlayerUpdater(this, 0))
            AppLog.info("Dranera --> WAVEFORM: invalidate waveform due to expand player onResume")
            refreshDraneraState(true, false)
        }
    }

    override fun onDetach() {
        presenter.javaClass
    }

    /**
     * Called for each playback state; with no state nothing changes. It draws position, buffer,
     * buttons, shuffle, repeat and favourite, each only when its input differs from what was
     * drawn.
     */
    override fun updatePlaybackState(mediaController: MediaControllerWrapper) {
        val state = mediaController.playbackState ?: return
        val metadata = mediaController.currentMetadata()
        val isAd = metadata?.isAdvert() ?: false
        var repeatMode = -1
        // For ads both modes become -1, which falls into the dimmed branches below.
        val shuffleMode = if (isAd) -1 else mediaController.shuffleMode
        if (!isAd) {
            repeatMode = mediaController.repeatMode
        }
        val isFavourited = metadata != null && metadata.getLong("is_track_favourited") == 1L
        // A seek bar max of 1000 is treated as not yet set; the first state that carries metadata
        // sets the duration on the seek bar, waveform bar and waveform.
        if (binding.seekBar.max == 1000 && metadata != null) {
            val duration = metadata.getLong("android.media.metadata.DURATION")
            val durationInt = duration.toInt()
            binding.seekBar.max = durationInt
            // The shown duration is scaled by playbackSpeedRatio, so it reflects the tempo change.
            binding.durationText.text = (duration * playbackSpeedRatio).toLong().formatDuration(context)
            binding.waveformSeekBar.max = durationInt
            binding.waveformView.primaryDuration = durationInt
        }
        val position = state.position
        // Comparisons use lastPlaybackPosition and lastBufferPosition as they stand before the
        // super call below.
        if (position != lastPlaybackPosition && !seekingByUser) {
            val seekPosition = lastSeekPosition
            // With lastSeekPosition 60000, a report of 60400 is 400 ms away and ignored, while
            // 61200 is drawn.
            if (seekPosition == null || abs(seekPosition - position.toInt()) >= 1000L) {
                val positionInt = position.toInt()
                binding.seekBar.progress = positionInt
                // The waveform moves only while mixing is active and the position is not exactly
                // the track's end; a stale wave flag holds its part still.
                if (isDraneraActive(metadata) &&
                        (metadata == null || positionInt != metadata.getLong("android.media.metadata.DURATION").toInt())) {
                    if (!primaryWaveStale) {
                        binding.waveformView.progress = positionInt
                    }
                    if (!secondaryWaveStale) {
                        binding.waveformSeekBar.progress = positionInt
                    }
                }
                // Hours are shown when the scaled duration reaches 3.6E06 ms, one hour.
                binding.positionText.text = (position * playbackSpeedRatio).toLong()
                        .formatDuration(context, showHours = binding.seekBar.max * playbackSpeedRatio >= 3.6E06f)
                // The presenter's view is this view, set in init, so this reaches the lyric list
                // of this view.
                val presenterView = presenter.view
                val adapter = presenterView.binding.lyricsRecyclerView.adapter
                if (adapter != null) {
                    (adapter as LyricAdapter).updatePlaybackPosition(position)
                }
            }
        }
        val buffered = state.bufferedPosition
        if (buffered != lastBufferPosition) {
            val bufferedInt = buffered.toInt()
            // Negative buffered positions are clamped to 0.
            binding.seekBar.secondaryProgress = max(bufferedInt, 0)
            if (isDraneraActive(metadata)) {
                binding.waveformSeekBar.secondaryProgress = max(bufferedInt, 0)
            }
        }
        super.updatePlaybackState(mediaController)
        val actions = state.actions
        // Button wiring and visibility are rebuilt only when the allowed actions or the ad flag
        // change.
        if (actions != lastStateFlags || isAd != lastIsAdvert) {
            binding.nextButton.onClick(ExpandedPlayerMetadataAction(this, mediaController, null, 0))
            binding.customActionButton.onClick(ExpandedPlayerMetadataAction(this, mediaController, null, 1))
            binding.previousButton.onClick(ExpandedPlayerClickAction(this, null, 8))
            binding.fastForwardButton.onClick(ExpandedPlayerClickAction(this, null, 9))
            binding.rewindButton.onClick(ExpandedPlayerClickAction(this, null, 10))
            binding.repeatButton.onClick(ExpandedPlayerClickAction(this, null, 11))
            binding.shuffleButton.onClick(ExpandedPlayerClickAction(this, null, 12))
            binding.speedButton.onClick(ExpandedPlayerClickAction(this, null, 13))
            binding.moreButton.onClick(ExpandedPlayerClickAction(this, null, 6))
            binding.favouriteButton.onClick(ExpandedPlayerClickAction(this, null, 7))
            binding.seekBar.setOnSeekBarChangeListener(ExpandedPlayerSeekBarListener(this, 0))
            binding.waveformSeekBar.setOnSeekBarChangeListener(ExpandedPlayerSeekBarListener(this, 1))
            // Next and previous are tinted and clickable only when their action bit is set and no
            // ad plays.
            if ((actions and 0x20L) == 32L && !isAd) {
                binding.nextButton.setColorFilter(ContextCompat.getColor(context, R.color.player_control_enabled))
                binding.nextButton.isClickable = true
            } else {
                binding.nextButton.setColorFilter(ContextCompat.getColor(context, R.color.player_control_disabled))
                binding.nextButton.isClickable = false
            }
            if ((actions and 0x10L) == 16L && !isAd) {
                binding.previousButton.setColorFilter(ContextCompat.getColor(context, R.color.player_control_enabled))
                binding.previousButton.isClickable = true
            } else {
                binding.previousButton.setColorFilter(ContextCompat.getColor(context, R.color.player_control_disabled))
                binding.previousButton.isClickable = false
            }
            // Fast forward takes the next button's place and rewind the previous button's place,
            // so each slot shows one of its two buttons.
            val canFastForward = (actions and 0x40L) == 64L
            val canRewind = (actions and 8L) == 8L
            binding.fastForwardButton.setVisibleAnimated(canFastForward)
            binding.nextButton.setVisibleAnimated(!canFastForward)
            binding.rewindButton.setVisibleAnimated(canRewind)
            binding.previousButton.setVisibleAnimated(!canRewind)
            // The repeat and shuffle row shows only when both modes are allowed and the config
            // enables it; during ads the buttons stay visible but not clickable.
            val canRepeat = (actions and 0x40000L) == 262144L
            val canShuffle = (actions and 0x200000L) == 2097152L
            binding.repeatButton.isClickable = canRepeat && !isAd
            binding.shuffleButton.isClickable = canShuffle && !isAd
            binding.repeatShuffleContainer.setVisibleAnimated(canRepeat && canShuffle && config.repeatShuffleEnabled)
            val canRate = (actions and 0x80L) == 128L
            val hasCustomAction = (actions and 0x2000000L) == 33554432L
            val canChangeSpeed = (actions and 0x400000L) == 4194304L
            // Shuffle, thumb down and speed share a slot, as do repeat, thumb up and the custom
            // action: with rating allowed and neither speed nor custom action, both thumbs show
            // and shuffle and repeat hide.
            binding.speedButton.setVisibleAnimated(canChangeSpeed)
            binding.shuffleButton.setVisibleAnimated(!canRate && !canChangeSpeed)
            binding.repeatButton.setVisibleAnimated(!canRate && !hasCustomAction)
            binding.thumbDownButton.setVisibleAnimated(canRate && !canChangeSpeed)
            binding.thumbUpButton.setVisibleAnimated(canRate && !hasCustomAction)
            binding.customActionButton.setVisibleAnimated(hasCustomAction)
            // A seekable non-ad track gets the waveform when mixing is active and the seek bar
            // otherwise; anything else gets the plain progress bar.
            val canSeek = (actions and 0x100L) == 256L && !isAd
            binding.waveformContainer.setVisibleAnimated(canSeek && isDraneraActive(metadata))
            binding.seekBar.setVisibleAnimated(canSeek && !isDraneraActive(metadata))
            binding.progressBar.setVisibleAnimated(!canSeek)
            lastStateFlags = actions
            lastIsAdvert = isAd
        }
        val previousShuffle = lastShuffleMode
        if (previousShuffle == null || shuffleMode != previousShuffle) {
            // 0 draws the normal icon, 1 the active icon in the active colour, and any other
            // value, such as -1 for ads, the normal icon at half alpha.
            when (shuffleMode) {
                0 -> {
                    binding.shuffleButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_enabled))
                    binding.shuffleButton.setImageResource(2131231193)
                    binding.shuffleButton.alpha = 1.0f
                }
                1 -> {
                    binding.shuffleButton.setColorFilter(ContextCompat.getColor(context, R.color.player_control_active))
                    binding.shuffleButton.setImageResource(2131231194)
                    binding.shuffleButton.alpha = 1.0f
                }
                else -> {
                    binding.shuffleButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_enabled))
                    binding.shuffleButton.setImageResource(2131231193)
                    binding.shuffleButton.alpha = 0.5f
                }
            }
            lastShuffleMode = shuffleMode
        }
        val previousRepeat = lastRepeatMode
        // Same scheme as shuffle with two active repeat values, each with its own icon.
        if (previousRepeat == null || repeatMode != previousRepeat) {
            when (repeatMode) {
                0 -> {
                    binding.repeatButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_enabled))
                    binding.repeatButton.setImageResource(2131231136)
                    binding.repeatButton.alpha = 1.0f
                }
                1 -> {
                    binding.repeatButton.setColorFilter(ContextCompat.getColor(context, R.color.player_control_active))
                    binding.repeatButton.setImageResource(2131231140)
                    binding.repeatButton.alpha = 1.0f
                }
                2 -> {
                    binding.repeatButton.setColorFilter(ContextCompat.getColor(context, R.color.player_control_active))
                    binding.repeatButton.setImageResource(2131231137)
                    binding.repeatButton.alpha = 1.0f
                }
                else -> {
                    binding.repeatButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_enabled))
                    binding.repeatButton.setImageResource(2131231136)
                    binding.repeatButton.alpha = 0.5f
                }
            }
            lastRepeatMode = repeatMode
        }
        // The icon is swapped only when the favourite flag changes.
        if (isFavourited != lastFavourite) {
            val icon = if (isFavourited) 2131231214 else 2131231211
            binding.favouriteButton.setImageDrawable(ContextCompat.getDrawable(context, icon))
            lastFavourite = isFavourited
        }
    }

    /**
     * Checked on each progress tick; once the service reports the current product as synced among
     * songs, the downloaded state is shown.
     */
    override fun onSyncProgress(progress: Long, total: Long, status: SyncStatus) {
        val service = syncService
        if (service != null && service.isProductSynced(currentTrackId, ProductType.SONGS.value)) {
            showDownloadedState()
        }
    }

    /**
     * Nothing happens without valid metadata and a media id. The large block resets the view for a
     * new track; the control containers, artist click and rating buttons below it are refreshed on
     * each call.
     */
    override fun applyState(mediaController: MediaControllerWrapper) {
        val metadata = mediaController.currentMetadata().takeIfValid() ?: return
        val mediaId = metadata.mediaIdValue() ?: return
        val mediaContentType = metadata.contentType()
        val isLocalFile = metadata.isLocalFile()
        val isStation = metadata.isStationTrack()
        val isExternal = mediaContentType == MediaContentType.EXTERNAL
        val isAd = metadata.isAdvert()
        // Only positive artist ids are passed to the artist click action; 0 or less becomes null.
        val artistId = if (metadata.getLong("artist_id").toInt() > 0) metadata.getLong("artist_id").toInt() else null
        currentTrackDranera = metadata.isAutomixTrack()
        // Station tracks bind the music service with ServiceAction kind 10 on each call, not only
        // on a track change.
        if (config.stationPlaybackEnabled && isStation) {
            context.bindService(MusicPlayerServiceImpl::class, ServiceAction(10))
        }
        // External content reruns the whole block on each call even when the media id is
        // unchanged.
        if (lastMediaId != mediaId || isExternal) {
            val trackedId = draneraTrackId
            // The music service is rebound unless dranera is already tracking this very product.
            if (!isDraneraActive(metadata) || trackedId == -1 || trackedId != metadata.productId()) {
                bindMusicService()
            }
            binding.sourceText.setVisibleAnimated(!mediaId.isBlank(), onShown = ExpandedPlayerUpdater(this, 6))
            val artworkUrl = metadata.artworkUrl()
            // Exactly one of the carousel and the single cover is shown: the carousel for a non-ad
            // track with artwork, the single cover otherwise.
            binding.artworkScrollView.setVisibleAnimated(
                metadata.hasArtwork() && !isAd,
                onShown = PlayerAction(13, this, mediaContentType)
            )
            binding.artworkContainer.setVisibleAnimated(
                !metadata.hasArtwork() || isAd,
                onShown = ArtworkClickAction(this, artworkUrl, mediaContentType, 7)
            )
            // Download state is loaded only for a catalogue track that can be stored offline: not
            // external, preview, unplayable, ad, local or station, with offline, downloads and
            // sync all enabled.
            if (!isExternal && !metadata.isPreviewClip() && !metadata.isUnplayable() && !isAd && !isLocalFile && !isStation
                    && config.offlineEnabled && config.downloadsEnabled && config.syncServiceEnabled) {
                presenter.loadSongs(metadata.productId())
            }
            if (!isExternal) {
                binding.infoContainer.setVisibleAnimated(metadata.isStationTrack())
                // The favourite and action rows are hidden for local files and stations; the
                // action row also needs actionsEnabled and an unrestricted presenter.
                val showFavourite = config.favouritesEnabled && config.favouriteButtonEnabled && !isLocalFile && !isStation
                binding.favouriteButton.setVisibleAnimated(showFavourite)
                binding.actionContainer.setVisibleAnimated(
                    actionsEnabled && !isLocalFile && !isStation && !presenter.isRestricted(),
                    onShown = ExpandedPlayerUpdater(this, 7)
                )
                binding.externalLabel.hide(null)
                // During ads the favourite, download and options buttons are dimmed to half alpha
                // and made unclickable.
                if (isAd) {
                    binding.favouriteButton.alpha = 0.5f
                    binding.favouriteButton.isClickable = false
                    binding.downloadButton.alpha = 0.5f
                    binding.downloadButton.isClickable = false
                    binding.downloadedButton.alpha = 0.5f
                    binding.downloadingButton.alpha = 0.5f
                    binding.downloadingButton.isClickable = false
                    binding.optionsMenuButton.alpha = 0.5f
                    binding.optionsMenuButton.isClickable = false
                    binding.optionsMenuButton.isEnabled = false
                } else {
                    // Restricted users see the favourite and options buttons dimmed and disabled;
                    // the download buttons get click actions bound to this track's metadata.
                    binding.favouriteButton.alpha = if (presenter.isRestricted()) 0.5f else 1.0f
                    binding.favouriteButton.isEnabled = !presenter.isRestricted()
                    binding.downloadButton.alpha = 1.0f
                    binding.downloadButton.onClick(ExpandedPlayerArtAction(this, metadata, null, 2))
                    binding.downloadedButton.alpha = 1.0f
                    binding.downloadingButton.alpha = 1.0f
                    binding.downloadingButton.onClick(ExpandedPlayerArtAction(this, metadata, null, 3))
                    binding.optionsMenuButton.alpha = if (presenter.isRestricted()) 0.5f else 1.0f
                    binding.optionsMenuButton.isEnabled = !presenter.isRestricted()
                    binding.optionsMenuButton.onClick(PlayerSettingsAction(this, metadata, isLocalFile, isStation, null))
                }
            } else {
                binding.optionsMenuButton.hide(null)
                binding.favouriteButton.hide(null)
                binding.actionContainer.hide(null)
                binding.progressContainer.hide(null)
                binding.externalLabel.show(null)
            }
            // Rating stays off during ads and whenever the features disable it.
            val ratingPresenter = presenter
            if (!(ratingPresenter.interactor as ExpandedPlayerPresenterSource).draneraFeatures.isRatingDisabled() && !isAd) {
                ratingPresenter.view.setRatingButtonsEnabled(true)
            } else {
                ratingPresenter.view.setRatingButtonsEnabled(false)
            }
            val bpmText = metadata.getString("original_bpm")
            val bpm = bpmText?.toFloatOrNull()
            originalBpm = bpm?.toInt() ?: 0
            if (config.tempoControlEnabled) {
                // Unless tempo is locked the factor goes back to 1.0 on each new track, and the
                // display ratio follows as its inverse.
                tempoFactor = if (tempoLocked) tempoFactor else 1.0f
                playbackSpeedRatio = 1 / tempoFactor
                binding.bpmContainer.setVisibleAnimated(originalBpm >= 0, onShown = ExpandedPlayerUpdater(this, 8))
                // On the first track the tempo button appears at once; on later tracks it fades
                // out unless the primary panel is open.
                if (lastMediaId == null) {
                    binding.tempoButtonContainer.show(null)
                } else if (!primaryPanelOpen) {
                    binding.tempoButtonContainer.fadeOut()
                }
                val percent = 100f
                // A factor of 1.08 gives round(108 - 100) = 8; the slider is then placed with
                // tempoToSliderProgress.
                tempoProgress = (tempoFactor * percent - percent).roundToInt()
                binding.tempoSeekBar.progress = tempoToSliderProgress(tempoProgress)
                // The tempo label is written here only for a zero offset.
                if (tempoProgress == 0) {
                    binding.tempoText.text = context.getString(2131953144, tempoProgress)
                }
            }
            if (isExternal) {
                binding.progressContainer.hide(null)
            } else {
                binding.progressContainer.show(null)
                // Zeroing the cached positions makes the next updatePlaybackState draw position
                // and buffer again for the new track.
                lastPlaybackPosition = 0L
                lastBufferPosition = 0L
                binding.progressBar.progress = 0
                binding.progressBar.secondaryProgress = 0
                trackDurationMs = metadata.getLong("android.media.metadata.DURATION")
                // Here the one-hour rule uses the raw duration, 3600000 ms.
                binding.positionText.text = 0L.formatDuration(context, showHours = trackDurationMs >= 3600000L)
                binding.progressBar.max = trackDurationMs.toInt()
                binding.durationText.text = (trackDurationMs * playbackSpeedRatio).toLong().formatDuration(context)
                binding.seekBar.progress = 0
                binding.seekBar.secondaryProgress = 0
                binding.seekBar.max = trackDurationMs.toInt()
                binding.waveformSeekBar.secondaryProgress = 0
                // A max of 100 marks the waveform bar as unset; an dranera update may already have
                // set it, so it is not overwritten.
                if (binding.waveformSeekBar.max == 100) {
                    binding.waveformSeekBar.max = trackDurationMs.toInt()
                }
                if (binding.waveformView.primaryDuration == 100) {
                    binding.waveformView.primaryDuration = trackDurationMs.toInt()
                }
            }
            binding.queueTitleText.text = mediaController.queueTitle
            var artist = metadata.artistName()
            // A blank artist is replaced with one of three strings, chosen for local files,
            // white-label builds or the rest; a null artist stays null and is shown as an empty
            // string.
            if (artist != null && artist.isBlank()) {
                artist = if (isLocalFile) {
                    context.getString(2131953246)
                } else if (config.whiteLabelEnabled) {
                    context.getString(2131953247)
                } else {
                    context.getString(2131953244)
                }
            }
            // While mixing is active the song details slider is not changed here.
            if (!isDraneraActive(metadata)) {
                val title = metadata.trackTitle()
                binding.songDetailsSlider.setSongDetails(
                    title ?: "",
                    artist ?: "",
                    metadata.getLong("android.media.IS_EXPLICIT") == 1L
                )
            }
            // The background is fetched only when artwork is not hidden, the url is non-empty and
            // differs from the one shown; it is requested at half the screen size with a blur and
            // saturation filter, and the callback receives the url it was asked for.
            if (!config.hideBackgroundArtwork && artworkUrl != null && artworkUrl.length != 0 && artworkUrl != lastImageUrl) {
                currentImageUrl = artworkUrl
                val width = context.screenWidth() / 2
                val height = context.screenHeight() / 2
                val manager = imageManager
                manager.with(this)
                manager.load(artworkUrl)
                manager.resize(width, height, filters = arrayOf("blur(50, 10)", "saturation(1.2)"))
                manager.downloadAndLoad(onFinalUriFetched = BackgroundImageCallback(13, artworkUrl, this))
            }
            // Pending lyric and chord requests are disposed and cached results cleared, so the
            // previous track's text cannot arrive after the change.
            val resetPresenter = presenter
            val lyricsDisposable = resetPresenter.lyricsDisposable
            if (lyricsDisposable != null) {
                DisposalHelper.dispose(lyricsDisposable)
            }
            val chordChartDisposable = resetPresenter.chordChartDisposable
            if (chordChartDisposable != null) {
                DisposalHelper.dispose(chordChartDisposable)
            }
            resetPresenter.currentLyrics = null
            resetPresenter.currentChordChart = null
            resetPresenter.lyricsRequest = null
            resetPresenter.chordChartRequest = null
            // Lyric positions restart from the top for the new track.
            currentLyricsIndex = 0
            binding.blockchainBadge.setVisibleAnimated(
                metadata.getLong("is_block_chain") == 1L,
                onShown = ExpandedPlayerUpdater(this, 9)
            )
            // Lyrics need the metadata flag and the user setting; without settings lyrics are
            // allowed, while chord charts in that case are not.
            val hasLyrics = if (metadata.getLong("has_lyrics") == 1L) {
                val settings = ((presenter.interactor as ExpandedPlayerPresenterSource).userRepository as UserRepository).getUserSettings()
                settings?.allowLyrics ?: true
            } else {
                false
            }
            val hasChordChart = if (metadata.getLong("has_chord_chart") == 1L) {
                val settings = ((presenter.interactor as ExpandedPlayerPresenterSource).userRepository as UserRepository).getUserSettings()
                settings?.allowChordCharts ?: false
            } else {
                false
            }
            // The tab row shows when either kind of text exists, and the metadata state action
            // receives both flags with the metadata.
            binding.tabsContainer.setVisibleWithActions(
                hasLyrics || hasChordChart,
                ExpandedPlayerUpdater(this, 1),
                ExpandedPlayerMetadataStateAction(this, hasLyrics, hasChordChart, metadata)
            )
            // A non-empty click uri makes the click-through area open it; otherwise the area stops
            // taking clicks.
            val clickUri = metadata.getString("click_uri")
            if (clickUri != null && clickUri.length != 0) {
                binding.clickThroughContainer.isClickable = true
                binding.clickThroughContainer.onClick(OpenLinkAction(this, clickUri, null, 8))
            } else {
                binding.clickThroughContainer.isClickable = false
            }
            // Outside mixing, the old cue markers are removed and the list emptied before markers
            // for the new cue_points string, which may be null, are laid out after the next layout
            // pass.
            if (!isDraneraActive(metadata)) {
                val cuePoints = metadata.getString("cue_points")
                for (view in cuePointViews) {
                    binding.cuePointContainer.removeView(view)
                }
                cuePointViews.clear()
                viewTreeObserver.dispatchOnGlobalLayout()
                binding.cuePointContainer.onNextLayout(CuePointLayoutAction(cuePoints, this, 0))
            }
            // Reapplying the product the engine already tracks marks both waves stale and disables
            // the waveform bar; clearTempo is passed as false for the first track and true
            // afterwards.
            if (isDraneraActive(metadata)) {
                AppLog.info("Dranera --> WAVEFORM: invalidate waveform due to expand player onMetadataChanged")
                val draneraId = draneraTrackId
                // Waveforms for the same dranera product are marked stale and seeking is disabled
                // until fresh data arrives.
                if (draneraId != -1 && draneraId == metadata.productId()) {
                    primaryWaveStale = true
                    secondaryWaveStale = true
                    binding.waveformSeekBar.isEnabled = false
                }
                refreshDraneraState(false, lastMediaId != null)
            }
            // Storing these last is what makes the block run once per track.
            currentTrackId = metadata.productId()
            lastMediaId = mediaId
            lastTrackSource = metadata.trackSource()
        }
        // External content makes all four control groups invisible, local files hide the extra
        // group, other tracks show all four.
        if (isExternal) {
            binding.leftControlContainer.invisible()
            binding.rightControlContainer.invisible()
            binding.middleControlContainer.invisible()
            binding.extraControlContainer.invisible()
        } else if (isLocalFile) {
            binding.leftControlContainer.show(null)
            binding.rightControlContainer.show(null)
            binding.middleControlContainer.show(null)
            binding.extraControlContainer.invisible()
        } else {
            binding.leftControlContainer.show(null)
            binding.rightControlContainer.show(null)
            binding.middleControlContainer.show(null)
            binding.extraControlContainer.show(null)
        }
        binding.songDetailsSlider.setOnClickArtist(ExpandedPlayerMetadataStateAction(artistId, isLocalFile, this, isStation))
        // A rated thumb up or thumb down is drawn in the selected colour and the other thumb in
        // the normal colour; each of the three rating cases binds its own pair of click kinds, so
        // a tap acts on the rating as it stands.
        val rating = metadata.userRating()
        if (rating != null && rating.isRated && rating.isThumbUp) {
            binding.thumbUpButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_selected))
            binding.thumbUpButton.onClick(ExpandedPlayerClickAction(this, null, 14))
            binding.thumbDownButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_enabled))
            binding.thumbDownButton.onClick(ExpandedPlayerClickAction(this, null, 15))
        } else if (rating != null && rating.isRated && !rating.isThumbUp) {
            binding.thumbUpButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_enabled))
            binding.thumbUpButton.onClick(ExpandedPlayerClickAction(this, null, 16))
            binding.thumbDownButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_selected))
            binding.thumbDownButton.onClick(ExpandedPlayerClickAction(this, null, 17))
        } else {
            binding.thumbUpButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_enabled))
            binding.thumbUpButton.onClick(ExpandedPlayerClickAction(this, null, 18))
            binding.thumbDownButton.setColorFilter(ContextCompat.getColor(context, R.color.player_rating_enabled))
            binding.thumbDownButton.onClick(ExpandedPlayerClickAction(this, null, 19))
        }
    }

    override fun onSyncCancelled(status: SyncStatus) {}

    /**
     * The reified type makes the cast checked: a missing id throws NullPointerException naming the
     * resource, and a view of another type throws ClassCastException.
     */
    private inline fun <reified T : View> requireView(id: Int): T =
        ViewBindings.findChildViewById<View>(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * The binding is built before the edit-mode return so previews still get it; everything after
     * uses config, presenter or the image manager, which exist only outside edit mode. Views
     * checked in also blocks must exist but are not kept in the binding.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Views that the layout must contain but the binding does not keep are checked in layout order.
        binding = ExpandedPlayerContentBinding(
            this,
            requireView<RelativeLayout>(2131361944),
            requireView<TextView>(2131361983),
            requireView<LinearProgressIndicator>(2131361984),
            requireView<LinearLayout>(2131361985),
            requireView<ImageView>(2131362040),
            requireView<ImageView>(2131362041),
            requireView<ImageView>(2131362042),
            requireView<TextView>(2131362044),
            requireView<ImageView>(2131362045),
            requireView<ImageView>(2131362047),
            requireView<ImageView>(2131362048),
            requireView<ImageView>(2131362049),
            requireView<ImageView>(2131362050),
            requireView<ImageView>(2131362051),
            requireView<ImageView>(2131362074),
            requireView<ImageView>(2131362075),
            requireView<ImageView>(2131362076),
            requireView<ImageView>(2131362121),
            requireView<ImageView>(2131362122).also { requireView<ImageView>(2131362218) },
            requireView<ImageView>(2131362241).also {
                requireView<ImageView>(2131362242)
                requireView<LinearLayout>(2131362389)
            },
            requireView<FrameLayout>(2131362457),
            requireView<FrameLayout>(2131362458),
            requireView<FrameLayout>(2131362463),
            requireView<FrameLayout>(2131362491),
            requireView<FrameLayout>(2131362494),
            requireView<FrameLayout>(2131362495),
            requireView<FrameLayout>(2131362513),
            requireView<FrameLayout>(2131362515),
            requireView<FrameLayout>(2131362525),
            requireView<FrameLayout>(2131362546),
            requireView<FrameLayout>(2131362548),
            requireView<FrameLayout>(2131362550),
            requireView<FrameLayout>(2131362551),
            requireView<FrameLayout>(2131362553),
            requireView<FrameLayout>(2131362558),
            requireView<FrameLayout>(2131362567),
            requireView<FrameLayout>(2131362569).also { requireView<ImageView>(2131362731) },
            requireView<ImageView>(2131362762),
            requireView<ImageView>(2131362766),
            requireView<ImageView>(2131362777),
            requireView<ImageView>(2131362804),
            requireView<ImageView>(2131362836),
            requireView<ImageView>(2131362843),
            requireView<ImageView>(2131362856),
            requireView<ImageView>(2131362857).also { requireView<LinearLayout>(2131362978) },
            requireView<LinearLayout>(2131362981),
            requireView<LinearLayout>(2131363037),
            requireView<LinearLayout>(2131363046),
            requireView<LinearLayout>(2131363151),
            requireView<LinearLayout>(2131363152),
            requireView<LinearLayout>(2131363167),
            requireView<FrameLayout>(2131363173),
            HeaderRowBinding.bind(requireView<View>(2131363321)),
            requireView<AVLoadingIndicatorView>(2131363385).also {
                requireView<ImageView>(2131363405)
                requireView<LinearLayout>(2131363409)
            },
            requireView<FrameLayout>(2131363410),
            requireView<FrameLayout>(2131363413),
            requireView<ImageView>(2131363414),
            requireView<ImageView>(2131363415),
            requireView<TextView>(2131363419).also { requireView<TextView>(2131363420) },
            requireView<TextView>(2131363421),
            requireView<RecyclerView>(2131363608),
            requireView<DiscreteScrollView>(2131363626),
            requireView<SeekBar>(2131363638),
            requireView<SongDetailsSliderView>(2131363733).also { requireView<LinearLayout>(2131363735) },
            requireView<TextView>(2131363738),
            requireView<ProgressBar>(2131363740),
            requireView<LinearLayout>(2131363741),
            requireView<TextView>(2131363742),
            requireView<SeekBar>(2131363743),
            requireView<ImageView>(2131363787).also { requireView<VerticalSeekBarWrapper>(2131363881) },
            requireView<TextView>(2131364011),
            requireView<TextView>(2131364012),
            requireView<TextView>(2131364051),
            requireView<TextView>(2131364125),
            requireView<TextView>(2131364135),
            requireView<TextView>(2131364136),
            requireView<TextView>(2131364255),
            requireView<TextView>(2131364256),
            requireView<VerticalSeekBar>(2131364452),
            requireView<SeekBar>(2131364456),
            requireView<WaveformView>(2131364457)
        )
        if (isInEditMode) {
            return
        }
        // The first child of the loading container is tinted only if it is a ProgressBar.
        val loadingChild = binding.loadingContainer.getChildAt(0)
        binding.progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, android.R.color.white))
        if (loadingChild is ProgressBar) {
            loadingChild.indeterminateTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tab_indicator_selected))
        }
        if (config.draneraEnabled) {
            binding.waveformView.primaryFillColour = ContextCompat.getColor(context, R.color.tab_indicator_selected)
            binding.waveformView.secondaryFillColour = ContextCompat.getColor(context, R.color.waveform_played)
            // A negative start keeps animateTransition from marking the wave reversed, since that
            // needs a start strictly inside the primary duration.
            binding.waveformView.transitionStart = -1.0f
            binding.waveformView.primaryWaveData = emptyList()
        }
        val headerLayout = findViewById<LinearLayout>(2131362389)
        headerLayout.setPadding(0, context.statusBarHeight(), 0, 0)
        // The header row clears the status bar through top padding; the carousel's item animator
        // is removed.
        binding.artworkScrollView.itemAnimator = null
        binding.artworkScrollView.adapter = PlayerImageAdapter(null, config, imageManager)
        val imageAdapter = binding.artworkScrollView.adapter as PlayerImageAdapter
        // ExpandedPlayerUpdater kind 4 waits for the container's first layout, since
        // layoutPlayerViews works from its measured height.
        binding.container.onNextLayout(ExpandedPlayerUpdater(this, 4))
        binding.artworkScrollView.addOnItemChangedListener(ExpandedPlayerAlbumListener(this, imageAdapter))
        // The centre cover is full size and opaque, and covers further away shrink to 0.7 and fade
        // to 0.4; the ranges are 1 minus those minimums, 0.3 and 0.6.
        val transformer = ArtworkTransformer()
        transformer.minScale = 0.7f
        transformer.minAlpha = 0.4f
        transformer.scaleRange = 1.0f - transformer.minScale
        transformer.alphaRange = 1.0f - transformer.minAlpha
        binding.artworkScrollView.setItemTransformer(transformer)
        // Stream 3's volume decides the mute icon and whether the volume row is drawn at half
        // alpha.
        val isMuted = app.helpers.SystemServices.audioManager(context).getStreamVolume(3) == 0
        val muteIcon = if (isMuted) 2131231210 else 2131231209
        binding.muteButton.setImageResource(muteIcon)
        val volumePresenter = presenter
        volumePresenter.view.setVolumeControlVisible(
            (volumePresenter.interactor as ExpandedPlayerPresenterSource).draneraFeatures.isVolumeControlShown()
        )
        // The slider's range and position come from the same stream's maximum and current volume.
        binding.volumeSeekBar.max = app.helpers.SystemServices.audioManager(context).getStreamMaxVolume(3)
        binding.volumeSeekBar.progress = app.helpers.SystemServices.audioManager(context).getStreamVolume(3)
        binding.volumeIcon.setImageResource(muteIcon)
        binding.volumeContainer.alpha = if (isMuted) 0.5f else 1.0f
        // Drag start and stop on the volume slider go to separate seek listener kinds, and
        // progress changes to VolumeProgressAction.
        val volumeListener = CoroutineSeekBarListener(Dispatchers.Main)
        volumeListener.onProgressChanged = VolumeProgressAction(this, null, 1)
        volumeListener.onStartTrackingTouch = ExpandedPlayerSeekListener(this, null, 0)
        volumeListener.onStopTrackingTouch = ExpandedPlayerSeekListener(this, null, 1)
        binding.volumeSeekBar.setOnSeekBarChangeListener(volumeListener)
        // The tempo slider has its own progress handler and a touch listener alongside it.
        val tempoListener = CoroutineSeekBarListener(Dispatchers.Main)
        tempoListener.onProgressChanged = PlayerTimeUpdater(this, null, 0)
        binding.tempoSeekBar.setOnSeekBarChangeListener(tempoListener)
        binding.tempoSeekBar.setOnTouchListener(TempoTouchListener(this, 2))
        val connection = PlayerServiceConnection(this, 0)
        context.bindService(MusicPlayerServiceImpl::class, connection)
        binding.muteButton.onClick(ExpandedPlayerClickAction(this, null, 2))
        binding.tempoButtonContainer.onClick(ExpandedPlayerClickAction(this, null, 3))
        binding.tempoResetButton.onClick(ExpandedPlayerClickAction(this, null, 4))
        binding.queueButton.onClick(ExpandedPlayerClickAction(this, null, 5))
        binding.tempoLockButton.onClick(ExpandedPlayerClickAction(this, null, 0))
        binding.menuButton.onClick(ExpandedPlayerClickAction(this, null, 1))
        // Favourites need both config flags and an unrestricted presenter.
        val showFavourite = config.favouritesEnabled && config.favouriteButtonEnabled && !presenter.isRestricted()
        binding.favouriteButton.setVisibleAnimated(showFavourite)
        // The presenter is started before it resumes.
        presenter.start()
        presenter.onResume()
        binding.externalLabel.hide(null)
    }

    override fun onSyncProductStart(status: SyncStatus) {
        if (status.currTrackProductId == currentTrackId) {
            showDownloadingState()
        }
    }

    override fun onSyncProductComplete(status: SyncStatus) {
        if (status.currTrackProductId == currentTrackId) {
            showDownloadedState()
        }
    }

    override fun onSyncError(status: SyncStatus) {}

    override fun onSyncCompleted(status: SyncStatus) {}

    override fun onSyncStopped(status: SyncStatus) {}

    /**
     * These fields are static, so every instance shares them; panel choice and volume state carry
     * over to a newly created view.
     */
    companion object {
        /** The play state flag the player dialogs read (as on HPPlayerContentView). */
        @JvmField
        var isPlaying: Boolean = false

        /**
         * Remembered panel choice, written when switchPanel is asked to remember, by selectPanel,
         * and cleared by hideExpandedPanels with resetRemembered.
         */
        @JvmField
        var primaryPanelOpenStatic = false

        @JvmField
        var secondaryPanelOpenStatic = false

        /**
         * Read by updateVolumeLevel; null sends the slider to its maximum.
         */
        @JvmField
        var savedVolumeLevel: Int? = null

        @JvmField
        var volumeSyncPending = false

        /**
         * Recolours the primary wave and animates it to the new data; a buffered mark equal to the
         * whole track is reset to 0, and resetProgress zeroes both progress values.
         */
        @JvmStatic
        fun animatePrimaryWave(
            view: ExpandedPlayerContentView,
            transition: DraneraWaveformDataAndTransition,
            fillColour: Int,
            resetProgress: Boolean
        ) {
            AppLog.debug("Dranera --> Waveform UPDATE: doPrimaryWaveAnimation resetProgress $resetProgress")
            view.binding.waveformView.primaryFillColour = fillColour
            if (view.binding.waveformSeekBar.secondaryProgress == view.trackDurationMs.toInt()) {
                view.binding.waveformSeekBar.secondaryProgress = 0
            }
            if (resetProgress) {
                view.binding.waveformSeekBar.progress = 0
                view.binding.waveformView.progress = 0
            }
            val waveform = view.binding.waveformView
            // While the view fades in and is not fading out, the waveform with the enter
            // transition is used; a null y axis animates nothing.
            val yAxis = if (waveform.fading && !waveform.fadingOut) {
                transition.waveformForCurrentTrackWithEnterTransition.yAxis
            } else {
                transition.waveformForCurrentTrack.yAxis
            }
            if (yAxis != null) {
                view.binding.waveformView.animatePrimaryWaveData(yAxis, ExpandedPlayerUpdater(view, 5))
            }
        }

        /**
         * Resamples the next track's waveform so it fits the transition window, then animates it
         * in at the anchor. The next track's waveform and its y axis must be present, or the
         * double-bang throws.
         */
        @JvmStatic
        fun animateSecondaryWave(
            view: ExpandedPlayerContentView,
            transition: DraneraWaveformDataAndTransition,
            transitionSeconds: Int,
            fillColour: Int
        ) {
            AppLog.debug("Dranera --> Waveform UPDATE: doSecondaryWaveAnimation")
            view.binding.waveformView.secondaryFillColour = fillColour
            val secondaryDuration = view.binding.waveformView.secondaryDuration.toFloat()
            val durationRatio = secondaryDuration / view.binding.waveformView.primaryDuration
            val millis = 1000f
            // Stretch factor that maps the next track's waveform onto the transition window.
            val stretch = durationRatio / (transitionSeconds * millis / view.trackDurationMs)
            var yAxis: List<Float> = transition.waveformForNextTrack!!.yAxis!!
            if (stretch != 0.0f && stretch != 1.0f) {
                val stretched = ArrayList<Float>()
                val size = yAxis.size
                // Output index i reads input position i * stretch and interpolates linearly: with
                // stretch 1.5, index 3 reads 4.5, halfway between samples 4 and 5; samples past
                // the end count as 0, and the output keeps the input's length.
                for (index in 0 until size) {
                    val position = index * stretch
                    val fraction = position % 1
                    val lower = (position - fraction).roundToInt()
                    val upper = lower + 1
                    val lowerValue = if (lower > yAxis.lastIndex) 0.0f else yAxis[lower].toFloat()
                    val upperValue = if (upper > yAxis.lastIndex) 0.0f else yAxis[upper].toFloat()
                    stretched.add((upperValue - lowerValue) * fraction + lowerValue)
                }
                yAxis = stretched
            }
            // A zero duration is filled in only after the stretch was computed, so the first call
            // draws unstretched data.
            if (view.binding.waveformView.secondaryDuration == 0) {
                view.binding.waveformView.secondaryDuration = transitionSeconds * 1000
            }
            val waveform = view.binding.waveformView
            // The anchor times 1000 over the track duration is a fraction of the track: 180 × 1000
            // / 200000 = 0.9, which with primaryDuration 200000 starts the wave at 180000.
            val anchor = transition.nextTrack0SecondAnchorTime * millis / view.trackDurationMs
            val start = anchor * view.binding.waveformView.primaryDuration
            waveform.animateSecondaryWaveData(yAxis, start) { PlayerDeferredAction2(view, transition, transitionSeconds)() }
        }

        /**
         * Starts a one-second transition from the current wave to the next: a running transition
         * is completed at once, then the next track's data is staged in the trim fields and the
         * secondary wave is shown when its start lies inside it.
         */
        @JvmStatic
        fun animateTransition(
            view: ExpandedPlayerContentView,
            transition: DraneraWaveformDataAndTransition,
            fillColour: Int,
            playing: Boolean,
            transitionSeconds: Int,
            secondaryColour: Int,
            outgoingProduct: TrackProduct?,
            incomingProduct: TrackProduct?
        ) {
            AppLog.debug("Dranera --> Waveform UPDATE: doTransitionAnimation")
            view.binding.waveformView.stopAnimations(false)
            // The playing flag is boxed in a Ref so the end and progress callbacks share one value
            // that any of them can change.
            val playingRef = Ref.BooleanRef()
            playingRef.element = playing
            val waveform = view.binding.waveformView
            val nextWaveform = transition.waveformForNextTrack
            val nextYAxis = nextWaveform?.yAxis
            val secondaryDuration = transitionSeconds * 1000
            val transitionStart = transition.nextTrack0SecondAnchorTime * 1000
            val onEnd = TransitionEndAction(view, incomingProduct, outgoingProduct, fillColour, playingRef)
            val onProgress = WaveformProgressAction(1, view, playingRef)
            val onCancel = PlayerAction(12, view, outgoingProduct)
            // The current progress and wall clock time are recorded as the new transition's
            // starting point.
            waveform.transitionTarget = waveform.progress
            waveform.transitionStartMillis = System.currentTimeMillis()
            val secondaryPaint = waveform.tailPaint
            if (waveform.transitioning) {
                // A running transition is finished at once before the next one starts.
                waveform.transitionAnimator?.cancel()
                waveform.transitioning = false
                waveform.transitionScale = 0.0f
                waveform.reversed = false
                // The finished transition's secondary wave becomes primary, with its duration and
                // colour, and the staged trim data moves up to secondary.
                waveform.primaryWaveData = waveform.secondaryWaveData.toMutableList()
                waveform.primaryDuration = waveform.secondaryDuration
                var progress = waveform.progress
                // Progress past the target is re-based onto the promoted wave: progress 190000
                // with transitionStart 180000 becomes 10000, and a negative result becomes 0.
                if (progress >= waveform.transitionTarget) {
                    val offsetProgress = progress - waveform.transitionStart
                    progress = (if (offsetProgress < 0.0f) 0.0f else offsetProgress).roundToInt()
                }
                waveform.progress = progress
                waveform.primaryFillColour = waveform.secondaryFillColour
                waveform.secondaryWaveData = waveform.trimWaveData.toMutableList()
                waveform.transitionStart = waveform.trimStart
                waveform.secondaryFillColour = secondaryPaint.color
                waveform.secondaryDuration = waveform.trimDuration
                waveform.fading = false
                waveform.showSecondary = false
                onCancel.invoke()
                waveform.invalidate()
            }
            // The wave is reversed only when its start lies strictly between 0 and the primary
            // duration and secondary data exists.
            val offset = waveform.transitionStart
            waveform.reversed = !(offset <= 0.0f) && !(offset >= waveform.primaryDuration) &&
                    waveform.secondaryWaveData.isNotEmpty()
            // Missing next-track data stages an empty list, which keeps the secondary wave hidden.
            waveform.trimWaveData = nextYAxis?.toMutableList() ?: emptyList()
            waveform.trimDuration = secondaryDuration
            waveform.trimStart = transitionStart
            secondaryPaint.color = secondaryColour
            // The tail paint is opaque and the dim paint uses alpha 102 of 255, about 40 percent,
            // both in the secondary colour.
            secondaryPaint.alpha = 255
            val shadowPaint = waveform.tailDimPaint
            shadowPaint.color = secondaryColour
            shadowPaint.alpha = 102
            // With trimStart 5000 and secondaryDuration 20000 the secondary wave is shown; a start
            // of 0 or at or past the duration hides it.
            var hasSecondary = false
            if (waveform.trimWaveData.isNotEmpty()) {
                val start = waveform.trimStart
                if (!(start <= 0.0f) && !(start >= waveform.secondaryDuration)) {
                    hasSecondary = true
                }
            }
            waveform.showSecondary = hasSecondary
            waveform.transitioning = true
            // Runs 0 to 1 over 1000 ms with acceleration and deceleration; frames go to dispatcher
            // kind 4 and the end listener receives the staged data and the cancel action.
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 1000L
            animator.addUpdateListener(AnimationUpdateDispatcher(4, waveform, onProgress))
            animator.addListener(
                TransitionEndListener(onEnd, waveform, nextYAxis, transitionStart, secondaryColour, secondaryDuration, onCancel)
            )
            // Kept on the waveform so the next call can cancel it.
            waveform.transitionAnimator = animator
            animator.start()
        }

        /**
         * Sets the instance and remembered flags for one panel and swaps both tab labels with
         * animation; unlike switchPanel it does not resize the panel or scroll the lyrics.
         */
        @JvmStatic
        fun selectPanel(view: ExpandedPlayerContentView, primary: Boolean) {
            if (primary) {
                view.primaryPanelOpen = true
                view.secondaryPanelOpen = false
                primaryPanelOpenStatic = true
                secondaryPanelOpenStatic = false
                view.setLyricsPanel(true, true)
                view.setDraneraPanel(false, true)
            } else {
                view.primaryPanelOpen = false
                view.secondaryPanelOpen = true
                primaryPanelOpenStatic = false
                secondaryPanelOpenStatic = true
                view.setLyricsPanel(false, true)
                view.setDraneraPanel(true, true)
            }
        }
    }
}
