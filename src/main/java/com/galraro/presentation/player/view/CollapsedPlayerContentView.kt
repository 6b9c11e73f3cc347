/*
 * Shows the collapsed music player: a cover image, a progress bar, play/pause and skip buttons,
 * and either a swipeable track carousel or a track-info panel. The media controller drives it
 * through updateMetadata and updateBufferingAndPlayback. updateMetadata resets progress, picks
 * carousel or info panel, binds the music service and starts a cover download.
 * updateBufferingAndPlayback moves the progress bar and redraws buttons only when the playback
 * state code changes. updateMetadata sets lastPlaybackState to -1 so the next playback update
 * always redraws. Button taps start the music service, and binding to it fills the carousel from
 * its queue.
 */
package com.galraro.presentation.player.view

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.service.music.MusicPlayerServiceImpl
import app.binding.CollapsedPlayerBinding
import extensions.activity
import app.helpers.fadeIn as animatedFadeIn
import app.helpers.fadeOut as animatedFadeOut
import extensions.artworkUrl
import app.helpers.withBoundService as bindService
import extensions.contentType
import extensions.ensureMetadata
import app.helpers.hide
import extensions.isLocked
import extensions.isPlaceholderTrack
import extensions.isPlaylistStreamable
import extensions.setVisibleAnimated
import app.image.ThumborImageManager
import dagger.internal.Preconditions
import app.dranera.MediaContentType
import player.MediaControllerWrapper
import app.player.callbacks.BaseControlsLayout
import app.player.callbacks.TrackCarouselAdapter
import app.player.callbacks.TrackInfoScrollListener
import androidx.recyclerview.widget.PagerSnapHelper
import app.analytics.AnalyticsTracker
import app.resources.ResourceUtils.dimenPx as dimenToPixels
import app.helpers.onClick as onTap
import extensions.unsafeLazy
import androidx.core.content.ContextCompat

/**
 * ExpandedPlayerContentView and HPPlayerContentView extend this class but never get the collapsed
 * binding, so every binding?. step below does nothing on them.
 */
open class CollapsedPlayerContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseControlsLayout(context, attrs) {

    /**
     * Null until onFinishInflate, and it stays null on the expanded and HP subclasses.
     */
    private var binding: CollapsedPlayerBinding? = null

    /** This view's own binding for readers outside it, through the [binding] extension below. */
    internal val collapsedBinding: CollapsedPlayerBinding? get() = binding

    /** Artwork url of the image currently shown on the cover. */
    private var coverKey: String? = null

    /** Artwork url of the most recently requested cover image. */
    private var pendingCoverKey: String? = null

    /**
     * Last position written to the progress bar, in PlaybackStateCompat milliseconds; -1 differs
     * from any real position, so the first update always draws.
     */
    var lastPlaybackPosition: Long = -1L

    /**
     * Compared on each update, so it is only reassigned when the buffered position moves;
     * updateMetadata resets it to 0.
     */
    var lastBufferPosition: Long = -1L

    /**
     * State code (PlaybackStateCompat.STATE_*) the buttons were last drawn for; -1 matches no real
     * code, so the next update redraws.
     */
    private var lastPlaybackState: Int = -1

    /**
     * Looked up on first use because children exist only after inflation; each is null when the
     * inflated layout lacks that id.
     */
    private val artContainer: FrameLayout? by unsafeLazy { findViewById<FrameLayout>(R.id.art_container) }
    private val coverImage: ImageView? by unsafeLazy { findViewById<ImageView>(R.id.cover_image) }
    private val songProgress: ProgressBar? by unsafeLazy { findViewById<ProgressBar>(R.id.song_progress) }
    private val trackLoadingBar: FrameLayout? by unsafeLazy { findViewById<FrameLayout>(R.id.track_loading_bar) }
    private val playbackButtons: View? by unsafeLazy { findViewById<View>(R.id.playback_buttons) }
    private val playButton: ImageView? by unsafeLazy { findViewById<ImageView>(R.id.play_button) }
    private val skipButton: ImageView? by unsafeLazy { findViewById<ImageView>(R.id.skip_button) }

    lateinit var imageManager: ThumborImageManager

    lateinit var config: AppConfig

    lateinit var analytics: AnalyticsTracker

    init {
        // The layout editor has no TunedApplication, so injection is skipped there and the
        // lateinit fields stay unset.
        if (!isInEditMode) {
            val appComponent = (context.applicationContext as TunedApplication).createFactory().appComponent
            val injectedImageManager = appComponent.thumborImageManager
            // Throws if the component provided null, so each lateinit field ends up holding a real
            // object or construction fails.
            Preconditions.checkNotNullFromProvides(injectedImageManager)
            imageManager = injectedImageManager
            val injectedConfig = appComponent.appConfig
            Preconditions.checkNotNullFromProvides(injectedConfig)
            config = injectedConfig
            val injectedAnalytics = appComponent.analyticsTracker
            Preconditions.checkNotNullFromProvides(injectedAnalytics)
            analytics = injectedAnalytics
        }
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        // The expanded and HP subclasses bind their own layouts, so they skip this binding.
        if (this !is ExpandedPlayerContentView && this !is HPPlayerContentView) {
            binding = CollapsedPlayerBinding.bind(this)
        }
        // The loading bar's first child is tinted as a spinner only if it really is a ProgressBar.
        val trackLoadingIndicator = trackLoadingBar?.getChildAt(0)
        songProgress?.progressTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.filter_inactive))
        if (trackLoadingIndicator is ProgressBar) {
            trackLoadingIndicator.indeterminateTintList =
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.tuned_accent))
        }
        /** Setup Playlist */
        with(binding?.playlist) {
            this?.run {
                // Horizontal, not reversed: the carousel reads left to right in queue order.
                val horizontalLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                layoutManager = horizontalLayoutManager
                // The item callback passed here does nothing; onServiceConnected supplies the
                // tracks later.
                adapter = TrackCarouselAdapter(config) {}
                // PagerSnapHelper makes each fling stop on a single track.
                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(this)
                val onCarouselScrollListener = TrackInfoScrollListener(this, this@CollapsedPlayerContentView)
                addOnScrollListener(onCarouselScrollListener)
                // Item changes do not resize the list, so RecyclerView can skip remeasuring it.
                setHasFixedSize(true)
            }
        }

        // Sets the first visibility from config; updateSkipButton later changes only clickability
        // and alpha.
        skipButton?.setVisibleAnimated(config.skipEnabled)
    }

    /**
     * Enables skip only when asked to and the track is not locked; null metadata counts as
     * unlocked. When disabled, skip is unclickable and half transparent.
     */
    fun updateSkipButton(visible: Boolean, metadata: MediaMetadataCompat?) {
        if (visible && (metadata == null || !metadata.isLocked)) {
            skipButton?.isClickable = true
            skipButton?.alpha = 1.0f
            skipButton?.onTap { skipAction(metadata) }
        } else {
            skipButton?.isClickable = false
            skipButton?.apply { alpha = 0.5f }
        }
    }

    /**
     * The progress bar moves on every position change. Buttons and panels change only when the
     * state code differs from lastPlaybackState, so repeated PLAYING updates just move the bar.
     */
    override fun updateBufferingAndPlayback(mediaController: MediaControllerWrapper) {
        val state = mediaController.playbackState ?: return
        val metadata = mediaController.metadata
        val isLocked = metadata?.isLocked ?: false
        // A max of exactly 1000 is taken to mean the duration is not applied yet. For example, a
        // 215000 ms track gives max 215000, and progress then equals the position in ms.
        if (songProgress?.max == 1000) {
            val duration = metadata!!.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
            songProgress?.max = duration.toInt()
        }
        if (state.position != lastPlaybackPosition) {
            // toInt keeps positions up to about 24 days within Int range.
            songProgress?.progress = state.position.toInt()
            lastPlaybackPosition = state.position
        }
        if (state.bufferedPosition != lastBufferPosition) {
            lastBufferPosition = state.bufferedPosition
        }
        val playbackState = state.state
        // Same state as last drawn: nothing else to redraw, and lastPlaybackState stays as it is.
        if (playbackState == lastPlaybackState) {
            return
        }
        // A placeholder track shows the default cover and clears coverKey, so the next real
        // artwork loads even if its url matches the last one.
        if (metadata.isPlaceholderTrack()) {
            coverImage?.setImageResource(2131231373)
            coverKey = null
            // On error the play button shows but is disabled, skip is disabled, and the queue
            // title is shown. Otherwise the loading bar replaces the buttons and the
            // locked-playlist label appears.
            if (playbackState == PlaybackStateCompat.STATE_ERROR) {
                trackLoadingBar?.animatedFadeOut()
                playbackButtons?.animatedFadeIn()
                playButton?.setImageResource(R.drawable.play_icon_alt_41dp)
                playButton?.isClickable = false
                playButton?.alpha = 0.5f
                updateSkipButton(false, null)
                binding?.collapsedPlayerLoadingContainer?.animatedFadeIn()
                binding?.playlist?.animatedFadeOut()
                binding?.collapsedPlayerDescription?.text = mediaController.queueTitle
                binding?.collapsedPlayerLocked?.animatedFadeOut()
            } else {
                trackLoadingBar?.animatedFadeIn()
                playbackButtons?.hide()
                binding?.collapsedPlayerLoadingContainer?.animatedFadeIn()
                binding?.playlist?.animatedFadeOut()
                binding?.collapsedPlayerDescription?.text =
                    mediaController.queueTitle ?: context.getString(R.string.loading)
                binding?.collapsedPlayerLocked?.animatedFadeIn()
                binding?.collapsedPlayerLocked?.setText(R.string.collapsed_player_locked_playlist)
            }
        } else {
            // The loading container and the carousel are always opposites. For example, streamable
            // and locked shows the container and hides the carousel; only streamable and unlocked
            // shows the carousel.
            binding?.collapsedPlayerLoadingContainer?.setVisibleAnimated(
                !metadata!!.isPlaylistStreamable || isLocked
            )
            binding?.playlist?.setVisibleAnimated(metadata!!.isPlaylistStreamable && !isLocked)
            when (playbackState) {
                PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.STATE_PAUSED -> {
                    trackLoadingBar?.animatedFadeOut()
                    playbackButtons?.animatedFadeIn()
                    playButton?.animatedFadeIn()
                    playButton?.setImageResource(R.drawable.play_icon_alt_41dp)
                    playButton?.isClickable = true
                    playButton?.alpha = 1.0f
                    // Each state rebinds the tap listener, so the same button plays in STOPPED or
                    // PAUSED and pauses in PLAYING.
                    playButton?.onTap { playAction() }
                    updateSkipButton(true, mediaController.metadata)
                }
                PlaybackStateCompat.STATE_PLAYING -> {
                    trackLoadingBar?.animatedFadeOut()
                    playbackButtons?.animatedFadeIn()
                    playButton?.animatedFadeIn()
                    playButton?.setImageResource(R.drawable.pause_icon_alt_41dp)
                    playButton?.isClickable = true
                    playButton?.alpha = 1.0f
                    playButton?.onTap { pauseAction() }
                    updateSkipButton(true, mediaController.metadata)
                }
                // An error leaves play tappable so the user can retry; skip keeps whatever state
                // it last had.
                PlaybackStateCompat.STATE_ERROR -> {
                    trackLoadingBar?.animatedFadeOut()
                    playbackButtons?.animatedFadeIn()
                    playButton?.setImageResource(R.drawable.play_icon_alt_41dp)
                    playButton?.isClickable = true
                    playButton?.alpha = 1.0f
                    playButton?.onTap { playAction() }
                }
                else -> {
                    // Any other state code shows the loading bar in place of the buttons.
                    trackLoadingBar?.animatedFadeIn()
                    playbackButtons?.hide()
                    binding?.externalDescription?.animatedFadeOut()
                }
            }
        }
        // Recorded only after a redraw; the early return above leaves it unchanged.
        lastPlaybackState = playbackState
    }

    override fun updateMetadata(mediaController: MediaControllerWrapper) {
        // Returns without any change when ensureMetadata yields null.
        val safeMetadata = mediaController.metadata.ensureMetadata() ?: return
        // Forces the next updateBufferingAndPlayback to redraw the buttons for the new track, even
        // if its state code is the same.
        lastPlaybackState = -1
        val isLocked = safeMetadata.isLocked

        // Rebinds the service on every track change so the carousel reloads the current queue.
        context.bindService(MusicPlayerServiceImpl::class) { service -> onServiceConnected(service) }

        // endAction runs after the visibility animation, so the carousel or the info panel is
        // filled only once it is showing.
        binding?.playlist?.setVisibleAnimated(
            safeMetadata.isPlaylistStreamable && !isLocked,
            endAction = { onPlaylistShown(safeMetadata) }
        )
        binding?.collapsedPlayerLoadingContainer?.setVisibleAnimated(
            !safeMetadata.isPlaylistStreamable || isLocked,
            endAction = { onTrackInfoShown(safeMetadata) }
        )

        // Zero, not -1: progress is already set to 0 here, so a first position of 0 needs no
        // redraw.
        lastPlaybackPosition = 0
        lastBufferPosition = 0
        songProgress?.progress = 0
        songProgress?.max = safeMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION).toInt()

        val contentType = safeMetadata.contentType
        // An overlay marks second-screen and external content on the cover; any other type clears
        // it.
        when (contentType) {
            MediaContentType.SECOND_SCREEN -> artContainer?.foreground =
                ContextCompat.getDrawable(context, R.drawable.doodle_screen_10)
            MediaContentType.EXTERNAL -> artContainer?.foreground =
                ContextCompat.getDrawable(context, R.drawable.doodle_bluetooth_01)
            else -> artContainer?.foreground = null
        }

        // External content shows a description instead of the progress bar.
        val isExternal = contentType == MediaContentType.EXTERNAL
        binding?.trackProgress?.setVisibleAnimated(!isExternal)
        binding?.externalDescription?.setVisibleAnimated(isExternal)

        val artworkUrl = safeMetadata.artworkUrl
        // An empty or unchanged url keeps the current cover and skips the download.
        if (artworkUrl.isNullOrEmpty() || artworkUrl == coverKey) {
            return
        }
        // Set before the request so a slower, older download sees a newer key and is dropped. For
        // example, if requests go out for A and then B, and A finishes last, A is ignored.
        pendingCoverKey = artworkUrl
        // Downloads at the large cover width in pixels rather than the view's own size.
        val coverWidth = dimenToPixels(R.dimen.large_image_width, context)
        with(imageManager) {
            forView(this@CollapsedPlayerContentView)
            load(artworkUrl)
            resize(coverWidth)
            // A late result for an artwork that is no longer the latest request is ignored.
            downloadAndLoad { bitmap: android.graphics.Bitmap ->
                if (artworkUrl == pendingCoverKey) {
                    coverImage?.setImageBitmap(bitmap)
                    // coverKey changes only when a bitmap is shown, so a failed download leaves
                    // the url eligible for another try.
                    coverKey = artworkUrl
                }
            }
        }
    }

    // The play and pause buttons send their action to the music service, as
    // CollapsedPlayerServiceLambda does for the same buttons.
    fun playAction() = app.helpers.ViewUtils.startService(context, MusicPlayerServiceImpl::class, player.actions.PlayerActionHandler(7))

    /**
     * Starts the music service the same way as playAction, with a different handler code.
     */
    fun pauseAction() = app.helpers.ViewUtils.startService(context, MusicPlayerServiceImpl::class, player.actions.PlayerActionHandler(9))

    // The skip button sends the service on to the next track (the handler's "action_next" kind beside
    // the play and pause ones).
    fun skipAction(metadata: MediaMetadataCompat?) =
        app.helpers.ViewUtils.startService(context, MusicPlayerServiceImpl::class, player.actions.PlayerActionHandler(6))

    // Once shown, the track carousel scrolls to the playing track and the track info shows its title
    // and artists.
    private fun onPlaylistShown(metadata: MediaMetadataCompat) = app.player.callbacks.CollapsedPlayerUpdateAction(this, metadata, 0)()

    /**
     * Runs the same update action with the other kind value, once the info panel finishes
     * appearing.
     */
    private fun onTrackInfoShown(metadata: MediaMetadataCompat) = app.player.callbacks.CollapsedPlayerUpdateAction(this, metadata, 1)()

    /**
     * When config.keepNavigationBarColor is set, this and the next two methods leave the bar
     * alone; without an activity they do nothing.
     */
    override fun hideSystemUI() {
        if (config.keepNavigationBarColor) return
        context.activity?.window?.navigationBarColor = ContextCompat.getColor(context, R.color.background)
    }

    override fun showSystemUI() {
        if (config.keepNavigationBarColor) return
        context.activity?.window?.navigationBarColor = ContextCompat.getColor(context, android.R.color.black)
    }

    /**
     * Final, so subclasses keep this choice: black in fullscreen, the app background otherwise.
     */
    final override fun onPlaybackStateUpdated(fullScreen: Boolean) {
        if (config.keepNavigationBarColor) return
        if (fullScreen) {
            context.activity?.window?.navigationBarColor = ContextCompat.getColor(context, android.R.color.black)
        } else {
            context.activity?.window?.navigationBarColor = ContextCompat.getColor(context, R.color.background)
        }
    }

    /**
     * Binding fills the carousel through onServiceConnected, as updateMetadata does.
     */
    override fun connectToMusicService() {
        context.bindService(MusicPlayerServiceImpl::class) { service -> onServiceConnected(service) }
    }

    // The track carousel shows the service's queue in play order, looping while the queue repeats
    // all, with explicit tracks dimmed where the queue does not allow them.
    private fun onServiceConnected(service: MusicPlayerServiceImpl) {
        // Returns when the service has no track info, leaving the carousel as it was.
        val queue = service.currentTrackInfo() ?: return
        (binding?.playlist?.adapter as? TrackCarouselAdapter)?.run {
            products.clear()
            products.addAll(queue.queueInPlayOrder)
            looping = queue.isRepeatAll
            explicitFaded = queue.isExplicitTrackEnabled
            notifyDataSetChanged()
        }
    }

    companion object {
        /** Static field the view's Java helpers read before using it (its class-init trigger). */
        const val DEFAULT_STATE = 0

        /**
         * A cover bitmap loaded for [artworkUrl] (MultiActionLambda kind 12): shown only while it is
         * still the latest cover requested, as [updateMetadata]'s own load does.
         */
        @JvmStatic
        fun onAlbumArtReady(artworkUrl: String, view: CollapsedPlayerContentView, bitmap: android.graphics.Bitmap) {
            // Static, so it reaches the private cover fields of whichever view is passed in.
            if (artworkUrl == view.pendingCoverKey) {
                view.coverImage?.setImageBitmap(bitmap)
                view.coverKey = artworkUrl
            }
        }
    }
}

/**
 * The collapsed player's binding as outside readers name it. The field itself stays private, so the
 * expanded and HP subclasses can each hold a `binding` of their own type; on those, their member wins.
 */
val CollapsedPlayerContentView.binding: CollapsedPlayerBinding? get() = collapsedBinding
