/*
 * Logs an out-of-tracks message for the station queue, ignoring the error itself.
 */
package app.dranera

import app.launcher.AppLog
object StationQueueErrorLogger : io.reactivex.functions.Consumer<Any?> {
    override fun accept(obj: Any?) {
        val p1 = obj as Throwable; AppLog.log("--------> No more tracks for Station Queue")
    }
}
