/*
 * Converts a dimension resource id into whole pixels for a context.
 */
package app.util

import android.content.Context

object Dimens {
    @JvmStatic
    fun pixelSize(id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)
}
