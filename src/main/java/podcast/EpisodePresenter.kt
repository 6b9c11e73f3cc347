package podcast

import app.playlist.picker.ConsentPresenter
import app.podcast.presenter.PodcastHostPresenter
import app.subscription.flow.SubscribePresenter
import javax.inject.Provider
import reward.inbox.InboxPresenter

/**
 * The screen graph's presenter factory over a dependency holder and the analytics tracker; kind
 * picks the presenter: 3 the consent dialog's on the consent facade, 4 the subscribe screen's on the
 * package terms holder, 1 the reward inbox's on the inbox facade, 0 the podcast host screen's on its
 * facade (2 fills a field that nothing reads, so it is left unbuilt).
 */
class EpisodePresenter(@JvmField val source: Provider<*>, @JvmField val analytics: Provider<*>, @JvmField val kind: Int) :
    Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> PodcastHostPresenter(source.value(), analytics.value())
        1 -> InboxPresenter(source.value(), analytics.value())
        3 -> ConsentPresenter(source.value(), analytics.value())
        4 -> SubscribePresenter(source.value(), analytics.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
