package app.resources

import android.content.Context
import androidx.core.content.res.ResourcesCompat

object ResourceValues {
    /** A float resource (such as jpeg_quality) read as a whole number. */
    @JvmStatic
    fun dimensionValue(id: Int, context: Context): Int = ResourcesCompat.getFloat(context.resources, id).toInt()
}
