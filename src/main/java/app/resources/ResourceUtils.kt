/*
 * Reads dimension resources as pixel sizes, for callers that hold either a Context or a View.
 */
package app.resources

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

/** Dimension resources read as whole pixels. */
object ResourceUtils {

    /**
     * The size is rounded, and a nonzero size gives at least one pixel.
     */
    @JvmStatic
    fun dimenPx(@DimenRes id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun dimenPx(@DimenRes id: Int, view: View): Int = dimenPx(id, view.context)
}
