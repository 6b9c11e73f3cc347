/*
 * Handles the callbacks of SearchPresenter's two search modes, with kind picking the branch. Kinds
 * 0 and 1 handle playlist-type results and errors, kinds 2 and 3 handle advanced results and
 * errors, and kind 4 is a duplicate test. Every result path appends to the presenter's results and
 * shows only their audio entries.
 */
package app.playlist.picker

import app.helpers.isAudio
import com.galraro.data.search.model.SearchResult
import retrofit2.HttpException

class SearchResultsHandler(
    val owner: SearchPresenter,
    val kind: Int,
) : (Any?) -> Any {
    override operator fun invoke(result: Any?): Any = when (kind) {
        0 -> { // searchByPlaylistType onNext
            val items = result as List<SearchResult>
            owner.searchRequest = null
            owner.results.addAll(items)
            val audioItems = owner.results.filter { it.isAudio() }
            // With a page size of 10, getting 10 items back offers another page and getting 9 does
            // not.
            owner.view.showResults(ArrayList(audioItems), items.size >= owner.pageSize)
            Unit
        }
        1 -> { // searchByPlaylistType onError
            val throwable = result as Throwable
            owner.searchRequest = null
            // A 404 after earlier pages keeps the listed results with paging off; a 404 on the
            // first page, or any other error, resets the views.
            if (throwable is HttpException && throwable.code() == 404 && owner.results.isNotEmpty()) {
                owner.view.showResults(ArrayList(owner.results.filter { it.isAudio() }), false)
            } else {
                owner.view.resetViews()
            }
            Unit
        }
        2 -> { // searchAdvancedSongs onNext
            val (songAlbums, hasNextPage) = result as Pair<List<SearchResult>, Boolean>
            owner.advancedRequest = null
            val artistTracks = songAlbums.toMutableList()
            // drop results that are already listed
            @Suppress("UNCHECKED_CAST")
            artistTracks.removeAll(SearchResultsHandler(owner, 4) as (SearchResult) -> Boolean)
            owner.results.addAll(artistTracks)
            val audioItems = owner.results.filter { it.isAudio() }
            owner.view.showResults(ArrayList(audioItems), hasNextPage)
            Unit
        }
        4 -> { // removeAll predicate: already listed
            val item = result as SearchResult
            owner.results.contains(item)
        }
        else -> { // searchAdvancedSongs onError
            val throwable = result as Throwable
            owner.advancedRequest = null
            if (throwable is HttpException && throwable.code() == 404 && owner.results.isNotEmpty()) {
                owner.view.showResults(ArrayList(owner.results.filter { it.isAudio() }), false)
            } else {
                owner.view.resetViews()
            }
            Unit
        } // kind == 3
    }
}
