package app.reactive

/**
 * R8-merged functions of the app that stand in for a failed value (onErrorReturn); kind picks the
 * branch. 10: the stored stations could not be read, so the list as it came is kept. 11: a track's
 * download removal failed, and the track itself is passed on as its result would have been.
 */
class KeptValueFallbacks(@JvmField val target: Any?, @JvmField val kind: Int) : io.reactivex.functions.Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = when (kind) {
        10, 11 -> target!!
        else -> throw IllegalArgumentException(kind.toString())
    }
}
