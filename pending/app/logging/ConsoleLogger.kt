package app.logging

import com.usercentrics.sdk.errors.UsercentricsError
import common.LogLevel
import log.Logger
internal class ConsoleLogger(val level: LogLevel) : Logger {

    override fun logUsercentricsError(error: UsercentricsError) {
        val exception = error.a
        this.error(exception.a, exception)
    }

    override fun error(message: String, throwable: Throwable?) {
        // The check relies on the LogLevel declaration order: any level declared at or after ERROR
        // lets errors through.
        if (level.ordinal >= LogLevel.ERROR.ordinal) {
            printLog(LogLevel.ERROR, message, throwable)
        }
    }

    override fun warning(message: String, throwable: Throwable?) {
        // Warnings pass for WARNING and every level declared after it, by the same ordinal rule.
        if (level.ordinal >= LogLevel.WARNING.ordinal) {
            printLog(LogLevel.WARNING, message, throwable)
        }
    }

    override fun debug(message: String, throwable: Throwable?) {
        // Debug output needs exactly DEBUG, not an ordinal comparison, so no other level prints
        // it.
        if (level == LogLevel.DEBUG) {
            printLog(LogLevel.DEBUG, message, throwable)
        }
    }

    internal companion object {
        fun printLog(
            logLevel: LogLevel,
            message: String,
            throwable: Throwable?,
        ) {
            // Builds, for example, "[USERCENTRICS_UI][ERROR] failed | cause: <stack trace>". The
            // cause suffix is left out entirely when there is no throwable.
            val finalMessage =
                "[USERCENTRICS_UI][${logLevel.name}] $message" +
                    if (throwable != null) " | cause: ${throwable.stackTraceToString()}" else ""
            println(finalMessage)
        }
    }
}
