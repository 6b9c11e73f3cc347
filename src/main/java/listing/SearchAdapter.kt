/*
 * Builds one of four sync facades, chosen by kind, from the same fifteen providers. Each branch
 * passes the providers in order, first to fifteenth, to its constructor. The providers are read
 * afresh on every call. A binding of the wrong type is caught only when get() runs.
 */
package listing

import app.sync2.ProductCoordinator
import app.sync2.ProductTrackRepository
import app.sync2.RepositoryContainer
import app.sync2.StartupLoader
import javax.inject.Provider

/**
 * The screen graph's factory over fifteen providers after a first argument; kind picks the facade
 * get() builds: 1 the product track repository, 2 the repository container, 3 the start-up loader, 4
 * the product coordinator.
 */
class SearchAdapter(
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
    @JvmField val eleventh: Provider<*>,
    @JvmField val twelfth: Provider<*>,
    @JvmField val thirteenth: Provider<*>,
    @JvmField val fourteenth: Provider<*>,
    @JvmField val fifteenth: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    /**
     * The cast to T is erased, so the real type check happens at each argument in get(). A wrong
     * binding surfaces there as a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    /**
     * Kinds 1 to 4 are the only ones accepted; for example, kind 3 yields a StartupLoader. Any
     * other kind throws IllegalArgumentException, with the kind as its message.
     */
    override fun get(): Any? = when (kind) {
        1 -> ProductTrackRepository(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value(), ninth.value(), tenth.value(), eleventh.value(), twelfth.value(), thirteenth.value(), fourteenth.value(), fifteenth.value())
        2 -> RepositoryContainer(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value(), ninth.value(), tenth.value(), eleventh.value(), twelfth.value(), thirteenth.value(), fourteenth.value(), fifteenth.value())
        3 -> StartupLoader(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value(), ninth.value(), tenth.value(), eleventh.value(), twelfth.value(), thirteenth.value(), fourteenth.value(), fifteenth.value())
        4 -> ProductCoordinator(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value(), eighth.value(), ninth.value(), tenth.value(), eleventh.value(), twelfth.value(), thirteenth.value(), fourteenth.value(), fifteenth.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
