/*
 * Prints SDK log messages to standard output, filtered by the configured level. Error and warning
 * messages pass when the level's ordinal is at or after theirs, and debug messages only when the
 * level is exactly DEBUG. Every accepted message goes through printLog, which adds a fixed prefix
 * and, when a throwable is given, its full stack trace.
 */
package app.logging

import com.usercentrics.sdk.errors.UsercentricsError
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import log.Logger
internal class ConsoleLogger(val level: UsercentricsLoggerLevel) : Logger {

    /**
     * A UsercentricsError is forwarded to error with its own exception as the cause, so it obeys
     * the same level filter.
     */
    override fun logUsercentricsError(error: UsercentricsError) {
        val exception = error.exception
        this.error(error.message, exception)
    }

    override fun error(message: String, throwable: Throwable?) {
        // The check relies on the UsercentricsLoggerLevel declaration order: any level declared at or after ERROR
        // lets errors through.
        if (level.ordinal >= UsercentricsLoggerLevel.ERROR.ordinal) {
            printLog(UsercentricsLoggerLevel.ERROR, message, throwable)
        }
    }

    override fun warning(message: String, throwable: Throwable?) {
        if (level.ordinal >= UsercentricsLoggerLevel.WARNING.ordinal) {
            printLog(UsercentricsLoggerLevel.WARNING, message, throwable)
        }
    }

    override fun debug(message: String, throwable: Throwable?) {
        // Debug uses equality rather than an ordinal comparison, so a level declared after DEBUG
        // still suppresses debug output.
        if (level == UsercentricsLoggerLevel.DEBUG) {
            printLog(UsercentricsLoggerLevel.DEBUG, message, throwable)
        }
    }

    internal companion object {
        fun printLog(
            logLevel: UsercentricsLoggerLevel,
            message: String,
            throwable: Throwable?,
        ) {
            // For example, WARNING with the message "slow" and no throwable prints
            // "[USERCENTRICS_UI][WARNING] slow".
            val finalMessage =
                "[USERCENTRICS_UI][${logLevel.name}] $message" +
                    if (throwable != null) " | cause: ${throwable.stackTraceToString()}" else ""
            println(finalMessage)
        }
    }
}
