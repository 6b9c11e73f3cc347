/*
 * Runs a page of content shelves. It restores or fetches a page's Content, gives each typed item a
 * shelf index, and builds a paged request for each shelf from the repositories in dataFacade. All
 * per-shelf state sits in maps keyed by that index: type, layout, arguments, page number, items,
 * request and subscription. bindContent fills these maps and buildShelfObservable reads them, so
 * bindContent must run before any shelf is loaded, reloaded or paged. ContentPresenterAction and
 * ShelfLoadHandler callbacks built with this presenter receive the results, onPause drops every
 * subscription and onResume subscribes the stored requests again.
 */
package app.shelf

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.auth.dialog.UpgradeDialog
import app.mapping.PresenterMapper as ContentBinder
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.IntentExtrasConfigurator
import app.content.layout.ImageStyle
import app.content.layout.LayoutType
import app.content.layout.PlaylistTracksIntentHandler
import app.feed.receivers.ProfileIntentExtras
import app.intent.AlbumAction
import app.intent.ArtistAction
import app.intent.AudiobookExtraSetter
import app.intent.PlaylistAction
import app.intent.PodcastAction
import app.intent.StationAction
import app.landing.ServiceConnectionHandler
import ads.DialogHolder as Pair2
import app.library.adapter.AudiobookAuthorIntentAction
import app.library.adapter.LiveShowIntentAction
import app.library.adapter.PodcastHostIntentAction
import app.library.adapter.ProductListAdapter
import app.lifecycle.Presenter
import app.model.ItemType
import app.wrapper.ArtistTrackMapper
import app.playlist2.PlaylistCallbackLambda
import app.sync2.AlbumSectionMapper
import app.sync2.LiveChannelMapper
import app.sync2.LiveShowsMapper
import app.sync2.RepositoryContainer
import app.util.ContentTierFilter
import app.helpers.applySchedulers
import app.helpers.bindService
import app.helpers.isLiveNow as isLive
import app.helpers.startActivity
import app.helpers.putPair
import app.helpers.putExtras
import app.helpers.subscribeBy
import app.helpers.subscribeBy as subscribeSuccess
import app.helpers.CommonHelpers
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookAuthor
import com.galraro.data.live.model.LiveShow
import com.galraro.data.page.model.Content
import com.galraro.data.playlist.PlaylistMapper
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.podcast.model.PodcastHost
import com.galraro.data.product.model.Product
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Station
import com.galraro.data.tag.model.Tag
import com.galraro.data.tag.model.TagType
import com.galraro.data.tag.model.TargetTimeTag
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import app.shelf.ContentShelfPresenter.ShelfInfoMissingException
import com.galraro.presentation.contents.view.ContentView
import com.galraro.presentation.live.view.LiveShowUpcomingActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.podcast.view.PodcastHostActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.productlist.view.ProductListActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.presentation.tag.view.TagActivity
import com.galraro.presentation.videoplayer.view.BasicVideoPlayerActivity
import com.galraro.presentation.videoplayer.view.PremiumVideoPlayerActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

/**
 * Repositories come through dataFacade and feature switches through config. view and router are
 * lateinit and must be assigned before any method that touches them runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
class ContentShelfPresenter(
    @JvmField
    val dataFacade: RepositoryContainer,
    val config: AppConfig
) : Presenter {

    /**
     * Key of the page content, set from saved state under "content_key". loadHome reuses it to
     * fetch the page again and does nothing while it is null.
     */
    @JvmField
    var contentKey: String? = null
    /**
     * Receives renderContent and showShelfContent and owns shelfViews. It also supplies the
     * context and config used when playSelectedTrack starts a player.
     */
    lateinit var view: ContentView
    /**
     * Shares its type with view. It supplies the context for navigation in openProductDetail,
     * handleAlbumClick and openSeeAll, and the hpMode and premiumVideoPlayer flags read there.
     */
    lateinit var router: ContentView

    /**
     * Page request rebuilt from a saved content key. restoreState only stores it; onResume
     * subscribes it, wrapped with ContentBinder, each time the presenter resumes while it is set.
     */
    @JvmField
    var contentObservable: ad.l_2<Content>? = null
    /**
     * Request made by loadContentByKey. It is kept so onResume can subscribe it again after
     * onPause has disposed keySubscription.
     */
    var keyObservable: ad.l_2<Content>? = null
    /**
     * onResume subscribes it with ContentPresenterAction kinds 4 and 5 whenever it is non-null.
     */
    var refreshObservable: ad.l_2<Content>? = null

    /**
     * Each of these three disposables belongs to the observable of the same role above. onPause
     * disposes them and onResume replaces them.
     */
    @JvmField
    var contentSubscription: io.reactivex.disposables.Disposable? = null
    var keySubscription: io.reactivex.disposables.Disposable? = null
    var refreshSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * Restored from "verified_user_id" and passed unchanged to the favourite, collected-podcast
     * and audiobook requests. It stays as it was when saved state lacks that key.
     */
    var verifiedUserId: Int? = null
    /**
     * Null until saved state carries "is_embedded". Only then is it copied onto restored content.
     */
    var isEmbedded: Boolean? = null
    /**
     * Lets onResume skip resubscribing shelves once. restoreState clears it when the page came
     * back whole or there was nothing to restore, and onResume sets it back to true after
     * skipping.
     */
    var needsReload = true
    /**
     * When true, every shelf request asks for 99 items, whatever its layout.
     */
    var forceAllItems = false

    val shelfOffsets = mutableMapOf<Int, Boolean>()
    /**
     * All the per-shelf maps use the index that bindContent assigns. subscriptions holds each
     * shelf's live load, and its entries are disposed before being replaced or cleared.
     */
    val subscriptions = mutableMapOf<Int, io.reactivex.disposables.Disposable?>()
    /**
     * The presence of a key here is what ensureShelfLoaded checks, and onResume resubscribes every
     * key here when it does not skip.
     */
    val itemObservables = mutableMapOf<Int, io.reactivex.Single<*>>()
    /**
     * itemTypes picks the request branch and displayTypes the page size. shelfArgs carries the
     * tag, playlist, sort, target-time and live-channel arguments that buildShelfObservable reads.
     */
    val itemTypes = mutableMapOf<Int, Content.Item.Type>()
    val displayTypes = mutableMapOf<Int, LayoutType?>()
    /**
     * buildShelfObservable reads this map with getValue, so building for an index bindContent
     * never filled throws NoSuchElementException.
     */
    val shelfArgs = mutableMapOf<Int, Bundle>()
    /**
     * Starts at 1 for an empty shelf and grows by the page size each time a request is built. A
     * GRID shelf asks with 1, then 13, then 25.
     */
    val pageNumbers = mutableMapOf<Int, Int>()
    /**
     * An empty or missing list here makes buildShelfObservable restart at page 1.
     * playSelectedTrack searches the list at currentItemId for the tapped track.
     */
    val shelfItems = mutableMapOf<Int, MutableList<Product>?>()
    /**
     * Album track load started by hpMode album taps. While it is non-null, handleAlbumClick and
     * loadAlbum start no new load, and onResume subscribes it again.
     */
    var shelfObservable: ad.l_2<*>? = null
    var shelfSubscription: io.reactivex.disposables.Disposable? = null
    /**
     * openProductDetail sets currentItemId and selectedTrackId on a track tap, and
     * playSelectedTrack reads them to locate the track.
     */
    var currentItemId: Int? = null
    var selectedTrackId: Int? = null
    /**
     * playSelectedTrack reads this with !!, so it must be set by the time a tapped track is found,
     * or a NullPointerException follows.
     */
    var currentPlaylist: Playlist? = null

    /** Whether a shelf still has pages to load ([shelfOffsets] holds true once a shelf has none left). */
    fun hasMore(): Boolean = shelfOffsets.values.any { !it }

    /**
     * Does nothing; subscriptions are released in onPause.
     */
    override fun onDestroy() {
    }

    /**
     * Returns null when no album load is pending, and callers store that null as is.
     * ContentPresenterAction kinds 0 and 1 receive the result and the error.
     */
    fun subscribeShelf(): io.reactivex.disposables.Disposable? {
        return shelfObservable?.subscribeBy(ContentPresenterAction(this, 0), ContentPresenterAction(this, 1))
    }

    /**
     * A null bundle changes nothing, so needsReload stays true. A parcelled Content is rendered at
     * once and needsReload is cleared. A content key only rebuilds contentObservable for onResume
     * to subscribe. With neither key, needsReload is cleared.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // This is read first because the content branch below copies it onto the restored
            // Content.
            if (it.containsKey("is_embedded")) {
                isEmbedded = it.getBoolean("is_embedded", false)
            }

            when {
                it.containsKey("content") -> {
                    // SDK 34 and up use the class-typed getParcelable overload, and older versions
                    // the untyped one.
                    val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 34) it.getParcelable("content", Content::class.java) else it.getParcelable("content")
                    // A stored null fails the !! with NullPointerException, and a stored value of
                    // another type fails the cast.
                    val content = parcelable!! as Content
                    isEmbedded?.let { embedded -> content.embedded = embedded }
                    view.renderContent(content)
                    // The page is already on screen, so the next onResume skips resubscribing
                    // shelves once.
                    needsReload = false
                }
                it.containsKey("content_key") -> {
                    contentKey = it.getString("content_key")
                    // containsKey has passed, so only a stored null string makes the !! throw. The
                    // request is built here but not subscribed.
                    contentObservable = dataFacade.getContent(contentKey!!).applySchedulers()
                }
                else -> needsReload = false
            }
            // Without this key, verifiedUserId keeps its current value.
            if(it.containsKey("verified_user_id"))
                verifiedUserId = it.getInt("verified_user_id")
        }
    }

    /**
     * Builds, without subscribing, the request for a shelf's next page from the shelf's type,
     * layout and bundle arguments, then advances its page number. A type that needs a tag,
     * playlist id or live channel id and lacks it gets a Single that fails with
     * ShelfInfoMissingException, so the subscriber's error callback sees it. A type with no branch
     * throws IllegalStateException straight away. The returned Single has applySchedulers applied.
     */
    fun buildShelfObservable(item: Int): io.reactivex.Single<*> {
        // Reset state for this shelf item
        if ((shelfItems[item] ?: emptyList()).isEmpty()) {
            pageNumbers[item] = 1
            shelfItems[item] = mutableListOf()
        }

        // forceAllItems overrides the layout. Otherwise GRID asks for 12, HORIZONTAL_GRID for 9,
        // and VERTICAL_LIST, any other layout or a null layout for 10.
        val count = when {
            forceAllItems -> 99
            displayTypes[item] == LayoutType.GRID -> 12
            displayTypes[item] == LayoutType.HORIZONTAL_GRID -> 9
            displayTypes[item] == LayoutType.VERTICAL_LIST -> 10
            else -> 10
        }

        // Missing bundle keys read as null for the strings and as -1 for playlistId.
        val tag = shelfArgs.getValue(item).getString("tag")
        val liveChannelId: String? = shelfArgs.getValue(item).getString("live_channel_id")
        val sortBy = shelfArgs.getValue(item).getString("sort_type")
        val playlistId = shelfArgs.getValue(item).getInt("playlistId", -1)

        val pageSize: io.reactivex.Single<*> = when (itemTypes[item]) {
            Content.Item.Type.TRACKS_BY_VOTE_COUNT_LIVE ->
                if (!tag.isNullOrBlank()) {
                    val tracks = dataFacade.tags.fetchTagAlbums(pageNumbers.getValue(item), count, tag)
                    // The current user's content tier goes to ContentTierFilter over the results.
                    // With no current user, the tier passed is null.
                    tracks.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Tag is null or blank"))
                }
            Content.Item.Type.ALBUMS_BY_RECENT_PLAY_RELEASE -> {
                val tracks = dataFacade.artists.getRecentPlayReleases()
                tracks.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
            }
            Content.Item.Type.TRACKS_BY_ARTIST -> {
                val tracks = dataFacade.artists.fetchArtistsPage(pageNumbers.getValue(item), count)
                tracks.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
            }
            Content.Item.Type.TRACKS_BY_COLLECTED_ARTISTS -> {
                val tracks = dataFacade.artists.fetchPopularArtists(pageNumbers.getValue(item), count)
                tracks.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
            }
            Content.Item.Type.TRACKS_BY_FAVORITE_ARTISTS -> {
                // verifiedUserId is passed through even when it is null.
                val tracks = dataFacade.artists.getArtistsByIds(pageNumbers.getValue(item), count, verifiedUserId)
                tracks.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
            }
            Content.Item.Type.TRACKS_BY_RELATED_TAGS ->
                if (!tag.isNullOrBlank()) {
                    dataFacade.tags.fetchTagPlaylists(pageNumbers.getValue(item), count, tag)
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Tag is null or blank"))
                }

            Content.Item.Type.ALBUMS_BY_GLOBAL_RECENT_RELEASE -> dataFacade.albums.getGlobalRecentReleases(pageNumbers.getValue(item), count)
            Content.Item.Type.ALBUMS_BY_GLOBAL_NEW_RELEASE -> dataFacade.albums.getGlobalNewReleases(pageNumbers.getValue(item), count)
            Content.Item.Type.ALBUMS_BY_FAVORITE_ARTISTS -> dataFacade.albums.getFavoriteArtistReleases(pageNumbers.getValue(item), count, verifiedUserId)

            Content.Item.Type.TRACKS_BY_LIKE_COUNT ->
                if (shelfArgs.getValue(item).getBoolean("target_time")) {
                    if (!tag.isNullOrBlank()) {
                        val page = pageNumbers.getValue(item)
                        // The tag gets the AM or PM target-time prefix chosen from the device
                        // clock in its default time zone. At 14:00 the PM prefix is used.
                        when (Calendar.getInstance().get(Calendar.AM_PM)) {
                            Calendar.AM -> dataFacade.tags.fetchTagsByType(page, count, "${TargetTimeTag.AM.value}:$tag", TagType.TARGET_TIME.value)
                            Calendar.PM -> dataFacade.tags.fetchTagsByType(page, count, "${TargetTimeTag.PM.value}:$tag", TagType.TARGET_TIME.value)
                            else -> CommonHelpers.failedSingle("Unable to determine am/pm")
                        }
                    } else {
                        io.reactivex.Single.error<Any>(ShelfInfoMissingException("Tag is null or blank"))
                    }
                } else if (!tag.isNullOrBlank()) {
                    dataFacade.tags.fetchTagsForTag(pageNumbers.getValue(item), count, tag, sortBy)
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Tag is null or blank"))
                }

            Content.Item.Type.ALBUMS_BY_ARTIST -> dataFacade.albums.fetchAlbumsPage(pageNumbers.getValue(item), count)
            Content.Item.Type.ALBUMS_BY_COLLECTED_ARTISTS -> dataFacade.albums.fetchNewAlbums(pageNumbers.getValue(item), count)
            Content.Item.Type.ALBUMS_BY_FAVORITE_ARTISTS_VAL -> dataFacade.albums.fetchAlbumsById(pageNumbers.getValue(item), count, verifiedUserId)

            Content.Item.Type.TRACKS_BY_PLAY_COUNT ->
                if (!tag.isNullOrBlank()) {
                    val tracks = dataFacade.tags.fetchTagTracks(tag, pageNumbers.getValue(item), count, TrackRequestType.ALL)
                    tracks.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Tag is null or blank"))
                }
            Content.Item.Type.TRACKS_BY_FAVORITE_COUNT -> {
                val tracks = dataFacade.playlists.fetchPlaylistTracks(pageNumbers.getValue(item), count, TrackRequestType.ALL)
                tracks.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
            }

            Content.Item.Type.USER_COLLECTED_PLAYLISTS -> {
                // Raw API results go through PlaylistMapper before the tier filter.
                val playlists = dataFacade.playlists.playlistApi.getRecommendedPlaylists(pageNumbers.getValue(item), count).map(PlaylistMapper.TRACK_RESULTS)
                playlists.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
            }
            Content.Item.Type.USER_LIKED_PLAYLISTS -> {
                val playlists = dataFacade.playlists.playlistApi.getOnboardingTagPlaylists(pageNumbers.getValue(item), count).map(PlaylistMapper.TRACK_PAGE_RESULTS)
                playlists.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
            }

            Content.Item.Type.TAGS_BY_LIKE_COUNT -> {
                val tracks = dataFacade.tags.fetchIndustryTags(pageNumbers.getValue(item), count)
                tracks.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
            }

            Content.Item.Type.PLAYLIST_TRACKS ->
                if (playlistId != -1) {
                    dataFacade.playlists.getPlaylistTracks(playlistId, pageNumbers.getValue(item), count)
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("invalid playlist id"))
                }

            Content.Item.Type.TAGS_BY_VOTE_COUNT ->
                if (!tag.isNullOrBlank()) {
                    dataFacade.tags.fetchRelatedTags(pageNumbers.getValue(item), count, tag)
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Tag is null or blank"))
                }

            Content.Item.Type.COLLECTED_PODCASTS -> dataFacade.podcasts.fetchPodcastsById(pageNumbers.getValue(item), count, verifiedUserId)
            Content.Item.Type.RECENT_RELEASED_PODCASTS -> {
                // The cut-off is today minus 60 days, formatted dd/MM/yyyy in English. java.time
                // is used from API 26 and Calendar below it, and both paths give the same text.
                val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH).format(LocalDate.now().minusDays(60))
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_MONTH, -60)
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.time)
                }
                dataFacade.podcasts.fetchPodcastsSince(pageNumbers.getValue(item), count, date)
            }
            Content.Item.Type.POPULAR_PODCASTS -> dataFacade.podcasts.fetchPodcastPage(pageNumbers.getValue(item), count)
            Content.Item.Type.SEARCH_PODCASTS -> dataFacade.podcasts.fetchEpisodesPage(pageNumbers.getValue(item), count)

            Content.Item.Type.TAGS_BY_TIMELY_CONTENT ->
                if (!tag.isNullOrBlank()) {
                    // Takes neither page nor count, like the recent-play, live and featured
                    // branches. The page number still advances after the build.
                    dataFacade.tags.fetchTagsByNames(tag)
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Tag is null or blank"))
                }
            Content.Item.Type.LIVE_SONGS_GLOBAL_NEW_RELEASE ->
                if (!liveChannelId.isNullOrBlank()) {
                    // Live shelves read live_channel_id, and the channel result is mapped twice
                    // through LiveChannelMapper before reaching the subscriber.
                    dataFacade.live.service.getChannel(liveChannelId).map(LiveChannelMapper.CHANNEL_SONGS).map(LiveChannelMapper.SONGS)
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Live Channel Id Key is null or blank"))
                }
            Content.Item.Type.LIVE_SHOWS_RECENT ->
                if (!liveChannelId.isNullOrBlank()) {
                    dataFacade.live.getShows(liveChannelId).map(LiveChannelMapper.CHANNEL_SHOWS).map(LiveShowsMapper.INSTANCE)
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Live Channel Id Key is null or blank"))
                }

            Content.Item.Type.TAGS_BY_FEATURED ->
                if (!tag.isNullOrBlank()) {
                    // The industry tag results are mapped with ArtistTrackMapper built on
                    // dataFacade.
                    dataFacade.tags.fetchIndustryTagsByString(tag)
                        .map(ArtistTrackMapper(dataFacade, 21))
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Tag is null or blank"))
                }

            Content.Item.Type.TAGS_BY_STATIC ->
                if (!tag.isNullOrBlank()) {
                    dataFacade.tags.fetchTagResults(pageNumbers.getValue(item), count, tag)
                } else {
                    io.reactivex.Single.error<Any>(ShelfInfoMissingException("Tag is null or blank"))
                }

            Content.Item.Type.AUDIOBOOK_FAVORITE_ARTISTS ->{
                dataFacade.audiobooks.fetchAudiobooksById(pageNumbers.getValue(item), count, verifiedUserId)
            }
            Content.Item.Type.AUDIOBOOK_RECENT_RELEASE ->{
                val date = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.ENGLISH).format(LocalDate.now().minusDays(60))
                } else {
                    val calendar = Calendar.getInstance()
                    calendar.add(Calendar.DAY_OF_MONTH, -60)
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(calendar.time)
                }
                dataFacade.audiobooks.fetchAudiobooksSince(pageNumbers.getValue(item), count, date)
            }
            Content.Item.Type.AUDIOBOOK_MOST_POPULAR ->{
                dataFacade.audiobooks.fetchAudiobooks(pageNumbers.getValue(item), count)
            }
            else -> throw IllegalStateException("invalid shelf type")
        }
        val shelf = pageSize.applySchedulers()
        // Advance the offset for the next page of this shelf
        pageNumbers[item] = pageNumbers.getValue(item) + count
        // The page number moves when the request is built, not when it succeeds. A VERTICAL_LIST
        // shelf built once holds 11 whether or not that page arrives.
        return shelf
    }

    /**
     * Returns null for an index with no stored request, and callers using !! then throw.
     * ShelfLoadHandler kinds 1 and 2 receive the result and the error for this index.
     */
    fun subscribeItems(item: Int): io.reactivex.disposables.Disposable? {
        return itemObservables[item]?.subscribeBy(ShelfLoadHandler(this, item, 1), ShelfLoadHandler(this, item, 2))
    }

    /**
     * False when there is no current user.
     */
    fun isCurrentUserSubProfile(): Boolean {
        return dataFacade.users.currentUser?.isSubProfile ?: false
    }

    /**
     * Fetches the album by id, maps it with ArtistTrackMapper and subscribes through
     * subscribeShelf. It does nothing while another album load is held in shelfObservable.
     */
    fun loadAlbum(id: Int) {
        if(shelfObservable == null) {
            shelfObservable = ad.j(dataFacade.albums.getAlbum(id), ArtistTrackMapper(dataFacade, 25), 0).applySchedulers()
            shelfSubscription = subscribeShelf()
        }
    }

    fun handleAlbumClick(product: Product) {
        // In hpMode an album tap loads tracks in place instead of opening a screen. An Album loads
        // the audio tracks of its primary release, and a Release fetches its album by albumId
        // first.
        if(config.hpMode){
            when(product) {
                is Album -> {
                    if(shelfObservable == null){
                        shelfObservable = dataFacade.albums.getTracks(product.primaryRelease.id, TrackRequestType.AUDIO).map(AlbumSectionMapper(product, 0)).applySchedulers()
                        shelfSubscription = subscribeShelf()
                    }
                }
                is Release -> loadAlbum(product.albumId)
            }
        }
        else{
            // Outside hpMode both kinds open AlbumActivity, and a Release passes only its albumId.
            // Any other product type does nothing in either mode.
            when(product){
                is Album -> router.context.startActivity(AlbumActivity::class, init = AlbumAction(product, 7))
                is Release -> router.context.startActivity(AlbumActivity::class, init = IntentExtrasConfigurator(product.albumId, 7))
            }
        }
    }

    /**
     * Sets up a shelf item's product menu, which hands itself here before it is built: the product
     * and the item type its options are made for.
     */
    fun onProductAction(picker: BottomSheetProductPicker, product: Product, itemType: ItemType) {
        picker.product = product
        picker.itemType = itemType
    }

    /**
     * Opens a shelf's whole list ("see all"): the product list screen for the shelf's type, titled
     * with the heading and given the shelf's tag and item format. A type with no product list
     * opens nothing.
     */
    fun openSeeAll(item: Content.Item, title: String?) {
        // A null item type, or a type without a productType, returns before any screen opens.
        // Missing Tag or Format options go out as null extras.
        val type = item.type?.productType ?: return
        // A null title becomes an empty activity name.
        router.context.startActivity(ProductListActivity::class, init = {
            putExtras(
                "product_list_type" to type.name,
                "activity_name" to (title ?: ""),
                "product_list_tag" to item.options?.get("Tag"),
                "item_display_type" to item.options?.get("Format")
            )
        })
    }

    /**
     * Calls Pair2.show with the view's context and false, then fetches the content for the key.
     * ContentPresenterAction kinds 6 and 7 handle success and error. The request is kept in
     * keyObservable so onResume can subscribe it again.
     */
    fun loadContentByKey(tag: String) {
        Pair2.show(view.context, false)

        val observable = dataFacade.getContent(tag).applySchedulers()
        keyObservable = observable
        keySubscription = observable.subscribeBy(ContentPresenterAction(this, 6), ContentPresenterAction(this, 7))
    }

    /**
     * Builds and subscribes only for an index with no stored request, so repeat calls while one
     * exists do nothing. subscribeItems cannot return null here, since the request was just
     * stored.
     */
    fun ensureShelfLoaded(item: Int) {
        if (!itemObservables.containsKey(item)) {
            itemObservables[item] = buildShelfObservable(item)
            subscriptions[item] = subscribeItems(item)!!
        }
    }

    /**
     * Routes a tapped product by its runtime type, each gated by its config flag. Most types open
     * a detail screen, albums go through handleAlbumClick, tracks load their playlist, tags may
     * load content in place, and live shows pick a player or the upcoming screen. Tracks and tags
     * have no config gate, and a track tap without viewId does nothing.
     */
    fun openProductDetail(product: Product, viewId: Int? = null, viewPosition: Int = -1, contentCollectedWithAction: Boolean? = null, disableCallback: Boolean? = null, itemDisplayType: ImageStyle = ImageStyle.LANDSCAPE, disableCollectionAction : Boolean? = null) {
        when (product) {
            is Station -> if(config.stationsEnabled) router.context.startActivity(StationActivity::class, init = StationAction(product, 9))
            is Artist -> if(config.artistsEnabled){router.context.startActivity(if(router.config.hpMode) HPArtistActivity::class else ArtistActivity::class, init = ArtistAction(product, 9))}
            is Album -> if(config.albumsEnabled) { handleAlbumClick(product) }
            is Release -> if(config.albumsEnabled) { handleAlbumClick(product) }
            is Playlist -> if(config.playlistsEnabled) { router.context.startActivity(PlaylistActivity::class, init = PlaylistAction(product, 11)) }
            is Track -> if(viewId != null){
                // viewPosition is stored as the shelf index whose shelfItems list
                // playSelectedTrack searches for this track id.
                selectedTrackId = product.id
                currentItemId = viewPosition
                // viewId is used as the playlist id. The playlist is tier-filtered, observed on
                // the main thread and handed to ShelfLoadHandler kind 0 for viewPosition.
                val tracks = dataFacade.playlists.getPlaylist(viewId)
                val filteredTracks = tracks.map(ContentTierFilter(0, dataFacade.users.currentUser?.contentTier))
                ad.l_2(filteredTracks, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 0).subscribeSuccess(ShelfLoadHandler(this, viewPosition, 0))
            }
            is Profile -> if(config.profilesEnabled){router.context.startActivity(ProfileActivity::class, init = ProfileIntentExtras(product, 4))}
            is Podcast -> if(config.podcastsEnabled) router.context.startActivity(PodcastActivity::class, init = PodcastAction(product, 8))
            is Audiobook -> if(config.audiobooksEnabled) router.context.startActivity(AudiobookActivity::class, false, AudiobookExtraSetter(product, 6))
            is AudiobookAuthor -> if(config.audiobookAuthorsEnabled) router.context.startActivity(AudiobookAuthorActivity::class, false, AudiobookAuthorIntentAction(product, 2))
            is Tag -> {
                // Only true loads the tag's content in place through loadContentByKey. False or
                // null opens TagActivity with the display style and the callback and collection
                // options.
                when(contentCollectedWithAction){
                    true -> loadContentByKey(product.key)
                    else -> {
                        router.context.startActivity(TagActivity::class,
                            init = PlaylistCallbackLambda(product, itemDisplayType, disableCollectionAction, disableCallback, 4))
                    }
                }
            }

            is PodcastHost -> if(config.podcastHostsEnabled) router.context.startActivity(PodcastHostActivity::class, init = PodcastHostIntentAction(product, 1))
            is LiveShow -> if(config.liveShowsEnabled){
                // Liveness is checked at the current wall-clock time. A live show opens the
                // premium or basic player according to router.config, and any other show opens the
                // upcoming screen.
                val isLive = product.isLive(System.currentTimeMillis())
                when{
                    isLive && router.config.premiumVideoPlayer -> {
                        router.context.startActivity(PremiumVideoPlayerActivity::class, false, LiveShowIntentAction(product, 3))
                    }
                    isLive -> {
                        router.context.startActivity(BasicVideoPlayerActivity::class, false, LiveShowIntentAction(product, 4))
                    }
                    else ->
                        router.context.startActivity(LiveShowUpcomingActivity::class, init = LiveShowIntentAction(product, 5))
                }
            }

        }
    }

    /**
     * Restarts a shelf from its first page. It clears the shelf's items, shows the shelf, disposes
     * the old load, then builds and subscribes a fresh request. A VERTICAL_LIST shelf ends with
     * page number 11.
     */
    fun reloadShelf(item: Int) {
        // Reset state for this shelf item
        pageNumbers[item] = 1
        shelfItems[item]?.clear()

        view.showShelfContent(item)

        // Dispose old subscription and create new one
        subscriptions[item]?.dispose()

        // shelfArgs must hold this index, or buildShelfObservable throws after the old load has
        // already been disposed.
        itemObservables[item] = buildShelfObservable(item)
        subscriptions[item] = subscribeItems(item)!!
    }

    /**
     * Rebuilds the per-shelf maps from the content and starts each shelf's first page. An index is
     * a position among items with a non-null type, so an item of an unlisted type still uses up an
     * index but gets no entries. Each listed type shows its shelf, records type and layout, copies
     * options into a Bundle and builds its request. Subscribing waits until every shelf is built.
     */
    fun bindContent(content: Content) {
        // All per-shelf maps are cleared because shelf indices from the previous content may not
        // refer to the same shelves. Old subscriptions are disposed before the map is cleared.
        subscriptions.values.forEach { it?.dispose() }
        itemObservables.clear()
        subscriptions.clear()
        itemTypes.clear()
        displayTypes.clear()
        shelfArgs.clear()
        shelfItems.clear()
        pageNumbers.clear()

        // Bind components from content
        content.items.filter { it.type != null }.forEachIndexed { item, shelf ->
            when (shelf.type) {
                Content.Item.Type.TRACKS_BY_VOTE_COUNT_LIVE,
                Content.Item.Type.ALBUMS_BY_RECENT_PLAY_RELEASE,
                Content.Item.Type.TRACKS_BY_ARTIST,
                Content.Item.Type.TRACKS_BY_COLLECTED_ARTISTS,
                Content.Item.Type.TRACKS_BY_FAVORITE_ARTISTS,
                Content.Item.Type.TRACKS_BY_RELATED_TAGS,
                Content.Item.Type.ALBUMS_BY_GLOBAL_RECENT_RELEASE,
                Content.Item.Type.ALBUMS_BY_GLOBAL_NEW_RELEASE,
                Content.Item.Type.ALBUMS_BY_FAVORITE_ARTISTS,
                Content.Item.Type.TRACKS_BY_LIKE_COUNT,
                Content.Item.Type.ALBUMS_BY_ARTIST,
                Content.Item.Type.ALBUMS_BY_COLLECTED_ARTISTS,
                Content.Item.Type.ALBUMS_BY_FAVORITE_ARTISTS_VAL,
                Content.Item.Type.TRACKS_BY_PLAY_COUNT,
                Content.Item.Type.TRACKS_BY_FAVORITE_COUNT,
                Content.Item.Type.USER_COLLECTED_PLAYLISTS,
                Content.Item.Type.USER_LIKED_PLAYLISTS,
                Content.Item.Type.TAGS_BY_LIKE_COUNT,
                Content.Item.Type.PLAYLIST_TRACKS,
                Content.Item.Type.TAGS_BY_VOTE_COUNT,
                Content.Item.Type.COLLECTED_PODCASTS,
                Content.Item.Type.RECENT_RELEASED_PODCASTS,
                Content.Item.Type.POPULAR_PODCASTS,
                Content.Item.Type.SEARCH_PODCASTS,
                Content.Item.Type.TAGS_BY_TIMELY_CONTENT,
                Content.Item.Type.LIVE_SONGS_GLOBAL_NEW_RELEASE,
                Content.Item.Type.LIVE_SHOWS_RECENT,
                Content.Item.Type.TAGS_BY_FEATURED,
                Content.Item.Type.TAGS_BY_STATIC,
                Content.Item.Type.AUDIOBOOK_FAVORITE_ARTISTS,
                Content.Item.Type.AUDIOBOOK_RECENT_RELEASE,
                Content.Item.Type.AUDIOBOOK_MOST_POPULAR -> {
                    // Update shelf values and get new data
                    view.showShelfContent(item)
                    // The !! cannot fail, because the filter above dropped null types.
                    itemTypes[item] = shelf.type!!
                    // A DisplayType other than GRID, HORIZONTAL_GRID or VERTICAL_LIST, including a
                    // missing one, falls back to the page size of 10.
                    displayTypes[item] = LayoutType.fromValue(shelf.options?.get("DisplayType"))

                    val tag = shelf.options?.get("Tag")
                    val playlistId = shelf.options?.get("PlaylistId")
                    val targetTime = shelf.options?.get("TargetTime")
                    val sortBy = shelf.options?.get("SortBy")
                    val liveChannelId = shelf.options?.get("LiveChannelId")

                    val args = Bundle()
                    if (tag != null) args.putPair("tag" to tag)
                    // A PlaylistId that does not parse as Int is dropped, so a PLAYLIST_TRACKS
                    // shelf reads -1 and fails with ShelfInfoMissingException.
                    if (playlistId != null) playlistId.toIntOrNull()?.let { id -> args.putPair("playlistId" to id) }
                    // toBoolean gives true only for "true" in any letter case, and any other text
                    // stores false.
                    if (targetTime != null) args.putPair("target_time" to targetTime.toBoolean())
                    if (sortBy != null) args.putPair("sort_type" to sortBy)
                    if (liveChannelId != null) args.putPair("live_channel_id" to liveChannelId)
                    shelfArgs[item] = args

                    // Building here advances the page number before any subscription exists. The
                    // subscriptions made after this loop are stored without !!.
                    itemObservables[item] = buildShelfObservable(item)
                }
                else -> {}
            }
        }

        // Subscribe to new content and update UI
        itemObservables.keys.forEach { item ->
            subscriptions[item] = subscribeItems(item)
        }
    }

    /**
     * Plays the track recorded by openProductDetail from the shelf at currentItemId. A video
     * playlist opens the premium or basic player when the token grants video play, and shows
     * UpgradeDialog otherwise. Audio binds MusicPlayerServiceImpl with the list, the playlist and
     * the position. Nothing happens when the shelf or the track is not found.
     */
    fun playSelectedTrack(){

        // Find selected track index
        val selectedTrackId = selectedTrackId
        val tracks = shelfItems[currentItemId]
        // -1 covers both a missing shelf list and an id that is not in it. With ids [5, 8, 9] and
        // selected id 8, the position is 1.
        val position = tracks?.indexOfFirst {  t -> t.id == selectedTrackId } ?: -1

        if(position != -1){
            val selectedTrackList = shelfItems[currentItemId]!!
            val selectedPosition = position
            val currentPlaylist = currentPlaylist!!

            // Check if playlist is video or audio
            if(currentPlaylist.isVideo){
                val token = dataFacade.authentication.getToken()
                // No token counts as no video right.
                val hasVideoRight = token?.hasVideoPlayRight ?: false

                if(hasVideoRight){
                    val isPremiumRouter = view.config.premiumVideoPlayer
                    if(isPremiumRouter)
                        view.context.startActivity(PremiumVideoPlayerActivity::class, false, PlaylistTracksIntentHandler(view, selectedTrackList, selectedPosition, currentPlaylist, 0))
                    else
                        view.context.startActivity(BasicVideoPlayerActivity::class, false, PlaylistTracksIntentHandler(view, selectedTrackList, selectedPosition, currentPlaylist, 1))
                }else{
                    UpgradeDialog(view.context, false).show()
                }
            }
            else{
                view.context.bindService(MusicPlayerServiceImpl::class, ServiceConnectionHandler(selectedTrackList, currentPlaylist, selectedPosition, view, 1))
            }
        }

    }

    /**
     * Disposes the page, key, refresh and album loads and every shelf load, and empties
     * subscriptions. The observables stay, so onResume can subscribe them again.
     */
    override fun onPause() {
        contentSubscription?.let{ it.dispose() }
        keySubscription?.let{ it.dispose() }
        refreshSubscription?.let{ it.dispose() }
        shelfSubscription?.let{ it.dispose() }

        subscriptions.values.forEach { it?.dispose() }
        subscriptions.clear()
    }

    /**
     * Subscribes every stored request again: the restored page through ContentBinder with kinds 2
     * and 3, the key and refresh requests, the album load, and each shelf unless needsReload was
     * cleared.
     */
    override fun onResume() {
        contentSubscription = contentObservable?.let {
            ad.h_2(it, ContentBinder(this, 5), 1)
                .subscribeBy(ContentPresenterAction(this, 2), ContentPresenterAction(this, 3))
        }

        keySubscription = keyObservable?.subscribeBy(
            ContentPresenterAction(this, 6),
            ContentPresenterAction(this, 7))

        refreshSubscription = refreshObservable?.subscribeBy(
            ContentPresenterAction(this, 4),
            ContentPresenterAction(this, 5))

        shelfSubscription = subscribeShelf()
        // Skipped once after restoreState rendered saved content, and the flag then returns to
        // true for later resumes.
        if (needsReload) {

            itemObservables.keys.forEach { item ->
                subscriptions[item] = subscribeItems(item)!!
            }

        } else needsReload = true

        // Update explicit filter on the shelf adapters
        val isExplicitFilter = dataFacade.analytics.isExplicitContentEnabled()
        // Only a shelf whose "shelf_recyclerview" RecyclerView holds a ProductListAdapter gets the
        // explicit filter. Other adapters, a null adapter and a missing view are left alone.
        view.shelfViews.forEach { shelfView ->
            shelfView.value.findViewWithTag<RecyclerView>("shelf_recyclerview")?.adapter.let {
                when(it){
                    is ProductListAdapter -> it.setExplicitFilter(isExplicitFilter)
                }
            }
        }
    }

    /** The page's shelves are bound once the view has laid the content out. */
    fun onContentRendered(content: Content) = bindContent(content)

    /** Retries loading the page after an error. */
    fun loadHome() {
        // Does nothing while contentKey is null.
        contentKey?.let { loadContentByKey(it) }
    }

    /** Retries a shelf whose load failed, from its first page. */
    fun loadRailContent(item: Int) = reloadShelf(item)

    /** Loads a shelf's next page; the items loaded so far stay and the page number has moved on with them. */
    fun loadMoreRailContent(item: Int) {
        // Disposing first keeps one load per shelf. Items already loaded stay, and the new request
        // continues from the page number the last build left, such as 13 after a first GRID page.
        subscriptions[item]?.dispose()
        itemObservables[item] = buildShelfObservable(item)
        subscriptions[item] = subscribeItems(item)
    }

    /**
     * A shelf row's retry, under the name the merged row callbacks (app.content.layout.ContentPresenterAction,
     * even kinds) call it by: the row reloads from its first page.
     */
    fun selectItem(item: Int) = loadRailContent(item)

    /** A shelf row's next page, under the name the merged row callbacks (odd kinds) call it by. */
    fun openItem(item: Int) = loadMoreRailContent(item)

    /** A shelf that needs a tag, playlist or live channel to load was given none. */
    class ShelfInfoMissingException(message: String) : Exception(message)
}
