/*
 * Casts the incoming value to a String and passes it to the dispatcher's source as a UrlHandler.
 * Kind 0 calls handleUrl, any other kind calls openUrl, and the handler's result is returned.
 */
package app.network2

import callbacks.ResultCallback
import app.handlers.UrlHandler
import app.sync2.TaskDispatcher

/**
 * Hands a URL to the dispatcher's URL handler.
 */
class UrlResolver(private val source: TaskDispatcher, private val kind: Int) :
    ResultCallback {
    override fun invoke(p1: Any?): Any? {
        val u = p1 as String
        return when (kind) {
            0 -> (source.source as UrlHandler).handleUrl(u)
            else -> (source.source as UrlHandler).openUrl(u)
        }
    }
}
