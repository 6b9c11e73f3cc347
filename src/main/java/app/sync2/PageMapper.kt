package app.sync2

import app.dispatch3.UserFetcher
import app.functional.ThrowingFunction
import app.queue.ListCombiner
import com.galraro.data.album.model.Album
import com.galraro.data.track.model.request.TrackRequestType
import app.sync2.AlbumTrackHolder as SearchFacade

/**
 * The search category screen's steps (SearchCategoryPresenter): kind 0 loads a found album's
 * audio tracks and pairs them with the album (SearchCategoryCallback 6 plays them); kinds 1
 * (artists), 2 (live shows) and 3 (songs) fetch the user and hand the page of results on
 * through ListCombiner, as ResultsMapper does for the other categories.
 */
internal class PageMapper(private val owner: SearchFacade, private val kind: Int) : ThrowingFunction {

    override fun apply(it: Any?): Any = when (kind) {
        0 -> {
            val album = it as Album
            owner.albumSource.getReleaseTracks(album.primaryRelease.id, TrackRequestType.AUDIO)
                .map { tracks -> Pair(album, tracks) }
        }
        1, 2, 3 -> UserFetcher.fetchUser(owner.session, refresh = false, mask = 3)
            .map(ListCombiner(24, it as List<*>))
        else -> throw IllegalArgumentException(kind.toString())
    }
}
