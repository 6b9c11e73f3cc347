/*
 * Supplies the current time in milliseconds; each implementation chooses its clock.
 */
package app.time

interface TimeProvider {
    fun getCurrentTimeMillis(): Long
}
