package podcast

import app.subscription.flow.SubscribeProcessPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and the analytics tracker; kind 1
 * builds the subscription process screen's presenter on the purchase holder (0 is not known yet).
 */
class PodcastPresenter(@JvmField val source: Provider<*>, @JvmField val analytics: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        1 -> SubscribeProcessPresenter(source.value(), analytics.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
