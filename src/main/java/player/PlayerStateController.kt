package player

import app.sync2.ArtistHintStore
import app.sync2.AuthDependencies
import app.sync2.DialogDefaults
import app.sync2.PageAuthDependencies
import app.sync2.PageDependencies
import app.sync2.ReleaseTrackRequestBuilder
import app.sync2.StationLoader
import app.sync2.SyncFacade
import app.sync2.TokenAuthHolder
import app.sync2.TrackProviderDependencies
import app.sync2.TrackShareTracker
import javax.inject.Provider

/**
 * The application graph's factory over four providers; kind picks the screen dependency holder
 * get() builds from them, in the providers' order: 16 track provider dependencies, 17 the artist
 * screen's store, 18 the release track request builder, 20 the track share tracker, 21 page
 * dependencies, 22 page and auth dependencies, 23 the token auth holder, 24 the followed users'
 * facade, 26 the video player's facade, 27 the station loader, 28 auth dependencies (19 and 25 fill
 * fields nothing reads, so they are left unbuilt).
 */
class PlayerStateController(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        16 -> TrackProviderDependencies(first.value(), second.value(), third.value(), fourth.value())
        17 -> ArtistHintStore(first.value(), second.value(), third.value(), fourth.value())
        18 -> ReleaseTrackRequestBuilder(first.value(), second.value(), third.value(), fourth.value())
        20 -> TrackShareTracker(first.value(), second.value(), third.value(), fourth.value())
        21 -> PageDependencies(first.value(), second.value(), third.value(), fourth.value())
        22 -> PageAuthDependencies(first.value(), second.value(), third.value(), fourth.value())
        23 -> TokenAuthHolder(first.value(), second.value(), third.value(), fourth.value())
        24 -> DialogDefaults(first.value(), second.value(), third.value(), fourth.value())
        26 -> SyncFacade(first.value(), second.value(), third.value(), fourth.value())
        27 -> StationLoader(first.value(), second.value(), third.value(), fourth.value())
        28 -> AuthDependencies(first.value(), second.value(), third.value(), fourth.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
