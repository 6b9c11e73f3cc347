/*
 * Drives a screen listing recently used products of one type. onCreate restores the type and
 * builds the load, and onResume subscribes to it and to any pending play or album load through
 * RecentCallback pairs. onPause disposes the subscriptions but keeps the Single fields, so the
 * next onResume subscribes to them again. Clicks start playback, open a video player or detail
 * screen, or begin an album track load.
 */
package app.catalog.presenter

import android.os.Bundle
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.auth.dialog.UpgradeDialog as AuthDialogFragment
import app.dispatch3.UserFetcher
import app.helpers.ViewUtils
import app.intent.ProductAction
import app.landing.PlayerServiceConnection
import app.landing.PlaylistProductView
import app.landing.TrackListIntentInitializer
import app.lifecycle.Presenter
import app.sync2.AlbumSectionMapper as AlbumPairMapper
import app.sync2.ProductOrderMapper as DateListContext
import app.sync2.DateListFetcher
import app.sync2.DateListLoader
import app.sync2.DateListSync
import app.sync2.Dispatcher2
import app.sync2.MultiTypeHandler
import app.sync2.ProductHistoryMapper
import app.helpers.CommonHelpers
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import app.library.adapter.ProductListAdapter as ProductListBaseAdapter
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import history.HistoryQueries
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class RecentPresenter(
    private val recentProductFacade: DateListContext,
    analytics: AnalyticsTracker,
    private val config: AppConfig
) : Presenter {

    /**
     * Supplies the context for playback and video screens and receives list results; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var view: PlaylistProductView

    internal lateinit var router: PlaylistProductView

    /**
     * Chooses both the query in loadRecent and the click behavior; it stays null unless restored
     * or set from outside, and a null type makes the load fail.
     */
    internal var listType: RecentType? = null

    internal var recentLoad: Single<List<Product>>? = null
    internal var recentLoadSubscription: Disposable? = null

    /**
     * Pending play request, cleared by RecentCallback kinds 0 and 1; its private subscription is
     * reached from outside through playSubscription.
     */
    internal var pendingProduct: Single<Int>? = null
    private var pendingProductSubscription: Disposable? = null

    /**
     * Non-null while an album's tracks are loading; onProductClick starts no second album load
     * until RecentCallback kind 2 or 3 clears it.
     */
    internal var albumTracksLoad: Single<Pair<Album, List<Track>>>? = null
    private var albumTracksSubscription: Disposable? = null

    /**
     * The last loaded list for TRACK and VIDEO types; it is null until a load succeeds, and every
     * element is cast to Track on click.
     */
    internal var tracks: List<Product>? = null

    /** The facade, under the name the list's action handler reads it by. */
    val interactor: DateListContext get() = recentProductFacade

    /** The recent-list load and the play request, under the names the action handler uses. */
    fun loadData(): Single<List<Product>> = loadRecent()
    /**
     * These properties share backing fields with recentLoad and its subscription, so changes made
     * through them are seen by onResume and onPause.
     */
    var loadRequest: Single<List<Product>>?
        get() = recentLoad
        set(value) { recentLoad = value }
    var loadSubscription: Disposable?
        get() = recentLoadSubscription
        set(value) { recentLoadSubscription = value }
    /**
     * Only the Single type is checked at runtime in this setter; the element type is erased, so a
     * wrong payload fails later at the Int cast in RecentCallback.
     */
    @Suppress("UNCHECKED_CAST")
    var playRequest: Single<*>?
        get() = pendingProduct
        set(value) { pendingProduct = value as Single<Int>? }
    var playSubscription: Disposable?
        get() = pendingProductSubscription
        set(value) { pendingProductSubscription = value }

    override fun onDestroy() {}

    /**
     * enumValueOf throws IllegalArgumentException if the saved string is not a RecentType name;
     * the load is only built here and is subscribed to in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (savedInstanceState != null)
            listType = savedInstanceState.getString("recent_type")?.let { enumValueOf<RecentType>(it) }

        recentLoad = loadRecent()
    }

    override fun onResume() {
        // Each load is paired with its success and error callbacks; a null field means nothing is
        // pending, and that load is skipped.
        recentLoadSubscription = recentLoad?.let { ViewUtils.subscribe(it, RecentCallback(this, 4), RecentCallback(this, 5)) }

        pendingProductSubscription = pendingProduct?.let { ViewUtils.subscribe(it, RecentCallback(this, 0), RecentCallback(this, 1)) }

        albumTracksSubscription = albumTracksLoad?.let { ViewUtils.subscribe(it, RecentCallback(this, 2), RecentCallback(this, 3)) }

        // Reapplies the explicit-content setting on every resume; the cast throws unless the
        // adapter is a ProductListBaseAdapter.
        val updateExplicit = recentProductFacade.settings.isExplicitContentEnabled()
        (view.binding.recyclerView.adapter as ProductListBaseAdapter).setExplicitFilter(updateExplicit)
    }

    override fun onPause() {
        // The Single fields are kept, so an unfinished load is subscribed to again on the next
        // onResume.
        recentLoadSubscription?.dispose()
        pendingProductSubscription?.dispose()
        albumTracksSubscription?.dispose()
    }

    /**
     * The list type is checked before the product's class, so on TRACK and VIDEO lists every
     * product is handled as a track.
     */
    fun onProductClick(recentProduct: Product) {
        val facade = recentProductFacade

        if (listType == RecentType.TRACK) {
            val tracks = tracks ?: return
            // Only streamable tracks reach the player, and the index is taken within this filtered
            // list: with A, B, C where B cannot stream, clicking C gives initialTrack 1, and
            // clicking B does nothing.
            val audioTracks = tracks.filter { (it as Track).allowStream }
            if (audioTracks.isEmpty()) return

            val initialTrack = audioTracks.indexOfFirst { (it as Track).id == recentProduct.id }
            if (initialTrack != -1) {
                val view = view
                val productType = facade.settings.isShufflePlayEnabled()
                ViewUtils.bindService(
                    view.context, MusicPlayerServiceImpl::class,
                    PlayerServiceConnection(audioTracks, null, initialTrack, productType, view)
                )
            }
        } else if (listType == RecentType.VIDEO) {
            val tracks = tracks ?: return
            val videoTracks = tracks.filter { (it as Track).allowStream }
            if (videoTracks.isEmpty()) return

            // This filtered index only confirms the video is streamable, and playback uses its
            // position in the adapter's full list instead: with A, B, C and B unstreamable,
            // clicking C gives initialTrack 1 but selectedIndex 2.
            val initialTrack = videoTracks.indexOfFirst { (it as Track).id == recentProduct.id }
            if (initialTrack != -1) {
                val userAuthentication = facade.authentication.token()
                // A null token, or one without video play right, shows the upgrade dialog instead
                // of playing.
                if (userAuthentication?.hasVideoPlayRight == true) {
                    val track = recentProduct as Track
                    val videoList = view.binding.recyclerView.adapter as ProductListBaseAdapter
                    val selectedIndex = videoList.items.indexOf(track)
                    if (selectedIndex != -1) {
                        // This check reads the view's config, while the album branch below reads
                        // the constructor's config.
                        if (view.config.premiumVideoEnabled) {
                            routeToPremiumVideo(selectedIndex, videoList)
                        } else {
                            routeToFreeVideo(selectedIndex, videoList)
                        }
                    }
                } else {
                    AuthDialogFragment(view.context, false).show()
                }
            }
        } else if (config.hpEnabled && recentProduct is Album) {
            // A tap made while an album track load is still pending is ignored.
            if (albumTracksLoad == null) {
                albumTracksLoad = ViewUtils.prepare(
                    facade.trackRepository.tracksForRelease(recentProduct.primaryRelease.id, TrackRequestType.AUDIO)
                        .map(AlbumPairMapper(recentProduct, 1))
                ) as Single<Pair<Album, List<Track>>>
                // Subscribes at once rather than waiting for onResume; success binds the player
                // service with the album's tracks, and failure only clears the field.
                albumTracksSubscription = albumTracksLoad?.let { ViewUtils.subscribe(it, RecentCallback(this, 2), RecentCallback(this, 3)) }
            }
        } else {
            // Detail screens start from the router's context; an Album reaches here only when
            // hpEnabled is false, and any unlisted product type throws IllegalArgumentException.
            val router = router
            when (recentProduct) {
                is Album -> ViewUtils.startActivity(router.context, AlbumActivity::class, init = ProductAction(recentProduct, 6))
                is Artist -> {
                    val artistActivity = if (router.config.hpEnabled) HPArtistActivity::class else ArtistActivity::class
                    ViewUtils.startActivity(router.context, artistActivity, init = ProductAction(recentProduct, 7))
                }
                is Station -> ViewUtils.startActivity(router.context, StationActivity::class, init = ProductAction(recentProduct, 8))
                is Playlist -> ViewUtils.startActivity(router.context, PlaylistActivity::class, init = ProductAction(recentProduct, 9))
                is Podcast -> ViewUtils.startActivity(router.context, PodcastActivity::class, init = ProductAction(recentProduct, 10))
                is Audiobook -> ViewUtils.startActivity(router.context, AudiobookActivity::class, init = ProductAction(recentProduct, 11))
                else -> throw IllegalArgumentException("invalid type")
            }
        }
    }

    /**
     * Each type pairs a history query with its follow-up stage through ad.j. TRACK and
     * VIDEO both read recent tracks but use different mappers. A null listType reaches the else
     * branch.
     */
    fun loadRecent(): Single<List<Product>> {
        val products = when (listType) {
            RecentType.STATION -> {
                ad.j(
                    HistoryQueries.recentProducts(recentProductFacade.historyStore)
                        .map(ProductHistoryMapper.stationHistory),
                    DateListFetcher(recentProductFacade, 1), 0
                )
            }
            RecentType.ALBUM -> {
                ad.j(
                    HistoryQueries.recentProducts(recentProductFacade.historyStore)
                        .map(ProductHistoryMapper.albumHistory),
                    DateListFetcher(recentProductFacade, 0), 0
                )
            }
            RecentType.ARTIST -> {
                ad.j(
                    HistoryQueries.recentProducts(recentProductFacade.historyStore)
                        .map(ProductHistoryMapper.artistHistory),
                    DateListLoader(recentProductFacade, 0), 0
                )
            }
            // USER is the only branch that reads the user repository rather than the history
            // store.
            RecentType.USER -> {
                ad.j(
                    UserFetcher.fetch(recentProductFacade.userRepository),
                    Dispatcher2(recentProductFacade, 9), 0
                )
            }
            RecentType.TRACK -> {
                ad.j(
                    HistoryQueries.recentTracks(recentProductFacade.historyStore)
                        .map(ProductHistoryMapper.trackProductHistory),
                    DateListLoader(recentProductFacade, 1), 0
                )
            }
            RecentType.VIDEO -> {
                ad.j(
                    HistoryQueries.recentTracks(recentProductFacade.historyStore)
                        .map(ProductHistoryMapper.trackProductHistoryAlt),
                    DateListSync(recentProductFacade, 1), 0
                )
            }
            RecentType.PODCAST -> {
                ad.j(
                    HistoryQueries.recentProducts(recentProductFacade.historyStore)
                        .map(ProductHistoryMapper.podcastHistory),
                    MultiTypeHandler(recentProductFacade, 4), 0
                )
            }
            RecentType.AUDIOBOOK -> {
                ad.j(
                    HistoryQueries.recentProducts(recentProductFacade.historyStore)
                        .map(ProductHistoryMapper.audiobookHistory),
                    DateListSync(recentProductFacade, 0), 0
                )
            }
            else -> CommonHelpers.failedSingle("invalid type")
        }
        // The failed single for an unknown type also passes through here, so an unset listType
        // ends in RecentCallback's error case, which shows the empty text.
        @Suppress("UNCHECKED_CAST")
        return ViewUtils.prepare(products) as Single<List<Product>>
    }

    /**
     * Both video routes pass the view, the adapter and the index in its full item list; they
     * differ only in the activity class and the last TrackListIntentInitializer argument.
     */
    private fun routeToPremiumVideo(index: Int, videoList: ProductListBaseAdapter) {
        ViewUtils.startActivity(
            view.context, PremiumVideoPlayerActivity::class,
            false, TrackListIntentInitializer(view, videoList, index, 1)
        )
    }

    private fun routeToFreeVideo(index: Int, videoList: ProductListBaseAdapter) {
        ViewUtils.startActivity(
            view.context, BasicVideoPlayerActivity::class,
            false, TrackListIntentInitializer(view, videoList, index, 0)
        )
    }

}
