package consent

import app.sync2.TrackCacher
import javax.inject.Provider

/**
 * The screen graph's factory over ten providers after a first argument; kind 3 builds the track
 * cacher (2 is not known yet).
 */
class DetailHostFragment(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>,
    @JvmField val fifth: Provider<*>,
    @JvmField val sixth: Provider<*>,
    @JvmField val seventh: Provider<*>,
    @JvmField val eighth: Provider<*>,
    @JvmField val ninth: Provider<*>,
    @JvmField val tenth: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        3 -> TrackCacher(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value(), ninth.value(), tenth.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
