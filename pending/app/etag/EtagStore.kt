package app.etag

import app.dispatch.ActionDispatcher
import app.cache.FileStorage

/**
 * Names the file-storage keys under which etags are cached for the current user.
 */
class EtagStore(
    val fileStorage: FileStorage,
    val dispatcher: ActionDispatcher,
) {
    /**
     * While null, every key is built with the literal text "null", e.g. "etags-null".
     */
    var userId: String? = null

    /** File-storage prefix every cached etag for the current user shares. */
    fun etagPrefix(): String = "etags-$userId"

    /** File-storage key for the etag cached under [cacheTag], for the current user. */
    fun etagKey(cacheTag: String): String = "${etagPrefix()}/$cacheTag"

    /** File-storage prefix for the current user's staged etags. */
    fun stagingPrefix(): String = "etags-staging-$userId"

    companion object {
        /** Removes one pair of surrounding double quotes from [etag], if present. */
        fun unquote(etag: String): String {
            var value = etag
            // The length check keeps a lone quote, which both starts and ends with it, from being
            // reduced to an empty string.
            if (value.length >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length - 1)
            }
            return value
        }
    }
}
