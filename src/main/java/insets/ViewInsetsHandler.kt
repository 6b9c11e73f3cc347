package insets

import android.view.View
import app.chip.SearchOptions
import compat.InsetsCompat

/** Applies window insets to a view whose own padding was [initialPadding]. */
interface ViewInsetsHandler {
    fun onApplyWindowInsets(v: View, insets: InsetsCompat, initialPadding: SearchOptions): InsetsCompat
}
