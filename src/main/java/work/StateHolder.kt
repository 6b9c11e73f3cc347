package work

import app.home.HomeCarouselPresenter
import app.login.RichLoginPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and one more binding; kind picks the
 * presenter: 6 the rich sign-in screen's on the user session holder and the config, 10 the TV home
 * carousel's on the home content loader and the analytics tracker.
 */
class StateHolder(@JvmField val kind: Int, @JvmField val source: Provider<*>, @JvmField val second: Provider<*>) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        6 -> RichLoginPresenter(source.value(), second.value())
        10 -> HomeCarouselPresenter(source.value(), second.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
