/*
 * An interface with one no-argument call and one Long-to-Long call.
 */
package lifecycle

interface LifecycleHooks {
    fun release()
    fun echoLong(value: Long): Long
}
