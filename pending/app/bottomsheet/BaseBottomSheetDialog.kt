package app.bottomsheet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galraro.application.TunedApplication
import c0.ViewInsets
import c0.ViewSupport
import c4.BundleFactory
import i.ConsentDialog
import J2.DismissClickListener
import K.TouchConsumer
import K4.ChipListener
import l6.SheetPostAction
import app.helpers.ViewUtils
import app.handlers.CallbackAdapter
import v4.EdgeToEdgeHelper
import v4.SheetStateCallback
import w1.ConsentComponents
import w1.WindowHelper
import androidx.core.content.ContextCompat

/**
 * Base for bottom sheet dialogs. The sheet views are built lazily by ensureBottomSheet, so any
 * entry point that touches rootView, sheetContainer or bottomSheetBehavior must call it first.
 */
abstract class BaseBottomSheetDialog(context: Context) : ConsentDialog(context, 2132018122) {

    var rootView: FrameLayout? = null
    var coordinatorLayout: CoordinatorLayout? = null
    var sheetContainer: FrameLayout? = null
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    private var cancelable = true
    private var canceledOnTouchOutside = true
    private var touchOutsideSet = false

    var edgeToEdgeHelper: EdgeToEdgeHelper? = null
    private var sheetInsets: ConsentComponents? = null
    private val stateCallback = SheetStateCallback(this, 0)

    init {
        getDelegate().requestFeature(Window.FEATURE_NO_TITLE)
    }

    // Whether the dialog theme asks for edge-to-edge drawing
    private val edgeToEdge: Boolean = run {
        val typedArray = getContext().theme.obtainStyledAttributes(intArrayOf(2130969047))
        typedArray.getBoolean(0, false)
    }

    private val sheetViewLazy = lazy(SheetLookup(this, 0))
    
    private val colorSourceLazy = lazy(SheetLookup(this, 1))

    /**
     * Builds the sheet and places content in sheetContainer, replacing any earlier content. A
     * layout id is inflated only when no view is given; with view null and layoutRes 0 the
     * container is left empty. Returns rootView for the window.
     */
    fun attachContent(view: View?, layoutRes: Int, params: ViewGroup.LayoutParams?): FrameLayout? {
        this.ensureBottomSheet()
        val coordinator = rootView!!.findViewById<CoordinatorLayout>(2131362238)
        // Inflated against the coordinator with attach false, so its layout params resolve without
        // adding it twice.
        val content = if (layoutRes != 0 && view == null) {
            layoutInflater.inflate(layoutRes, coordinator, false)
        } else {
            view
        }
        val container = sheetContainer!!
        if (edgeToEdge) {
            ViewInsets.setListener(container, CallbackAdapter(this, 9))
        }
        container.removeAllViews()
        if (params == null) {
            container.addView(content)
        } else {
            container.addView(content, params)
        }
        coordinator.findViewById<View>(2131363967).setOnClickListener(DismissClickListener(this, 16))
        ViewSupport.setDelegate(container, ChipListener(this, 4))
        // Touches on the sheet itself are consumed, so they do not reach the outside view that
        // dismisses the dialog.
        container.setOnTouchListener(TouchConsumer(2))
        return rootView
    }

    override fun cancel() {
        // Cancelling before any content was set still needs a behavior, so the sheet is built here
        // first.
        if (this.bottomSheetBehavior == null) {
            this.ensureBottomSheet()
        }
        super.cancel()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = getWindow()
        if (window != null) {
            // Edge-to-edge only takes effect when the theme asks for it and the navigation bar is
            // not fully opaque (alpha below 255). Otherwise the views and the decor keep fitting
            // system windows.
            val edgeToEdgeEnabled = edgeToEdge && Color.alpha(window.navigationBarColor) < 255
            rootView?.fitsSystemWindows = !edgeToEdgeEnabled
            coordinatorLayout?.fitsSystemWindows = !edgeToEdgeEnabled
            WindowHelper.setDecorFitsSystemWindows(window, !edgeToEdgeEnabled)
            edgeToEdgeHelper?.setWindow(window)
        }
        // Registration of the sheet insets helper mirrors the cancelable flag each time the dialog
        // is attached.
        sheetInsets?.let { helper ->
            if (cancelable) {
                helper.manager?.register(helper.key, helper.view, false)
            } else {
                helper.manager?.unregister(helper.view)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow()?.let { window ->
            val sdkInt = Build.VERSION.SDK_INT
            window.statusBarColor = Color.TRANSPARENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Below API 23 the status bar icons cannot be made dark, so a translucent status bar
            // is requested instead.
            if (sdkInt < 23) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            // -1 is MATCH_PARENT for both width and height, so the window covers the screen and
            // the sheet positions itself inside it.
            window.setLayout(-1, -1)
        }
    }

    override fun onDetachedFromWindow() {
        edgeToEdgeHelper?.setWindow(null)
        sheetInsets?.let { helper ->
            helper.manager?.unregister(helper.view)
        }
    }

    override fun onStart() {
        super.onStart()
        val behavior = bottomSheetBehavior
        // State 5 is STATE_HIDDEN and 4 is STATE_COLLAPSED. A sheet hidden before the dialog
        // restarts is shown collapsed again instead of staying invisible.
        if (behavior != null && behavior.state == 5) {
            behavior.setState(4)
        }
    }

    /**
     * Idempotent: only the first call inflates the layout. The state callback is added only if
     * absent, so repeated calls never register it twice.
     */
    fun ensureBottomSheet() {
        if (rootView == null) {
            rootView = View.inflate(getContext(), 2131558508, null) as FrameLayout?
            coordinatorLayout = rootView!!.findViewById(2131362238)
            sheetContainer = rootView!!.findViewById(2131362281)
            bottomSheetBehavior = BottomSheetBehavior.from(sheetContainer!!)
            val behavior = bottomSheetBehavior!!
            if (!behavior.callbacks.contains(stateCallback)) {
                behavior.callbacks.add(stateCallback)
            }
            // A sheet that cannot be cancelled must not be hideable by dragging, so hideable
            // follows the cancelable flag.
            behavior.setHideable(this.cancelable)
            sheetInsets = ConsentComponents(behavior, sheetContainer)
        }
    }

    final override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        // Work runs only on a real change. Insets registration is touched only once a window
        // exists; otherwise onAttachedToWindow applies it.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            bottomSheetBehavior?.setHideable(cancelable)
            if (getWindow() != null) {
                sheetInsets?.let { helper ->
                    if (this.cancelable) {
                        helper.manager?.register(helper.key, helper.view, false)
                    } else {
                        helper.manager?.unregister(helper.view)
                    }
                }
            }
        }
    }

    final override fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Allowing outside-touch cancel implies the dialog is cancelable, so the local flag is
        // raised. The behavior's hideable state is not updated here.
        if (canceledOnTouchOutside && !cancelable) {
            cancelable = true
        }
        this.canceledOnTouchOutside = canceledOnTouchOutside
        touchOutsideSet = true
    }

    final override fun setContentView(layoutResId: Int) {
        super.setContentView(attachContent(null, layoutResId, null))
    }

    final override fun setContentView(view: View?) {
        super.setContentView(attachContent(view, 0, null))
    }

    final override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(attachContent(view, 0, params))
    }

    fun getSheetView(): View? = sheetViewLazy.value

    /**
     * Lays the sheet out at the height given by [mode] below a transparent status bar
     * and picks the system bar colors for it.
     */
    fun applyDisplayMode(mode: BundleFactory = DialogDefaults, integer: Int? = null) {
        // Window setup happens only when a window exists. Bar colors are applied only for
        // FixedSizeStrategy or DialogDefaults; any other mode only gets the flags.
        val window = getWindow()
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setLayout(-1, -1)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR)

            when {
                mode is FixedSizeStrategy -> {
                    val height = mode.height
                    this.applySystemBarColors(height, integer)
                }
                mode == DialogDefaults -> {
                    val height = ViewUtils.screenHeight(getContext())
                    this.applySystemBarColors(height, integer)
                }
            }
        }

        // The app config may switch the window to edge-to-edge
        val application = getContext().applicationContext as TunedApplication
        val appConfig = application.applicationComponent.getConfig()
        if (appConfig != null && appConfig.edgeToEdgeEnabled) {
            val window = getWindow()
            if (window != null) {
                ViewUtils.setEdgeToEdge(window, true, false, 2)
            }
        }

        // Configure the bottom sheet that hosts the content
        val sheetView = getSheetView()
        val coordinatorLayout = sheetView?.parent as View?

        if (coordinatorLayout != null) {
            // The margin is set on the coordinator's grandparent. A negative status bar height
            // pulls the sheet up under the transparent status bar.
            val parent = coordinatorLayout.parent.parent as View
            // Shift top margin to accommodate translucent status bar
            val marginLayoutParams = parent.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin = -ViewUtils.getStatusBarHeight(getContext())
            parent.layoutParams = marginLayoutParams

            coordinatorLayout.setBackgroundColor(Color.TRANSPARENT)

            // Set sheet container height to match the dialog height
            when {
                mode is FixedSizeStrategy -> {
                    val height = mode.height
                    getSheetView()!!.layoutParams.height = height
                    coordinatorLayout.layoutParams.height = height
                }
                mode == DialogDefaults -> {
                    val screenHeight = ViewUtils.screenHeight(getContext())
                    getSheetView()!!.layoutParams.height = screenHeight
                    coordinatorLayout.layoutParams.height = screenHeight
                }
            }

            val behavior = BottomSheetBehavior.from(coordinatorLayout)
            // Peek height equals the full screen height, so the collapsed state already shows the
            // whole sheet.
            behavior.setPeekHeight(ViewUtils.screenHeight(getContext()))
            // This is a new callback object each call, so contains only skips it if
            // SheetStateCallback defines equality.
            val stateCallback = SheetStateCallback(this, 1)
            if (!behavior.callbacks.contains(stateCallback)) {
                behavior.callbacks.add(stateCallback)
            }

            coordinatorLayout.post(SheetPostAction(15, coordinatorLayout, this))
        }

        val sheetContent = getSheetView()
        if (sheetContent != null) {
            // A listener is added on every call and none is removed, so repeated calls stack
            // listeners.
            sheetContent.addOnLayoutChangeListener(SheetHeightListener(mode, this, integer))
        }
    }
    
    /**
     * Picks the navigation and status bar colors from the given color and the backgrounds
     * of the sheet views.
     */
    fun applySystemBarColors(displayHeight: Int, navigationColor: Int?) {
        // An explicit navigation color wins. Without one, the sheet background color is used when
        // it is a ColorDrawable.
        var integer = navigationColor
        var color: Int? = null

        if (integer == null) {
            val background = getSheetView()?.background
            integer = (background as? ColorDrawable)?.color
        }

        val background = getSheetView()?.background
        color = (background as? ColorDrawable)?.color

        val colorSource = this.colorSourceLazy.value
        if (colorSource != null) {
            val drawable = colorSource.background
            var it = (drawable as? ColorDrawable)?.color
            if (it == null) {
                it = ContextCompat.getColor(context, 2131100887)
            }
            // A resolved color of 0 (fully transparent) is ignored, so the sheet's own background
            // color stays in use.
            if (it != 0) {
                color = it
            }
        }
        val isWhiteColor =  integer != null && (integer == Color.WHITE)
        val isWhiteColorContent = color == Color.WHITE

        // The navigation bar color is set directly only on API 27 and above. Older versions pass
        // through the layout listener with showMore set.
        val showMore = Build.VERSION.SDK_INT < 27
        val dialogHeight = ViewUtils.screenHeight(getContext())
        val heightChanged = displayHeight != dialogHeight
        val sheetView = getSheetView()
        if (sheetView != null) {
            ViewUtils.onLayoutReady(sheetView, SystemBarColorListener(this, heightChanged, isWhiteColorContent, showMore, isWhiteColor))
        }
        if (!showMore && integer != null) {
            getWindow()?.setNavigationBarColor(integer.toInt())
        }
        // The status bar gets the theme color only when the sheet fills the screen height and the
        // content is not white.
        if (!heightChanged && !isWhiteColorContent) {
            getWindow()?.setStatusBarColor(ContextCompat.getColor(getContext(), 2131100784))
        }
    }
}
