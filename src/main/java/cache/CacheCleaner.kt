package cache

import android.content.Context
import java.io.File

/**
 * The three caches ResultMapper kind 1 empties before Glide's disk cache: no screen in this tree
 * implements it.
 */
interface CacheCleaner {
    val context: Context
    val primaryCache: File?
    val secondaryCache: File?
    val tertiaryCache: File?

    companion object {
        /** Deletes what [cache] holds, keeping the folder itself; a missing folder is left alone. */
        @JvmStatic
        fun clearCache(cleaner: CacheCleaner, cache: File?) {
            cache?.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
