package app.network.cache

import app.etag.EtagStore
import java.io.File

/**
 * A consent request that sends the etag cached for it, so an unchanged response need not be sent
 * again. [requestHandler] makes the call; the cached etag sits in [etagStore] under the handler's
 * name, as the name of the one file in that folder.
 */
class EtagCachedRequest(
    @JvmField val requestHandler: Any,
    @JvmField val parser: Any?,
    @JvmField val logger: Any?,
    @JvmField val etagStore: EtagStore,
    @JvmField val info: Any?,
) {
    val service: Any get() = requestHandler
    val source: Any get() = requestHandler

    private fun cacheTag(): String = requestHandler.javaClass.simpleName

    /** The request headers: If-None-Match with the cached etag, when one is cached. */
    fun headers(): Map<String, String> {
        val folder = File(etagStore.fileStorage.storageDir(), etagStore.etagKey(cacheTag()))
        val etag = folder.list()?.firstOrNull() ?: return emptyMap()
        return mapOf("If-None-Match" to "\"" + EtagStore.unquote(etag) + "\"")
    }

    fun getRequestHeaders(): Map<String, String> = headers()
}
