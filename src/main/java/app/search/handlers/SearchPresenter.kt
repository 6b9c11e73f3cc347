package app.search.handlers

import android.os.Bundle
import app.analytics.AnalyticsTracker
import app.galsalin.AppConfig
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.sync2.RecentSearchRepository
import com.galraro.data.search.model.SearchCategory
import com.galraro.data.search.model.SearchCategory.*
import com.galraro.data.search.model.SearchResult
import com.galraro.data.search.model.SearchResults
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * The search screen's presenter: one query searches every type the app offers and shows the
 * results by category, or the empty state when nothing matches; a chosen category pages through
 * that type alone.
 */
class SearchPresenter(
    val dataSource: RecentSearchRepository,
    val analytics: AnalyticsTracker,
    val config: AppConfig
) : Presenter {

    lateinit var view: SearchViewContract
    lateinit var callback: BaseShelfView

    /** Rows that fit on the screen; a category page asks for this many. */
    var initialItemCount = 0
    var query: String? = null
    var results: SearchResults? = null
    var selectedCategory = ALL
    val items = ArrayList<SearchResult>()
    var page = 1
    var resetFlag = false
    var searchDisposable: Disposable? = null
    var trendingDisposable: Disposable? = null

    /** The detail loads a tapped result starts; a set request marks one in flight. */
    var albumRequest: io.reactivex.Single<*>? = null
    var albumDisposable: Disposable? = null
    var hpSongRequest: io.reactivex.Single<*>? = null
    var hpSongDisposable: Disposable? = null
    var trackRequest: io.reactivex.Single<*>? = null
    var trackDisposable: Disposable? = null
    var videoRequest: io.reactivex.Single<*>? = null
    var videoDisposable: Disposable? = null
    var episodeRequest: io.reactivex.Single<*>? = null
    val trendingSearches = ArrayList<SearchResult>()

    /** The query a delayed search log (DelayedAction kind 13) was scheduled for; it is logged only if still current. */
    var pendingQuery: String? = null
    /** The query the screen shows now. */
    val lastQuery: String? get() = query
    /** Where searches are logged. */
    val tracker: AnalyticsTracker get() = analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        trendingDisposable = dataSource.searchRepository.getTrendingArtists(0).applySchedulers().subscribeBy({
            trendingSearches.clear()
            trendingSearches.addAll(it as List<SearchResult>)
            if (query.isNullOrBlank()) view.showTrendingSearches(dataSource.getRecentSearches(), trendingSearches)
        })
    }

    /** Searches all types at once; a new query drops the previous one's request and category. */
    fun search(text: String) {
        query = text
        selectedCategory = ALL
        items.clear()
        page = 1
        searchDisposable?.dispose()
        view.showProgress()
        searchDisposable = dataSource.searchRepository.searchByTypes(
            text, station = true, artist = true, album = true, playlist = true, song = true, video = true, user = true,
            channel = config.podcastsEnabled, episode = config.podcastsEnabled, author = config.podcastHostsEnabled,
            liveShow = config.isLiveContent, audiobook = config.audiobooksEnabled,
            audiobookAuthor = config.audiobookAuthorsEnabled
        ).applySchedulers().subscribeBy({
            results = it
            if (it.isEmpty()) view.showEmptyState() else view.showSearchResults(it)
        }, { view.showEmptyState() })
    }

    /** Loads the next page of the selected category alone; the first page replaces the list. */
    fun clearSearchState() {
        val text = query ?: return
        val offset = page
        val count = initialItemCount
        val repository = dataSource.searchRepository
        val request: Single<*> = when (selectedCategory) {
            ARTISTS, SINGERS, SERIES -> repository.searchArtists(offset, count, text)
            SONGS, EPISODES -> repository.searchSongs(offset, count, text)
            ALBUMS, STORIES -> repository.searchAlbums(offset, count, text)
            VIDEOS -> repository.searchVideos(offset, count, text)
            PLAYLISTS, PLAYLISTS_AS_MIX -> repository.searchPlaylists(offset, count, text)
            STATIONS, MIXES -> repository.searchStations(offset, count, text)
            PROFILES -> repository.searchUsers(offset, count, text)
            PODCASTS -> repository.searchChannels(offset, count, text)
            PODCAST_EPISODES -> repository.searchEpisodes(offset, count, text)
            PODCAST_HOSTS -> repository.searchAuthors(offset, count, text)
            LIVE_CHANNELS -> repository.searchLiveChannels(offset, count, text)
            LIVE_SHOWS -> repository.searchLiveShows(offset, count, text)
            AUDIOBOOKS, AUDIO_DRAMAS -> repository.searchAudiobooks(offset, count, text)
            AUDIOBOOK_AUTHORS, AUDIO_DRAMA_AUTHORS -> repository.searchAudiobookAuthors(offset, count, text)
            else -> return
        }
        searchDisposable?.dispose()
        searchDisposable = request.applySchedulers().subscribeBy({
            items.addAll(it as List<SearchResult>)
            page++
            view.showFilteredResults(ArrayList(items), false, resetFlag)
            resetFlag = false
        }, { view.showEmptyState() })
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        trendingDisposable?.dispose()
        albumDisposable?.dispose()
        hpSongDisposable?.dispose()
        trackDisposable?.dispose()
        videoDisposable?.dispose()
    }
}
