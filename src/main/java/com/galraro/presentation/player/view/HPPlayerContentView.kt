/*
 * A full-screen player view that mirrors the media controller's metadata and playback state and
 * drives playlist and album offline sync. The lifecycle hooks bind and release a sync-service
 * connection and a music-service connection. applyState refreshes the cover, texts and click
 * handlers only when the media id changes. bindState updates the queue-wide seek bar, the
 * transport buttons and the repeat icon. Both use cached values (lastMediaId, lastActions,
 * lastPlaybackState) to skip repeated work, and sync callbacks switch among three sync-button
 * states. onFinishInflate must run before either state method, because both read the lateinit
 * binding.
 */
package com.galraro.presentation.player.view

import app.ui.callbacks2.UiUpdateAction
import kotlinx.coroutines.Dispatchers
import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.helpers.onClick as setOnSuspendClick
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.realm.model.ProductType
import com.galraro.data.user.UserRepository
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import com.yarolegovich.discretescrollview.transform.ScaleTransformer as CarouselItemTransformer
import android.content.ServiceConnection
import app.binding.HPPlayerBinding
import app.auth.dialog.UpgradeDialog
import extensions.artUrl
import extensions.artistName
import app.helpers.bindService
import app.helpers.bindServiceWithFlags
import extensions.contentType
import app.helpers.fadeIn as fadeTo
import app.utils.formatTime as formatDuration
import app.helpers.hide
import app.helpers.hide
import extensions.isDisplayed
import extensions.isSkipRestricted
import app.helpers.startActivity
import extensions.mediaId
import extensions.setOnDebouncedClick as setClickListener
import app.helpers.setVisible
import app.helpers.show
import app.helpers.statusBarHeight
import extensions.subtitle
import extensions.toMetadataCompat
import player.actions.PlayerActionHandler as IntentExtrasAction
import app.launcher.AppLog as Logger
import app.dranera.MediaContentType
import player.MediaControllerWrapper
import compat.BuildChecks as ServiceBinding
import player.presenter.PlayerPresenter
import links.OpenLinkAction as ItemTapHandler
import app.queue.PlayerSource
import app.player.callbacks.SdkRegistry as PlayerCarouselListener
import app.player.callbacks.PlayerContentSuspendAction
import app.player.callbacks.PlayerContentViews
import app.player.callbacks.ProductCarouselAdapter as PlayerImageAdapter
import app.player.callbacks.PlayerPageCallback
import app.player.callbacks.HPPlayerServiceConnection
import app.player.callbacks.PlayerTimeUpdater
import app.player.callbacks.SimpleMetadata
import seekbars.CoroutineSeekBarListener as SeekBarCallbacks
import app.sync.notification.PlaylistSyncListener
import app.task.TaskRunnable
import androidx.core.content.ContextCompat

/**
 * Also registered as a PlaylistSyncListener. unbindSyncService removes it from the sync service
 * before releasing that connection.
 */
class HPPlayerContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : CollapsedPlayerContentView(context, attrs), PlaylistSyncListener {

    /**
     * One entry per queue item in queue order. currentTimePosition sums the first currentItemIndex
     * entries, so the order must match the queue's.
     */
    @JvmField
    val durations = arrayListOf<SimpleMetadata>()

    /**
     * Replaced in applyState with a new TaskRunnable each time the media id changes.
     */
    @JvmField
    var pendingAction: TaskRunnable? = null

    @JvmField
    var tracks: ArrayList<Any>? = null

    /** The queue's tracks as the player shows them, and whether it shows an online source other than a playlist. */
    var items: ArrayList<com.galraro.data.track.model.Track>? = null
    var isBound = false

    /**
     * Starts true. onPlay clears it when sync is unavailable, and applyState then hides the sync
     * layout instead of fading it in.
     */
    @JvmField
    var isAnimated: Boolean = true
    /**
     * Recomputed on each new media id in applyState.
     */
    @JvmField
    var isSkipVisible: Boolean = false
    @JvmField
    var isCasting: Boolean = false

    /**
     * Set from the metadata content type. It picks PLAYLIST over ALBUM as the product type in sync
     * queries and is passed to loadProduct.
     */
    @JvmField
    var isPlaylist: Boolean = false
    /**
     * applyState redoes its refresh only when the incoming id differs from this one. A null
     * incoming id always refreshes.
     */
    @JvmField
    var lastMediaId: String? = null
    /**
     * Its sourceId selects the product to load and matches sync callbacks. Where it is null, 0 is
     * used or the callback is ignored.
     */
    @JvmField
    var currentSource: PlayerSource? = null
    /**
     * Passed to buildThumborUrl when the cover is loaded.
     */
    @JvmField
    var imageSize: Int = 0
    /**
     * Starts at -1 so the first bindState sees a changed action mask and wires the transport
     * buttons.
     */
    @JvmField
    var lastActions: Long = -1
    /**
     * Holds the last repeat mode bindState applied. It starts null so the first call always sets
     * the repeat icon.
     */
    @JvmField
    var lastPlaybackState: Int? = null

    /**
     * Assigned only outside edit mode. Reading it in a layout preview would throw, which is why
     * onFinishInflate guards with isInEditMode.
     */
    lateinit var presenter: PlayerPresenter

    /**
     * updateSyncViews and onSyncProgress treat null as "not syncing". unbindSyncService resets it
     * to null.
     */
    @JvmField
    var syncService: SyncServiceImpl? = null
    /**
     * onPlay and onReset replace it before binding, because bindSyncService dereferences it with
     * !!.
     */
    @JvmField
    var serviceConnection: ServiceConnection? = null

    /**
     * Only the latest music-service binding is kept here. onDetach releases it.
     */
    private var musicServiceConnection: ServiceConnection? = null

    /** index of current item playing */
    @JvmField
    var currentItemIndex = -1

    /** if user is seeking at the moment */
    @JvmField
    var isSeeking = false

    /**
     * Assigned in onFinishInflate. Any state call before inflation would throw.
     */
    lateinit var binding: HPPlayerBinding

    /**
     * Skipped in edit mode, where the application is not a TunedApplication.
     */
    init {
        if (!isInEditMode) {
            val appComponent = context.applicationContext as TunedApplication;
            val baseFactory = appComponent.createFactory()

            val componentA = baseFactory.appComponent
            // Fills inherited fields with the app-wide image manager, config and analytics tracker
            // before inflation needs them.
            imageManager = componentA.thumborImageManager
            config = componentA.appConfig
            analytics = componentA.analyticsTracker

            val presenterL1 = baseFactory.providerL1.get() as PlayerPresenter

            presenter = presenterL1
            // The view registers itself as both the presenter's main and secondary view, so every
            // presenter callback lands here.
            presenterL1.view = this
            presenterL1.secondaryView = this
        }
    }

    /**
     * Sets the shared isOpen flag, binds both services with connection mode 0, then decides
     * whether the sync controls are hidden or dimmed.
     */
    override fun onPlay() {
        isOpen = true
        serviceConnection = HPPlayerServiceConnection(this, 0)
        bindSyncService()
        bindMusicService()

        val repositories = presenter.facade
        val settings = repositories.userRepository.settings
        // Missing settings count the same as sync being disallowed.
        if (settings == null || !settings.allowSync || !presenter.config.isOfflineEnabled) {
            isAnimated = false
            binding.syncLayout.hide()
        }

        // A missing token counts as having no catalogue sync right, so the sync layout is shown at
        // half opacity.
        val hasCataloguePermission = repositories.authenticationRepository.getToken()?.hasCatalogueSyncRight ?: false

        //show grayed out icon
        if (!hasCataloguePermission) {
            binding.syncLayout.alpha = 0.5f
        }
    }

    /**
     * Releases only the sync binding. The music binding survives until onDetach.
     */
    override fun onPause() {
        unbindSyncService()

        presenter.onPause()
    }

    /**
     * Rebinds sync with connection mode 1 and resumes the presenter. It then reloads the product,
     * using source id 0 when no source is set.
     */
    override fun onReset() {
        serviceConnection = HPPlayerServiceConnection(this, 1)
        bindSyncService()
        presenter.onResume()

        //load audios
        presenter.loadProduct(currentSource?.sourceId ?: 0, isPlaylist)
    }

    /**
     * Because unbindSyncService nulls its fields, calling it again after onPause is harmless.
     */
    override fun onHide() {
        isOpen = false
        unbindSyncService()
    }

    /**
     * The sync connection is not released here; onPause and onHide release it.
     */
    override fun onDetach() {
        presenter.onDestroy()
        musicServiceConnection?.let { context.unbindService(it) }
        musicServiceConnection = null
    }

    /**
     * Returns at once without metadata. Otherwise it rebinds the music service on every call, but
     * does the full refresh only for a new media id.
     */
    override fun applyState(mediaController: MediaControllerWrapper) {
        val metadata = mediaController.metadata.toMetadataCompat()
        if (metadata == null) return

        bindMusicService()

        val newMetaId = metadata.mediaId
        // The skip-restricted flag drives both the subtitle choice and the skip button's
        // visibility.
        val isShuffled = metadata.isSkipRestricted

        if (newMetaId == null || lastMediaId != newMetaId) {
            val url = metadata.artUrl

            // The placeholder is set first so the previous track's cover never shows while the new
            // one loads, or at all when there is no art URL.
            binding.coverImage.setImageResource(R.drawable.placeholder)
            binding.coverImage.setBackgroundResource(R.drawable.image_placeholder_color)

            // The overlay shows only when the shared flag is on and the controller is not playing.
            // A null playback state counts as not playing.
            if (showPlayOverlay) {
                val state2 = mediaController.playbackState
                if (state2 == null || state2.state != PlaybackStateCompat.STATE_PLAYING) {
                    binding.playOverlay.show(null)
                }
            }

            if (url != null) {
                val imageManager = imageManager
                imageManager.bindContext(context)
                imageManager.setUrl(url)
                imageManager.buildThumborUrl(imageSize)
                imageManager.loadWithPlaceholder(binding.coverImage)
            }

            isPlaylist = metadata.contentType == MediaContentType.PLAYLIST

            pendingAction = TaskRunnable(17, metadata, this)
            // Click handlers are re-attached on each new track.
            binding.skipButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 9))
            binding.subProfileSkipButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 10))
            binding.syncButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 11))
            binding.syncedButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 12))
            binding.titleText.text = mediaController.title
            binding.artistText.text = metadata.artistName

            //display subtitle
            var subtitle = metadata.subtitle
            // Only a blank, non-null subtitle is replaced; null stays null. For example, "  " on a
            // skip-restricted track becomes the shuffle-only message. Otherwise it becomes the
            // offline message when subscriptions are enabled, else the playing-from message.
            if (subtitle != null && subtitle.isBlank()) {
                if (isShuffled) {
                    subtitle = context.getString(R.string.hp_shuffle_only_msg)
                } else {
                    if (config.isSubscriptionEnabled) {
                        subtitle = context.getString(R.string.hp_listen_offline)
                    } else {
                        subtitle = context.getString(R.string.hp_playing_from_tuned)
                    }
                }
            }
            binding.subtitleText.text = subtitle

            //sync view
            if (isAnimated) {
                val offlineView = binding.syncLayout
                // Fading starts from the current alpha when the view is already shown (e.g. 0.5
                // after onPlay dimmed it), else from 0, so the view does not jump.
                val animS = if (offlineView.isDisplayed()) binding.syncLayout.alpha else 0f
                offlineView.fadeTo(fromAlpha = animS)
            } else {
                binding.syncLayout.hide()
            }

            //skip button
            isSkipVisible = !presenter.isSubProfileUser() && !isShuffled
            if (isSkipVisible) {
                val skipView = binding.skipButton
                val animS = if (skipView.isDisplayed()) binding.skipButton.alpha else 0f
                skipView.fadeTo(fromAlpha = animS)
            } else {
                binding.skipButton.hide()
            }

            //product item click
            val clickUri = metadata.getString(METADATA_CLICK_URI)
            // A missing or empty click URI makes the carousel ignore taps.
            if (clickUri == null || clickUri.isEmpty()) {
                binding.productCarousel.isClickable = false
            } else {
                binding.productCarousel.isClickable = true
                binding.productCarousel.setOnSuspendClick(ItemTapHandler(this, clickUri, null, 9))
            }

            // Recorded only after the refresh, so the next call with the same id skips all of it.
            lastMediaId = newMetaId // register mediaId
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = HPPlayerBinding.bind(this)

        if (!isInEditMode) {
            // Only the container's first child is tinted, and only when it is a ProgressBar.
            val mainProgress = binding.progressContainer.getChildAt(0)

            // Selecting the texts lets a marquee ellipsize, where the layout sets one, scroll.
            binding.artistText.isSelected = true
            binding.subtitleText.isSelected = true

            if (mainProgress is ProgressBar) mainProgress.indeterminateTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))
            (findViewById<LinearLayout>(R.id.trackInfoLayout))
                    .setPadding(0, context.statusBarHeight(), 0, 0)

            binding.closeButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 0))
            binding.playOverlay.setOnSuspendClick(PlayerContentSuspendAction(this, null, 1))

            //product carousel
            binding.productCarousel.adapter = PlayerImageAdapter(PlayerCarouselListener(this, 0), config,
                    imageManager)

            // The same adapter instance is shared with the click, scroll-state and item-change
            // listeners below.
            val carouselAdapter = binding.productCarousel.adapter as PlayerImageAdapter
            binding.carouselLayout.setClickListener(UiUpdateAction(14, this, carouselAdapter))

            binding.productCarousel.addScrollStateChangeListener(PlayerPageCallback(carouselAdapter, this))
            binding.productCarousel.addOnItemChangedListener(PlayerContentViews(carouselAdapter, this))
            binding.productCarousel.setItemTransformer(
                    CarouselItemTransformer().apply {
                        maxScale = 1.0f;
                        minScale = 0.7f;
                        // With these values scaleRange works out to 1.0 − 0.7 = 0.3, and
                        // alphaRange works out to 0.
                        val diff = maxScale - minScale;
                        scaleRange = diff;
                        alphaRange = 1.0f - 1.0f;
                    })

            //show hide skip button
            val showNormalControl = !presenter.isSubProfileUser()
            binding.skipButton.setVisible(showNormalControl)
            binding.subProfileSkipButton.setVisible(presenter.isSubProfileUser())

            //seek listener
            val seekHelper = SeekBarCallbacks(Dispatchers.Main)
            seekHelper.onProgressChanged = PlayerTimeUpdater(this, null, 1)
            seekHelper.onStartTrackingTouch = PlayerContentSuspendAction(this, null, 2)
            seekHelper.onStopTrackingTouch = PlayerContentSuspendAction(this, null, 3)
            binding.seekBar.setOnSeekBarChangeListener(seekHelper)
        }
    }

    /**
     * The new connection is bound before the old one is released. This keeps at least one binding
     * alive, so a bound-only service is not torn down between them.
     */
    private fun bindMusicService() {
        // Each bind reads the queue afresh; the connection of the one before is released.
        val listener = HPPlayerServiceConnection(this, 2)
        context.bindService(MusicPlayerServiceImpl::class, listener)
        musicServiceConnection?.let { context.unbindService(it) }
        musicServiceConnection = listener
    }

    private fun bindSyncService() {
        // Throws unless onPlay or onReset assigned serviceConnection first.
        val connection = serviceConnection!!
        if (ServiceBinding.requiresBindFlags()) {
            context.bindServiceWithFlags(SyncServiceImpl::class, connection, 65)
        } else {
            context.bindService(SyncServiceImpl::class, connection)
        }
    }

    // summed duration of the items before the current one
    private val currentTimePosition: Long
        get() {
            val colTrackDurations = durations.subList(0, currentItemIndex)
            var time = 0L
            for (simpleMetadata in colTrackDurations) {
                time += simpleMetadata.duration
            }
            return time
        }

    fun openOfflineContent(canOpen: Boolean) {
        // Opens the offline library only when the feature is enabled and the caller allows it. In
        // every other case it shows the upgrade dialog.
        if (config.isOfflineLibraryEnabled && canOpen) {
            context.startActivity(ContentActivity::class, IntentExtrasAction(28))
        } else {
            UpgradeDialog(context, false).show()
        }
    }

    /** The presenter's callbacks' name for opening the offline content (or the upgrade dialog). */
    fun launchContent(canOpen: Boolean) = openOfflineContent(canOpen)

    /** A product already saved offline shows the synced state. */
    fun showOfflineViews() = showSynced()

    override fun onSyncQueued(status: SyncStatus) {
    }

    /**
     * Chooses between syncing and the sync button only; the synced state comes from showSynced or
     * the product-complete callback.
     */
    fun updateSyncViews() {
        val productType = (if (isPlaylist) ProductType.PLAYLIST else ProductType.ALBUM).value
        val service = syncService
        if (service != null && service.isSyncing(currentSource?.sourceId ?: 0, productType)) {
            showSyncing()
        } else {
            showSyncButton()
        }
    }

    /**
     * This and the next two methods each leave exactly one of the button, progress and synced
     * views shown.
     */
    fun showSyncButton() {
        binding.syncButton.show(null)
        binding.syncProgress.hide(null)
        binding.syncedButton.hide(null)
    }

    fun showSyncing() {
        binding.syncButton.hide(null)
        binding.syncProgress.show(null)
        binding.syncedButton.hide(null)
    }

    fun showSynced() {
        binding.syncButton.hide(null)
        binding.syncProgress.hide(null)
        binding.syncedButton.show(null)
    }

    /** A sync request ended (sent or failed): no sync state shows until the sync service reports one. */
    fun hideSyncViews() {
        binding.syncButton.hide(null)
        binding.syncProgress.hide(null)
        binding.syncedButton.hide(null)
    }

    /**
     * Only a product matching the current source switches the view; with no source the event is
     * ignored.
     */
    override fun onSyncProductStart(status: SyncStatus) {
        val source = currentSource
        if (source != null && status.currProductId == source.sourceId) {
            showSyncing()
        }
    }

    override fun onSyncStart(status: SyncStatus) {
    }

    override fun onSyncStopped(status: SyncStatus) {
    }

    override fun onSyncProductComplete(status: SyncStatus) {
        val source = currentSource
        if (source != null && status.currProductId == source.sourceId) {
            showSynced()
        }
    }

    /**
     * Asks the sync service about the current source rather than using currProductId.
     */
    override fun onSyncProgress(currProductId: Long, currPercentProgress: Long, status: SyncStatus) {
        val productType = (if (isPlaylist) ProductType.PLAYLIST else ProductType.ALBUM).value
        val service = syncService
        if (service != null && service.isSyncing(currentSource?.sourceId ?: 0, productType)) {
            showSyncing()
        }
    }

    override fun onSyncError(status: SyncStatus) {
    }

    override fun onSyncCancelled(status: SyncStatus) {
    }

    override fun onSyncCompleted(status: SyncStatus) {
    }

    /**
     * Rebinding here replaces the held music connection with a fresh one.
     */
    override fun onStop() {
        bindMusicService()
    }

    private fun unbindSyncService() {
        // The listener is removed before unbinding, so no sync callback reaches this view
        // afterwards. Null checks make repeated calls harmless.
        Logger.debug("><><><> remove HPPlayerContentView listener")
        syncService?.removeListener(this)
        val connection = serviceConnection
        if (connection != null) {
            context.unbindService(connection)
        }
        syncService = null
        serviceConnection = null
    }

    /** Update player icon according to playing state */
    fun updatePlayIcon(isPlaying: Boolean) {
        // The icon is set on the skip button: the pause icon while playing, the play icon
        // otherwise.
        if (isPlaying) {
            val swipeIcon = ContextCompat.getDrawable(context, R.drawable.ic_vector_pause_circle)
            binding.skipButton.setImageDrawable(swipeIcon)
        } else {
            val swipeIcon = ContextCompat.getDrawable(context, R.drawable.ic_vector_play_circle)
            binding.skipButton.setImageDrawable(swipeIcon)
        }
    }

    /**
     * Returns when the controller has no playback state.
     */
    override fun bindState(mediaController: MediaControllerWrapper) {
        val stateWrapper = mediaController.playbackState ?: return

        val repeatMode = mediaController.repeatMode;
        val pbState = stateWrapper.state

        // Once playing with the overlay flag off, the overlay hides. A pending forced highlight in
        // the carousel is cleared once, with a full adapter refresh.
        if (pbState == PlaybackStateCompat.STATE_PLAYING && !showPlayOverlay) {
            binding.playOverlay.hide(null);

            val cas = binding.productCarousel.adapter as PlayerImageAdapter;
            if (cas.forceHighlight) {
                cas.forceHighlight = false;
                cas.notifyDataSetChanged();
            }
        }

        val position = stateWrapper.position

        // show seek bar states
        if (position != lastPlaybackPosition && !isSeeking) {
            val index = currentItemIndex
            if (index >= 0) {

                //increase/decrease player bar
                val currPos = (position / 1000 + currentTimePosition).toInt()
                binding.seekBar.progress = currPos

                //time duration
                val currDuration = binding.seekBar.progress
                // A bar of 3,600 or more (an hour) asks formatDuration for the longer format.
                val maxLen = binding.seekBar.max >= 3600
                val currDurStr = currDuration.toLong().formatDuration(context, true, maxLen)
                binding.elapsedTimeText.text = currDurStr
            }
        }

        super.bindState(mediaController)

        val actions = stateWrapper.actions;

        // Buttons are rewired and restyled only when the action mask changes.
        if (actions != lastActions) {

            //next and previous
            binding.nextButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 4));
            binding.previousButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 5));
            //repeat
            binding.repeatButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 6));
            //rewind and forward
            binding.rewindButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 7));
            binding.fastForwardButton.setOnSuspendClick(PlayerContentSuspendAction(this, null, 8));

            //with enabled state
            if (actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT == PlaybackStateCompat.ACTION_SKIP_TO_NEXT) {
                binding.nextButton.setColorFilter(ContextCompat.getColor(context, R.color.android_white));
                binding.nextButton.isClickable = true;
            } else {
                binding.nextButton.setColorFilter(ContextCompat.getColor(context, R.color.android_white_disabled));
                binding.nextButton.isClickable = false;
            }
            if (actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS == PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) {
                binding.previousButton.setColorFilter(ContextCompat.getColor(context, R.color.android_white));
                binding.previousButton.isClickable = true;
            } else {
                binding.previousButton.setColorFilter(ContextCompat.getColor(context, R.color.android_white_disabled));
                binding.previousButton.isClickable = false;
            }

            //normal visibility
            binding.repeatButton.setVisible(actions and PlaybackStateCompat.ACTION_SET_REPEAT_MODE == PlaybackStateCompat.ACTION_SET_REPEAT_MODE);
            binding.rewindButton.setVisible(actions and PlaybackStateCompat.ACTION_REWIND == PlaybackStateCompat.ACTION_REWIND);
            binding.fastForwardButton.setVisible(
                    actions and PlaybackStateCompat.ACTION_FAST_FORWARD == PlaybackStateCompat.ACTION_FAST_FORWARD);
            lastActions = actions;
        }

        // Mode 0 shows the repeat icon at full opacity and mode 2 the repeat-one icon. Any other
        // value shows the repeat icon at half opacity.
        if (lastPlaybackState == null || repeatMode != lastPlaybackState) {
            when (repeatMode) {
                0 -> {
                    binding.repeatButton.setImageResource(R.drawable.ic_repeat);
                    binding.repeatButton.setAlpha(1.0f)
                }
                2 -> {
                    binding.repeatButton.setImageResource(R.drawable.ic_repeat_one);
                    binding.repeatButton.setAlpha(1.0f);
                }
                else -> {
                    binding.repeatButton.setImageResource(R.drawable.ic_repeat);
                    binding.repeatButton.setAlpha(0.5f);
                }
            }
            lastPlaybackState = repeatMode;
        }
    }

    /**
     * These flags are static, so every instance of this view shares them.
     */
    companion object {
        @JvmField
        var showPlayOverlay: Boolean = false

        /** Set when tracks are added to a queue that keeps playing, so the carousel highlights the current one. */
        @JvmField
        var isPlaying: Boolean = false

        /** Whether the HP player is open (its sheet expanded): the radio then starts through its view task. */
        @JvmField
        var isOpen: Boolean = false

        /**
         * Metadata key read in applyState for the carousel's tap target.
         */
        private const val METADATA_CLICK_URI = "click_uri"
    }

}
