/*
 * Drives a product list screen. It reads the list type and its filters from the saved bundle.
 * loadNextPage builds one paged or one-shot request for that list type, and the request is
 * subscribed only while the screen is resumed. onCreate, loadNextPage and the click handlers only
 * build requests; onResume subscribes to whatever sources are stored, and onPause disposes every
 * subscription but leaves the sources in place. Downloaded-content lists are reset and reloaded on
 * each resume, and they keep a total-duration request that is rebuilt after every add or remove.
 * Clicks are routed by product type to detail screens, video players or the music service, and
 * most routes are gated by a feature flag from settings.
 */
package app.enummap

import android.os.Build
import android.os.Bundle
import app.enummap.ProductListLoadHandler as AlbumActionHandler
import app.dispatch3.UserFetcher.fetchUser as loadUser
import app.galsalin.AppConfig
import app.content.layout.ImageStyle
import app.dispatch.DispatchTask
import app.library.queries.RealmCache as DownloadRepository
import app.feed.receivers.IntentExtraSetter
import app.feed.receivers.ProfileIntentExtras
import app.util.ContentTierFilter
import app.helpers.bindService
import app.helpers.isLiveNow as isLiveAt
import app.helpers.subscribeBy
import app.helpers.sourceOf
import app.helpers.startActivity
import app.helpers.startActivityForResult
import app.helpers.startActivity as startActivityWithFlag
import app.helpers.toSource
import app.helpers.withDownloadState
import app.intent.ArtistAction
import app.intent.AudiobookExtraSetter
import app.intent.PodcastAction
import app.intent.StationAction
import app.landing.ProductSheetHandler
import app.library.adapter.AudiobookAuthorIntentAction
import app.library.adapter.LiveShowIntentAction
import app.library.adapter.PodcastHostIntentAction
import app.library.adapter.ProductListAdapter as ProductListBaseAdapter
import app.library.adapter.TrackListIntentAction as VideoPlaylistExtras
import app.lifecycle.Presenter
import app.network.ArtistReleaseType
import app.playservices.GmsMetadata
import app.podcast.ui.EpisodeSheetConfigurer
import app.podcast.ui.MusicServiceConnection
import app.sync2.AlbumTrackSaver
import app.sync2.AudiobookSyncHandler
import app.sync2.ContentFeed
import app.sync2.DateRangeLoader
import app.sync2.DispatchHandler
import app.sync2.DispatchingTask
import app.sync2.MultiStepHandler
import app.sync2.MultiTargetDispatcher
import app.sync2.ProductIdFunction
import app.sync2.ProductIdsFunction
import app.sync2.ProductMapper
import app.sync2.ProductSupplier
import app.sync2.ProductTrackSaver
import app.sync2.ProductWrapper
import app.sync2.TaskDispatcher
import app.sync2.TrackCoverSaver
import actions.ActionDispatcher as DownloadCallable
import app.ui.callbacks.DateFormats
import app.helpers.CommonHelpers
import app.reactive.KeptValueFallbacks
import com.galraro.data.album.AlbumMapper
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.authentication.model.AuthenticationToken
import com.galraro.data.download.model.SortOption
import com.galraro.data.live.model.LiveShow
import com.galraro.data.playlist.PlaylistMapper
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHost
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.profile.model.Profile
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.galraro.data.tag.model.TargetTimeTag
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserRepository
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.live.view.LiveShowUpcomingActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.podcast.view.PodcastHostActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.tag.view.TagActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

/**
 * Holds the screen (view) and the navigation target (router) as the same activity type. facade
 * supplies every data request, the session and the user state. settings supplies the feature flags
 * checked before navigation in onProductClick.
 */
class ProductListPresenter(
    val facade: ContentFeed,
    val settings: AppConfig
) : Presenter {

    companion object {
        /**
         * The nine list types of followed or favorited content, plus the user's own playlists.
         */
        val FAVORITE_TYPES = listOf(
            ProductListType.FAV_STATIONS,
            ProductListType.FOLLOWED_ARTISTS,
            ProductListType.FAV_ALBUMS,
            ProductListType.FAV_PLAYLISTS,
            ProductListType.FAV_SONGS,
            ProductListType.FAV_VIDEOS,
            ProductListType.FAV_PODCAST,
            ProductListType.FAV_AUDIOBOOKS,
            ProductListType.MY_PLAYLISTS)

        /**
         * The six list types backed by the local download repository. Membership decides four
         * things here: onCreate skips the first load, onResume resets and reloads the list, adds,
         * removes and resumes recompute the total duration, and album or release clicks read their
         * tracks locally instead of from the album service.
         */
        val DOWNLOAD_TYPES = listOf(
            ProductListType.MY_DOWNLOADS_SONGS,
            ProductListType.MY_DOWNLOADS_ALBUMS,
            ProductListType.MY_DOWNLOADS_STATIONS,
            ProductListType.MY_DOWNLOADS_PLAYLISTS,
            ProductListType.MY_DOWNLOADS_PODCASTS,
            ProductListType.MY_DOWNLOADS_AUDIOBOOKS)
    }

    /**
     * Must be assigned before onCreate, which calls configureList on it when a bundle is given.
     * onResume and the video-track branch of onProductClick cast its list adapter to
     * ProductListBaseAdapter.
     */
    lateinit var view: ProductListActivity
    /**
     * Target of most navigation in onProductClick. It has the same activity type as view, and its
     * config and hasPendingResult choose the player and whether a screen is started for a result.
     */
    lateinit var router: ProductListActivity
    /**
     * The pending page request (set by [loadNextPage], cleared when it finishes); the list's
     * load-more actions start a load only while it is null. [tracksSource] is the same field.
     */
    @JvmField
    var loadRequest: Single<Any>? = null
    var tracksSource: Single<Any>?
        get() = loadRequest
        set(value) { loadRequest = value }
    /**
     * Request for the tracks of an opened album or release. onProductClick builds it only while it
     * is null, so further album or release clicks are dropped while it stays set.
     */
    var albumSource: Single<Any>? = null
    var albumSubscription: Disposable? = null
    /** The subscription to the page request; [trackSubscription] is the same field. */
    @JvmField
    var loadSubscription: Disposable? = null
    var trackSubscription: Disposable?
        get() = loadSubscription
        set(value) { loadSubscription = value }
    /**
     * The items as this class tracks them. addProduct inserts at index 0 and removeProduct deletes
     * by position, and each moves offset by one so the next page request lines up.
     * playAllowedTracks draws its queue from this list.
     */
    val loadedItems: ArrayList<Product> = ArrayList()
    /**
     * Page sizes for the grid and list layouts. Both start at 0, so pageSize() returns 0 until
     * they are set, unless autoPlay is on.
     */
    var gridPageSize = 0
    var listPageSize = 0
    /**
     * One-based start of the next page. Paged branches of loadNextPage add pageSize() to it as
     * soon as the request is built, not when it completes. onResume resets it to 1 for download
     * lists.
     */
    var offset = 1
    /**
     * Selects the branch of loadNextPage by its ordinal. onCreate falls back to UNSUPPORTED when
     * the bundle has no type. Because the property is lateinit, reading it before it is assigned
     * throws.
     */
    lateinit var productType: ProductListType
    /**
     * Tag key for the tag-based lists. onCreate sets it to an empty string when the bundle has
     * none, so the tag!! reads in loadNextPage throw only if no bundle was restored.
     */
    var tag: String? = null
    /**
     * Id of the parent product for artist, host, author and similar lists. The value 0 means none,
     * and branches 26 to 30 of loadNextPage send it as a null filter.
     */
    var productId: Int = 0
    /**
     * String id used by the two live-show branches. When it is null, those branches show the empty
     * state instead of loading.
     */
    var productStringId: String? = null
    var subscription: Disposable? = null
    /**
     * Tag lookup that onCreate builds only when the bundle lacks activity_name. onResume
     * subscribes to it with handlers 8 and 9.
     */
    var tagSource: Single<Any>? = null
    var language: String = "en"
    /**
     * When true, branch 17 prefixes the tag with the morning or evening target-time value, picked
     * from the current clock.
     */
    var targetTime: Boolean = false
    var sortOption: SortOption = SortOption.RECENTLY_ADDED
    var remoteSubscription: Disposable? = null
    /**
     * Sort key passed to the plain tag request in branch 17. It is null when the bundle has none.
     */
    var sortType: String? = null
    /**
     * Subscribed in onResume with handlers 6 and 7 whenever it is set.
     */
    var removeSource: Single<Any>? = null
    /**
     * Raises pageSize() to 99 while true. It is set from the bundle's auto_play flag, or by a
     * click on an audio track when no player is active.
     */
    var autoPlay: Boolean = false
    /**
     * Track to start playback from. An audio-track click sets it, and playAllowedTracks clears it
     * after binding the player.
     */
    var trackId: Int? = null
    /**
     * Decides what an audio-track click does: with no active player it loads tracks, otherwise it
     * plays the loaded ones.
     */
    var playerActive: Boolean = false
    /**
     * Total-duration request for a download list. loadDownloadDuration replaces it on every call,
     * together with downloadSubscription.
     */
    var downloadSource: Single<Any>? = null
    var downloadSubscription: Disposable? = null
    /**
     * Ids restored from the bundle's int array. The list is empty when the array is absent.
     */
    var excludedProductIds: List<Int> = emptyList()
    /**
     * Defaults to true when the bundle lacks is_grid. It selects gridPageSize or listPageSize, and
     * it is the layout passed to configureList.
     */
    var isGrid: Boolean = true
    /**
     * Forwarded to the tag screen when a tag is opened without openAsContent.
     */
    var includeAdditionalTagContent: Boolean = false
    /**
     * Removal request built by removeDownload. While it is non-null, further calls to
     * removeDownload are ignored.
     */
    var removeDownloadSource: Single<Any>? = null
    var removeSubscription: Disposable? = null

    /**
     * Restores the list's parameters from the saved bundle and builds the first page request
     * without subscribing to it; onResume does the subscribing. An unknown list type name makes
     * valueOf throw IllegalArgumentException, and a missing one becomes UNSUPPORTED.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            productType = bundle.getString("product_list_type")?.let {
                ProductListType.valueOf(it)
            } ?: ProductListType.UNSUPPORTED
            productId = bundle.getInt("product_list_id")
            productStringId = bundle.getString("product_list_string_id")
            tag = bundle.getString("product_list_tag") ?: ""
            targetTime = bundle.getBoolean("targetTime")
            sortType = bundle.getString("sort_type")
            excludedProductIds = bundle.getIntArray("excluded_product_id")?.toList() ?: emptyList()
            isGrid = bundle.getBoolean("is_grid", true)
            includeAdditionalTagContent = bundle.getBoolean("include_additional_tag_content", false)
            // auto_play can only switch autoPlay on. An absent or false flag keeps the current
            // value.
            if (bundle.getBoolean("auto_play", false)) {
                autoPlay = true
            }
            // The tag lookup is prepared only when the bundle names no calling activity. tag
            // cannot be null at this point, because it was just defaulted to an empty string.
            if (!bundle.containsKey("activity_name")) {
                tag?.let { tag -> tagSource = facade.tags.fetchTag(tag).toSource() }
            }
            // The layout is fixed before any items arrive, so the adapter already matches the grid
            // or list page size used by the first request.
            view.configureList(isGrid)
        }
        // Download lists skip this first load, because onResume resets the offset, clears the
        // items and loads them on every resume.
        if (!DOWNLOAD_TYPES.contains(productType)) {
            loadNextPage()
        }
        productType.usesPagingApi
    }

    /**
     * Example: with autoPlay off, isGrid true and gridPageSize 20, each paged request asks for 20
     * items. Once autoPlay is on, it asks for 99 whatever the layout.
     */
    fun pageSize(): Int = if (autoPlay) 99 else if (isGrid) gridPageSize else listPageSize

    /** Lists served by a paging API can load a next page, so their adapters show a load-more row. */
    fun hasMorePages(): Boolean = productType.usesPagingApi

    /**
     * Stores the request for the next page in tracksSource without subscribing to it. Callers
     * follow it with subscribeTracks, as onResume, startLoad and the track click do. Paged
     * branches advance offset right after building the request, so two calls in a row ask for two
     * consecutive pages even if the first has not completed. Example: offset 1 and pageSize 20
     * request items from 1, and offset becomes 21. Branches without this step load their whole
     * list in one request.
     */
    fun loadNextPage() {
        // Branches are keyed by the declaration order of ProductListType.
        when (productType.ordinal) {
            0 -> {
                tracksSource = facade.getStationPage(offset, pageSize()).toSource()
                offset = pageSize() + offset
            }
            1 -> {
                tracksSource = facade.artists.getArtistsByIds(offset, pageSize(), null).toSource()
                offset = pageSize() + offset
            }
            2 -> {
                tracksSource = facade.albums.fetchAlbumsById(offset, pageSize(), null).toSource()
                offset = pageSize() + offset
            }
            3 -> {
                val user = facade.userStore
                val currentUser = loadUser(user, false)
                val gmsMetadata = GmsMetadata(facade, offset, pageSize())
                val playlists = ad.j(currentUser, gmsMetadata, 0)
                // The user store is cast to UserRepository to read the content tier, and the cast
                // throws ClassCastException if it is another type. With no current user,
                // ContentTierFilter gets a null tier.
                val contentTier = (user as UserRepository).currentUser?.contentTier
                tracksSource = playlists.map(ContentTierFilter(0, contentTier)).toSource()
                offset = pageSize() + offset
            }
            4 -> {
                tracksSource = facade.tracks
                    .fetchTracks(offset, pageSize(), TrackRequestType.AUDIO)
                    .toSource()
                offset = pageSize() + offset
            }
            5 -> {
                tracksSource = facade.tracks
                    .fetchTracks(offset, pageSize(), TrackRequestType.VIDEO)
                    .toSource()
                offset = pageSize() + offset
            }
            6 -> {
                tracksSource = facade.podcasts.fetchPodcastsById(offset, pageSize(), null).toSource()
                offset = pageSize() + offset
            }
            7 -> {
                tracksSource = facade.audiobooks.fetchAudiobooksById(offset, pageSize(), null).toSource()
                offset = pageSize() + offset
            }
            8 -> {
                val playlists = facade.playlists.fetchPlaylists(offset, pageSize(), TrackRequestType.ALL)
                // This branch and branches 18, 25, 34, 35 and 38 pass their results through
                // ContentTierFilter with the current user's tier, which is null when nobody is
                // signed in.
                val contentTier = facade.userStore.currentUser?.contentTier
                tracksSource = playlists.map(ContentTierFilter(0, contentTier)).toSource()
                offset = pageSize() + offset
            }
            9 -> {
                // Download branches 9 to 14 read from the local repository, which must be a
                // DownloadRepository or the cast throws. They leave offset untouched, because each
                // one returns the full downloaded list.
                val songs = (facade.productRepository as DownloadRepository).getTracksByProduct(-22, ProductType.SONGS.value)
                tracksSource = ad.j(songs, MultiTargetDispatcher(facade, 0), 0).toSource()
            }
            10 -> {
                val albums = (facade.productRepository as DownloadRepository).getProductsByType(ProductType.ALBUM.value)
                    .map(ProductMapper.productIdAdded)
                tracksSource = ad.j(albums, DateRangeLoader(facade, 0), 0).toSource()
            }
            11 -> {
                val stations = (facade.productRepository as DownloadRepository).getProductsByType(ProductType.STATION.value)
                val mapped = ad.j(stations, AudiobookSyncHandler(facade, 2), 0)
                    .map(ProductMapper.productIdAdded2)
                tracksSource = ad.j(mapped, DateRangeLoader(facade, 2), 0).toSource()
            }
            12 -> {
                val playlists = (facade.productRepository as DownloadRepository).getProductsByType(ProductType.PLAYLIST.value)
                    .map(ProductMapper.productIdAdded3)
                tracksSource = ad.j(playlists, AudiobookSyncHandler(facade, 1), 0).toSource()
            }
            13 -> {
                val podcasts = (facade.productRepository as DownloadRepository).getProductsByType(ProductType.PODCAST.value)
                    .map(ProductMapper.productIdAdded4)
                tracksSource = ad.j(podcasts, DateRangeLoader(facade, 1), 0).toSource()
            }
            14 -> {
                val audiobooks = (facade.productRepository as DownloadRepository).getProductsByType(ProductType.AUDIOBOOK.value)
                    .map(ProductMapper.productIdAdded5)
                tracksSource = ad.j(audiobooks, AlbumTrackSaver(facade, 1), 0).toSource()
            }
            15 -> {
                tracksSource = facade.getTagTracks(offset, pageSize(), tag!!)
                    .toSource()
                offset = pageSize() + offset
            }
            16 -> {
                tracksSource = facade.tags.fetchTagPlaylists(offset, pageSize(), tag!!)
                    .toSource()
                offset = pageSize() + offset
            }
            17 -> {
                val tagName = tag!!
                if (targetTime) {
                    // The AM/PM half of the current time picks which target-time prefix is joined
                    // to the tag with a colon. Any other Calendar value produces a failed request
                    // with a message instead of throwing here.
                    tracksSource = when (Calendar.getInstance().get(Calendar.AM_PM)) {
                        Calendar.AM -> facade.tags
                            .fetchTagsByType(offset, pageSize(), "${TargetTimeTag.AM.value}:${tagName}", TagType.TARGET_TIME.value)
                        Calendar.PM -> facade.tags
                            .fetchTagsByType(offset, pageSize(), "${TargetTimeTag.PM.value}:${tagName}",
                                TagType.TARGET_TIME.value )
                        else -> CommonHelpers.failedSingle("Unable to determine am/pm")
                    }.toSource()
                } else {
                    tracksSource = facade.tags
                        .fetchTagsForTag(offset, pageSize(), tagName, sortType)
                        .toSource()
                }
                // offset advances here for both the target-time request and the plain tag request.
                offset = pageSize() + offset
            }
            18 -> {
                val tracks = facade.tags
                    .fetchTagTracks(tag!!, offset, pageSize(), TrackRequestType.ALL)
                tracksSource = tracks.map(ContentTierFilter(0, facade.userStore.currentUser?.contentTier))
                    .toSource()
                offset = pageSize() + offset
            }
            19 -> {
                tracksSource = facade.tags.fetchRelatedTags(offset, pageSize(), tag!!)
                    .toSource()
                offset = pageSize() + offset
            }
            20 -> {
                tracksSource = facade.tags.fetchTagResults(offset, pageSize(), tag!!)
                    .toSource()
                offset = pageSize() + offset
            }
            21 -> {
                // Industry tags looked up by name come back in a single request, so offset is not
                // advanced.
                tracksSource = facade.tags
                    .fetchIndustryTagsByString(tag!!).map(TrackCoverSaver(facade, 2))
                    .toSource()
            }
            22 -> {
                // The home feed comes back in one request and does not page.
                tracksSource = facade.getHomeFeed().toSource()
            }
            23 -> {
                tracksSource = facade.artists
                    .fetchArtistsPage(offset, pageSize())
                    .toSource()
                offset = pageSize() + offset
            }
            24 -> {
                tracksSource = facade.albums
                    .fetchAlbumsPage(offset, pageSize())
                    .toSource()
                offset = pageSize() + offset
            }
            25 -> {
                val tracks = facade.playlists
                    .fetchPlaylistTracks(offset, pageSize(), TrackRequestType.ALL)
                tracksSource = tracks.map(ContentTierFilter(0, facade.userStore.currentUser?.contentTier))
                    .toSource()
                offset = pageSize() + offset
            }
            26 -> {
                // A productId of 0 is sent as null, so these requests are unfiltered when no
                // parent product was restored.
                tracksSource = facade.getFilteredItems(offset, pageSize(), if (productId != 0) productId else null)
                    .toSource()
                offset = pageSize() + offset
            }
            27 -> {
                tracksSource = facade.artists
                    .getArtistsByIds(offset, pageSize(), if (productId != 0) {productId} else null)
                    .toSource()
                offset = pageSize() + offset
            }
            28 -> {
                tracksSource = facade.albums
                    .fetchAlbumsById(offset, pageSize(), if (productId != 0) {productId} else null)
                    .toSource()
                offset = pageSize() + offset
            }
            29 -> {
                tracksSource = facade.podcasts
                    .fetchPodcastsById(offset, pageSize(), if (productId != 0) {productId} else null)
                    .toSource()
                offset = pageSize() + offset
            }
            30 -> {
                tracksSource = facade.audiobooks
                    .fetchAudiobooksById(offset, pageSize(), if (productId != 0) {productId} else null)
                    .toSource()
                offset = pageSize() + offset
            }
            31 -> {
                tracksSource = facade.getMixedItems(offset, pageSize()).toSource()
                offset = pageSize() + offset
            }
            32 -> {
                tracksSource = facade.getStationsBy(offset, pageSize()).toSource()
                offset = pageSize() + offset
            }
            33 -> {
                tracksSource = facade.artists
                    .fetchPopularArtists(offset, pageSize())
                    .toSource()
                offset = pageSize() + offset
            }
            34 -> {
                val playlists = facade.playlists.playlistApi
                    .getRecommendedPlaylists(offset, pageSize())
                    .map(PlaylistMapper.TRACK_RESULTS)
                val contentTier = facade.userStore.currentUser?.contentTier
                tracksSource = playlists.map(ContentTierFilter(0, contentTier)).toSource()
                offset = pageSize() + offset
            }
            35 -> {
                val playlists = facade.playlists.playlistApi
                    .getOnboardingTagPlaylists(offset, pageSize())
                    .map(PlaylistMapper.TRACK_PAGE_RESULTS)
                val contentTier = facade.userStore.currentUser?.contentTier
                tracksSource = playlists.map(ContentTierFilter(0, contentTier)).toSource()
                offset = pageSize() + offset
            }
            36 -> {
                tracksSource = facade.albums
                    .fetchNewAlbums(offset, pageSize())
                    .toSource()
                offset = pageSize() + offset
            }
            37 -> {
                tracksSource = facade.tags
                    .fetchTagsByNames(tag!!)
                    .toSource()
            }
            38 -> {
                val tags = facade.tags.fetchIndustryTags(offset, pageSize())
                tracksSource = tags.map(ContentTierFilter(0, facade.userStore.currentUser?.contentTier))
                    .toSource()
                offset = pageSize() + offset
            }
            39 -> {
                // Unlike branches 26 to 30, this playlist request passes productId as it is, even
                // when it is 0.
                tracksSource = facade.playlists
                    .getPlaylistTracks(productId, offset, pageSize())
                    .toSource()
                offset = pageSize() + offset
            }
            40 -> {
                // Branches for a single artist, track or podcast fetch one fixed list by productId
                // and do not advance offset. Branches 42, 44, 47, 48 and 54 are the exceptions
                // that page.
                tracksSource = facade.artists.fetchArtistSummary(productId).toSource()
            }
            41 -> {
                tracksSource = facade.getPopularTracks(productId).toSource()
            }
            42 -> {
                tracksSource = facade.artists.getArtistTrackList(productId, offset, pageSize(),
                    TrackRequestType.VIDEO, ArtistReleaseType.NEW_RELEASE, null).toSource()
                offset = pageSize() + offset
            }
            43 -> {
                tracksSource = facade.getNewReleases(productId).toSource()
            }
            44 -> {
                tracksSource = facade.artists.fetchArtistAlbums(productId, ArtistReleaseType.NEW_RELEASE,
                    offset, pageSize())
                    .toSource()
                offset = pageSize() + offset
            }
            45 -> {
                tracksSource = facade.artists.fetchArtistTracks(productId, ArtistReleaseType.NEW_RELEASE)
                    .toSource()
            }
            46 -> {
                tracksSource = facade.artists.fetchRelatedArtists(productId).toSource()
            }
            47 -> {
                tracksSource = facade.podcasts.getHostPodcasts(productId, offset, pageSize()).toSource()
                offset = pageSize() + offset
            }
            48 -> {
                tracksSource = facade.podcasts.getHostEpisodes(productId, offset, pageSize()).toSource()
                offset = pageSize() + offset
            }
            49 -> {
                tracksSource = facade.albums.fetchAlbumsByArtist(productId, ArtistReleaseType.NEW_RELEASE).toSource()
            }
            50 -> {
                tracksSource = facade.podcasts.fetchPodcastEpisodes(productId).toSource()
            }
            51 -> {
                // Both paths compute the day 60 days before today. API 26 and later use LocalDate
                // formatted by DateFormats for English. Older versions subtract 60 days on a
                // Calendar and format the result as day, month and year separated by slashes.
                val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DateFormats.forLocale(Locale.ENGLISH)
                        .format(LocalDate.now().minusDays(60))
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_MONTH, -60)
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    sdf.format(calendar.time)
                }
                // The cutoff is recomputed on every page, so paging across midnight can shift it
                // by one day between pages.
                tracksSource = facade.podcasts.fetchPodcastsSince(offset, pageSize(), format).toSource()
                offset = pageSize() + offset
            }
            52 -> {
                tracksSource = facade.podcasts
                    .fetchPodcastPage(offset, pageSize())
                    .toSource()
                offset = pageSize() + offset
            }
            53 -> {
                tracksSource = facade.podcasts.fetchEpisodesPage(offset, pageSize()).toSource()
                offset = pageSize() + offset
            }
            54 -> {
                tracksSource = facade.audiobooks.fetchAuthorAudiobooks(productId, offset, pageSize()).toSource()
                offset = pageSize() + offset
            }
            55 -> {
                // Same 60-day cutoff as branch 51, here for audiobooks.
                val format = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DateFormats.forLocale(Locale.ENGLISH)
                        .format(LocalDate.now().minusDays(60))
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_MONTH, -60)
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    sdf.format(calendar.time)
                }
                tracksSource = facade.audiobooks.fetchAudiobooksSince(offset, pageSize(), format).toSource()
                offset = pageSize() + offset
            }
            56 -> {
                tracksSource = facade.audiobooks.fetchAudiobooks(offset, pageSize()).toSource()
                offset = pageSize() + offset
            }
            57 -> {
                tracksSource = facade.getPodcastsFor(productId).toSource()
            }
            58 -> {
                tracksSource = facade.getNewReleases(productId).toSource()
            }
            59 -> {
                tracksSource = facade.tracks.getTrackMetadata(productId, TrackRequestType.VIDEO).toSource()
            }
            60 -> {
                // Branches 60 and 61 build their source from a DownloadCallable with a fixed
                // action code instead of a network page, so offset does not advance. Branch 60
                // also attaches download state from the product repository.
                val downloads = sourceOf(DownloadCallable(19))
                tracksSource = ad.j(downloads, AlbumTrackSaver(facade, 2), 0)
                    .withDownloadState(facade.productRepository)
                    .toSource()
            }
            61 -> {
                val downloads = sourceOf(DownloadCallable(21))
                tracksSource = ad.j(downloads, AudiobookSyncHandler(facade, 0), 0).toSource()
            }
            62 -> {
                // Without a string id, the live-show list shows the empty state and returns,
                // leaving tracksSource as it was.
                if (productStringId == null) return view.showEmptyState()
                val products = facade.live
                    .getShows(productStringId!!)
                    .map(ProductMapper.activeSinceNow)
                tracksSource = ad.j(products, ProductMapper.nonEmptyLiveShow, 0)
                    .toSource()
            }
            63 -> {
                if (productStringId == null) {
                    view.showEmptyState()
                    return
                }
                val products = facade.live
                    .getShows(productStringId!!)
                    .map(ProductMapper.activeSinceNow2)
                tracksSource = ad.j(products, ProductMapper.nonEmptyLiveShow2, 0)
                    .toSource()
            }
            64 -> {
                // The catalog feed comes back in one request and does not page.
                tracksSource = facade.getCatalogFeed().toSource()
            }
            // This branch loads nothing and shows the empty state directly. An ordinal with no
            // branch throws NoWhenBranchMatchedException.
            65 -> view.showEmptyState()
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Resubscribes every stored source each time the screen resumes, since onPause disposes them
     * all. Download lists are first reloaded from offset 1 with an empty item list, so items
     * downloaded or removed while paused show up. A source that is null gives a null subscription.
     */
    override fun onResume() {
        if (DOWNLOAD_TYPES.contains(productType)) {
            offset = 1
            loadedItems.clear()
            loadNextPage()
            loadDownloadDuration()
        }
        trackSubscription = subscribeTracks()
        albumSubscription = subscribeAlbum()
        // Each source keeps the same pair of handler ids wherever it is subscribed: 0 and 3 for
        // pages, 4 and 5 for albums, 8 and 9 for the tag lookup, 6 and 7 for removeSource, 10 and
        // 11 for download removal, and 1 and 2 for durations.
        remoteSubscription = tagSource?.subscribeBy(
            AlbumActionHandler(this, 8),
            AlbumActionHandler(this, 9)
        )
        subscription = removeSource?.subscribeBy(
            AlbumActionHandler(this, 6),
            AlbumActionHandler(this, 7)
        )
        removeSubscription = removeDownloadSource?.subscribeBy(
            AlbumActionHandler(this, 10),
            AlbumActionHandler(this, 11)
        )
        val listView = view
        // The explicit filter follows the connection state on each resume. The adapter cast throws
        // ClassCastException if the list has an adapter of another type.
        val connected = facade.isConnected
        (listView.binding.recyclerView.adapter as ProductListBaseAdapter).setExplicitFilter(connected)
    }

    /**
     * Builds and subscribes a request for the summed track duration of the current download list.
     * Precondition: productType must be one of DOWNLOAD_TYPES, or the mapping below throws
     * IllegalArgumentException; every caller in this class checks that first.
     */
    fun loadDownloadDuration() {
        val productType = when(productType) {
            ProductListType.MY_DOWNLOADS_SONGS -> ProductType.SONGS
            ProductListType.MY_DOWNLOADS_ALBUMS -> ProductType.ALBUM
            ProductListType.MY_DOWNLOADS_STATIONS -> ProductType.STATION
            ProductListType.MY_DOWNLOADS_PLAYLISTS -> ProductType.PLAYLIST
            ProductListType.MY_DOWNLOADS_PODCASTS -> ProductType.PODCAST
            ProductListType.MY_DOWNLOADS_AUDIOBOOKS -> ProductType.AUDIOBOOK
            else -> throw IllegalArgumentException("This product list type does not support download duration")
        }
        // The duration source is rebuilt on every call, so onResume, addProduct and removeProduct
        // recompute it.
        downloadSubscription?.dispose()
        downloadSource = null
        if (downloadSource == null) {
            val downloads = facade.productRepository
            // Branches are keyed by the declaration order of ProductType.
            val products = when (productType.ordinal) {
                // Ordinal 7 reads tracks through getTracksByProduct and maps them with
                // productTrackIds. Ordinal 0 reads stations and passes them through one extra
                // step. Every other type reads its products by its own value.
                7 -> {
                    (downloads as DownloadRepository).getTracksByProduct(-22, ProductType.SONGS.value)
                        .map(ProductMapper.productTrackIds)
                }
                0 -> {
                    ad.j(
                        (downloads as DownloadRepository).getProductsByType(ProductType.STATION.value),
                        TrackCoverSaver(facade, 1),
                        0
                    )
                }
                else -> {
                    (downloads as DownloadRepository).getProductsByType(productType.value)
                }
            }
            // Whichever list was read passes through a TaskDispatcher given the resolved type, and
            // trackDurationSum then maps the result. Handlers 1 and 2 receive it.
            val source = ad.j(products, TaskDispatcher(11, facade, productType), 0)
                .map(ProductMapper.trackDurationSum)
                .toSource()
            downloadSource = source
            downloadSubscription = source.subscribeBy(
                AlbumActionHandler(this, 1),
                AlbumActionHandler(this, 2))
        }
    }

    /**
     * Opens the options sheet for any product except tags. Tags get no options here.
     */
    fun showProduct(product: Product) {
        if (product !is Tag) view.showProductOptions(product)
    }

    /**
     * False when there is no current user.
     */
    fun isSubProfile() = facade.userStore.currentUser?.isSubProfile ?: false

    /** A sub-profile only reads the lists of its account: it creates no playlists of its own. */
    fun isReadOnly() = isSubProfile()

    /**
     * Disposes all six subscriptions but keeps their sources, so onResume can subscribe to the
     * same requests again.
     */
    override fun onPause() {
        trackSubscription?.dispose()
        albumSubscription?.dispose()
        remoteSubscription?.dispose()
        downloadSubscription?.dispose()
        subscription?.dispose()
        removeSubscription?.dispose()
    }

    override fun onDestroy() {}

    /**
     * Routes a click by the product's runtime type. When the matching settings flag is off, the
     * click does nothing; tracks and tags are not gated by a flag. openAsContent, itemDisplayType
     * and showHeader affect only tags, and unlisted types fall to the empty else branch.
     */
    fun onProductClick(
        product: Product, openAsContent: Boolean, itemDisplayType: ImageStyle, showHeader: Boolean) {
        val downloadTypes = DOWNLOAD_TYPES

        when(product) {
            is Artist -> {
                // With a pending result on the router, the artist screen is started for a result
                // with the router's requestCode, so its answer flows back; otherwise it is a plain
                // start. The router's newDetailsLayout config picks the HP artist screen.
                if(settings.artistEnabled) {
                    router.run {
                        val cR = if (config.newDetailsLayout) HPArtistActivity::class else ArtistActivity::class
                        if (router.hasPendingResult()) {
                            startActivityForResult(
                                cR,
                                requestCode,
                                ArtistAction(
                                    product,
                                    5
                                )
                            )
                        } else {
                            startActivity(
                                cR,
                                ArtistAction(
                                    product,
                                    6
                                )
                            )
                        }
                    }
                }
            }
            is PodcastHost -> {
                if (settings.podcastHostsEnabled) {
                    router.startActivity(PodcastHostActivity::class, PodcastHostIntentAction(product, 0))
                }
            }
            is Release -> {
                // With the new details layout, the release's tracks are loaded on this screen
                // instead of navigating. They come from local downloads on a download list and
                // from the album service otherwise. The request is subscribed at once rather than
                // on the next resume.
                if(settings.newDetailsLayout) {
                    // A pending album request blocks new ones, so this click is dropped while
                    // albumSource is set.
                    if (albumSource == null) {
                        val albumId = product.albumId
                        val trackSource = if (downloadTypes.contains(productType)) {
                            val tracks = (facade.productRepository as DownloadRepository)
                                .getTracksByProduct(albumId, ProductType.ALBUM.value)
                            val withCovers = ad.j(tracks, TrackCoverSaver(facade, 0), 0)
                            ad.j(withCovers, DispatchTask(facade, albumId, 20), 0)
                        } else {
                            ad.j(facade.albums.getAlbum(albumId), AlbumTrackSaver(facade, 0), 0)
                        }
                        albumSource = trackSource.toSource()
                        albumSubscription = subscribeAlbum()
                    }
                } else if(settings.releaseNavigationEnabled) {
                    // Without the new layout, a release opens by its own id, and only when release
                    // navigation is enabled.
                    router.openAlbum(product.id)
                }
            }
            is Album -> {
                if(settings.newDetailsLayout) {
                    if (albumSource == null) {
                        // Download lists look up the primary release's track ids locally. Other
                        // lists fetch the primary release's audio tracks and map them with the
                        // clicked album.
                        val trackSource = if (downloadTypes.contains(productType)) {
                            ad.j(
                                (facade.productRepository as DownloadRepository).getTracksByIds(product.primaryRelease.trackIds),
                                MultiStepHandler(13, facade, product),
                                0
                            )
                        } else {
                            facade.albums
                                .getTracks(product.primaryRelease.id, TrackRequestType.AUDIO)
                                .map(AlbumMapper(product, 3))
                        }
                        albumSource = trackSource.toSource()
                        albumSubscription = subscribeAlbum()
                    }
                } else if(settings.releaseNavigationEnabled) {
                    // Same fallback as for releases: the album opens by id only when release
                    // navigation is enabled.
                    router.openAlbum(product.id)
                }
            }
            is Playlist -> {
                if(settings.playlistsEnabled) {
                    router.openPlaylist(product.id)
                }
            }
            is Profile -> {
                    if (settings.profilesEnabled) {
                        router.startActivity(
                            ProfileActivity::class,
                            ProfileIntentExtras(product, 3)
                        )
                    }
            }
            is Podcast -> {
                if(settings.podcastsEnabled) {
                    router.run {
                        startActivity(
                            PodcastActivity::class,
                            PodcastAction(product, 7)
                        )
                    }
                }
            }
            is Episode -> {
                if(settings.podcastsEnabled) {
                    router.run {
                        startActivity(
                            PodcastActivity::class,
                            EpisodeSheetConfigurer(product, 3)
                        )
                    }
                }
            }
            is Audiobook -> {
                if(settings.audiobooksEnabled) {
                    router.run {
                        // Audiobook and author screens are started through the flag overload with
                        // false. Podcast and episode screens use the plain start.
                        startActivityWithFlag(
                            AudiobookActivity::class,
                            false,
                            AudiobookExtraSetter(product, 3)
                        )
                    }
                }
            }
            is AudiobookAuthor -> {
                if(settings.audiobookAuthorsEnabled) {
                    router.run {
                        startActivityWithFlag(
                            AudiobookAuthorActivity::class,
                            false,
                            AudiobookAuthorIntentAction(product, 0)
                        )
                    }
                }
            }
            is LiveShow -> {
                if(settings.liveShowsEnabled) {
                    router.run {
                        // Live state is judged against the current clock. A show that is live now
                        // opens the premium player when the router's config allows it, and the
                        // basic player otherwise. A show that is not live opens the upcoming
                        // screen.
                        val isLive = product.isLiveAt(System.currentTimeMillis())
                        if (isLive && config.premiumVideoPlayer) {
                            startActivityWithFlag(
                                PremiumVideoPlayerActivity::class,
                                false,
                                LiveShowIntentAction(product, 0)
                            )
                        } else if (isLive) {
                            startActivityWithFlag(
                                BasicVideoPlayerActivity::class,
                                false,
                                LiveShowIntentAction(product, 1)
                            )
                        } else {
                            startActivity(
                                LiveShowUpcomingActivity::class,
                                LiveShowIntentAction(product, 2)
                            )
                        }
                    }
                }
            }
            is Station -> {
                if(settings.stationsEnabled) {
                    router.run {
                        // Same pattern as for artists: started for a result with requestCode when
                        // the router has a pending result, and a plain start otherwise.
                        if (router.hasPendingResult()) {
                            startActivityForResult(
                                StationActivity::class,
                                requestCode,
                                StationAction(
                                    product,
                                    5
                                )
                            )
                        } else {
                            startActivity(
                                StationActivity::class,
                                StationAction(
                                    product,
                                    6
                                )
                            )
                        }
                    }
                }
            }
            is Tag -> {
                // With openAsContent, only the tag's key is passed to the content screen.
                // Otherwise the tag screen gets the whole tag plus the display style, the header
                // flag and includeAdditionalTagContent.
                if (openAsContent) router.startActivity(ContentActivity::class, IntentExtraSetter(product.key, 12))
                else {
                    router.run {
                        startActivity(TagActivity::class,
                            ProductSheetHandler(product, itemDisplayType, showHeader, includeAdditionalTagContent)
                        )
                    }
                }
            }
            is Track -> {
                product.isKaraoke
                // Video tracks need a session token with video play rights. With no token, or
                // without that right, the download prompt is shown with false.
                if (product.isVideo) {
                    val token: AuthenticationToken? = facade.session.getToken()
                    if (token?.hasVideoPlayRight ?: false) {
                        val listView = view
                        val adapter = listView.binding.recyclerView.adapter as ProductListBaseAdapter
                        // The player gets the adapter and the clicked item's index. A product that
                        // is missing from the adapter's items opens nothing.
                        val index = adapter.items.indexOf(product)
                        if (index != -1) {
                            if (listView.config.premiumVideoPlayer) {
                                listView.startActivityWithFlag(
                                    PremiumVideoPlayerActivity::class,
                                    false,
                                    VideoPlaylistExtras(listView, adapter, index, 0)
                                )
                            } else {
                                listView.startActivityWithFlag(
                                    BasicVideoPlayerActivity::class,
                                    false,
                                    VideoPlaylistExtras(listView, adapter, index, 1)
                                )
                            }
                        }
                    } else {
                        view.showDownloadPrompt(false)
                    }
                } else {
                    // Audio tracks remember the clicked id. With no active player, autoPlay is
                    // switched on, so the next page is requested at 99 items and subscribed at
                    // once; for paged lists this continues from the current offset. With an active
                    // player, the already loaded tracks play from the clicked one.
                    trackId = product.id
                    if (!playerActive) {
                        autoPlay = true
                        loadNextPage()
                        trackSubscription = subscribeTracks()
                    } else playAllowedTracks(trackId)
                }
            }
            else -> {}
        }
    }

    /**
     * Adds an item at the top and shifts offset by one, so the next page does not return an item
     * that was pushed down. Example: after one page of 20 from offset 1, offset is 21, and adding
     * an item makes it 22. Download lists then recompute their total duration.
     */
    fun addProduct(product: Product) {
        loadedItems.add(0, product)
        offset = offset + 1
        if (productType in DOWNLOAD_TYPES) {
            loadDownloadDuration()
        }
    }

    /**
     * Removes the item at position; an invalid position throws IndexOutOfBoundsException before
     * anything else changes. offset moves back by one, the empty state shows once the last item is
     * gone, and download lists recompute their duration.
     */
    fun removeProduct(position: Int) { loadedItems.removeAt(position)
        offset = offset - 1
        if (loadedItems.isEmpty()) view.showEmptyState()
        if (productType in DOWNLOAD_TYPES) {
            loadDownloadDuration()
        }
    }

    /**
     * Same rule as showProduct: tags are skipped, and every other product opens its options.
     */
    fun showProductDetails(product: Product) {
        if (product !is Tag) view.showProductOptions(product)
    }

    /** Builds the next page's request ([loadNextPage]) under the name the load-more actions call. */
    fun prepareLoad() = loadNextPage()

    /** Subscribes to the pending page request ([subscribeTracks]) under the name the load-more actions call. */
    fun startLoad(): Disposable? = subscribeTracks()

    /**
     * Subscribes to the pending page request with handlers 0 and 3, after passing it through a
     * MultiTargetDispatcher bound to this presenter. Returns null when no request is pending.
     * onResume and the track click store the result in trackSubscription.
     */
    fun subscribeTracks(): Disposable? {
        return tracksSource?.let {
            ad.h_2(it, MultiTargetDispatcher(this, 10), 1)
                .subscribeBy(AlbumActionHandler(this, 0), AlbumActionHandler(this, 3))
        }
    }

    /**
     * Queues the streamable tracks among loadedItems and binds the music player service with them.
     * With no streamable tracks it returns early, and trackId stays set. The start index is
     * trackId's position in the filtered list: null when no id is given, and -1 when the id is not
     * among them. Example: loaded tracks 5 (not streamable), 7 and 9 with trackId 9 give the queue
     * 7, 9 and index 1.
     */
    fun playAllowedTracks(trackId: Int? = null, autoplay: Boolean = false) {
        @Suppress("UNCHECKED_CAST")
        val tracks = loadedItems.filterIsInstance<Track>().filter { it.allowStream }.takeIf { it.isNotEmpty() } ?: return
        view.bindService(MusicPlayerServiceImpl::class, MusicServiceConnection(tracks, null,
            trackId?.let { id -> tracks.indexOfFirst { it.id == id } }, autoplay, view, 1))
        // The field is cleared once the service is bound. The parameter, not the field, picks the
        // start track.
        this.trackId = null
    }

    /**
     * Subscribes the album request with handlers 4 and 5, or returns null when none is pending. It
     * runs both on resume and right after an album or release click builds the request.
     */
    fun subscribeAlbum(): Disposable? {
        return albumSource?.subscribeBy(
            AlbumActionHandler(this, 4),
            AlbumActionHandler(this, 5)
        )
    }

    /**
     * Builds and immediately subscribes a chain that removes one downloaded product, chosen by its
     * runtime type. Tracks are checked first; albums and releases share the ALBUM repository type.
     * Any other type yields a failed request with a message, which is subscribed through the same
     * handler pair.
     */
    fun removeDownload(product: Product) {
        // Does nothing while an earlier removal request is still held in removeDownloadSource.
        if (removeDownloadSource == null) {
            val downloads = facade.productRepository
            val source = when {
                product is Track -> {
                    // Removing a single track starts from the downloaded songs list, and its chain
                    // is closed with ProductWrapper and KeptValueFallbacks for the clicked
                    // product.
                    val songs = (downloads as DownloadRepository).getTracksByProduct(-22, ProductType.SONGS.value)
                    val removed = ad.j(songs, MultiStepHandler(15, product, facade), 0)
                    val saved = ad.j(removed, AlbumTrackSaver(facade, 6), 0)
                    val result = ad.j(saved, DispatchingTask(11, facade, product), 0)
                        .map(ProductWrapper(product, 3))
                    ad.e_2(result, KeptValueFallbacks(product, 11), null, 1)
                }
                product is Album || product is Release -> {
                    // Albums and releases are looked up by id under the ALBUM type. Their chain
                    // has one step more than the station and playlist chains before
                    // ProductSupplier maps the result.
                    val download = (downloads as DownloadRepository).getDownloadedProduct(product.id, ProductType.ALBUM.value, -1L)
                    val first = ad.j(download, AudiobookSyncHandler(facade, 4), 0)
                    val second = ad.j(first, DateRangeLoader(facade, 3), 0)
                    val third = ad.j(second, ProductTrackSaver(facade, product, 1), 0)
                    ad.h_2(third, MultiTargetDispatcher(facade, 2), 2)
                        .map (ProductSupplier(product, 0))
                }
                product is Station -> {
                    val download = (downloads as DownloadRepository).getDownloadedProduct(product.id, ProductType.STATION.value, -1L)
                    val first = ad.j(download, AlbumTrackSaver(facade, 3), 0)
                    val second = ad.j(first, ProductTrackSaver(facade, product, 0), 0)
                    ad.h_2(second, TrackCoverSaver(facade, 3), 2)
                        .map (ProductSupplier(product, 1))
                }
                product is Playlist -> {
                    val download = (downloads as DownloadRepository).getDownloadedProduct(product.id, ProductType.PLAYLIST.value, -1L)
                    val first = ad.j(download, AlbumTrackSaver(facade, 4), 0)
                    val second = ad.j(first, DispatchHandler(11, facade, product), 0)
                    ad.h_2(second, TrackCoverSaver(facade, 4), 2)
                        .map (ProductSupplier(product, 2))
                }
                product is Podcast -> {
                    // Podcasts and audiobooks map the looked-up download with the clicked product
                    // before their single further step.
                    val download = (downloads as DownloadRepository).getDownloadedProduct(product.id, ProductType.PODCAST.value, -1L)
                        .map(ProductIdsFunction(product, 0))
                    ad.h_2(download, AlbumTrackSaver(facade, 5), 2)
                        .map (ProductWrapper(product, 2))
                }
                product is Audiobook -> {
                    val download = (downloads as DownloadRepository).getDownloadedProduct(product.id, ProductType.AUDIOBOOK.value, -1L)
                        .map (ProductIdFunction(product, 0))
                    ad.h_2(download, AudiobookSyncHandler(facade, 3), 2)
                        .map  (ProductIdsFunction(product, 1))
                }
                else -> CommonHelpers.failedSingle("Cannot remove download product of this type")
            }
            // onResume resubscribes this same source with handlers 10 and 11 after a pause,
            // matching the pair used here.
            removeDownloadSource = source.toSource()
            removeSubscription = removeDownloadSource!!.subscribeBy(
                AlbumActionHandler(this, 10),
                AlbumActionHandler(this, 11)
            )
        }
    }
}
