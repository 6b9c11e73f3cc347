package handlers

import app.sync2.PackageTermsDependencies
import app.sync2.ProductOrderMapper
import javax.inject.Provider

/**
 * The screen graph's factory over six providers after a first argument; kind picks the dependency
 * holder get() builds: 12 the product order mapper, 13 the package terms dependencies (11, 14 and 16
 * are not known yet).
 */
class TaskFactory(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>,
    @JvmField val fifth: Provider<*>,
    @JvmField val sixth: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        12 -> ProductOrderMapper(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value())
        13 -> PackageTermsDependencies(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
