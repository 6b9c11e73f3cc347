/*
 * Hosts the now-playing bar as a bottom sheet inside a CoordinatorLayout, swapping and crossfading
 * a collapsed and an expanded content child as the sheet slides. On attach it takes the
 * TunedBottomSheetBehaviour from its layout params and makes the sheet hideable but not draggable.
 * It then syncs every content child with the media controller and listens for controller changes,
 * which releaseContentViews stops. A shared companion list tracks live instances; attaching or
 * resuming one flags it as attached to the sheet and clears that flag on the rest. Sheet
 * visibility and peek height follow the controller's playback state, metadata and queue.
 */
package com.galraro.presentation.player.view

import android.content.Context
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.analytics.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.presentation.common.TunedBottomSheetBehaviour
import app.galsalin.AppConfig
import app.helpers.onClick
import helpers.animateValue
import helpers.inflateContent
import helpers.metadataFlag
import helpers.needsNotification
import dagger.internal.Preconditions
import otp.presenter.TrackMapper
import notification.Notifier
import app.player.callbacks.BaseControlsLayout
import app.player.callbacks.InsetsConsumer
import app.player.callbacks.PlayerEventHandler as PeekHeightUpdateListener
import app.player.callbacks.PlayerMediaCallback
import app.resources.ResourceUtils
import android.support.v4.media.session.MediaControllerCompat

class PlayerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Set in onAttachedToWindow; updateSheetState and animatePeekHeight dereference it with !!, so
     * they must run only after attach.
     */
    var sheetBehaviour: TunedBottomSheetBehaviour<*>? = null
    /**
     * Peek height in pixels given back to the sheet whenever it shows, starting at the
     * navigation-height dimension. Hiding sets the sheet's peek to 0 without changing this value.
     */
    var peekHeight: Int = ResourceUtils.dimenPx(R.dimen.navigation_height, context)
    var wasExpanded: Boolean = false
    /**
     * A single instance, so releaseContentViews unregisters exactly what onAttachedToWindow
     * registered.
     */
    private val mediaControllerCallback = PlayerMediaCallback(this)
    var lastSlideOffset: Float = 0f
    /**
     * Set by getOrCreateCustomPlayerContentView from the metadata flag; null when there is no
     * controller or no metadata.
     */
    var isPlaying: Boolean? = null
    var isAttachedToSheet = true
        set(value) {
            field = value
            isActive = value
        }

    /** [isAttachedToSheet] as the field the Java callbacks (app.player.callbacks.PlayerViewsSupplier) read; its setter keeps the two equal. */
    @JvmField
    var isActive = true

    lateinit var mediaSession: MediaSessionCompat
    lateinit var analytics: AnalyticsTracker
    lateinit var config: AppConfig

    var onExpandedCallback: (() -> Unit)? = null
    var onSlideListener: ((slideOffset: Float) -> Unit)? = null
    /** Hear every sheet state change (TunedBottomSheetBehaviour.dispatchStateChanged). */
    val listeners = ArrayList<(Int) -> Unit>()

    init {
        // Skipped in layout previews, where the component lookup through the application cannot
        // run.
        if (!isInEditMode) {
            val appModule = (context.applicationContext as TunedApplication).createFactory().appComponent
            val session = appModule.getMediaSession()
            Preconditions.checkNotNullFromComponent(session)
            mediaSession = session
            val tracker = appModule.analyticsTracker
            Preconditions.checkNotNullFromComponent(tracker)
            analytics = tracker
            val localStore = appModule.appConfig
            Preconditions.checkNotNullFromComponent(localStore)
            config = localStore
            if (Build.VERSION.SDK_INT >= 30) {
                setOnApplyWindowInsetsListener(InsetsConsumer())
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every other instance loses the attached flag before this one joins the shared list;
        // resumeContentViews below repeats the marking and sets this one's flag.
        allViews.forEach { it.isAttachedToSheet = false }
        allViews.add(this)

        resumeContentViews()

        // The view must be a CoordinatorLayout child whose behaviour is a
        // TunedBottomSheetBehaviour; any other parent or behaviour throws
        // IllegalArgumentException.
        when (val layoutParams = layoutParams) {
            is CoordinatorLayout.LayoutParams ->
                when (val behaviour = layoutParams.behavior) {
                    is TunedBottomSheetBehaviour<*> -> {
                        sheetBehaviour = behaviour
                        sheetBehaviour!!.isHideable = true
                        // Not draggable, so the sheet moves only through setState calls such as
                        // the click handler below.
                        sheetBehaviour!!.isDraggable = false
                        sheetBehaviour!!.stateCallback = TrackMapper(this, 9)
                    }
                    else -> throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
                }
            else -> throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }
        // With no controller, nothing is synced or registered, onExpandedCallback is not called,
        // and the sheet keeps whatever state the behaviour had.
        mediaSession.controller?.also { mediaController ->
            updateSheetState(mediaController)
            playerContentViews.forEach {
                it.applyState(mediaController)
                it.bindState(mediaController)
            }
            onExpandedCallback?.invoke()
            mediaController.registerCallback(mediaControllerCallback)
        }

        // A click anywhere on the bar expands the sheet.
        onClick {
            sheetBehaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun getOrCreateCustomPlayerContentView(): View {
        val mediaController = mediaSession.controller
        val meta = mediaController?.metadata
        // The content view chosen depends on the HighPass theme flag and on the metadata flag;
        // without the theme flag this method throws IllegalStateException.
        isPlaying = if (mediaController != null && meta != null) metadataFlag(meta) else null
        if (config.isHighPassTheme && isPlaying == true) {
            // Lookup compares exact classes, so only a child whose class is exactly
            // ExpandedPlayerContentView is reused. Otherwise the layout is inflated, synced with
            // the controller when one exists, and added as a child.
            var expandedcview = playerContentViews.find { it.javaClass == ExpandedPlayerContentView::class.java }
            if (expandedcview == null) {
                expandedcview = inflateContent(this, R.layout.layout_expanded_player_hp) as BaseControlsLayout
                if (mediaSession.controller != null) {
                    expandedcview.let {
                        it.applyState(mediaSession.controller!!)
                        it.bindState(mediaSession.controller!!)
                    }
                }
                // Clicking the total-length text also expands the sheet.
                expandedcview.findViewById<View>(R.id.txtLenTotal)?.let { textview ->
                    textview.onClick {
                        sheetBehaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
                addView(expandedcview)
            }
            return expandedcview
        } else if (config.isHighPassTheme) {
            var expandedcview = playerContentViews.find { it.javaClass == HPPlayerContentView::class.java }
            if (expandedcview == null) {
                expandedcview = inflateContent(this, R.layout.layout_expanded_player_hp_default) as BaseControlsLayout
                if (mediaSession.controller != null) {
                    expandedcview.let {
                        it.applyState(mediaSession.controller!!)
                        it.bindState(mediaSession.controller!!)
                    }
                }
                expandedcview.findViewById<View>(R.id.txtLenTotal)?.let { textview ->
                    textview.onClick {
                        sheetBehaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    }
                }
                addView(expandedcview)
            }
            return expandedcview
        } else {
            throw IllegalStateException("Custom player not specified for this app")
        }
    }

    /**
     * Rebuilt as a new list from the current children on every read, so removeView inside a
     * forEach over it does not disturb the loop.
     */
    private val playerContentViews: List<BaseControlsLayout>
        get() = (0 until childCount)
            .map { getChildAt(it) }
            .filterIsInstance<BaseControlsLayout>()

    /** The content views, as the sheet behaviour and the media callbacks walk them. */
    fun contentViewsOf(): List<BaseControlsLayout> = playerContentViews

    fun pauseContentViews() {
        playerContentViews.forEach {
            it.onPause2()
        }
    }

    /**
     * Each content child is reset, then this instance becomes the only one flagged as attached to
     * the sheet. A notification is shown when the current metadata calls for one.
     */
    fun resumeContentViews() {
        playerContentViews.forEach {
            it.onReset()
        }

        allViews.forEach { it.isAttachedToSheet = false }
        isAttachedToSheet = true

        if (mediaSession.controller?.getMetadata().needsNotification()) {
            Notifier.show()
        }
    }

    /**
     * Leaves the shared list before detaching children and unregistering the controller callback;
     * the other instances' attached flags are not restored here.
     */
    fun releaseContentViews() {
        allViews.remove(this)
        playerContentViews.forEach {
            it.onDetach()
        }
        mediaSession.controller?.unregisterCallback(mediaControllerCallback)
    }

    fun onSlide(slideOffset: Float, isExpandable: Boolean) {
        onSlideListener?.invoke(slideOffset)
        // Above 0.9 only the expanded view is shown, at or below 0.1 only the collapsed view, and
        // in between both are crossfaded. Offsets at or below 0, as when the sheet slides toward
        // hidden, take the collapsed branch.
        when {
            slideOffset.toDouble() > 0.9 -> {
                // Without a custom player the standard expanded layout is reused or inflated; with
                // one, the choice goes to getOrCreateCustomPlayerContentView.
                val expandedView: View = if (!config.hasCustomPlayer) {
                    var expandedcview = playerContentViews.find { it.javaClass == ExpandedPlayerContentView::class.java }
                    if (expandedcview == null) {
                        expandedcview = inflateContent(this, R.layout.layout_expanded_player_hp) as BaseControlsLayout
                        if (mediaSession.controller != null) {
                            expandedcview.let {
                                it.applyState(mediaSession.controller!!)
                                it.bindState(mediaSession.controller!!)
                            }
                        }
                        expandedcview.findViewById<View>(R.id.txtLenTotal)
                            ?.onClick {
                                sheetBehaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
                            }
                        addView(expandedcview)
                    }
                    expandedcview
                } else {
                    getOrCreateCustomPlayerContentView()
                }
                expandedView.alpha = 1.0f
                playerContentViews.forEach {
                    // The collapsed view is removed only when isExpandable is true; otherwise it
                    // stays as a child beside the opaque expanded view.
                    if (isExpandable && it.javaClass == CollapsedPlayerContentView::class.java) {
                        removeView(it)
                    }
                }
            }
            slideOffset.toDouble() > 0.1 -> {
                // Maps offsets 0.1 to 0.9 onto alpha 0 to 1. Offset 0.3 gives 0.25 for the
                // expanded view and 0.75 for the collapsed one, offset 0.5 gives 0.5 to each, and
                // 0.9 gives 1.0.
                val expandedAlpha = 1.25f * (slideOffset - 0.1f)

                val expandedView: View = if (!config.hasCustomPlayer) {
                    var expandedcview = playerContentViews.find { it.javaClass == ExpandedPlayerContentView::class.java }
                    if (expandedcview == null) {
                        expandedcview = inflateContent(this, R.layout.layout_expanded_player_hp) as BaseControlsLayout
                        if (mediaSession.controller != null) {
                            expandedcview.let {
                                it.applyState(mediaSession.controller!!)
                                it.bindState(mediaSession.controller!!)
                            }
                        }
                        expandedcview.findViewById<View>(R.id.txtLenTotal)
                            ?.onClick {
                                sheetBehaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
                            }
                        addView(expandedcview)
                    }
                    expandedcview
                } else {
                    getOrCreateCustomPlayerContentView()
                }
                expandedView.apply {
                    alpha = expandedAlpha
                }

                // In this range both views must exist, so the collapsed one is created on demand
                // just like the expanded one.
                var collapsedcview = playerContentViews.find { it.javaClass == CollapsedPlayerContentView::class.java }
                if (collapsedcview == null) {
                    collapsedcview = inflateContent(this, R.layout.layout_collapsed_player) as BaseControlsLayout
                    if (mediaSession.controller != null) {
                        collapsedcview.let {
                            it.applyState(mediaSession.controller!!)
                            it.bindState(mediaSession.controller!!)
                        }
                    }
                    collapsedcview.findViewById<View>(R.id.txtLenTotal)
                        ?.onClick {
                            sheetBehaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    addView(collapsedcview)
                }
                collapsedcview.alpha = 1.0f - expandedAlpha
            }
            else -> {
                // collapsed
                var collapsedcview = playerContentViews.find { it.javaClass == CollapsedPlayerContentView::class.java }
                if (collapsedcview == null) {
                    collapsedcview = inflateContent(this, R.layout.layout_collapsed_player) as BaseControlsLayout
                    if (mediaSession.controller != null) {
                        collapsedcview.let {
                            it.applyState(mediaSession.controller!!)
                            it.bindState(mediaSession.controller!!)
                        }
                    }
                    collapsedcview.findViewById<View>(R.id.txtLenTotal)
                        ?.onClick {
                            sheetBehaviour?.setState(BottomSheetBehavior.STATE_EXPANDED)
                        }
                    addView(collapsedcview)
                }
                collapsedcview.alpha = 1f

                // With isExpandable, every non-collapsed child, including a custom expanded view,
                // is removed so only the collapsed bar stays.
                playerContentViews.forEach {
                    if (isExpandable && it.javaClass != CollapsedPlayerContentView::class.java) {
                        removeView(it)
                    }
                }
            }
        }
    }

    /**
     * Hides the sheet and drops its peek to 0 when there is no playback state, or when the
     * metadata needs a notification and there is no queue. Otherwise a hidden sheet comes back
     * collapsed, an expanded or collapsed sheet keeps its state, and the peek returns to
     * peekHeight.
     */
    fun updateSheetState(l: MediaControllerCompat) = if (l.m() == null ||
            (l.k().needsNotification() && l.n() == null)
    ) {
        sheetBehaviour!!.setState(BottomSheetBehavior.STATE_HIDDEN)
        sheetBehaviour!!.setPeekHeight(0)
    } else {
        if (sheetBehaviour!!.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehaviour!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        sheetBehaviour!!.setPeekHeight(peekHeight)
    }

    companion object {
        /**
         * Shared by every PlayerView in the process and exposed to Java as a static field; entries
         * are added on attach and removed only in releaseContentViews.
         */
        @JvmField
        val allViews = mutableListOf<PlayerView>()

        /** The player views on screen, the one attached last marked [isAttachedToSheet]. */
        val listeners: List<PlayerView> get() = allViews

        @JvmStatic
        fun animatePeekHeight(playerView: PlayerView, mediaplayerHeight: Int) {
            val peekHeight = playerView.peekHeight
            // Animates from the current peekHeight to the given height only while the sheet is not
            // hidden, so a hidden sheet keeps its zero peek; the sheet behaviour must already be
            // set.
            if (playerView.sheetBehaviour!!.getState() != BottomSheetBehavior.STATE_HIDDEN) {
                animateValue(
                        playerView,
                        peekHeight,
                        mediaplayerHeight,
                        PeekHeightUpdateListener(playerView, 0)
                )
            }
        }

        @JvmStatic
        fun contentViewsOf(view: PlayerView): List<BaseControlsLayout> = view.playerContentViews
    }
}

// The controller's getters under the short names the sheet state reads (the app's obfuscated copy
// of the media library named them in alphabetical order: k metadata, m playback state, n queue).
private fun MediaControllerCompat.k() = metadata
private fun MediaControllerCompat.m() = playbackState
private fun MediaControllerCompat.n() = queue
