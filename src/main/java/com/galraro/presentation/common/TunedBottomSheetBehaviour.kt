/*
 * Moves a CoordinatorLayout child vertically between an expanded top, a collapsed peek top and,
 * when hideable, a hidden top. It follows finger drags through a ViewDragHelper driven by
 * DragCallback, and nested scrolls from the first nested-scrolling view found inside the sheet.
 * onLayoutChild must run first: it computes the offsets, creates dragHelper and captures the sheet
 * and scroller refs that setState, startSettlingAnimation and the touch handlers rely on. Changes
 * made after layout pass through dispatchStateChanged to the PlayerView behind callback.target,
 * movement is reported as progress through dispatchOnSlide, and the state is kept across
 * recreation as one int in SavedState.
 */
package com.galraro.presentation.common

import app.lifecycle.BaseActivity
import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import animation.SettleOnAnimationRunnable
import callback.DragCallback
import com.galraro.R
import com.galraro.presentation.player.view.PlayerView
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import androidx.core.view.ViewCompat
import app.helpers.ViewUtils
import otp.presenter.TrackMapper
import app.resources.ResourceUtils
import androidx.customview.widget.ViewDragHelper
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.max

/**
 * Keeps the sheet at one of three tops: expandedOffset, halfExpandedOffset (used for
 * STATE_COLLAPSED) or parentHeight when hidden. Offsets are recomputed on every layout in
 * onLayoutChild, and dragHelper only exists after that first layout.
 */
class TunedBottomSheetBehaviour<V : View>(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * True when the peek height is PEEK_HEIGHT_AUTO; onLayoutChild then derives the peek from the
     * parent's width instead of using peekHeight.
     */
    private var fitToContents = false
    /**
     * Fixed peek height in pixels, clamped to zero or more by setPeekHeight and read only while
     * fitToContents is false.
     */
    private var peekHeight: Int = 0
    /**
     * When true, shouldSettle always returns true, so a hideable sheet released after a downward
     * or still nested scroll is hidden.
     */
    private val skipCollapsed: Boolean
    private var hideable = false
    private var parentHeight: Int = 0
    /**
     * Lower bound for the fit-to-contents peek, loaded lazily; 0 means the dimension hasn't been
     * read yet.
     */
    private var minPeekHeight = 0
    /**
     * Top used for STATE_COLLAPSED; after each onLayoutChild it is never above expandedOffset.
     */
    private var halfExpandedOffset = 0
    /**
     * Top when fully expanded: parent height minus sheet height, floored at 0 so a sheet taller
     * than the parent is pinned to the top.
     */
    private var expandedOffset = 0
    /**
     * Upper bound for the velocity computed in onStopNestedScroll.
     */
    private val maxFlingVelocity: Float

    private val dragCallback: DragCallback

    /**
     * Receives slide progress; dispatchStateChanged casts its target to PlayerView, so a callback
     * set here must target a PlayerView.
     */
    var callback: TrackMapper? = null

    /**
     * Reset on every ACTION_DOWN by both touch handlers and fed every event; onStopNestedScroll
     * reads the release velocity from it.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Null until the first onLayoutChild; the methods that dereference it with !! need a layout
     * first.
     */
    var dragHelper: ViewDragHelper? = null

    /**
     * Set for a gesture that began outside both the sheet and its scroller, or while the sheet
     * isn't shown; the next ACTION_UP or ACTION_CANCEL seen by onInterceptTouchEvent clears it.
     */
    private var ignoreEvents: Boolean = false

    /**
     * Starts collapsed; setState before the first layout and onRestoreInstanceState write it
     * directly, without dispatchStateChanged.
     */
    private var state = STATE_COLLAPSED

    /**
     * Last dy from onNestedPreScroll; its sign picks the target in onStopNestedScroll: positive
     * expands, negative collapses or hides, zero picks the nearer top.
     */
    private var lastScrollDy: Int = 0

    /**
     * Whether onNestedPreScroll ran since onStartNestedScroll; without it onStopNestedScroll does
     * nothing unless the sheet already sits at expandedOffset.
     */
    private var nestedScrolled: Boolean = false

    /**
     * A weak reference, so the behaviour doesn't keep the laid-out sheet alive; refreshed on every
     * layout.
     */
    private var viewRef: WeakReference<View>? = null

    /**
     * Result of findScrollingChild on the last layout; it may wrap null when the sheet holds no
     * nested-scrolling view.
     */
    private var nestedScrollingChildRef: WeakReference<View>? = null

    /**
     * Pointer id recorded when ACTION_DOWN lands on the scroller, otherwise INVALID_POINTER_ID;
     * used for the velocity lookup in onStopNestedScroll.
     */
    private var activePointerId: Int = 0

    /**
     * Y of the last ACTION_DOWN seen by onInterceptTouchEvent; both touch handlers measure touch
     * slop from it.
     */
    private var touchStartY: Int = 0

    /**
     * True from an ACTION_DOWN on the scroller until the next ACTION_UP or ACTION_CANCEL.
     */
    var isNestedScrollTouching = false
    var draggable = true

    // The names PlayerView sets and reads these by.
    var isHideable: Boolean
        get() = hideable
        set(value) { hideable = value }
    /**
     * Kotlin would name this setter setDraggable, the same JVM signature as the draggable
     * property's setter, so it is renamed.
     */
    @set:JvmName("setIsDraggable")
    var isDraggable: Boolean
        get() = draggable
        set(value) { draggable = value }
    var stateCallback: TrackMapper?
        get() = callback
        set(value) { callback = value }

    fun getState(): Int = state

    // What DragCallback and SettleOnAnimationRunnable read of the sheet.
    val sheetView: View? get() = viewRef?.get()
    val scrollingChild: View? get() = nestedScrollingChildRef?.get()
    val touchPointerId: Int get() = activePointerId
    val expandedTop: Int get() = expandedOffset
    val collapsedTop: Int get() = halfExpandedOffset
    val hiddenTop: Int get() = parentHeight

    companion object {
        private const val STATE_DRAGGING = 1
        private const val STATE_SETTLING = 2
        private const val STATE_EXPANDED = 3
        private const val STATE_COLLAPSED = 4
        private const val STATE_HIDDEN = 5

        private const val PEEK_HEIGHT_AUTO = -1

        private const val SETTLE_VELOCITY_X_THRESHOLD = 0.1f
        private const val SETTLE_VELOCITY_Y_THRESHOLD = 0.5f

        /**
         * Depth-first, pre-order search: the view itself if nested scrolling is enabled on it,
         * else the first match among its children in index order, else null.
         */
        fun findScrollingChild(view: View): View? {
            if (ViewCompat.isNestedScrollingEnabled(view)) {
                return view
            }
            if (view is ViewGroup) {
                val group = view
                var i = 0
                val count = group.childCount
                while (i < count) {
                    val scrollingChild = findScrollingChild(group.getChildAt(i))
                    if (scrollingChild != null) {
                        return scrollingChild
                    }
                    i++
                }
            }
            return null
        }
    }

    /**
     * Progress is 0 at the collapsed top and 1 at expandedOffset, and runs from 0 to -1 between
     * the collapsed top and parentHeight. Example with parentHeight 1000, collapsed 700, expanded
     * 100: top 400 gives 300 / 600 = 0.5, top 850 gives -150 / 300 = -0.5.
     */
    fun dispatchOnSlide(top: Int) {
        // run, not apply: TrackMapper's own apply(input) would be picked over the scope function.
        callback?.run {
            if (top > halfExpandedOffset) {
                onProgressChanged((halfExpandedOffset - top).toFloat() / (parentHeight - halfExpandedOffset).toFloat())
            } else {
                onProgressChanged((halfExpandedOffset - top).toFloat() / (halfExpandedOffset - expandedOffset).toFloat())
            }
        }
    }

    /**
     * PEEK_HEIGHT_AUTO turns fitToContents on; any other value is clamped to at least 0 and turns
     * it off. Repeating the current setting returns early, and only a collapsed sheet is re-laid
     * out, since the peek fixes only the collapsed top.
     */
    fun setPeekHeight(height: Int) {
        if (height == PEEK_HEIGHT_AUTO) {
            if (fitToContents) {
                return
            }
            fitToContents = true
        } else if (fitToContents || peekHeight != height) {
            fitToContents = false
            peekHeight = max(0, height)
            // Uses the last laid-out parentHeight, which is 0 before the first layout.
            // onLayoutChild recomputes this offset anyway.
            halfExpandedOffset = parentHeight - peekHeight
        } else {
            return
        }
        if (state == STATE_COLLAPSED) {
            viewRef?.get()?.apply { requestLayout() }
        }
    }

    fun setState(newState: Int) {
        if (newState == state) {
            return
        }
        val vr = viewRef
        // Before the first layout only collapsed, expanded or, when hideable, hidden are recorded,
        // with no callback; onLayoutChild then places the sheet for that state. Other values are
        // dropped.
        if (vr == null) {
            if (newState == STATE_COLLAPSED || newState == STATE_EXPANDED
                    || hideable && newState == STATE_HIDDEN) {
                state = newState
            }
            return
        }
        // If the sheet view has been collected, nothing happens.
        vr.get()?.run {
            // While the parent still has a layout pending, the settle is posted instead of started
            // against offsets that layout is about to recompute.
            if (parent?.isLayoutRequested == true && isAttachedToWindow()) {
                post { startSettlingAnimation(this, newState) }
            } else {
                startSettlingAnimation(this, newState)
            }
        }
    }

    /**
     * Acts only on a real change. The callback's target must be a PlayerView or the cast throws,
     * and act is null unless the context is a BaseActivity. wasExpanded is true only while
     * settling. Dragging, expanded and collapsed re-hide system UI in immersive mode; hidden and
     * settling only update wasExpanded and the listeners, which hear every change.
     */
    @SuppressLint("SwitchIntDef")
    fun dispatchStateChanged(newState: Int) {

        if (state != newState) {
            state = newState

            val cb = callback
            if (cb != null) {
                val view: PlayerView = cb.target as PlayerView
                val act = view.context.let { if (it is BaseActivity) it else null }
                view.wasExpanded = newState == STATE_SETTLING

                when (newState) {
                    STATE_DRAGGING -> {
                        if (view.config.immersiveMode && act != null) {
                            act.window?.let { ViewUtils.hideSystemUi(it) }
                        }
                    }
                    STATE_EXPANDED -> {
                        if (view.config.immersiveMode && act != null) {
                            act.window?.let { ViewUtils.hideSystemUi(it) }
                        }
                        view.contentViewsOf().forEach {
                            it.onPlay()
                        }
                        val analytics = view.analytics
                        AnalyticsTracker.logFirebaseEventNoParams(analytics.firebaseAnalytics, "player_open")
                        view.onSlide(1F, true)

                        if (act is PremiumVideoPlayerActivity) {
                            // The video is paused under the opened player, with the command the video
                            // screen sends when it goes to the background (action_pause).
                            ViewUtils.startService(view.context, PremiumVideoPlayerServiceImpl::class) {
                                action = "action_pause"
                            }
                        }
                    }
                    STATE_COLLAPSED -> {
                        if (view.config.immersiveMode && act != null) {
                            act.window?.let { ViewUtils.hideSystemUi(it) }
                        }
                        view.contentViewsOf().forEach {
                            it.onHide()
                        }
                        val analytics = view.analytics
                        AnalyticsTracker.logFirebaseEventNoParams(analytics.firebaseAnalytics, "player_close")
                        view.onSlide(0F, true)
                    }
                }

                view.listeners.forEach { it.invoke(newState) }
            }
        }
    }

    /**
     * True when skipCollapsed, or when the sheet is at or below the collapsed top and the top
     * projected by 0.1 × velocity lies more than half a peek from the collapsed top. Example:
     * collapsed 700, peek 300, top 750, velocity 1500: |750 + 150 - 700| / 300 ≈ 0.67 > 0.5, so
     * true.
     */
    fun shouldSettle(child: View, velocity: Float): Boolean {
        // With fitToContents the peekHeight field stays 0, so the peek laid out last is used.
        val peekHeight = if (fitToContents) parentHeight - halfExpandedOffset else this.peekHeight
        return skipCollapsed || child.top >= halfExpandedOffset &&
                abs(child.top + velocity * SETTLE_VELOCITY_X_THRESHOLD - halfExpandedOffset) / peekHeight > SETTLE_VELOCITY_Y_THRESHOLD
    }

    /**
     * Maps the target state to its top, throwing for dragging, settling, unknown values, and
     * hidden when not hideable; dragHelper must already exist, so this needs a prior layout.
     */
    fun startSettlingAnimation(child: View, state: Int) {
        val top: Int
        when (state) {
            STATE_EXPANDED -> top = expandedOffset
            STATE_HIDDEN -> if (hideable) top = parentHeight else throw IllegalArgumentException("Illegal state argument: $state")
            STATE_COLLAPSED -> top = halfExpandedOffset
            STATE_DRAGGING -> throw IllegalArgumentException("Illegal state argument: $state")
            STATE_SETTLING -> throw IllegalArgumentException("Illegal state argument: $state")
            else -> throw IllegalArgumentException("Illegal state argument: $state")
        }
        // smoothSlideViewTo returns false when the sheet already sits at that top, so the target
        // is dispatched at once; otherwise the sheet reports SETTLING and
        // SettleOnAnimationRunnable is posted for the next animation frame with the target state.
        if (dragHelper!!.smoothSlideViewTo(child, child.left, top)) {
            dispatchStateChanged(STATE_SETTLING)
            child.postOnAnimation(SettleOnAnimationRunnable(this, child, state))
        } else {
            dispatchStateChanged(state)
        }
    }

    /**
     * While expanded, views under the sheet receive no interaction.
     */
    override fun blocksInteractionBelow(parent: CoordinatorLayout, child: View): Boolean {
        return state == STATE_EXPANDED
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
        // A sheet that isn't shown ignores the rest of the gesture.
        if (!child.isShown) {
            ignoreEvents = true
            return false
        }

        val action = event.actionMasked
        // Record the velocity
        if (action == MotionEvent.ACTION_DOWN) {
            // -1 is INVALID_POINTER_ID, so each gesture starts with no scroller pointer.
            activePointerId = -1
            velocityTracker?.recycle()
            velocityTracker = null
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                val initialX = event.x.toInt()
                touchStartY = event.y.toInt()

                val scroll = nestedScrollingChildRef?.get()
                // A press on the scroller keeps its pointer id for the later velocity lookup.
                if (scroll != null && parent.isPointInChildBounds(scroll, initialX, touchStartY)) {
                    activePointerId = event.getPointerId(event.actionIndex)
                    isNestedScrollTouching = true
                }

                // The gesture is ignored only when it starts on neither the scroller nor the
                // sheet.
                ignoreEvents = activePointerId == MotionEvent.INVALID_POINTER_ID && !parent.isPointInChildBounds(child, initialX, touchStartY)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                isNestedScrollTouching = false
                activePointerId = MotionEvent.INVALID_POINTER_ID
                // An ignored gesture ends here without interception and clears the flag for the
                // next one.
                if (ignoreEvents) {
                    ignoreEvents = false
                    return false
                }
            }
        }

        // dragHelper is null before the first layout, and then this falls through to the branch
        // below.
        if (!ignoreEvents && dragHelper?.shouldInterceptTouchEvent(event) == true) {
            return true
        } else {
            // We have to handle cases that the drag helper does not capture the bottom sheet because
            // it is not the top most view of its parent. This is not necessary when the touch event is
            // happening over the scrolling content as nested scrolling logic handles that case.
            val scroll = nestedScrollingChildRef?.get()
            val scrollArea = scroll != null

            // Intercepts a MOVE only when a scroller exists, the gesture isn't ignored, the sheet
            // isn't dragging, the finger has gone down from touchStartY or left the scroller, and
            // the distance exceeds touch slop. A non-null scroller means onLayoutChild has run, so
            // dragHelper is set.
            return action == MotionEvent.ACTION_MOVE && scrollArea && !ignoreEvents && state != STATE_DRAGGING &&
                    (event.y.toInt() > touchStartY || !parent.isPointInChildBounds(scroll!!, event.x.toInt(), event.y.toInt())) &&
                    abs(touchStartY - event.y) > dragHelper!!.touchSlop
        }
    }

    @SuppressLint("PrivateResource")
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        if (parent.fitsSystemWindows && !child.fitsSystemWindows) {
            child.fitsSystemWindows = true
        }
        // Captured before the parent's layout resets the sheet, so a drag or settle in progress
        // keeps its position.
        val savedTop = child.top
        // First let the parent lay it out
        parent.onLayoutChild(child, layoutDirection)
        // Offset the bottom sheet

        parentHeight = parent.height

        var peekHeight: Int
        if (fitToContents) {
            // Loaded once, on the first fit-to-contents layout.
            if (minPeekHeight == 0) {
                minPeekHeight = ResourceUtils.dimenPx(R.dimen.mini_player_peek_height, parent.context)
            }
            // Leaves a 16:9 area of the parent width above the collapsed top, with at least
            // minPeekHeight of peek. Example: a 1080 × 1920 parent gives 1920 - 607 = 1313 of
            // peek, so the collapsed top is 607.
            peekHeight = max(minPeekHeight, parentHeight - parent.width * 9 / 16)
        } else {
            peekHeight = this.peekHeight
        }
        expandedOffset = max(0, parentHeight - child.height)
        // Clamped so the collapsed top is never above the expanded top.
        halfExpandedOffset = max(parentHeight - peekHeight, expandedOffset)
        // Offsets are relative to where the parent just laid the sheet; a hidden state without
        // hideable matches no branch and leaves it there.
        when {
            this.state == STATE_EXPANDED -> ViewCompat.offsetTopAndBottom(child, expandedOffset)
            this.hideable && this.state == STATE_HIDDEN -> ViewCompat.offsetTopAndBottom(child, parentHeight)
            this.state == STATE_COLLAPSED -> ViewCompat.offsetTopAndBottom(child, halfExpandedOffset)
            // savedTop - child.top puts a moving sheet back exactly where it was before this
            // layout.
            this.state == STATE_DRAGGING || this.state == STATE_SETTLING -> ViewCompat.offsetTopAndBottom(child, savedTop - child.top)
        }

        // Created once; the sheet and scroller refs are refreshed on every layout.
        if (dragHelper == null) {
            dragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        viewRef = WeakReference(child)
        nestedScrollingChildRef = WeakReference(findScrollingChild(child))
        return true
    }

    /**
     * Takes the scroller's fling unless the sheet is expanded, so the list flings only once the
     * sheet is fully open.
     */
    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: View, target: View, velocityX: Float, velocityY: Float): Boolean {
        return target == nestedScrollingChildRef?.get() && state != STATE_EXPANDED
    }

    /**
     * Moves the sheet before the scroller scrolls and reports the pixels it used in consumed[1];
     * dy > 0 is an upward finger move.
     */
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Scrolls from views other than the tracked scroller are left alone.
        if ((nestedScrollingChildRef?.let { target == it.get() } == true).not()) {
            return
        }
        val currentTop = child.top
        val newTop = currentTop - dy
        if (dy > 0) { // Upward
            // Clamps at expandedOffset and consumes only the part used; the rest scrolls the list.
            // Example: top 300, expanded 100, dy 250 gives newTop 50, so 200 is consumed, the
            // sheet stops at 100 and 50 goes to the list.
            if (newTop < expandedOffset) {
                consumed[1] = currentTop - expandedOffset
                ViewCompat.offsetTopAndBottom(child, -consumed[1])
                dispatchStateChanged(STATE_EXPANDED)
            } else {
                consumed[1] = dy
                ViewCompat.offsetTopAndBottom(child, -dy)
                dispatchStateChanged(STATE_DRAGGING)
            }
        } else if (dy < 0) { // Downward
            // A downward scroll moves the sheet only once the list is at its top; until then the
            // list takes it.
            if (!target.canScrollVertically(-1)) {
                // Without hideable the sheet stops at the collapsed top; with it, the sheet
                // follows the finger past that top.
                if (newTop > halfExpandedOffset && !hideable) {
                    // Stop at the half-expanded position
                    consumed[1] = currentTop - halfExpandedOffset
                    ViewCompat.offsetTopAndBottom(child, -consumed[1])
                    dispatchStateChanged(STATE_COLLAPSED)
                } else {
                    consumed[1] = dy
                    ViewCompat.offsetTopAndBottom(child, -dy)
                    dispatchStateChanged(STATE_DRAGGING)
                }
            }
        }
        // Progress, lastScrollDy and nestedScrolled are updated even when nothing was consumed.
        dispatchOnSlide(child.top)
        lastScrollDy = dy
        nestedScrolled = true
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: View, parcelable: Parcelable) {
        val ss = parcelable as SavedState
        // Intermediate states are restored as collapsed state
        state = when {
            ss.state == STATE_SETTLING || ss.state == STATE_DRAGGING -> STATE_COLLAPSED
            else -> ss.state
        }
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: View): Parcelable? {
        return SavedState(state)
    }

    /**
     * Only vertical nested scrolls are accepted, and each starts with cleared scroll tracking.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int): Boolean {
        lastScrollDy = 0
        nestedScrolled = false
        return (axes and View.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View) {
        // A sheet resting at expandedOffset reports expanded whichever view scrolled.
        if (child.top == expandedOffset) {
            dispatchStateChanged(STATE_EXPANDED)
            return
        }
        val is_ = nestedScrollingChildRef?.let { target == it.get() } == true
        if (!is_ || !nestedScrolled) {
            return
        }
        val targetState: Int
        val top: Int
        if (lastScrollDy > 0) {
            top = expandedOffset
            targetState = STATE_EXPANDED
        } else {
            var hide = false
            if (hideable) {
                // Velocity in pixels per second, capped at maxFlingVelocity, for the pointer that
                // pressed on the scroller.
                velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity)
                val yVelocity = velocityTracker!!.getYVelocity(activePointerId)
                hide = shouldSettle(child, yVelocity)
            }
            if (hide) {
                top = parentHeight
                targetState = STATE_HIDDEN
            } else if (lastScrollDy == 0) {
                val currentTop = child.top
                if (abs(currentTop - expandedOffset) < abs(currentTop - halfExpandedOffset)) {
                    top = expandedOffset
                    targetState = STATE_EXPANDED
                } else {
                    top = halfExpandedOffset
                    targetState = STATE_COLLAPSED
                }
            } else {
                top = halfExpandedOffset
                targetState = STATE_COLLAPSED
            }
        }
        // Same settle path as startSettlingAnimation: settle towards the chosen top, or dispatch
        // at once if already there.
        if (dragHelper!!.smoothSlideViewTo(child, child.left, top)) {
            dispatchStateChanged(STATE_SETTLING)
            child.postOnAnimation(SettleOnAnimationRunnable(this, child, targetState))
        } else {
            dispatchStateChanged(targetState)
        }
        nestedScrolled = false
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean {
        if (!child.isShown) return false
        val action = event.actionMasked
        // An ACTION_DOWN during a drag is consumed without reaching dragHelper or resetting the
        // tracker.
        if (state == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) return true
        dragHelper?.processTouchEvent(event)
        // Record the velocity
        if (action == MotionEvent.ACTION_DOWN) {
            activePointerId = MotionEvent.INVALID_POINTER_ID
            velocityTracker?.recycle()
            velocityTracker = null
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        velocityTracker!!.addMovement(event)
        // Captures the sheet once the finger has moved more than touch slop from touchStartY,
        // which onInterceptTouchEvent records on ACTION_DOWN.
        if (action == MotionEvent.ACTION_MOVE && !ignoreEvents) {
            if (abs(touchStartY - event.y) > dragHelper!!.touchSlop) {
                dragHelper!!.captureChildView(child, event.getPointerId(event.actionIndex))
            }
        }
        // Claims the event unless the gesture is being ignored.
        return !ignoreEvents
    }

    /**
     * Parcels only the state int; equality and hash follow that int alone.
     */
    class SavedState(val state: Int) : Parcelable {
        override fun toString(): String {
            return "SavedState(state=$state)"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is SavedState -> false
                else -> state == other.state
            }
        }

        override fun hashCode(): Int {
            return state.hashCode()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(state)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }
    }

    /**
     * Runs after the property initializers above, so setPeekHeight sees them set, and viewRef is
     * still null so it requests no layout.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehaviour_Dependency)

        // Checks the raw value first so an auto (-1) entry is taken as PEEK_HEIGHT_AUTO; otherwise
        // a dimension is read, defaulting to auto when the attribute is absent.
        val value = typedArray.peekValue(R.styleable.BottomSheetBehaviour_Dependency_behavior_peekHeight)
        if (value != null && value.data == PEEK_HEIGHT_AUTO) {
            setPeekHeight(value.data)
        } else {
            setPeekHeight(typedArray.getDimensionPixelSize(R.styleable.BottomSheetBehaviour_Dependency_behavior_peekHeight, PEEK_HEIGHT_AUTO))
        }
        hideable = typedArray.getBoolean(R.styleable.BottomSheetBehaviour_Dependency_behavior_hideable, false)
        skipCollapsed = typedArray.getBoolean(R.styleable.BottomSheetBehaviour_Dependency_behavior_skipCollapsed, false)
        typedArray.recycle()
        val configuration = ViewConfiguration.get(context)
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity.toFloat()

        dragCallback = DragCallback(this, 2)
    }
}
