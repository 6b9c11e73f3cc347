package app.playlist.paging

import com.galraro.data.audiobook.AudiobookRepository
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.download.model.SortOption
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.podcast.PodcastRepository
import com.galraro.data.podcast.model.Episode
import com.galraro.data.track.model.Track
import com.galraro.data.util.PagedResults
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Gathers every page of a list: appends the page just loaded to what came before and, while the
 * total is not reached, asks [repository] for the next page with the gathered items. kind 0 pages
 * a playlist's tracks, 1 an audiobook's chapters, 2 a podcast's episodes.
 */
class PagedIdLoader(
    private val loaded: List<Any?>,
    private val pageSize: Int,
    private val repository: Any,
    private val id: Int,
    private val page: Int,
    private val sortOption: SortOption?,
    private val kind: Int
) : Function<Any, Single<*>> {

    constructor(loaded: List<Any?>, pageSize: Int, repository: PlaylistRepository, id: Int, page: Int) :
        this(loaded, pageSize, repository, id, page, null, 0)

    override fun apply(value: Any): Single<*> {
        val results = (value as PagedResults<*>).results
        val items = loaded + results
        if (results.isEmpty() || items.size >= value.total) return Single.just(items)
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> (repository as PlaylistRepository).loadTracksMerged(id, page + 1, pageSize, items as List<Track>)
            1 -> (repository as AudiobookRepository)
                .loadChapters(id, page + 1, pageSize, sortOption!!, items as List<AudiobookChapter>)
            else -> (repository as PodcastRepository)
                .fetchEpisodes(id, page + 1, pageSize, sortOption!!, items as List<Episode>)
        }
    }
}
