/*
 * Builds the objects that need an Android Context, chosen by index: 0 gives a FileStorage over the
 * cache directory (which throws if context is null), 1 gives a ContextHolder, and any other index
 * gives a LinearContainer with orientation 1.
 */
package app.di

import android.content.Context
import app.cache.FileStorage
import app.storage.ContextHolder
import app.widget.LinearContainer
import kotlin.jvm.internal.Lambda

class ContextFactory(
    val context: Context?,
    val index: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> FileStorage(
                context!!.cacheDir
            )
            1 -> ContextHolder(context)
            else -> {
                val layout = LinearContainer(context)
                layout.setOrientation(1)
                layout
            }
        }
    }
}
