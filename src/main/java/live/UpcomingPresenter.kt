package live

import app.login.CreateAccountPresenter
import javax.inject.Provider
import tag.presenter.TagPresenter

/**
 * The screen graph's presenter factory over a dependency holder and the config; kind picks the
 * presenter: 0 the tag screen's on the tag page holder, 1 the create-account screen's on the sign-in
 * dependencies (2 is not known yet).
 */
class UpcomingPresenter(@JvmField val source: Provider<*>, @JvmField val config: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> TagPresenter(source.value(), config.value())
        1 -> CreateAccountPresenter(source.value(), config.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
