package handlers

import app.sync2.PackageTermsDependencies
import app.sync2.ArtistTrackCacheLoader
import app.sync2.ProductOrderMapper
import javax.inject.Provider

/**
 * The screen graph's factory over six providers after a first argument; kind picks the dependency
 * holder get() builds: 11 the artist page's dependencies, 12 the product order mapper, 13 the package
 * terms dependencies (14 and 16 fill nothing that is read).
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
        11 -> ArtistTrackCacheLoader(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value())
        12 -> ProductOrderMapper(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value())
        13 -> PackageTermsDependencies(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
