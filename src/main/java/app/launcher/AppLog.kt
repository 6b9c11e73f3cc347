/*
 * Sends messages to android.util.Log: d, debug and print all go to log, and i and ui go to info.
 * Every method except debug(tag, message) logs under the fixed tag. Messages pass through
 * toString, so a null message is logged as the text "null". error(Throwable) takes its text from
 * the throwable's message, which is also "null" when the throwable has none.
 */
package app.launcher

import android.util.Log

/** The app's log: every message goes to logcat under one tag. */
object AppLog {

    private const val TAG = "Galraro"

    @JvmStatic
    fun log(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun d(message: String?) = log(message)

    @JvmStatic
    fun debug(message: String?) = log(message)

    @JvmStatic
    fun print(message: String?) = log(message)

    /**
     * Logs under the caller's tag instead of the fixed one.
     */
    @JvmStatic
    fun debug(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun i(message: String?) = info(message)

    /** Messages about what the user did on screen. */
    @JvmStatic
    fun ui(message: String?) = info(message)

    @JvmStatic
    fun verbose(message: String?) {
        Log.v(TAG, message.toString())
    }

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun error(message: String?, error: Throwable? = null) {
        Log.e(TAG, message.toString(), error)
    }

    @JvmStatic
    fun error(error: Throwable) {
        Log.e(TAG, error.message.toString(), error)
    }
}
