package app.sync2

import app.dispatch3.UserFetcher
import app.functional.ThrowingFunction
import app.queue.ListCombiner
import app.sync2.AlbumTrackHolder as SearchFacade

/**
 * The search category screen's result pages for live channels (kind 0), podcast hosts (1) and
 * episodes (2): the user is fetched and the page handed on through ListCombiner.
 */
internal class TrackSyncMapper(private val owner: SearchFacade, private val kind: Int) : ThrowingFunction {

    override fun apply(it: Any?): Any = when (kind) {
        0, 1, 2 -> UserFetcher.fetchUser(owner.session, refresh = false, mask = 3)
            .map(ListCombiner(26, it as List<*>))
        else -> throw IllegalArgumentException(kind.toString())
    }
}
