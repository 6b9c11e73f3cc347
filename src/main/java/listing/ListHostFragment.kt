package listing

import app.live.upcoming.LiveShowUpcomingPresenter
import app.tagfilter.ArtistBySetTagPresenter
import javax.inject.Provider

/**
 * The screen graph's presenter factory over a dependency holder and Gson; kind picks the presenter:
 * 8 the upcoming live show screen's on the live holder, 13 the artists-by-tag screen's on the tag
 * holder.
 */
class ListHostFragment(
    @JvmField val kind: Int, @JvmField val source: Provider<*>, @JvmField val gson: Provider<*>,
    @JvmField val flag: Boolean
) : Provider<Any?> {
    @Suppress("UNCHECKED_CAST")
    private fun <T> Provider<*>.value(): T = get() as T

    override fun get(): Any? = when (kind) {
        8 -> LiveShowUpcomingPresenter(source.value(), gson.value())
        13 -> ArtistBySetTagPresenter(source.value(), gson.value())
        else -> throw IllegalArgumentException(kind.toString())
    }
}
