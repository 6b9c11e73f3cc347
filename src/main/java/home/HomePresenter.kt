package home

import app.shelf.ContentShelfPresenter
import app.artist.presenter.ArtistPagePresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and the config; kind 1 builds the
 * content page's shelf presenter on the repository container, 0 the artist page's on its dependencies.
 */
class HomePresenter(@JvmField val source: Provider<*>, @JvmField val config: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> ArtistPagePresenter(source.value(), config.value())
        1 -> ContentShelfPresenter(source.value(), config.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
