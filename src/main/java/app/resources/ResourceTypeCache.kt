package app.resources

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** Resource look-ups through the support library's caches. */
object ResourceTypeCache {

    @JvmStatic
    fun font(id: Int, context: Context): Typeface? = ResourcesCompat.getFont(context, id)
}
