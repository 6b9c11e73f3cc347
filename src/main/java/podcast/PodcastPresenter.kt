package podcast

import app.podcast.presenter.HostEpisodesPresenter
import app.subscription.flow.SubscribeProcessPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and the analytics tracker; kind 1
 * builds the subscription process screen's presenter on the purchase holder, 0 the podcast host's
 * episode list presenter on its facade.
 */
class PodcastPresenter(@JvmField val source: Provider<*>, @JvmField val analytics: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> HostEpisodesPresenter(source.value(), analytics.value())
        1 -> SubscribeProcessPresenter(source.value(), analytics.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
