package layout

import android.view.View

object ViewSizeUtils {
    /** Gives the view [width] pixels: the width is set on its layout params and the params set again, which lays the view out anew. */
    @JvmStatic
    fun setWidth(view: View, width: Int) {
        val params = view.layoutParams
        params.width = width
        view.layoutParams = params
    }
}
