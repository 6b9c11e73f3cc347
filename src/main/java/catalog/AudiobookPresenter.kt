package catalog

import app.artist.presenter.ArtistPresenter
import app.artist.presenter.ArtistScreenPresenter
import app.catalog.presenter.HomePresenter
import app.carousel.CarouselPresenter
import app.catalog.presenter.RecentPresenter
import app.profile.SettingsPresenter
import app.podcast.presenter.PodcastPresenter
import app.search.handlers.SearchPresenter
import reward.inbox.MessagePresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder, the config and the analytics
 * tracker (passed in either order; kind tells which); kind picks the presenter: 0 the home screen's
 * on the home content loader, 3 the carousel's on the page holder, 4 the podcast screen's on the
 * episode downloader, 5 the artist screen's, 6 the artist page's on the artist data source, 9 the
 * audiobook screen's on the audiobook playback holder, 10 the search screen's on the recent-search
 * repository, 7 the reward message screen's on the message facade, 1 the recently played list's on the
 * product order mapper, 2 the audio settings' on the settings facade (8, 12 and the one without a kind
 * fill fields that nothing reads).
 */
class AudiobookPresenter(
    @JvmField val source: Provider<*>, @JvmField val second: Provider<*>, @JvmField val third: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    constructor(config: Provider<*>, source: Provider<*>, analytics: Provider<*>) : this(source, config, analytics, -1)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        0 -> HomePresenter(source.value(), second.value(), third.value())
        1 -> RecentPresenter(source.value(), second.value(), third.value())
        2 -> SettingsPresenter(source.value(), second.value(), third.value())
        3 -> CarouselPresenter(source.value(), second.value(), third.value())
        4 -> PodcastPresenter(source.value(), second.value(), third.value())
        5 -> ArtistScreenPresenter(source.value(), second.value(), third.value())
        7 -> MessagePresenter(source.value(), second.value(), third.value())
        6 -> ArtistPresenter(source.value(), second.value(), third.value())
        10 -> SearchPresenter(source.value(), third.value(), second.value())
        9 -> app.audiobook.AudiobookPresenter(source.value(), second.value(), third.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
