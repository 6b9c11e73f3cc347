package catalog

import app.home.LandingPresenter
import app.search.handlers.SearchPresenter
import app.catalog.presenter.MyMusicPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder, the analytics tracker and the
 * config; kind picks the presenter: 1 the landing screen's on the start-up loader, 2 the search
 * screen's on the recent-search repository, 0 the my-music product list's on the product list model
 * (the one built without a kind, config first, fills nothing that is read).
 */
class CatalogLoader(
    @JvmField val source: Provider<*>, @JvmField val analytics: Provider<*>, @JvmField val config: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    constructor(source: Provider<*>, config: Provider<*>, analytics: Provider<*>) : this(source, analytics, config, -1)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> MyMusicPresenter(source.value(), analytics.value(), config.value())
        1 -> LandingPresenter(source.value(), analytics.value(), config.value())
        2 -> SearchPresenter(source.value(), analytics.value(), config.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
