package app.layout

import android.view.View
import android.view.ViewGroup

/** Spacing helpers for views laid out beside a vertical title. */
object ViewSpacing {
    /** Sets the view's start margin to [offset] pixels, so it starts that far in from its parent's start edge. */
    @JvmStatic
    fun setStartOffset(view: View, offset: Int) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = offset
        view.layoutParams = params
    }
}
