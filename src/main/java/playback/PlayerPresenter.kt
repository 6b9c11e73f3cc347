package playback

import app.sync2.ArtistDataSource
import app.sync2.PlayerFacade
import app.sync2.UserAuthHolder
import javax.inject.Provider

/**
 * The application graph's factory over five providers; kind picks the dependency holder get()
 * builds from them, in the providers' order: 7 the artist screen's data source, 8 the video
 * player's facade, 9 the user and auth holder.
 */
class PlayerPresenter(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>,
    @JvmField val fifth: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        7 -> ArtistDataSource(first.value(), second.value(), third.value(), fourth.value(), fifth.value())
        8 -> PlayerFacade(first.value(), second.value(), third.value(), fourth.value(), fifth.value())
        else -> UserAuthHolder(first.value(), second.value(), third.value(), fourth.value(), fifth.value())
    }

    /** The controls' screen under this name (CallbackAdapter kind 7, which no screen in this tree builds); nothing sets it. */
    lateinit var view: PlayerControlsView
}
