/*
 * Presents a single-category search screen: it builds a paged search request for the chosen
 * category, subscribes to it, and turns clicks on results into either opening a screen or loading
 * content in the background. search picks the repository call for the category and stores the
 * result in searchObservable, sized by page and columnCount. Clicks on albums, songs, videos and
 * episodes each store a load observable in their own field and show a dialog before subscribing;
 * the other result types open an activity directly. onPause disposes every subscription but keeps
 * the observables, and onResume subscribes again to each stored one and reapplies the
 * explicit-content setting to the list adapter. view and router must be assigned before search,
 * onItemClicked or onResume runs.
 */
package app.search.handlers

import android.os.Bundle
import app.galsalin.AppConfig
import app.dispatch.DispatchTask
import app.lifecycle.Presenter
import app.player.callbacks.IntentExtrasBuilder
import app.search.ui.LiveChannelIntentExtras
import app.search.ui.BaseSearchResultsAdapter
import app.auth.dialog.UpgradeDialog
import app.sync2.PageMapper
import app.sync2.ReleaseTrackMapper2
import app.sync2.ResultsMapper
import app.sync2.ResultsSubmitter
import app.sync2.AlbumTrackHolder as SearchFacade
import app.sync2.TrackSyncMapper
import ads.DialogHolder
import app.util.ContentTierFilter
import app.helpers.ViewUtils
import app.functional.Disposables
import io.reactivex.disposables.Disposable
import platform.ServiceUtils
import com.galraro.data.search.model.AlbumSearchResult
import com.galraro.data.search.model.ArtistSearchResult
import com.galraro.data.search.model.AudiobookAuthorSearchResult
import com.galraro.data.search.model.AudiobookSearchResult
import com.galraro.data.search.model.EpisodeSearchResult
import com.galraro.data.search.model.LiveChannelSearchResult
import com.galraro.data.search.model.LiveShowSearchResult
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.PodcastHostSearchResult
import com.galraro.data.search.model.PodcastSearchResult
import com.galraro.data.search.model.ProfileSearchResult
import com.galraro.data.search.model.SearchCategory
import com.galraro.data.search.model.SongSearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.search.model.VideoSearchResult
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.live.view.LiveChannelActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.podcast.view.PodcastHostActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.search.view.SearchCategoryActivity
import com.galraro.presentation.station.view.StationActivity

/**
 * facade supplies the search repository and the user, track, album, podcast, auth and settings
 * sources used below; config decides whether album and song clicks load content first or open a
 * screen at once.
 */
class SearchCategoryPresenter constructor(
    val facade: SearchFacade,
    private val config: AppConfig
) : Presenter {

    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException; view feeds columnCount and the dialogs, router is the
     * activity that starts other screens.
     */
    lateinit var view: SearchCategoryActivity
    lateinit var router: SearchCategoryActivity

    /**
     * Must be non-null whenever category matches a branch in search, because every such branch
     * asserts it with !!.
     */
    var query: String? = null
    /**
     * A null category, or one with no branch in search, makes search store a null observable, so
     * nothing gets subscribed.
     */
    var category: SearchCategory? = null

    /**
     * Kept after onPause so onResume can subscribe to it again; searchDisposable only tracks the
     * current subscription.
     */
    @JvmField
    var searchObservable: ad.l_2<*>? = null
    private var searchDisposable: Disposable? = null

    /**
     * Each click-driven load has its own observable and disposable; while an observable is
     * non-null, further clicks of that kind start no second load.
     */
    var videoObservable: ad.l_2<*>? = null
    private var videoDisposable: Disposable? = null

    var songObservable: ad.l_2<*>? = null
    private var songDisposable: Disposable? = null

    var episodeObservable: ad.l_2<*>? = null
    private var episodeDisposable: Disposable? = null

    var albumObservable: ad.l_2<*>? = null
    private var albumDisposable: Disposable? = null

    var premiumSongObservable: ad.l_2<*>? = null
    private var premiumSongDisposable: Disposable? = null

    /**
     * Row counts for the list and grid layouts; columnCount picks one of them as the page size
     * passed to the repository.
     */
    var listSpan = 0
    var gridSpan = 0
    /**
     * Starts at 1 and is passed unchanged to every repository search call.
     */
    @JvmField
    var page = 1

    val items = ArrayList<Any>()

    fun onDetach() = Unit

    // Page size follows the current layout: grid or list.
    val columnCount: Int
        get() = if (view.gridMode) gridSpan else listSpan

    /**
     * Rebuilds the search from saved state without subscribing, leaving the subscription to
     * onResume; a null bundle leaves every field untouched.
     */
    override fun restoreState(bundle: Bundle?) {
        bundle?.let {
            query = it.getString("search_query")
            // valueOf throws IllegalArgumentException if the saved name matches no SearchCategory
            // constant; a missing key keeps the current category.
            it.getString("search_category")?.let { name -> category = SearchCategory.valueOf(name) }
            search(false)
        }
    }

    /**
     * Each branch pairs one repository call with one mapper, and several categories share a call,
     * such as ALBUMS and STORIES both using searchAlbums. With gridMode on, gridSpan 3 and page 2,
     * the repository receives page 2, size 3 and the query. With subscribe false the observable is
     * only stored, as restoreState relies on.
     */
    fun search(subscribe: Boolean) {
        searchObservable = when (category) {
            SearchCategory.ARTISTS, SearchCategory.SERIES, SearchCategory.SINGERS -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchArtists(page, columnCount, query!!), PageMapper(facade, 1), 0))
            }
            SearchCategory.ALBUMS, SearchCategory.STORIES -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchAlbums(page, columnCount, query!!), ResultsMapper(facade, 0), 0))
            }
            SearchCategory.PLAYLISTS, SearchCategory.PLAYLISTS_AS_MIX -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchPlaylists(page, columnCount, query!!), ResultsSubmitter(facade, 2), 0))
            }
            SearchCategory.SONGS -> {
                // Songs and videos are filtered by the current user's content tier, which is null
                // when currentUser is null.
                val songs = facade.searchRepository.searchSongs(page, columnCount, query!!)
                val contentTier = facade.userSource.currentUser?.contentTier
                ViewUtils.applySchedulers(ad.j(songs.map(ContentTierFilter(0, contentTier)), PageMapper(facade, 3), 0))
            }
            SearchCategory.VIDEOS -> {
                val videos = facade.searchRepository.searchVideos(page, columnCount, query!!)
                val contentTier = facade.userSource.currentUser?.contentTier
                ViewUtils.applySchedulers(ad.j(videos.map(ContentTierFilter(0, contentTier)), ResultsSubmitter(facade, 1), 0))
            }
            SearchCategory.STATIONS, SearchCategory.MIXES -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchStations(page, columnCount, query!!), ResultsMapper(facade, 2), 0))
            }
            // EPISODES and PODCAST_EPISODES share searchEpisodes, and PODCAST_HOSTS uses the same
            // mapper type with a different argument.
            SearchCategory.EPISODES, SearchCategory.PODCAST_EPISODES -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchEpisodes(page, columnCount, query!!), TrackSyncMapper(facade, 2), 0))
            }
            SearchCategory.PODCASTS -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchChannels(page, columnCount, query!!), ReleaseTrackMapper2(facade, 2), 0))
            }
            SearchCategory.PODCAST_HOSTS -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchAuthors(page, columnCount, query!!), TrackSyncMapper(facade, 1), 0))
            }
            SearchCategory.AUDIOBOOKS, SearchCategory.AUDIO_DRAMAS -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchAudiobooks(page, columnCount, query!!), ReleaseTrackMapper2(facade, 1), 0))
            }
            SearchCategory.AUDIOBOOK_AUTHORS, SearchCategory.AUDIO_DRAMA_AUTHORS -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchAudiobookAuthors(page, columnCount, query!!), ResultsMapper(facade, 1), 0))
            }
            SearchCategory.LIVE_SHOWS -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchLiveShows(page, columnCount, query!!), PageMapper(facade, 2), 0))
            }
            SearchCategory.LIVE_CHANNELS -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchLiveChannels(page, columnCount, query!!), TrackSyncMapper(facade, 0), 0))
            }
            SearchCategory.PROFILES -> {
                ViewUtils.applySchedulers(ad.j(facade.searchRepository.searchUsers(page, columnCount, query!!), ResultsSubmitter(facade, 0), 0))
            }
            else -> null
        }
        // Uses the same callback pair as onResume, so results arrive the same way whether the
        // search is subscribed here or on resume.
        if (subscribe) {
            searchDisposable = searchObservable?.let {
                ViewUtils.subscribe(it, SearchCategoryCallback(this, 0), SearchCategoryCallback(this, 3))
            }
        }
    }

    /**
     * Dispatches on the runtime type of the clicked result; a type not listed matches no branch
     * and the click does nothing.
     */
    fun onItemClicked(item: Any) {
        when (item) {
            is StationSearchResult -> ViewUtils.startActivity(router, StationActivity::class, IntentExtrasBuilder(item.id, 21), 2)
            is ArtistSearchResult -> ViewUtils.startActivity(router, if (router.config.useHpScreens) HPArtistActivity::class else ArtistActivity::class, IntentExtrasBuilder(item.id, 20), 2)
            is ProfileSearchResult -> ViewUtils.startActivity(router, ProfileActivity::class, IntentExtrasBuilder(item.id, 25), 2)
            is AlbumSearchResult -> {
                val id = item.id
                // With useHpScreens on, the album is loaded first behind a dialog instead of
                // opening AlbumActivity directly; the null check ignores repeat taps while
                // albumObservable is set.
                if (config.useHpScreens) {
                    if (albumObservable == null) {
                        DialogHolder.show(view, false)
                        albumObservable = ViewUtils.applySchedulers(
                            ad.j(ServiceUtils.loadAlbum(facade.albumSource, id), PageMapper(facade, 0), 0)
                        )
                        albumDisposable = ViewUtils.subscribe(
                            albumObservable!!,
                            SearchCategoryCallback(this, 6),
                            SearchCategoryCallback(this, 7)
                        )
                    }
                } else {
                    ViewUtils.startActivity(router, AlbumActivity::class, IntentExtrasBuilder(id, 22), 2)
                }
            }
            is PlaylistSearchResult -> ViewUtils.startActivity(router, PlaylistActivity::class, IntentExtrasBuilder(item.id, 27), 2)
            is SongSearchResult -> {
                val id = item.id
                // The useHpScreens path passes the track load through two further steps before
                // subscribing, while the other path subscribes to the track load alone. Each path
                // has its own observable field, so a pending load on one path does not block the
                // other.
                if (config.useHpScreens) {
                    if (premiumSongObservable == null) {
                        DialogHolder.show(view, false)
                        premiumSongObservable = ViewUtils.applySchedulers(
                            ad.j(ad.j(facade.trackSource.getTrack(id)
                                , ReleaseTrackMapper2(facade, 0), 0)
                                , DispatchTask(facade, id, 22), 0)
                        )
                        premiumSongDisposable = ViewUtils.subscribe(
                            premiumSongObservable!!,
                            SearchCategoryCallback(this, 10),
                            SearchCategoryCallback(this, 11)
                        )
                    }
                } else {
                    if (songObservable == null) {
                        DialogHolder.show(view, false)
                        songObservable = ViewUtils.applySchedulers(facade.trackSource.getTrack(id))
                        songDisposable = ViewUtils.subscribe(
                            songObservable!!,
                            SearchCategoryCallback(this, 8),
                            SearchCategoryCallback(this, 9)
                        )
                    }
                }
            }
            is VideoSearchResult -> {
                val id = item.id
                val token = facade.authSource.getToken()
                // A null token and a false or null hasVideoPlayRight all fail the comparison with
                // true and lead to the upgrade dialog.
                if (token?.hasVideoPlayRight == true) {
                    if (videoObservable == null) {
                        DialogHolder.show(view, false)
                        videoObservable = ViewUtils.applySchedulers(facade.trackSource.getTrack(id))
                        videoDisposable = ViewUtils.subscribe(
                            videoObservable!!,
                            SearchCategoryCallback(this, 1),
                            SearchCategoryCallback(this, 2)
                        )
                    }
                } else UpgradeDialog(view, false).show()
            }
            is PodcastSearchResult -> {
                val id = item.id
                ViewUtils.startActivity(router, PodcastActivity::class, IntentExtrasBuilder(id, 24), 2)
            }
            is EpisodeSearchResult -> {
                val id = item.id
                // Episode clicks always take the load path with no config check, passing the
                // episode id to podcastSource.loadPodcast.
                if (episodeObservable == null) {
                    DialogHolder.show(view, false)
                    episodeObservable = ViewUtils.applySchedulers(facade.podcastSource.loadPodcast(id))
                    episodeDisposable = ViewUtils.subscribe(
                        episodeObservable!!,
                        SearchCategoryCallback(this, 4),
                        SearchCategoryCallback(this, 5)
                    )
                }
            }
            is PodcastHostSearchResult -> ViewUtils.startActivity(router, PodcastHostActivity::class, IntentExtrasBuilder(item.id, 19), 2)
            is AudiobookSearchResult -> ViewUtils.startActivity(router, AudiobookActivity::class, IntentExtrasBuilder(item.id, 23), 2)
            is AudiobookAuthorSearchResult -> ViewUtils.startActivity(router, AudiobookAuthorActivity::class, IntentExtrasBuilder(item.id, 26), 2)
            is LiveChannelSearchResult -> {
                // A live channel opens with its own guid and no show guid.
                ViewUtils.startActivity(router, LiveChannelActivity::class, LiveChannelIntentExtras(1, item.guid, null), 2)
            }
            is LiveShowSearchResult -> {
                // A live show opens its parent channel with the show guid; when parentId is null
                // the click does nothing.
                val guid = item.guid
                val parentId = item.parentId
                parentId?.let {
                    ViewUtils.startActivity(router, LiveChannelActivity::class, LiveChannelIntentExtras(1, parentId, guid), 2)
                }
            }
        }
    }

    /**
     * Disposes every active subscription but keeps each observable, so a search or item load
     * pending at pause is subscribed again by onResume.
     */
    override fun onPause() {
        searchDisposable?.let { Disposables.dispose(it) }
        videoDisposable?.let { Disposables.dispose(it) }
        songDisposable?.let { Disposables.dispose(it) }
        episodeDisposable?.let { Disposables.dispose(it) }
        albumDisposable?.let { Disposables.dispose(it) }
        premiumSongDisposable?.let { Disposables.dispose(it) }
    }

    /**
     * Subscribes again to each non-null observable with the same callback pair used when it was
     * first subscribed, then reads the explicit-content setting on every resume, so a change made
     * on another screen reaches the list on return.
     */
    override fun onResume() {
        searchDisposable = searchObservable?.let {
            ViewUtils.subscribe(it, SearchCategoryCallback(this, 0), SearchCategoryCallback(this, 3))
        }
        videoDisposable = videoObservable?.let {
            ViewUtils.subscribe(it, SearchCategoryCallback(this, 1), SearchCategoryCallback(this, 2))
        }
        songDisposable = songObservable?.let {
            ViewUtils.subscribe(it, SearchCategoryCallback(this, 8), SearchCategoryCallback(this, 9))
        }
        episodeDisposable = episodeObservable?.let {
            ViewUtils.subscribe(it, SearchCategoryCallback(this, 4), SearchCategoryCallback(this, 5))
        }
        albumDisposable = albumObservable?.let {
            ViewUtils.subscribe(it, SearchCategoryCallback(this, 6), SearchCategoryCallback(this, 7))
        }
        premiumSongDisposable = premiumSongObservable?.let {
            ViewUtils.subscribe(it, SearchCategoryCallback(this, 10), SearchCategoryCallback(this, 11))
        }
        val currentView = view
        val filterExplicit = facade.settingsSource.isExplicitContentEnabled()
        // The cast throws if the recycler view has no adapter or one that is not a
        // BaseSearchResultsAdapter.
        val adapter = currentView.binding.recycler.adapter
        (adapter as BaseSearchResultsAdapter).filterExplicit = filterExplicit
    }
}
