package surface

/** A clock: the current time in milliseconds. */
interface SurfaceCallbacks {
    fun now(): Long
}
