/*
 * Shows a bottom sheet from a given layout, stretched to the real display height so that it opens
 * fully expanded. onCreate reads the real display metrics and compares them with
 * ViewUtils.screenHeight to set fullHeight. It then adjusts the margins of ancestor views and
 * wires the close button and dismissal to the same onDismiss callback.
 */
package app.bottomsheet

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.helpers.ViewUtils
import androidx.core.view.WindowCompat
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.galraro.R
import app.helpers.onClick

class PickerBottomSheet(context: Context, val layoutRes: Int, val onDismiss: (() -> Unit)?) : BaseBottomSheetDialog(context) {
    val draggable = true
    val onShow: (() -> Unit)? = null
    @JvmField
    val onCancel: (() -> Unit)? = null

    var fullHeight = false

    override fun cancel() {
        // invoke returns Unit, not null, so super.cancel() runs only when onCancel is null; a set
        // onCancel fully replaces the default cancel.
        onCancel?.invoke() ?: super.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutRes)
        applyDisplayMode()

        behavior.isDraggable = draggable
        val bottomSheet = findViewById<LinearLayout>(R.id.bottomSheet)!!
        val closeButton = findViewById<ImageView>(R.id.closeButton)!!
        val emptyView = findViewById<FrameLayout>(R.id.emptyView)!!
        window?.let { WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars = true }

        var screenHeightOverlay:Int = 0
        val metrics = DisplayMetrics()
        // Real metrics include the system bars. On API 30 and above the context's display may be
        // null, and then heightPixels stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display?.let { display ->
                display.getRealMetrics(metrics)
            }
        } else {
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(metrics)
        }
        val deviceHeight = metrics.heightPixels
        // Equal heights mean the screen height already spans the whole display, so fullHeight is
        // set and the negative margin below is skipped.
        if (deviceHeight == ViewUtils.screenHeight(context)) {
            fullHeight = true
        }
        if (!fullHeight) {
            val parent = bottomSheet.parent.parent.parent as View
            val lp = parent.layoutParams as FrameLayout.LayoutParams
            // Pushes the sheet's third ancestor 48dp past the window bottom; at density 2.75 that
            // is a bottomMargin of -132 px. That ancestor's params must be
            // FrameLayout.LayoutParams or the cast throws.
            screenHeightOverlay = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, context.resources.displayMetrics).toInt()
            lp.bottomMargin = -screenHeightOverlay
            parent.layoutParams = lp
        }
        var lp = emptyView.layoutParams as ViewGroup.MarginLayoutParams
        // Lifts the empty view above the navigation bar by that bar's height.
        lp.bottomMargin = ViewUtils.getNavigationBarHeight(context)
        emptyView.layoutParams = lp

        val bottomSheet2 = bottomSheet.parent as View
        bottomSheet2.setBackgroundColor(Color.TRANSPARENT)
        bottomSheet2.layoutParams.height = deviceHeight
        val behavior = BottomSheetBehavior.from(bottomSheet2)
        // The height and the peek height are both the display height, so the collapsed state
        // already shows the whole sheet.
        behavior.peekHeight = deviceHeight

        onShow?.invoke()
        // The close button only calls onDismiss; it does not dismiss the dialog itself.
        closeButton.onClick {
            onDismiss?.invoke()
        }
        setOnDismissListener {
            onDismiss?.invoke()
        }
    }

}
