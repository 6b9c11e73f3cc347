package home

import app.shelf.ContentShelfPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and the config; kind 1 builds the
 * content page's shelf presenter on the repository container (0 is not known yet).
 */
class HomePresenter(@JvmField val source: Provider<*>, @JvmField val config: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        1 -> ContentShelfPresenter(source.value(), config.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
