package work

import app.login.RichLoginPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and one more binding; kind 6 builds
 * the rich sign-in screen's presenter on the user session holder and the config (10 is not known
 * yet).
 */
class StateHolder(@JvmField val kind: Int, @JvmField val source: Provider<*>, @JvmField val second: Provider<*>) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = RichLoginPresenter(source.value(), second.value())
}
