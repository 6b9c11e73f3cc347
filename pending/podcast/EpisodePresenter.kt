package podcast

import app.subscription.flow.SubscribePresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and the analytics tracker; kind 4
 * builds the subscribe screen's presenter on the package terms holder (0 to 3 are not known yet).
 */
class EpisodePresenter(@JvmField val source: Provider<*>, @JvmField val analytics: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = SubscribePresenter(source.value(), analytics.value())
}
