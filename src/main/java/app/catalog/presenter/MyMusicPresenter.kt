/*
 * Drives a music library landing screen: it builds RxJava sources for recently played sections,
 * several shelves, a paged product list and per-category results, subscribes each one to numbered
 * ResponseHandler callbacks, and starts detail activities when items are opened. Sources are kept
 * in fields apart from their subscriptions, so onPause can dispose every subscription while
 * onResume reattaches to the same sources. refresh rebuilds the sources and opens a ten second
 * window during which onResume only resubscribes; once the window has passed, onResume calls
 * refresh again. Each paged list keeps a 1-based offset that moves by PAGE_SIZE per request.
 */
package app.catalog.presenter

import actions.ActionDispatcher
import android.os.Bundle
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.helpers.IntegerFunction
import app.helpers.applySchedulers
import app.helpers.createSource
import app.helpers.dispatchWith
import app.helpers.hide
import app.helpers.show
import app.helpers.startActivity
import app.helpers.subscribeBy
import app.helpers.withHistory
import app.intent.AlbumAction
import app.intent.ArtistAction
import app.intent.AudiobookExtraSetter
import app.intent.PlaylistAction
import app.intent.PodcastAction
import app.intent.StationAction
import app.landing.ProductAction
import app.landing.ProductListActions
import app.landing.MyMusicView
import app.landing.TrackIntentAction
import app.library.adapter.ProductListAdapter
import app.lifecycle.Presenter
import app.sync2.AlbumSectionMapper
import app.sync2.CallbackDispatcher
import app.sync2.ContentBinding
import app.sync2.RecentlyPlayedProductsMapper
import app.sync2.DialogPresenter
import app.sync2.Dispatcher2
import app.sync2.ProductMapper
import app.sync2.ResultMapper
import app.ui.callbacks.DelegatingAdapter as SectionsCombiner
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.PlaylistMapper
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserRepository
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import history.loadHistory
import history.loadTrackHistory
import app.wrapper.ArtistTrackMapper
import otp.presenter.TrackMapper

/**
 * view and router are lateinit, so any method that reads them before they are assigned throws
 * UninitializedPropertyAccessException; onResume reads view on every path, and each open method
 * reads router or view.
 */
class MyMusicPresenter(val myMusicFacade: ContentBinding,
                            analytics: AnalyticsTracker, val config: AppConfig) : Presenter {

    /**
     * Only reset and removeItem touch this list: reset clears it, and removeItem takes one step
     * off productOffset for each removal.
     */
    val pendingItems = ArrayList<Any>()
    val itemsCache = ArrayList<Any>()
    /**
     * 1-based offset of the next product page; loadProductsPage adds PAGE_SIZE after each request
     * (1, 11, 21, ...), removeItem subtracts one per removed item and reset puts it back to 1.
     */
    var productOffset = 1
    /**
     * onResume subscribes this source to ResponseHandler 26 and 27 on both of its paths.
     */
    var latestSource: ad.l_2<*>? = null
    var latestSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Holds the release-tracks load that openAlbum starts in the HP layout; while it is non-null,
     * openAlbum starts no other load and onResume subscribes it again.
     */
    var albumTracksSource: ad.l_2<*>? = null
    var albumTracksSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * Offset for loadAlbumsPage, starting at 1 and advanced by PAGE_SIZE after each request;
     * nothing in this class moves it back.
     */
    var albumOffset = 1
    /**
     * Wall-clock milliseconds before which onResume resubscribes instead of refreshing; refresh
     * sets it ten seconds ahead, and the initial 0 makes the first onResume refresh.
     */
    var retryDeadline = 0L
    /**
     * refresh reads this to choose between resetting the product list (false) and resubscribing
     * its kept source (true); onResume sets it back to false at the end of each resume.
     */
    var stale = false

    var sectionsSubscription: io.reactivex.disposables.Disposable? = null
    var productSource: ad.l_2<*>? = null
    var productSubscription: io.reactivex.disposables.Disposable? = null
    var tracksSubscription: io.reactivex.disposables.Disposable? = null
    var extraPagesSource: ad.l_2<*>? = null
    var albumSubscription: io.reactivex.disposables.Disposable? = null
    var clearSubscription: io.reactivex.disposables.Disposable? = null
    var playlistsSubscription: io.reactivex.disposables.Disposable? = null
    var recentSubscription: io.reactivex.disposables.Disposable? = null
    var artistsSubscription: io.reactivex.disposables.Disposable? = null
    var albumsSubscription: io.reactivex.disposables.Disposable? = null
    var audiobooksSubscription: io.reactivex.disposables.Disposable? = null
    var videosSubscription: io.reactivex.disposables.Disposable? = null
    var stationsSubscription: io.reactivex.disposables.Disposable? = null
    var podcastsSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * Sources built by refresh for the enabled config flags; they outlive disposeSubscriptions, so
     * onResume inside the retry window can subscribe them again without rebuilding them.
     */
    var recentItemsSource: ad.l_2<*>? = null
    var playlistsSource: ad.l_2<*>? = null
    var artistsSource: ad.l_2<*>? = null
    var albumsSource: ad.l_2<*>? = null
    var audiobooksSource: ad.l_2<*>? = null
    var videosSource: ad.l_2<*>? = null
    var stationsSource: ad.l_2<*>? = null
    var podcastsSource: ad.l_2<*>? = null

    /** A reference to the view */
    lateinit var view: MyMusicView

    /**
     * Typed as MyMusicView like view; the open methods start activities through router.context,
     * except openVideo, which uses view.
     */
    lateinit var router: MyMusicView

    override fun onCreate(bundle: Bundle?) { }

    /**
     * Shows the loading views for the recently played sections and hides their content views, then
     * zips seven section queries into one result.
     */
    fun subscribeSections() {
        val binding = view.binding

        binding.listThirty.show(null)
        binding.loadingFour.show(null)

        binding.listTwentyNine.hide(null)
        binding.recyclerFour.hide(null)
        binding.listTwentyEight.hide(null)

        val emptyList = emptyList<Any>()
        val userBind = myMusicFacade

        // Each flag picks either a history query or Single.just(emptyList), so the zip below
        // always gets seven inputs and a disabled section adds an empty list instead of holding
        // the others back.
        val recentTracks = if (config.showTracks) {
            // The number 20 is passed to each RecentlyPlayedProductsMapper below; the last argument tells the
            // mappers apart.
            ad.j(app.dispatch3.UserFetcher.fetchUser(userBind.userStore, false, 3), RecentlyPlayedProductsMapper(userBind, 20, 2), 0)
        } else {
            io.reactivex.Single.just(emptyList)
        }

        val recentAlbums = if (config.showPlaylists) {
            ad.j(userBind.historyDao.loadHistory().map(ResultMapper.ALBUM_HISTORY_DATES_THIRD), RecentlyPlayedProductsMapper(userBind, 20, 0), 0)
        } else {
            io.reactivex.Single.just(emptyList)
        }
        val recentArtists = if (config.showRecentItems) {
            ad.j(userBind.historyDao.loadHistory().map(ResultMapper.ARTIST_HISTORY_DATES), RecentlyPlayedProductsMapper(userBind, 20, 1), 0)
        } else {
            io.reactivex.Single.just(emptyList)
        }
        val recentStations = if (config.showAudiobooks) {
            ad.j(userBind.historyDao.loadHistory().map(ResultMapper.STATION_HISTORY_DATES), RecentlyPlayedProductsMapper(userBind, 20, 3), 0)
        } else {
            io.reactivex.Single.just(emptyList)
        }
        // This section reads loadTrackHistory through ProductMapper.trackHistoryIds, while the
        // other sections read loadHistory.
        val recentVideos = if (config.showVideos) {
            ad.j(userBind.historyDao.loadTrackHistory().map(ProductMapper.trackHistoryIds), DialogPresenter(userBind, 3), 0)
        } else {
            io.reactivex.Single.just(emptyList)
        }
        val recentPodcasts = if (config.showStations) {
            ad.j(userBind.historyDao.loadHistory().map(ResultMapper.PODCAST_HISTORY_DATES), TrackMapper(userBind, 29), 0)
        } else {
            io.reactivex.Single.just(emptyList)
        }
        val recentAudiobooks = if (config.showPodcasts) {
            ad.j(userBind.historyDao.loadHistory().map(ResultMapper.AUDIOBOOK_HISTORY_DATES), Dispatcher2(userBind, 4), 0)
        } else {
            io.reactivex.Single.just(emptyList)
        }

        // Single.zip emits once all seven sources succeed and passes their results to
        // SectionsCombiner in this argument order; if any source fails, the whole zip fails and
        // only the error handler runs.
        val home = io.reactivex.Single.zip(recentTracks, recentAlbums, recentArtists,
                            recentStations, recentVideos, recentPodcasts,
                            recentAudiobooks, SectionsCombiner(this, 19))

        // The disposable is kept so that disposeSubscriptions can cancel this load when the screen
        // pauses.
        sectionsSubscription = home.dispatchWith().applySchedulers().subscribeBy(ResponseHandler(this, 14),
                ResponseHandler(this, 15))
    }

    /**
     * Returns null when productSource is null; callers store the result directly, so
     * productSubscription then holds null.
     */
    fun subscribeProducts(): io.reactivex.disposables.Disposable? {
        return productSource?.subscribeBy(ResponseHandler(this, 0), ResponseHandler(this, 11))
    }

    /**
     * Follows the same pattern as subscribeSections for its own views: loading views shown and
     * content views hidden before the mapped source runs.
     */
    fun subscribeHeaders() {
        val binding = view.binding

        binding.listNine.show(null)
        binding.loadingOne.show(null)

        binding.listEight.hide(null)
        binding.frameFive.hide(null)

        binding.recyclerOne.hide(null)
        binding.listSeven.hide(null)

        val userBind = myMusicFacade
        val historyDao = userBind.historyDao
        val source = createSource(ActionDispatcher(21))
        val mapper = CallbackDispatcher(userBind, 10)
        // The result is stored in clearSubscription, which disposeSubscriptions cancels along with
        // the rest.
        clearSubscription = ad.j(source, mapper, 0)
            .dispatchWith().applySchedulers()
            .subscribeBy(ResponseHandler(this, 3), ResponseHandler(this, 4))
    }

    fun subscribeRecentSections() {
        val binding = view.binding

        binding.listTwentySix.show(null)
        binding.loadingThree.show(null)

        binding.frameSeven.hide(null)
        binding.listTwentyFive.hide(null)

        binding.recyclerThree.hide(null)
        binding.listTwentyFour.hide(null)

        val userBind = myMusicFacade
        val historyDao = userBind.historyDao
        val source = createSource(ActionDispatcher(19))
        val mapper = ArtistTrackMapper(userBind, 27)
        // Unlike subscribeHeaders, this chain passes through withHistory(historyDao) before it is
        // dispatched and scheduled.
        tracksSubscription = ad.j(source, mapper, 0).withHistory(historyDao)
            .dispatchWith().applySchedulers()
            .subscribeBy(ResponseHandler(this, 28), ResponseHandler(this, 29))
    }

    /**
     * Starts a page only while productSource is null, and the source stays set after loading, so
     * later calls do nothing until reset clears it. Example: after reset, the request is
     * getTracks(1, 10, ALL) and productOffset becomes 11.
     */
    fun loadProductsPage() {
        if (productSource == null) {
            val userBind = myMusicFacade
            val productPage = userBind.trackRepository.getTracks(productOffset, PAGE_SIZE, TrackRequestType.ALL)
            // userStore must be a UserRepository or the cast throws ClassCastException; with no
            // current user the tier is null and is passed to IntegerFunction as it is.
            val currentContentTier = (userBind.userStore as UserRepository).currentUser?.contentTier
            productSource = productPage.map(IntegerFunction(0, currentContentTier)).applySchedulers()
            productSubscription = subscribeProducts()
            productOffset += PAGE_SIZE
        }
    }

    /**
     * Requests PAGE_SIZE items from podcastRepository at albumOffset, but only while
     * extraPagesSource is null; the source then stays set, so onResume resubscribes it and a later
     * call here starts no new request.
     */
    fun loadAlbumsPage() {
        if (extraPagesSource == null) {
            val userBind = myMusicFacade

            val newPage = userBind.podcastRepository.fetchPodcastsById(albumOffset, PAGE_SIZE, null)
            extraPagesSource = newPage.applySchedulers()
            albumSubscription = extraPagesSource?.subscribeBy(ResponseHandler(this, 5),
                    ResponseHandler(this, 6))
            albumOffset += PAGE_SIZE
        }
    }

    /**
     * The audiobook shelf's "load more" (ShelfLayoutActions 5): the next page goes through
     * loadAlbumsPage, whose handlers (ResponseHandler 5 and 6) fill and fail the audiobook shelf.
     */
    fun loadAudiobooksPage() = loadAlbumsPage()

    fun openStation(station: Station) {
        router.context.startActivity(StationActivity::class, StationAction(station, 3))
    }

    fun openPlaylist(playlist: Playlist) {
        router.context.startActivity(PlaylistActivity::class, PlaylistAction(playlist, 5))
    }

    /**
     * In the HP layout no album activity opens: the primary release's AUDIO tracks are loaded,
     * mapped by AlbumSectionMapper and passed to ResponseHandler 24 or 25. Only a call made while
     * albumTracksSource is null starts that load.
     */
    fun openAlbum(album: Album) {
        if (config.useHpLayout) {
            if (albumTracksSource == null) {
                val userBind = myMusicFacade
                albumTracksSource = userBind.albumRepository.getReleaseTracks(album.primaryRelease.id,
                        TrackRequestType.AUDIO).map(AlbumSectionMapper(album, 1)).applySchedulers()
                albumTracksSubscription = albumTracksSource?.subscribeBy(ResponseHandler(this, 24),
                        ResponseHandler(this, 25))
            }
        } else {
            router.context.startActivity(AlbumActivity::class, AlbumAction(album, 3))
        }
    }

    fun openPodcast(podcast: Podcast) {
        router.context.startActivity(PodcastActivity::class, PodcastAction(podcast, 1))
    }

    fun openAudiobook(audiobook: Audiobook) {
        // Uses the startActivity overload that takes a false flag and an extra setter rather than
        // an action, as openVideo does.
        router.context.startActivity(AudiobookActivity::class, false, AudiobookExtraSetter(audiobook, 1))
    }

    fun openArtist(artist: Artist) {
        // Check router not view
        val chosenActivity = if (router.config.useHpLayout) HPArtistActivity::class else ArtistActivity::class
        router.context.startActivity(chosenActivity, ArtistAction(artist, 3))
    }

    /**
     * A missing token counts as no video right, because the null-safe chain compared with true
     * yields false; without the right, the view gets showContentOrDialog(false).
     */
    fun openVideo(video: Track) {
        val hasVideoPlayRight = myMusicFacade.authRepository.getToken()?.hasVideoPlayRight == true
        if (hasVideoPlayRight) {
            // The player choice reads view.config, while openArtist reads router.config; the last
            // TrackIntentAction argument separates the two players (0 premium, 1 basic).
            if (view.config.premiumVideoPlayer) {
                view.context.startActivity(PremiumVideoPlayerActivity::class, false, TrackIntentAction(view, video, 0))
            } else {
                view.context.startActivity(BasicVideoPlayerActivity::class, false, TrackIntentAction(view, video, 1))
            }
        } else {
            view.showContentOrDialog(false)
        }
    }

    /**
     * Opens the product list screen with intent kind 5; the favourite openers below change only
     * that number.
     */
    fun openProductList() {
        router.context.startActivity(ProductListActivity::class, ProductListActions(router, 5))
    }

    // The other favourite lists open the same way, each with its ProductListActions intent kind:
    // 1 followed artists, 13 stations, 12 podcasts, 14 videos.
    fun openFavouriteArtists() {
        router.context.startActivity(ProductListActivity::class, ProductListActions(router, 1))
    }

    fun openFavouriteStations() {
        router.context.startActivity(ProductListActivity::class, ProductListActions(router, 13))
    }

    fun openFavouritePodcasts() {
        router.context.startActivity(ProductListActivity::class, ProductListActions(router, 12))
    }

    fun openFavouriteVideos() {
        router.context.startActivity(ProductListActivity::class, ProductListActions(router, 14))
    }

    /**
     * Inside the ten second window, this restarts only the section loads and reattaches the kept
     * sources. Example: refresh at t=1000 ms sets retryDeadline to 11000, so a resume at 5000
     * resubscribes and a resume at 12000 refreshes.
     */
    override fun onResume() {
        if (System.currentTimeMillis() >= retryDeadline) {
            refresh()
        } else {
            // Disposing first means a resume without a matching pause does not leave an old
            // subscription running once its field is overwritten.
            disposeSubscriptions()
            if (config.showHistory) {
                subscribeSections()
            }
            if (config.showRecentTracks) {
                subscribeRecentSections()
            }
            if (config.showHeaders) {
                subscribeHeaders()
            }
            productSubscription = subscribeProducts()
            albumSubscription = extraPagesSource?.subscribeBy(ResponseHandler(this, 5), ResponseHandler(this, 6))
            recentSubscription = recentItemsSource?.subscribeBy(ResponseHandler(this, 18), ResponseHandler(this, 19))
            playlistsSubscription = playlistsSource?.subscribeBy(ResponseHandler(this, 1), ResponseHandler(this, 2))
            artistsSubscription = artistsSource?.subscribeBy(ResponseHandler(this, 16), ResponseHandler(this, 17))
            albumsSubscription = albumsSource?.subscribeBy(ResponseHandler(this, 20), ResponseHandler(this, 21))
            audiobooksSubscription = audiobooksSource?.subscribeBy(ResponseHandler(this, 12), ResponseHandler(this, 13))
            videosSubscription = videosSource?.subscribeBy(ResponseHandler(this, 9), ResponseHandler(this, 10))
            stationsSubscription = stationsSource?.subscribeBy(ResponseHandler(this, 7), ResponseHandler(this, 8))
            podcastsSubscription = podcastsSource?.subscribeBy(ResponseHandler(this, 22), ResponseHandler(this, 23))
        }
        // These two are subscribed on both paths, even after refresh, because refresh builds
        // neither source.
        latestSubscription = latestSource?.subscribeBy(ResponseHandler(this, 26), ResponseHandler(this, 27))
        albumTracksSubscription = albumTracksSource?.subscribeBy(ResponseHandler(this, 24), ResponseHandler(this, 25))

        stale = false
        // The explicit-content setting is read again on every resume and passed to the adapter;
        // recyclerFour's adapter must be a ProductListAdapter or the cast throws
        // ClassCastException.
        val explicit = myMusicFacade.settingsRepository.isExplicitContentEnabled()
        (view.binding.recyclerFour.adapter as ProductListAdapter).setExplicitFilter(explicit)
    }

    /**
     * Pausing disposes every subscription but keeps the sources and offsets that onResume relies
     * on.
     */
    override fun onPause() = disposeSubscriptions()

    override fun onDestroy() { }

    /**
     * Disposes each non-null subscription field; the fields keep their disposed references until
     * the next subscribe call overwrites them.
     */
    fun disposeSubscriptions() {
        if (sectionsSubscription != null) {
            sectionsSubscription?.dispose()
        }
        if (productSubscription != null) {
            productSubscription?.dispose()
        }
        if (tracksSubscription != null) {
            tracksSubscription?.dispose()
        }
        if (albumSubscription != null) {
            albumSubscription?.dispose()
        }
        if (clearSubscription != null) {
            clearSubscription?.dispose()
        }
        if (recentSubscription != null) {
            recentSubscription?.dispose()
        }
        if (playlistsSubscription != null) {
            playlistsSubscription?.dispose()
        }
        if (artistsSubscription != null) {
            artistsSubscription?.dispose()
        }
        if (albumsSubscription != null) {
            albumsSubscription?.dispose()
        }
        if (audiobooksSubscription != null) {
            audiobooksSubscription?.dispose()
        }
        if (videosSubscription != null) {
            videosSubscription?.dispose()
        }
        if (stationsSubscription != null) {
            stationsSubscription?.dispose()
        }
        if (podcastsSubscription != null) {
            podcastsSubscription?.dispose()
        }
        if (latestSubscription != null) {
            latestSubscription?.dispose()
        }
        if (albumTracksSubscription != null) {
            albumTracksSubscription?.dispose()
        }
    }

    /**
     * Restarts product paging at offset 1 and drops productSource, so the loadProductsPage call at
     * the end requests a fresh first page. The adapter is emptied and set to loading only when it
     * reports initialized, and its items must be a MutableList for the cast to succeed.
     */
    fun reset() {
        pendingItems.clear()
        productOffset = 1
        productSource = null
        val binding = view.binding

        binding.recyclerFive.show(null)
        val recycler = binding.productsList
        recycler.show(null)
        binding.frameFour.hide(null)
        binding.listThirtyFour.hide(null)
        binding.listThirtyFive.isClickable = false
        val adapter = recycler.adapter as ProductListAdapter
        if (adapter.initialized) {
            (adapter.items as MutableList<Product>).clear()
            adapter.loading = true
            adapter.notifyDataSetChanged()
        }
        loadProductsPage()
    }

    /**
     * A product left the favourites: it goes off the page's favourite lists the way an unfavourite
     * from the product sheet does (ProductAction 2).
     */
    fun removeFavourite(product: Product) {
        ProductAction(view, 2).invoke(product)
    }

    /**
     * Removes one pending item and moves the next product offset back by one: after two pages
     * (offset 21), one removal makes the next request start at 20. removeAt throws
     * IndexOutOfBoundsException for a position outside the list, and emptying the list clears the
     * view's playlists.
     */
    fun removeItem(position: Int) {
        pendingItems.removeAt(position)
        productOffset--
        if (pendingItems.isEmpty()) {
            view.clearPlaylists()
        }
    }

    /**
     * Opens a new ten second resubscribe window, disposes the live subscriptions, restarts the
     * enabled section loads and rebuilds each source whose config flag is on.
     */
    fun refresh() {
        retryDeadline = System.currentTimeMillis() + 10000L
        disposeSubscriptions()
        if (config.showHistory) {
            subscribeSections()
        }
        if (config.showRecentTracks) {
            subscribeRecentSections()
        }
        if (config.showHeaders) {
            subscribeHeaders()
        }
        // With tracks on and stale false, reset rebuilds the product list from offset 1; with
        // stale true, the kept product source is only resubscribed. With tracks off, the product
        // list container is hidden.
        if (config.showTracks) {
            if (!stale) {
                reset()
            } else {
                productSubscription = subscribeProducts()
            }
        } else {
            view.binding.recyclerFive.hide(null)
        }
        val userBind = myMusicFacade
        // A flag that is off does not clear its source here, so a source built by an earlier
        // refresh stays set and the subscribe lines below still attach to it.
        if (config.showRecentItems) {
            recentItemsSource = userBind.albumRepository.getAlbumsCount().applySchedulers()
        }
        if (config.showPlaylists) {
            playlistsSource = userBind.catalogRepository.getPlaylists().applySchedulers()
        }
        if (config.showArtists) {
            artistsSource = userBind.artistRepository.getGlobalPlayTotal().applySchedulers()
        }
        if (config.showTracks) {
            // albumsSource comes from a one-item page at offset 1 of the collection tracks, mapped
            // through PlaylistMapper.PAGE_TOTAL.
            albumsSource = userBind.trackRepository.trackPlaybackApi.getCollectionTracks(1, 1, TrackRequestType.ALL.value).map(PlaylistMapper.PAGE_TOTAL).applySchedulers()
        }
        if (config.showAudiobooks) {
            audiobooksSource = userBind.audiobookRepository.getAudiobookCount().applySchedulers()
        }
        if (config.showVideos) {
            videosSource = userBind.trackRepository.getVideoPlayCount().applySchedulers()
        }
        if (config.showStations) {
            stationsSource = userBind.stationRepository.getRecommendedStation().applySchedulers()
        }
        if (config.showPodcasts) {
            podcastsSource = userBind.podcastRepository.getFeaturedPodcasts().applySchedulers()
        }
        // Each source here uses the same handler pair as in onResume, so a change to one pair must
        // be made in both places.
        recentSubscription = recentItemsSource?.subscribeBy(ResponseHandler(this, 18), ResponseHandler(this, 19))
        playlistsSubscription = playlistsSource?.subscribeBy(ResponseHandler(this, 1), ResponseHandler(this, 2))
        artistsSubscription = artistsSource?.subscribeBy(ResponseHandler(this, 16), ResponseHandler(this, 17))
        albumsSubscription = albumsSource?.subscribeBy(ResponseHandler(this, 20), ResponseHandler(this, 21))
        audiobooksSubscription = audiobooksSource?.subscribeBy(ResponseHandler(this, 12), ResponseHandler(this, 13))
        videosSubscription = videosSource?.subscribeBy(ResponseHandler(this, 9), ResponseHandler(this, 10))
        stationsSubscription = stationsSource?.subscribeBy(ResponseHandler(this, 7), ResponseHandler(this, 8))
        podcastsSubscription = podcastsSource?.subscribeBy(ResponseHandler(this, 22), ResponseHandler(this, 23))
    }

    /** The size of the pages this list loads; the playlist list's setup and create-playlist header read it. */
    fun pageSize(): Int = PAGE_SIZE

    companion object {
        /**
         * Size of every page request; product offsets run 1, 11, 21 and so on.
         */
        private const val PAGE_SIZE = 10
    }
}
