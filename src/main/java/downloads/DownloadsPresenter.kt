package downloads

import app.sync3.ProductSyncManager
import javax.inject.Provider

/**
 * The screen graph's factory over a dependency holder and the analytics tracker; kind 1 builds the
 * product sync manager on the playback dependencies (0 is not known yet).
 */
class DownloadsPresenter(@JvmField val source: Provider<*>, @JvmField val analytics: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        1 -> ProductSyncManager(source.value(), analytics.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
