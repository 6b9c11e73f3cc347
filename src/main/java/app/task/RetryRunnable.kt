package app.task

import android.app.Activity

/**
 * Delayed tasks posted to the main looper; kind picks the task. Kinds 6 to 8 close the sign-in
 * screen that has just opened the next one (e-mail code, Plern start-up, login selection), posted
 * so the close comes after the new screen has started.
 */
class RetryRunnable(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6, 7, 8 -> (target as Activity).finish()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
