package app.tasks

import com.usercentrics.sdk.Usercentrics

/** The consent SDK's readiness check as the landing screen's callbacks run it. */
object Preconditions {
    /** Runs [onReady] with the SDK's ready status once it is ready, or [onFailed] with its error. */
    @JvmStatic
    fun runChecked(onReady: (Any?) -> Any?, onFailed: (Any?) -> Any?) {
        Usercentrics.isReady({ onReady(it) }, { onFailed(it) })
    }
}
