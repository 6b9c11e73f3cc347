package app.sync2

import app.dispatch3.UserFetcher
import app.functional.ThrowingFunction
import app.queue.ListCombiner
import app.sync2.AlbumTrackHolder as SearchFacade

/**
 * The search category screen's result pages for profiles (kind 0), videos (1) and playlists (2):
 * the user is fetched and the page handed on through ListCombiner, which flags the playlists the
 * user created.
 */
internal class ResultsSubmitter(private val owner: SearchFacade, private val kind: Int) : ThrowingFunction {

    override fun apply(it: Any?): Any = when (kind) {
        0, 1, 2 -> UserFetcher.fetchUser(owner.session, refresh = false, mask = 3)
            .map(ListCombiner(25, it as List<*>))
        else -> throw IllegalArgumentException(kind.toString())
    }
}
