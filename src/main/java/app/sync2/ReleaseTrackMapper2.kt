package app.sync2

import app.dispatch3.UserFetcher
import app.functional.ThrowingFunction
import app.queue.ListCombiner
import com.galraro.data.track.model.Track
import app.sync2.AlbumTrackHolder as SearchFacade

/**
 * The search category screen's steps: kind 0 loads the album of a found song (its release), which
 * DispatchTask 22 then loads the tracks of; kinds 1 (audiobooks) and 2 (podcasts) fetch the user
 * and hand the page of results on through ListCombiner.
 */
internal class ReleaseTrackMapper2(private val owner: SearchFacade, private val kind: Int) : ThrowingFunction {

    override fun apply(it: Any?): Any = when (kind) {
        0 -> owner.albumSource.getAlbum((it as Track).releaseId)
        1, 2 -> UserFetcher.fetchUser(owner.session, refresh = false, mask = 3)
            .map(ListCombiner(24, it as List<*>))
        else -> throw IllegalArgumentException(kind.toString())
    }
}
