/*
 * An interface for recycling an instance and adjusting a Long position.
 */
package validation

interface ResultValidator {
    fun recycle(instance: Any)
    fun adjustPosition(position: Long): Long
}
