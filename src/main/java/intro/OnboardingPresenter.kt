package intro

import app.sync2.AlbumTrackHolder
import app.sync2.HistoryDependencies
import app.sync2.PlaybackDependencies
import app.sync2.TrackHolder2
import javax.inject.Provider

/**
 * The screen graph's factory over seven providers after a first argument; kind picks the dependency
 * holder get() builds: 6 the history dependencies, 7 the album track holder (its first slot the search
 * repository), 8 the playback dependencies, 9 the track holder.
 */
class OnboardingPresenter(
    @JvmField val module: Any?,
    @JvmField val first: Provider<*>,
    @JvmField val second: Provider<*>,
    @JvmField val third: Provider<*>,
    @JvmField val fourth: Provider<*>,
    @JvmField val fifth: Provider<*>,
    @JvmField val sixth: Provider<*>,
    @JvmField val seventh: Provider<*>,
    @JvmField val kind: Int
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        6 -> HistoryDependencies(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value())
        9 -> TrackHolder2(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value())
        7 -> AlbumTrackHolder(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value())
        8 -> PlaybackDependencies(first.value(), second.value(), third.value(), fourth.value(), fifth.value(), sixth.value(), seventh.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
