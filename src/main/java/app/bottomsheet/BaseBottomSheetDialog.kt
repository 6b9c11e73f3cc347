package app.bottomsheet

import com.galraro.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.galsalin.AppConfig
import app.sizing.BundleFactory
import app.helpers.ViewUtils
import androidx.core.content.ContextCompat

/**
 * Base for bottom sheet dialogs: Material's BottomSheetDialog builds the sheet (container,
 * coordinator, behavior); this class sizes it and picks the system bar colors for it.
 */
abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialogTheme) {

    // The content view set on the sheet: its parent is the sheet container (Material's design_bottom_sheet), the
    // view that holds the sheet's behavior in the coordinator.
    private val sheetViewLazy = lazy { findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)?.getChildAt(0) }

    // The content view set on the sheet, whose background gives the bar colors
    private val colorSourceLazy = lazy { getSheetView() }

    fun getSheetView(): View? = sheetViewLazy.value

    // A sheet dragged out of sight closes the dialog
    private val hideCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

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
        if (AppConfig(getContext()).edgeToEdgeEnabled) {
            val window = getWindow()
            if (window != null) {
                WindowCompat.setDecorFitsSystemWindows(window, false)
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
                mode is FixedWidthMode -> {
                    getSheetView()!!.layoutParams.width = mode.width
                }
            }

            val behavior = BottomSheetBehavior.from(coordinatorLayout)
            // Peek height equals the full screen height, so the collapsed state already shows the
            // whole sheet.
            behavior.setPeekHeight(ViewUtils.screenHeight(getContext()))
            // One callback object per dialog, so repeated calls register it once.
            behavior.addBottomSheetCallback(hideCallback)

            coordinatorLayout.post { behavior.state = BottomSheetBehavior.STATE_EXPANDED }
        }

        val sheetContent = getSheetView()
        if (sheetContent != null) {
            // A listener is added on every call and none is removed, so repeated calls stack
            // listeners.
            sheetContent.addOnLayoutChangeListener(SheetHeightListener(mode, this, integer))
        }
    }
    
    /** [applyDisplayMode] at full height with [dialogBackgroundColor] for the navigation bar. */
    fun setUpSheet(dialogBackgroundColor: Int?) = applyDisplayMode(integer = dialogBackgroundColor)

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
                it = ContextCompat.getColor(context, R.color.bottom_sheet_background_default)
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
            ViewUtils.onLayoutReady(sheetView) {
                getWindow()?.let { window ->
                    val bars = WindowInsetsControllerCompat(window, window.decorView)
                    // Dark status bar icons only over a full-height white sheet; dark navigation
                    // icons over a white navigation bar.
                    bars.isAppearanceLightStatusBars = !heightChanged && isWhiteColorContent
                    if (showMore || isWhiteColor) bars.isAppearanceLightNavigationBars = isWhiteColor
                }
            }
        }
        if (!showMore && integer != null) {
            getWindow()?.setNavigationBarColor(integer.toInt())
        }
        // The status bar gets the theme color only when the sheet fills the screen height and the
        // content is not white.
        if (!heightChanged && !isWhiteColorContent) {
            getWindow()?.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.bottom_sheet_status_bar))
        }
    }
}
