package app.etag

import platform.ServiceUtils
import java.io.File

/**
 * Removes every entry of the etag file storage except the etag folder of the current user.
 */
class StaleEtagCleaner(private val state: EtagStore) {
    fun clean() {
        ServiceUtils.checkAvailable()
        val etagBase = state.fileStorage.storageDir()
        // A missing or unreadable directory lists as null and becomes empty, so nothing is
        // removed; only the current user's prefix is kept.
        File(etagBase, "").list()?.toList().orEmpty()
            .filter { it != state.etagPrefix() }
            .forEach { state.fileStorage.remove(it) }
    }
}
