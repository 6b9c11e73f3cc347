/*
 * Maps a list of results into a user request combined with that list. Each apply call fetches the
 * user with refresh off and mask 3, then maps the response through a ListCombiner. The kind field
 * only changes the ListCombiner's first argument.
 */
package app.sync2

import app.dispatch3.UserFetcher
import app.functional.ThrowingFunction
import app.queue.ListCombiner
import app.sync2.AlbumTrackHolder as SearchFacade

internal class ResultsMapper(private val owner: SearchFacade, private val kind: Int) :
    ThrowingFunction {
    /**
     * Kinds 0 and 1 pass 24 and 25, and every other kind passes 26. A non-list input throws
     * ClassCastException before any fetch.
     */
    override fun apply(it: Any?) = when(kind) {
        0 -> {
            UserFetcher.fetchUser(
                owner.session,
                refresh = false,
                mask = 3
            ).map(
                ListCombiner(
                    24,
                    it as List<*>
                )
            )
        }
        1 -> {
            UserFetcher.fetchUser(
                owner.session,
                refresh = false,
                mask = 3
            ).map(
                ListCombiner(
                    25,
                    it as List<*>
                )
            )
        }
        else -> {
            UserFetcher.fetchUser(
                owner.session,
                refresh = false,
                mask = 3
            ).map(
                ListCombiner(
                    26,
                    it as List<*>
                )
            )
        }
    }
}
