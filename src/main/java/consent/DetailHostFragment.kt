/*
 * Picks one of two constructors by kind and fills either one with the values of the same ten
 * providers, read first to tenth. Both constructors' parameters must therefore line up with that
 * order. Every get() makes a new object.
 */
package consent

import app.sync2.FamilyFacade
import app.sync2.TrackCacher
import javax.inject.Provider

/**
 * The screen graph's factory over ten providers after a first argument; kind 2 builds the family
 * facade (the sub-profile landing's), kind 3 the track cacher.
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
    /**
     * T is inferred from the parameter being filled, and the cast is unchecked. A value of the
     * wrong type therefore fails at that argument in get(), not inside this function.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    /**
     * Only kinds 2 and 3 build anything. Any other kind, say 1, throws IllegalArgumentException
     * with the kind as its message.
     */
    override fun get(): Any? = when (kind) {
        2 -> FamilyFacade(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value(), ninth.value(), tenth.value())
        3 -> TrackCacher(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value(), ninth.value(), tenth.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
