package app.catalog.presenter

import android.os.Bundle
import app.galsalin.AppConfig
import app.dispatch.DispatchTask
import app.dispatch3.UserFetcher
import app.helpers.IntegerFunction
import app.helpers.ViewUtils
import app.landing.ProductListView
import app.landing.ShelfPageSources
import app.lifecycle.Presenter
import app.wrapper.ArtistTrackMapper
import history.HistoryQueries
import app.sync2.AlbumListWrapper
import app.sync2.CallbackDispatcher
import app.sync2.DialogPresenter
import app.sync2.LibraryAlbumMapper
import app.sync2.ProductFacade
import app.sync2.ResultMapper
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import app.library.adapter.ProductListAdapter as ProductListBaseAdapter
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter
import app.helpers.applySchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Drives the product list screen. Each section keeps its own source, subscription, page number and
 * item list, so sections load, reset and resubscribe independently.
 */
class ProductListPresenter constructor(
    val facade: ProductFacade,
    val config: AppConfig
) : Presenter {

    /**
     * Must be assigned before onResume or any reload, because the bindings and adapters are read
     * from it.
     */
    lateinit var view: ProductListView

    /** The view as the result callbacks reach it. */
    fun view(): ProductListView = view
    fun contextView(): ProductListView = view
    fun attachedView(): ProductListView = view

    /**
     * Must be assigned before openAlbum or openArtist navigates through it.
     */
    lateinit var router: ProductListRouter

    var shelfRequest: Observable<Any>? = null
    private var headerDisposable: Disposable? = null
    var artistsRequest: Observable<Any>? = null
    private var artistDisposable: Disposable? = null
    var albumsRequest: Observable<Any>? = null
    private var albumDisposable: Disposable? = null
    var playlistsShelfRequest: Observable<Any>? = null
    private var allDisposable: Disposable? = null
    var playlistsRequest: Observable<Any>? = null
    private var productDisposable: Disposable? = null
    var songsRequest: Observable<Any>? = null
    private var playlistDisposable: Disposable? = null
    var featuredRequest: Observable<Any>? = null
    private var footerDisposable: Disposable? = null
    var albumTracksRequest: Observable<Any>? = null
    private var albumTracksDisposable: Disposable? = null

    /**
     * Page counters start at 1, and every reset puts them back to 1 before fetching.
     */
    private var artistPage = 1
    private var albumPage = 1
    var allPage = 1
    private var productPage = 1
    private var playlistPage = 1

    val artists = ArrayList<Artist>()
    val albums = ArrayList<Album>()
    val playlistsShelf = ArrayList<Playlist>()
    val playlists = ArrayList<Playlist>()
    val songs = ArrayList<Track>()

    /** Set with pendingTrackId when a song is picked before every page of songs has loaded. */
    var playPending = false
    var pendingTrackId: Int? = null

    // Until this time, onResume resubscribes to the loaded sections instead of reloading them
    private var lastRefresh = 0L
    /**
     * Nothing in this class reads or writes it.
     */
    private var pendingCount: Int? = null
    private var loaded = false
    var keepAll = false

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
        // Past the deadline (always true on the first resume, since lastRefresh starts at 0),
        // everything is reloaded. Inside the ten-second window, the sources from the last reload
        // are subscribed again and no new source is created.
        if (System.currentTimeMillis() >= lastRefresh) {
            reloadAll()
        } else {
            // Disposes old subscriptions first so no section ends up with two live subscribers
            // after resubscribing.
            disposeSubscriptions()
            headerDisposable = shelfRequest?.subscribe(
                ResultCallback(this, 5),
                ResultCallback(this, 6)
            )
            artistDisposable = subscribeArtists()
            albumDisposable = subscribeAlbums()
            allDisposable = subscribeAll()
            productDisposable = subscribeProducts()
            playlistDisposable = subscribePlaylists()
            footerDisposable = featuredRequest?.subscribe(
                ResultCallback(this, 14),
                ResultCallback(this, 15)
            )
        }
        // Album tracks are resubscribed on both paths, because reloadAll never rebuilds that
        // source.
        albumTracksDisposable = subscribeAlbumTracks()

        // keepAll only affects the reload on this resume. Later reloads reset the shelf again
        // unless it is set anew.
        keepAll = false
        val filtered = facade.settings.isExplicit
        (view.binding.recyclerSeven.adapter as ProductListShelfAdapter).setExplicitFilter(filtered)
    }

    /**
     * Only disposes. The sources stay in place so the next onResume within the window can
     * subscribe to them again.
     */
    override fun onPause() {
        disposeSubscriptions()
    }

    override fun onDestroy() {
    }

    /**
     * Loads more only when no playlist source exists. The page index jumps by ten per call, so
     * page 1 becomes 11, then 21.
     */
    fun loadNextPage() {
        if (songsRequest == null) {
            playlistPage += 10
            songsRequest = facade.playlistService.fetchPlaylists(playlistPage, 10, TrackRequestType.AUDIO).toPageSource()
            playlistDisposable = subscribePlaylists()
        }
    }

    private fun reloadHeader() {
        headerDisposable?.also { it.dispose() }
        view.binding.apply {
            ViewUtils.show(sectionThree, null)
            ViewUtils.show(loadingOne, null)
            ViewUtils.hide(sectionTwo, null)
            ViewUtils.hide(sectionOne, null)
            ViewUtils.hide(recyclerOne, null)
            ViewUtils.hide(frameThree, null)
            sectionThree.isClickable = false
        }

        // The header combines album history and the user lookup, so it is filled only after both
        // have emitted.
        shelfRequest = Single.zip(
            HistoryQueries.recentProducts(facade.productRepository)
                .map(ResultMapper.ALBUM_HISTORY_DATES)
                .flatMap { dates -> (LibraryAlbumMapper(facade, 0).apply(dates) as Single<*>).map { app.sync2.DatedProducts.withDates(it as List<*>, dates as List<*>) } },
            UserFetcher.fetchUser(
                facade.userRepository,
                false,
                3
            )
                .flatMap { DialogPresenter(facade, 2).apply(it) as Single<*> },
            PlaylistAlbumMerger.currentReadingMerger
        ).toPageSource()

        headerDisposable = shelfRequest?.subscribe(
            ResultCallback(this, 5),
            ResultCallback(this, 6)
        )
    }

    /**
     * Clears the album list and its views, then fetches page 1 again with ten albums per page.
     */
    private fun resetAlbums() {
        albumDisposable?.also { it.dispose() }
        albumPage = 1
        albums.clear()
        view.binding.apply {
            ViewUtils.show(sectionTwenty, null)
            ViewUtils.show(loadingFour, null)
            ViewUtils.hide(sectionNineteen, null)
            ViewUtils.hide(sectionEighteen, null)
            ViewUtils.hide(recyclerFour, null)
            ViewUtils.hide(frameSix, null)
            sectionTwenty.isClickable = false
        }
        albumsRequest = facade.albumService.fetchAlbumsById(albumPage, 10, null).toPageSource()
        albumDisposable = subscribeAlbums()
    }

    private fun resetProducts() {
        productDisposable?.also { it.dispose() }
        productPage = 1
        playlists.clear()
        view.binding.apply {
            ViewUtils.show(sectionSeven, null)
            ViewUtils.show(loadingTwo, null)
            ViewUtils.hide(sectionSix, null)
            ViewUtils.hide(sectionFive, null)
            ViewUtils.hide(recyclerTwo, null)
            ViewUtils.hide(frameFour, null)
            sectionSeven.isClickable = false
        }
        playlistsRequest = fetchProductPage(productPage)
        productDisposable = subscribeProducts()
    }

    /**
     * Hides the songs area rather than clearing individual views, then refetches from page 1.
     */
    private fun resetPlaylists() {
        playlistDisposable?.also { it.dispose() }
        playlistPage = 1
        songs.clear()
        view.hideSongs()
        songsRequest = facade.playlistService.fetchPlaylists(playlistPage, 10, TrackRequestType.AUDIO).toPageSource()
        playlistDisposable = subscribePlaylists()
    }

    private fun reloadFooter() {
        footerDisposable?.also { it.dispose() }
        view.binding.apply {
            ViewUtils.show(sectionTen, null)
            ViewUtils.show(loadingThree, null)
            ViewUtils.hide(sectionNine, null)
            ViewUtils.hide(sectionEight, null)
            ViewUtils.hide(recyclerThree, null)
            ViewUtils.hide(frameFive, null)
            sectionTen.isClickable = false
        }

        // Uses the same user lookup as the header but a different history mapping and merger, so
        // the two sections are built independently.
        featuredRequest = Single.zip(
            HistoryQueries.recentProducts(facade.productRepository)
                .map(ResultMapper.ALBUM_HISTORY_DATES_SECOND)
                .flatMap { CallbackDispatcher(facade, 9).apply(it) as Single<*> },
            UserFetcher.fetchUser(
                facade.userRepository,
                false,
                3
            )
                .flatMap { ArtistTrackMapper(facade, 26).apply(it) as Single<*> },
            PlaylistAlbumMerger.finishedMerger
        ).toPageSource()

        footerDisposable = featuredRequest?.subscribe(
            ResultCallback(this, 14),
            ResultCallback(this, 15)
        )
    }

    private fun resetArtists() {
        artistDisposable?.also { it.dispose() }
        artistPage = 1
        artists.clear()
        view.binding.apply {
            ViewUtils.show(sectionTwentyThree, null)
            ViewUtils.show(loadingFive, null)
            ViewUtils.hide(sectionTwentyTwo, null)
            ViewUtils.hide(sectionTwentyOne, null)
            ViewUtils.hide(recyclerFive, null)
            ViewUtils.hide(frameSeven, null)
            sectionTwentyThree.isClickable = false
        }

        artistsRequest = facade.artistService.getArtistsByIds(artistPage, 10, null).toPageSource()
        artistDisposable = subscribeArtists()
    }

    private fun resetAll() {
        allDisposable?.also { it.dispose() }
        allPage = 1
        playlistsShelf.clear()
        view.binding.apply {
            ViewUtils.show(sectionTwentySeven, null)
            ViewUtils.hide(loadingSix, null)
            ViewUtils.hide(sectionTwentySix, null)
            ViewUtils.hide(sectionTwentyFive, null)
            ViewUtils.show(recyclerSix, null)
            ViewUtils.hide(frameEight, null)
            sectionTwentySeven.isClickable = false
            (recyclerSix.adapter as ProductListBaseAdapter).apply {
                // The adapter is only emptied and put back to its placeholder state when it shows
                // a header row. Otherwise its items stay until new data arrives.
                if (hasHeaderRow) {
                    (items as MutableList<Product>).clear()
                    placeholderVisible = true
                    notifyDataSetChanged()
                }
            }
        }

        // Always restarts at page 1 with ten items of every request type.
        playlistsShelfRequest =
            facade.productService.fetchProducts(allPage, 10, TrackRequestType.ALL).toPageSource()
        allDisposable = subscribeAll()
    }

    private fun subscribeAll(): Disposable? {
        return playlistsShelfRequest?.subscribe(
            ResultCallback(this, 3),
            ResultCallback(this, 4)
        )
    }

    private fun subscribePlaylists(): Disposable? {
        return songsRequest?.subscribe(
            ResultCallback(this, 0),
            ResultCallback(this, 7)
        )
    }

    private fun subscribeArtists(): Disposable? {
        return artistsRequest?.subscribe(
            ResultCallback(this, 8),
            ResultCallback(this, 9)
        )
    }

    private fun subscribeProducts(): Disposable? {
        return playlistsRequest?.subscribe(
            ResultCallback(this, 1),
            ResultCallback(this, 2)
        )
    }

    private fun subscribeAlbums(): Disposable? {
        return albumsRequest?.subscribe(
            ResultCallback(this, 10),
            ResultCallback(this, 11)
        )
    }

    private fun subscribeAlbumTracks(): Disposable? {
        return albumTracksRequest?.subscribe(
            ResultCallback(this, 12),
            ResultCallback(this, 13)
        )
    }

    /**
     * Rebuilds every section. The refresh deadline is set first, so an onResume in the next ten
     * seconds resubscribes instead of reloading again.
     */
    private fun reloadAll() {
        // A full reload is skipped for ten seconds after this one
        lastRefresh = System.currentTimeMillis() + 10000L
        // Old subscriptions are dropped before any source is replaced, so a late result from a
        // previous load cannot fill a section after its reset.
        disposeSubscriptions()
        reloadHeader()

        if (config.showArtists) {
            resetArtists()
        }

        // With the alternate home layout on a sub-profile, the album, product and playlist
        // sections are skipped and keep whatever source they last had.
        if (
            config.showAlbums && (!config.hpLayout || !hasMorePages())
        ) {
            resetAlbums()
        }

        if (config.showProducts) {
            // keepAll lets one reload keep the current shelf items and page, resubscribing to the
            // existing source. onResume clears it after use.
            if (!keepAll) {
                resetAll()
            } else {
                allDisposable = subscribeAll()
            }
        } else {
            ViewUtils.hide(view.binding.frameThirteen, null)
        }

        if (
            config.showProducts && (!config.hpLayout || !hasMorePages())
        ) {
            resetProducts()
        }

        if (
            config.showPlaylists && (!config.hpLayout || !hasMorePages())
        ) {
            resetPlaylists()
        }
        // The footer is built last, after every section it follows has been reset.
        reloadFooter()
    }

    // Products for the given page, filtered by the current user's content tier
    private fun fetchProductPage(page: Int): Observable<Any> {
        // The user is fetched with the cache allowed before the product page is built.
        return UserFetcher.fetchUser(facade.userRepository, refresh = false, mask = 3)
            .map(DispatchTask(facade, page, 18))
            .map(IntegerFunction(0, facade.userRepository.currentUser?.contentTier))
            .toPageSource()
    }

    /**
     * A missing current user counts as a main profile, so the layout check then lets all sections
     * load. The shelves' adapters take it as their hasMorePages flag (a sub-profile gets no item
     * menu).
     */
    fun hasMorePages(): Boolean {
        return facade.userRepository.currentUser?.isSubProfile ?: false
    }

    /**
     * Subscriptions are disposed but their references are kept. Calling dispose again on an
     * already disposed one has no effect.
     */
    private fun disposeSubscriptions() {
        headerDisposable?.also { it.dispose() }
        artistDisposable?.also { it.dispose() }
        albumDisposable?.also { it.dispose() }
        allDisposable?.also { it.dispose() }
        productDisposable?.also { it.dispose() }
        playlistDisposable?.also { it.dispose() }
        footerDisposable?.also { it.dispose() }
        albumTracksDisposable?.also { it.dispose() }
    }

    /**
     * On the alternate layout, the tracks open inline rather than through the router. While
     * albumTracksSource is set, later calls load nothing, even for a different album.
     */
    fun openAlbum(album: Album) {
        if (config.hpLayout) {
            if (albumTracksRequest == null) {
                albumTracksRequest = facade.albumService.getTracks(album.primaryRelease.id, TrackRequestType.AUDIO)
                    .map(AlbumListWrapper(album, 1))
                    .toPageSource()
                albumTracksDisposable = subscribeAlbumTracks()
            }
        } else {
            router.openAlbum(album)
        }
    }

    fun openArtist(artist: Artist) {
        router.openArtist(artist)
    }

    /**
     * position must be a valid index into allItems, otherwise removeAt throws
     * IndexOutOfBoundsException. Each removal also lowers allPage by one, so removing two items
     * from page 3 leaves it at 1.
     */
    fun removeItem(position: Int) {
        playlistsShelf.removeAt(position)
        allPage--
        if (playlistsShelf.isEmpty()) {
            view.clearPlaylists()
        }
    }

    /**
     * Plays pendingTrackId once the songs are complete: the next page is asked for unless one is
     * loading, and the songs callback goes on paging until the last one, then starts playback.
     */
    fun playRequestedTrack() {
        loadNextPage()
    }

    // The shelves' "see all" rows (app.landing.LandingSeeAllAction) page through these names: each
    // fetches the shelf's next page only while none is pending, its page counter moving on by ten
    // first, and subscribes it as the shelf's reset does. The action's modes 5, 7, 8 and 10 page the
    // playlist shelf under the create-playlist header, the albums, the playlists page and the
    // followed artists; mode 9 pages the songs (loadNextPage).

    /** Where the see-all rows fetch each shelf's next page. */
    val repositories = ShelfPageSources(this)

    var albumsPage: Observable<Any>? by this::playlistsShelfRequest
    var albumOffset: Int by this::allPage
    var albumsState: Disposable? by this::allDisposable
    fun buildAlbumsState(): Disposable? = subscribeAll()

    var playlistsPage: Observable<Any>? by this::albumsRequest
    var playlistOffset: Int by this::albumPage
    var playlistsState: Disposable? by this::albumDisposable
    fun buildPlaylistsState(): Disposable? = subscribeAlbums()

    var artistsPage: Observable<Any>? by this::playlistsRequest
    var artistOffset: Int by this::productPage
    var artistsState: Disposable? by this::productDisposable
    fun loadArtists(page: Int): Observable<Any> = fetchProductPage(page)
    fun buildArtistsState(): Disposable? = subscribeProducts()

    var songsPage: Observable<Any>? by this::artistsRequest
    var songOffset: Int by this::artistPage
    var songsState: Disposable? by this::artistDisposable
    fun buildSongsState(): Disposable? = subscribeArtists()

    /** The songs shelf's next page (see-all mode 9). */
    fun refresh() = loadNextPage()

    // Shelf-update broadcasts (app.landing.ShelfUpdateReceiver, "update_shelf_type"): each reloads
    // its shelf from the first page, under the same conditions as reloadAll does.

    /** RECYCLED: the two shelves built from the recent products history (the header's and the footer's). */
    fun refreshRecentItems() {
        reloadHeader()
        reloadFooter()
    }

    /** TRACK: the songs. */
    fun refreshTracks() {
        if (config.showPlaylists && (!config.hpLayout || !hasMorePages())) resetPlaylists()
    }

    /** ARTIST: the followed artists (sent when the artist selection changes). */
    fun refreshArtists() {
        if (config.showArtists) resetArtists()
    }

    /** PLAYLIST: the playlists page. */
    fun refreshPlaylists() {
        if (config.showProducts && (!config.hpLayout || !hasMorePages())) resetProducts()
    }

    // A release row's tap on the hp layout (app.landing.ProductListActions2 kind 11) plays the
    // release's album in place, as openAlbum plays an album: the source is kept in
    // albumTracksRequest while it loads and subscribed to the album-tracks callbacks.
    @Suppress("UNCHECKED_CAST")
    fun albumTracksSource(source: Single<*>): Observable<Any> = (source as Single<Any>).toPageSource()
    var albumTracksState: Disposable? by this::albumTracksDisposable
    fun buildAlbumTracksState(): Disposable? = subscribeAlbumTracks()

    /** The podcast subscription count; the shelf-update receiver's kind 0 resets it. Nothing in this tree reads it. */
    var podcastsSubscription = 0

}

/** A section's source: run off the main thread, its result kept so a resubscribe on resume sees it. */
private fun <T : Any> Single<T>.toPageSource(): Observable<Any> = toObservable().toPageSource()

private fun <T : Any> Observable<T>.toPageSource(): Observable<Any> = applySchedulers().map<Any> { it }.cache()
