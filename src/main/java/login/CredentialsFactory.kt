package login

import app.login.EmailLoginPresenter
import app.search.handlers.SearchCategoryPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and the config; kind 0 builds the
 * e-mail sign-in screen's presenter on the sign-in session holder, 1 the search category screen's on
 * the album track holder.
 */
class CredentialsFactory(@JvmField val source: Provider<*>, @JvmField val config: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> EmailLoginPresenter(source.value(), config.value())
        1 -> SearchCategoryPresenter(source.value(), config.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
