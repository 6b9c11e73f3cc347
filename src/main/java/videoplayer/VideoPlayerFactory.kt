package videoplayer

import app.di2.RepositoryProvider
import app.di2.ServiceProvider
import app.videoplayer.PremiumVideoPlayerPresenter
import app.videoplayer.TrackListPresenter
import javax.inject.Provider

/**
 * The screen graph's video presenter factory over a dependency holder, the config and Gson; the
 * order the two are passed in picks the presenter: config first the premium video player's, Gson
 * first the video track list's.
 */
class VideoPlayerFactory private constructor(
    @JvmField val source: Provider<*>, @JvmField val config: Provider<*>, @JvmField val gson: Provider<*>,
    @JvmField val trackList: Boolean
) : Provider<Any?> {
    constructor(source: Provider<*>, config: ServiceProvider, gson: RepositoryProvider) : this(source, config, gson, false)

    constructor(source: Provider<*>, gson: RepositoryProvider, config: ServiceProvider) : this(source, config, gson, true)

    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? =
        if (trackList) TrackListPresenter(source.value(), gson.value(), config.value())
        else PremiumVideoPlayerPresenter(source.value(), config.value(), gson.value())
}
