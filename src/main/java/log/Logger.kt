/*
 * Declares a consent-SDK error hook plus error, warning and debug messages, each with an optional
 * cause.
 */
package log

import com.usercentrics.sdk.errors.UsercentricsError

/** The consent SDK's log sink. */
interface Logger {
    fun logUsercentricsError(error: UsercentricsError)
    fun error(message: String, throwable: Throwable?)
    fun warning(message: String, throwable: Throwable?)
    fun debug(message: String, throwable: Throwable?)
}
