/*
 * Runs the searches of the add-product search sheet and keeps their state across pages. onCreate
 * reads the search mode and playlist type from the bundle and sets the search field's hint, icon
 * and label. search then resets paging and results and starts either a playlist-type search or an
 * advanced song search by artist. Each mode has its own request and subscription pair.
 * SearchResultsHandler kinds 0 and 1 handle the playlist-type search, and kinds 2 and 3 handle the
 * advanced search; each fills results and clears its request. view must be assigned before
 * onCreate.
 */
package app.playlist.picker

import android.os.Build
import android.os.Bundle
import app.bottomsheet.AddProductSearchView
import app.helpers.applySchedulers
import app.helpers.hide
import app.helpers.subscribeBy
import app.helpers.show
import app.lifecycle.Presenter
import app.sync2.ProviderHolder
import com.galraro.R
import com.galraro.data.playlist.model.PlaylistType
import com.galraro.data.search.SearchDataSource
import com.galraro.data.search.model.AdvancedSongSearchQuery
import com.galraro.data.search.model.SearchResult
import compat.BundleSerializables
import io.reactivex.disposables.Disposable
import app.dispatch.DispatchTask as PageMapper
import app.delegate.ResultMapper
import app.wrapper.ArtistTrackMapper

/**
 * Loads the search results of the add-product search sheet, page by page,
 * either by playlist type or as an advanced song search by artist.
 */
class SearchPresenter(
    val facade: ProviderHolder,
) : Presenter {

    lateinit var view: AddProductSearchView

    /**
     * Set while a playlist-type search is pending and cleared by handler kinds 0 and 1; the
     * advanced pair below plays the same role for kinds 2 and 3.
     */
    var searchRequest: ad.l_2<List<SearchResult>>? = null
    var searchSubscription: Disposable? = null

    var advancedRequest: ad.l_2<Pair<List<SearchResult>, Boolean>>? = null
    var advancedSubscription: Disposable? = null

    var byArtist = false

    var query = ""

    var page = 1

    /**
     * Page size for both modes: 10 by default, 200 when searching by artist.
     */
    var pageSize = 10

    /**
     * Holds every page received since the last search call; the handlers show only its audio
     * entries.
     */
    val results: ArrayList<SearchResult> = ArrayList()
    var playlistType = PlaylistType.SONG

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            byArtist = savedInstanceState.getBoolean("search_by_artist", false)
            // Artist mode fetches 200 results per request and other searches fetch 10; the
            // playlist-type handler also uses this value as its threshold for offering another
            // page.
            pageSize = if (byArtist) 200 else 10
            // On API 34 and later the typed helper reads the value, and older releases use the
            // deprecated untyped getSerializable. A missing value, or a value of another type,
            // falls back to SONG.
            val serializableExtra = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                BundleSerializables.getPlaylistType(it)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("playlist_type") as? PlaylistType
            }
            playlistType = serializableExtra as PlaylistType? ?: PlaylistType.SONG

            val resourceHint = if (byArtist) R.string.search_song_artist_by_record_label else R.string.search_album_artist_by_record_label

            val b = view.binding
            // These when expressions have no else branch, so SONG, ALBUM and VIDEO must be every
            // PlaylistType constant.
            b.etSearch.setHint(
                when (playlistType) {
                    PlaylistType.SONG -> R.string.search_song_by_artist
                    PlaylistType.ALBUM -> resourceHint
                    PlaylistType.VIDEO -> R.string.search_artist
                }
            )

            b.searchIcon.setImageResource(
                when (playlistType) {
                    PlaylistType.SONG -> R.drawable.ic_song
                    PlaylistType.ALBUM -> R.drawable.ic_album
                    PlaylistType.VIDEO -> R.drawable.ic_artist
                }
            )

            b.searchPlaylistTypeTv.setText(
                when (playlistType) {
                    PlaylistType.SONG -> if (view.config.useAlternateLabels) R.string.song_plural_section_tab_title else R.string.song_singular_section_tab_title
                    PlaylistType.ALBUM -> R.string.album_singular_section_tab_title
                    PlaylistType.VIDEO -> if (view.config.useAlternateLabels) R.string.playlist_artist_label else R.string.release_label
                }
            )
        }
    }

    override fun onDestroy() {
        if (searchSubscription != null) {
            searchSubscription?.let { it.dispose() }
        }
        if (advancedSubscription != null) {
            advancedSubscription?.let { it.dispose() }
        }
    }

    fun search(searchQuery: String) {
        query = searchQuery
        // Both subscriptions are disposed so that responses to an earlier query are not appended
        // to the newly cleared results.
        if (searchSubscription != null) {
            searchSubscription?.let { it.dispose() }
        }
        if (advancedSubscription != null) {
            advancedSubscription?.let { it.dispose() }
        }
        // Paging restarts at 1, and page is passed as the offset argument of the repository calls.
        page = 1
        results.clear()
        view.binding.let { b ->
            b.loadingIndicator.hide(null)
            b.errorLayout.hide(null)
            b.resultsList.show(null)
            b.emptyStateLayout.hide(null)
        }
        if (byArtist) {
            searchAdvancedSongs(page, pageSize, query).also {
                advancedRequest = it
                advancedSubscription = it.subscribeBy(
                    SearchResultsHandler(this, 2),
                    SearchResultsHandler(this, 3)
                )
            }
        } else {
            searchByPlaylistType(page, pageSize, query).also {
                searchRequest = it
                searchSubscription = it.subscribeBy(
                    SearchResultsHandler(this, 0),
                    SearchResultsHandler(this, 1)
                )
            }
        }
    }

    fun searchByPlaylistType(
        offset: Int,
        limit: Int,
        query: String
    ): ad.l_2<List<SearchResult>> {
        val searchRepository = facade.searchRepository as SearchDataSource
        // The branch is chosen by ordinal, so it depends on the declaration order of PlaylistType:
        // ordinal 1 searches albums, ordinal 2 searches artists, and any other ordinal searches
        // songs.
        val observable = when (playlistType.ordinal) {
            1 -> searchRepository.searchAlbums(offset, limit, query)
            2 -> searchRepository.searchArtists(offset, limit, query)
            else -> searchRepository.searchSongs(offset, limit, query)
        }
        return ad.j(observable, ResultMapper(facade, 27), 0).applySchedulers() as ad.l_2<List<SearchResult>>
    }

    fun searchAdvancedSongs(
        offset: Int,
        limit: Int,
        query: String
    ): ad.l_2<Pair<List<SearchResult>, Boolean>> {
        val searchQuery = AdvancedSongSearchQuery(artistName = query)
        val searchRepository = facade.searchRepository as SearchDataSource
        val observable = searchRepository.advancedSearch(searchQuery, offset, limit)
            .map(PageMapper(limit, searchRepository, 10))
        return ad.j(observable, ArtistTrackMapper(facade, 20), 0).applySchedulers() as ad.l_2<Pair<List<SearchResult>, Boolean>>
    }

    override fun onPause() {
        // do nothing
    }

    override fun onResume() {
        // do nothing
    }
}
