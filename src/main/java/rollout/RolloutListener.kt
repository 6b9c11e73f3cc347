/*
 * Declares two callbacks, release and reset, that take no arguments.
 */
package rollout

interface RolloutListener {
    fun release()
    fun reset()
}
