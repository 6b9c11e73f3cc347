/*
 * A presenter for a product bottom sheet. It holds the picked product and its item type, chooses a
 * repository call for each sheet action by the type's ordinal, wraps that call with
 * ViewUtils.applySchedulers, and subscribes OptionsCallback or ProductSheetFetchCallback objects
 * created with a numeric code. restoreState either reloads the product from the saved id or, when
 * a product is already set, calls loadStatuses. loadStatuses starts several independent queries
 * and trims the playlist-editing options when the auth token lacks write rights. The add, remove,
 * visibility and owner actions each check a stored request field, so a repeat call while that
 * field is set starts nothing. view, product and productPickerType must be set before most methods
 * run, because they are read with lateinit or `!!`.
 */
package app.playlist.picker

import com.galraro.R
import android.os.Bundle
import artists.ArtistRepositoryDefaults
import app.bottomsheet.BottomSheetOptionsAdapter
import app.bottomsheet.BottomSheetProductPicker
import chapteractions.ChapterHistoryAction
import com.galraro.data.audiobook.AudiobookChapterRefresher as AudiobookFunction
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.PlaylistCountUpdater as PlaylistFunction
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.PodcastEpisodeHandler as PodcastFunction
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import app.galsalin.AppConfig
import ads.DialogHolder
import app.helpers.ViewUtils as AppExtensions
import app.extensions.combineWith
import facade.ArtistStatusMapper
import app.sync2.MediaSyncHandler as ChapterFunction
import app.sync2.PodcastSyncAction as FacadeFunction
import app.sync2.TrackActionMapper as FacadeIdFunction
import facade.FacadeMappers
import app.playlist.picker.OptionsCallback as PresenterFunction
import app.sync2.ProductTrackRepository
import app.actions.SplashAction as HistoryAction
import mappers.SongSyncMapper
import app.model.ItemType
import app.model.OptionType
import app.lifecycle.Presenter
import stations.StationRepositoryDefaults
import app.helpers.showToast
import trackdefaults.TrackRepositoryDefaults
import app.dispatch3.UserFetcher
import app.helpers.ViewUtils
import app.playlist.picker.OptionsCallback as PresenterCallback

/**
 * Takes the repository bundle and the app settings; the settings flags gate login, track downloads
 * and public playlists.
 */
class BottomSheetProductPresenter(
    bottomSheetProductFacade: ProductTrackRepository,
    val settings: AppConfig
) : Presenter {

    /**
     * Every repository call in this class goes through this field.
     */
    val facade: ProductTrackRepository = bottomSheetProductFacade

    /**
     * Set by the caller or by a successful reload; methods that read it with `!!` throw while it
     * is still null.
     */
    var product: Product? = null
    /**
     * Every `when` below switches on this value's ordinal, so reordering the ItemType constants
     * would send requests to the wrong repository.
     */
    var productPickerType: ItemType? = null
    /**
     * Read from the saved state; when true, loadStatuses skips the collection-status query.
     */
    var hasCollectionStatus = false
    /**
     * Read from the saved state; when true, loadStatuses skips the artist-station query.
     */
    var hasArtistStationStatus = false
    /**
     * Supplies the context for toasts and dialogs, the options list binding and openContentScreen.
     */
    lateinit var view: BottomSheetProductPicker
    lateinit var router: BottomSheetProductPicker

    var productDisposable: io.reactivex.disposables.Disposable? = null
    var statusDisposable: io.reactivex.disposables.Disposable? = null
    var artistDisposable: io.reactivex.disposables.Disposable? = null
    var syncDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Holds the add request; while it is non-null, checkUserAndLoad starts no second request.
     */
    var sourceDisposable: ad.l_2<*>? = null
    /**
     * Holds the remove request; while it is non-null, loadProductState starts no second request.
     */
    var historyDisposable: ad.l_2<*>? = null
    var tracksRequest: io.reactivex.Single<*>? = null
    var downloadRequest: io.reactivex.Single<*>? = null
    var removeDownloadRequest: io.reactivex.Single<*>? = null
    /**
     * Holds the owner check; while it is non-null, verifyPublicOwner sends no second fetch.
     */
    var playlistDisposable: ad.l_2<*>? = null
    var clearVotesRequest: io.reactivex.Single<*>? = null
    var markPlayedRequest: io.reactivex.Single<*>? = null
    var unmarkPlayedRequest: io.reactivex.Single<*>? = null
    var productDetailsRequest: io.reactivex.Single<*>? = null
    /** The playlist-details request the rename option starts; set while it is in flight. */
    var pendingRequest: io.reactivex.Single<*>? = null
    /** The picked item's type, under the name the option handlers read. */
    val type: ItemType? get() = productPickerType
    /** The playlist calls (details for renaming, cover upload). */
    val appManager: com.galraro.data.playlist.PlaylistRepository get() = facade.playlistRepository

    /** The share option: the product's share sheet opens, as the product screens open it. */
    fun shareProduct() {
        product?.let { app.bottomsheet.StoryShareDialog(view.context, it, null).show() }
    }
    var removeDisposable: ad.l_2<*>? = null
    var visibilityDisposable: ad.l_2<*>? = null
    /**
     * Holds the visibility request; while it is non-null, changeVisibility returns without a new
     * call.
     */
    var downloadDisposable: ad.l_2<*>? = null
    var deleteDisposable: ad.l_2<*>? = null
    var playlistOwnerDisposable: ad.l_2<*>? = null
    /**
     * Play-count request that restoreState starts for track types when track downloads are
     * enabled.
     */
    var trackStatusDisposable: io.reactivex.disposables.Disposable? = null
    private var mixDisposable: io.reactivex.disposables.Disposable? = null
    private var downloadInfoDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Cancels the seven fields typed as Disposable; each field keeps its reference after disposal,
     * and the request fields of other types are not touched here.
     */
    fun dispose() {
        productDisposable?.let { it.dispose() }
        statusDisposable?.let { it.dispose() }
        artistDisposable?.let { it.dispose() }
        syncDisposable?.let { it.dispose() }
        trackStatusDisposable?.let { it.dispose() }
        mixDisposable?.let { it.dispose() }
        downloadInfoDisposable?.let { it.dispose() }
    }

    /**
     * Both lifecycle hooks do nothing, so subscriptions outlive pause and resume and end only
     * through dispose.
     */
    override fun onPause() {

    }

    override fun onResume() {

    }

    /**
     * Adds, follows or favourites the product, but first checks login when settings.requiresLogin
     * is set.
     */
    fun checkUserAndLoad() {

        if (settings.requiresLogin) {

            val user = facade.userRepository.currentUser

            // Reads as `user == null || (no logins && !isSubProfile)`: a sub-profile with no
            // logins passes, while a user with no logins who is not a sub-profile is sent to
            // openContentScreen(false) and nothing is requested.
            if (user == null || user.logins.isNullOrEmpty() && !user.isSubProfile) {
                view.openContentScreen(false)
                return
            }

        }

        if (sourceDisposable == null) {

            // Both must already be set; a null product or type throws here.
            val id = product!!.id
            val type = productPickerType!!

            // Types 5..9 are playlist kinds, 10..20 track kinds
            val single: io.reactivex.Single<*> = when (type.ordinal) {
                2 -> facade.audiobookRepository.favourite(id)
                0 -> facade.albumRepository.observeAlbum(id)
                4 -> facade.stationRepository.addCount(id)
                1 -> facade.artistRepository.followArtist(id)
                // The playlist add is chained with PlaylistFunction code 0, while loadProductState
                // uses code 3 for the remove.
                5, 7, 8, 9, 6 -> {
                    val playlistRepository = facade.playlistRepository
                    val added = playlistRepository.playlistApi.addToCollection(id)
                    ad.h_2(added, PlaylistFunction(playlistRepository, 0), 2)
                }
                // Track ordinals split into two groups: these call addToCollection directly, while
                // 11, 15, 18, 19 and 20 go through TrackRepositoryDefaults.
                10, 12, 13, 14, 16, 17 -> facade.trackRepository.addToCollection(id, false, true)
                11, 15, 18, 19, 20 -> TrackRepositoryDefaults.addToCollection(facade.trackRepository, id, true)
                21 -> facade.profileRepository.follow(id)
                22 -> facade.podcastRepository.fetchCount(id)
                else -> app.helpers.CommonHelpers.failedSingle<Any>("This product type does not support this api")
            }

            // Every type's request is chained with FacadeFunction code 0. The request is stored
            // before subscribing, so the guard above holds from the moment it starts.
            val disposable = ViewUtils.applySchedulers(ad.h_2(single, FacadeFunction(facade, 0), 2))
            sourceDisposable = disposable
            // Not disposed with the sheet: picking this option closes the sheet at once, and the
            // add must still reach the server and report back.
            ViewUtils.subscribe(
                disposable,
                PresenterCallback(this, 23),
                PresenterCallback(this, 24)
            )
        }
    }

    /**
     * Load the bottom sheet product. If we already have a product,
     * then no need for this now.
     */
    override fun restoreState(state: Bundle?) {

        // A null bundle does nothing: no reload and no status queries.
        if (state != null) {

            // getInt yields 0 when the key is missing, so a bundle without it requests product id
            // 0.
            val productId = state.getInt("product_id")
            hasCollectionStatus = state.getBoolean("have_collection_status", false)
            hasArtistStationStatus =
                state.getBoolean("have_artist_station_status", false)

            if (product == null) {
                // The type is not read from the bundle; it must be set before restoreState runs.
                val type = productPickerType!!
                val podcastRepository = facade.podcastRepository
                val audiobookRepository = facade.audiobookRepository
                // Unlike the add and remove calls, this reload also covers ordinal 3 (chapter) and
                // ordinals 23 and 24 (loadPodcast).
                val single: io.reactivex.Single<*> = when (type.ordinal) {
                    0 -> facade.albumRepository.getAlbum(productId)
                    4 -> StationRepositoryDefaults.getStation(facade.stationRepository, productId)
                    1 -> ArtistRepositoryDefaults.getArtist(facade.artistRepository, productId)
                    5, 7, 8, 9, 6 -> facade.playlistRepository.getPlaylist(productId, false)
                    10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> facade.trackRepository.getTrack(productId)
                    21 -> facade.profileRepository.getProfileById(productId)
                    22 -> {
                        // The podcast is built in two chained steps from Single.just(false), with
                        // PodcastFunction codes 2 and then 0.
                        val initial = io.reactivex.Single.just(false)
                        val first = ad.j(initial, PodcastFunction(podcastRepository, productId, 2), 0)
                        ad.j(first, PodcastFunction(podcastRepository, productId, 0), 2)
                    }
                    23, 24 -> podcastRepository.loadPodcast(productId)
                    2 -> {
                        // Built like the podcast but with AudiobookFunction, and the result is
                        // then combined with localRepository.
                        val initial = io.reactivex.Single.just(false)
                        val first = ad.j(initial, AudiobookFunction(audiobookRepository, productId, 2), 0)
                        combineWith(
                            ad.j(first, AudiobookFunction(audiobookRepository, productId, 0), 2),
                            facade.localRepository
                        )
                    }
                    3 -> {
                        // The chapter's state is chained with ChapterFunction code 0 and then
                        // FacadeFunction code 1.
                        val chapter = audiobookRepository.observeAudiobookState(productId)
                        val withAudiobook = ad.j(chapter, ChapterFunction(facade, 0), 0)
                        ad.j(withAudiobook, FacadeFunction(facade, 1), 0)
                    }
                    else -> app.helpers.CommonHelpers.failedSingle<Any>("This product type does not support this api")
                }
                // Every branch is mapped through PRODUCT_MAPPER, so both callbacks receive the
                // same shape whatever the type; the stored disposable lets dispose cancel the
                // reload.
                productDisposable = ViewUtils.subscribe(
                    ViewUtils.applySchedulers(single.map(FacadeMappers.PRODUCT_MAPPER)),
                    ProductSheetFetchCallback(this, 2),
                    ProductSheetFetchCallback(this, 8)
                )
            } else {
                loadStatuses()
                // `== true` is needed because a null type gives a null result here, which counts
                // as false.
                if (productPickerType?.isTrackItemType() == true && settings.trackDownloadsEnabled) {
                    val id = product!!.id
                    trackStatusDisposable = ViewUtils.subscribe(
                        ViewUtils.applySchedulers(facade.trackRepository.getGlobalPlayCount(id)),
                        PresenterCallback(this, 20),
                        PresenterCallback(this, 22)
                    )
                }
            }
        }

    }

    /**
     * Starts each status query independently and stores each in its own field, so the queries run
     * side by side and dispose can cancel them.
     */
    fun loadStatuses() {

        if (!hasCollectionStatus) {

            // A missing product throws here only when the collection status is still unknown.
            val id = product!!.id
            val type = productPickerType!!
            val single: io.reactivex.Single<*> = when (type.ordinal) {
                2 -> facade.audiobookRepository.checkFavourited(id)
                0 -> facade.albumRepository.isAlbumFavourited(id)
                4 -> facade.stationRepository.isFavourited(id)
                1 -> facade.artistRepository.isFollowingArtist(id)
                5, 7, 8, 9, 6 -> facade.playlistRepository.isFavourited(id)
                // A single status call covers all eleven track ordinals, unlike add and remove,
                // which split them into two groups.
                10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20 -> facade.trackRepository.getCollectionStatus(id)
                21 -> facade.profileRepository.isFollowing(id)
                22 -> facade.podcastRepository.isPodcastFavourited(id)
                else -> app.helpers.CommonHelpers.failedSingle<Any>("This product type does not support this api")
            }
            statusDisposable = ViewUtils.subscribe(
                ViewUtils.applySchedulers(single),
                PresenterCallback(this, 5),
                PresenterCallback(this, 6)
            )
        }

        // Only the ARTIST type asks for station status, and only once the flag from the saved
        // state is false.
        if (hasArtistStationStatus.not() && productPickerType == ItemType.ARTIST) {
            val id = product!!.id
            artistDisposable = ViewUtils.subscribe(
                ViewUtils.applySchedulers(
                    facade.artistRepository.getArtistStationStatus(id).map(ArtistStatusMapper(facade, 0))
                ),
                PresenterCallback(this, 16),
                PresenterCallback(this, 17)
            )
        }

        if (productPickerType == ItemType.MIX) {
            val id = product!!.id
            // The current user is fetched first, and the mix id is then applied through
            // FacadeIdFunction code 2.
            val user = UserFetcher.fetchUser(facade.userRepository, false, 3)
            // The returned disposable is stored, so dispose() cancels this request.
            mixDisposable = ViewUtils.subscribe(
                ViewUtils.applySchedulers(ad.j(user, FacadeIdFunction(facade, id, 2), 0)),
                PresenterCallback(this, 27),
                PresenterCallback(this, 28)
            )
        }

        if (productPickerType == ItemType.AUDIOBOOK) {
            // The cast throws if an AUDIOBOOK-typed product is not an Audiobook. The query runs
            // only when totalTime equals -1L.
            if ((product!! as Audiobook).totalTime == -1L) {
                val audiobook = product!! as Audiobook
                downloadInfoDisposable = ViewUtils.subscribe(
                    ViewUtils.applySchedulers(
                        combineWith(io.reactivex.Single.just(audiobook), facade.localRepository)
                    ),
                    PresenterCallback(this, 1),
                    PresenterCallback(this, 2)
                )
            }
        }

        val current = product
        // This block runs only when a product is set, so it never throws on a null product.
        if (current != null) {
            val id = current.id
            val type = productPickerType!!
            val localRepository = facade.localRepository
            val single: io.reactivex.Single<*> = when (type.ordinal) {
                0 -> localRepository.getSyncStatus(id, ProductType.ALBUM.value).map(FacadeMappers.ALBUM_SYNC)
                4 -> localRepository.getSyncStatus(id, ProductType.STATION.value).map(FacadeMappers.STATION_SYNC)
                5, 7, 8, 9, 6 -> localRepository.getSyncStatus(id, ProductType.PLAYLIST.value).map(FacadeMappers.PLAYLIST_SYNC)
                // For these track ordinals the query uses the fixed id -22 and hands the track id
                // to SongSyncMapper. Ordinals 11, 15, 18, 19 and 20 fall to the failing branch.
                10, 12, 13, 14, 16, 17 -> localRepository.getSyncStatus(-22, ProductType.SONGS.value).map(SongSyncMapper(id, 8))
                22 -> localRepository.getSyncStatus(id, ProductType.PODCAST.value).map(FacadeMappers.PODCAST_SYNC)
                2 -> localRepository.getSyncStatus(id, ProductType.AUDIOBOOK.value).map(FacadeMappers.AUDIOBOOK_SYNC)
                else -> app.helpers.CommonHelpers.failedSingle<Any>("This product type cannot check sync status")
            }
            syncDisposable = ViewUtils.subscribe(
                ViewUtils.applySchedulers(single),
                PresenterCallback(this, 9),
                PresenterCallback(this, 11)
            )
        }

        // A null token fails the `!= true` test below, so it counts as having no write rights.
        val token = facade.authRepository.getToken()

        // Without playlist write rights, hide the playlist editing options
        if (token?.hasPlaylistWriteRight != true) {
            val mAdapter =
                view.binding.optionsList.adapter as BottomSheetOptionsAdapter
            // The adapter's items are copied, the six editing options are removed, and the list is
            // set back. Removing an option that is not present changes nothing, so lists without
            // these options stay as they are.
            val op = mAdapter.items.toMutableList()
            op.remove(OptionType.ADD_TO_PLAYLIST)
            op.remove(OptionType.ADD_SONGS)
            op.remove(OptionType.ADD_VIDEOS)
            op.remove(OptionType.CHANGE_PLAYLIST_NAME)
            op.remove(OptionType.REMOVE_PLAYLIST)
            op.remove(OptionType.MAKE_PUBLIC)
            mAdapter.setItems(op)
        }

    }

    /**
     * Fetches the playlist to check its owner, but only for PLAYLIST_VERIFIED_PUBLIC_OWNER when
     * public playlists are enabled. Every other case dismisses the shared dialog and shows
     * product_not_found.
     */
    fun verifyPublicOwner() {
        if (!settings.publicPlaylistsDisabled && productPickerType == ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER) {
            val email = facade.userRepository.currentUser?.primaryEmail

            // A missing or blank primary email shows playlist_add_failed instead of fetching; both
            // paths then return before the not-found branch.
            if (!email.isNullOrBlank()) {
                if (playlistOwnerDisposable == null) {
                    val id = product!!.id
                    val disposable = ViewUtils.applySchedulers(
                        facade.playlistRepository.playlistApi.getPlaylist(id)
                    )
                    playlistOwnerDisposable = disposable
                    ViewUtils.subscribe(
                        disposable,
                        ProductSheetFetchCallback(this, 1),
                        ProductSheetFetchCallback(this, 3)
                    )
                }
            } else {
                view.context.showToast(R.string.playlist_add_failed, 0)
            }
            return
        }

        // The view is read before the shared dialog is dismissed and cleared, and its context then
        // shows the toast.
        val pickerView = view
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        pickerView.context.showToast(R.string.product_not_found, 0)
    }

    /**
     * Builds the remove-history request without subscribing to it, so the caller owns the
     * subscription. The parameter shadows the productPickerType field.
     */
    fun buildRemoveHistory(product: Product, productPickerType: ItemType): ad.l_2<*> {
        val localRepository = facade.localRepository
        val single: io.reactivex.Single<*> = when (productPickerType.ordinal) {
            0 -> localRepository.removeHistory(product.id, ProductType.ALBUM.value)
            4 -> localRepository.removeHistory(product.id, ProductType.STATION.value)
            1 -> localRepository.removeHistory(product.id, ProductType.ARTIST.value)
            5, 7, 8, 9, 6 -> localRepository.removeHistory(product.id, ProductType.PLAYLIST.value)
            // Only track ordinals 10 and 11 clear history this way. Ordinals 12 to 20 fall to the
            // failing branch.
            10, 11 -> AppExtensions.fromAction(HistoryAction(product.id, 8))
            22 -> localRepository.removeHistory(product.id, ProductType.PODCAST.value)
            23, 24 -> AppExtensions.fromAction(HistoryAction(product.id, 14))
            2 -> AppExtensions.fromAction(HistoryAction(product.id, 5))
            // The cast throws unless a chapter-typed product is an AudiobookChapter.
            3 -> AppExtensions.fromAction(ChapterHistoryAction(product as AudiobookChapter, 25))
            else -> app.helpers.CommonHelpers.failedSingle<Any>("Cannot remove history for this product")
        }
        return ViewUtils.applySchedulers(single)
    }

    /**
     * Chains getProductTracks with PresenterFunction code 28 and returns the request unsubscribed.
     */
    fun resolveProduct(id: Int, productPickerType: ItemType?): ad.l_2<*> {
        val single = facade.getProductTracks(id, productPickerType)
        return ViewUtils.applySchedulers(ad.h_2(single, PresenterFunction(this, 28), 1))
    }

    /**
     * Returns false when no user is signed in.
     */
    fun isSubProfile(): Boolean {
        val user = facade.userRepository.currentUser
        return user != null && user.isSubProfile
    }

    /**
     * Flips the playlist's public flag. Any type other than PLAYLIST_READ or
     * PLAYLIST_VERIFIED_PUBLIC_OWNER throws before any request starts.
     */
    fun changeVisibility() {
        when (productPickerType) {
            ItemType.PLAYLIST_READ, ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER -> {
            }
            else -> {
                throw IllegalStateException("This type does not support change visibility")
            }
        }
        if (visibilityDisposable == null) {
            val playlist = product as Playlist
            val id = playlist.id
            // A public playlist sends false and a private one sends true.
            val makePublic = !playlist.isPublic
            val disposable = ViewUtils.applySchedulers(facade.playlistRepository.setPlaylistPublic(id, makePublic))
            visibilityDisposable = disposable
            ViewUtils.subscribe(
                disposable,
                PresenterCallback(this, 7),
                PresenterCallback(this, 8)
            )
        }
    }

    /**
     * The removal counterpart of checkUserAndLoad: unfavourite, unfollow or remove from
     * collection, chosen by ordinal. Unlike checkUserAndLoad, it has no login check.
     */
    fun loadProductState() {

        if (historyDisposable == null) {

            val id = product!!.id
            val type = productPickerType!!
            val single: io.reactivex.Single<*> = when (type.ordinal) {
                2 -> facade.audiobookRepository.unfavourite(id)
                0 -> facade.albumRepository.updateAlbumCount(id)
                4 -> facade.stationRepository.removeCount(id)
                1 -> facade.artistRepository.unfollowArtist(id)
                5, 7, 8, 9, 6 -> {
                    val playlistRepository = facade.playlistRepository
                    val removed = playlistRepository.playlistApi.removeFromCollection(id)
                    // The playlist removal is chained with PlaylistFunction code 3.
                    ad.h_2(removed, PlaylistFunction(playlistRepository, 3), 2)
                }
                10, 12, 13, 14, 16, 17 -> facade.trackRepository.removeFromCollection(id, false, true)
                11, 15, 18, 19, 20 -> TrackRepositoryDefaults.removeFromCollection(facade.trackRepository, id, true)
                21 -> facade.profileRepository.unfollow(id)
                // Podcasts call refreshPodcast here, while the add path calls fetchCount.
                22 -> facade.podcastRepository.refreshPodcast(id)
                else -> app.helpers.CommonHelpers.failedSingle<Any>("This product type does not support this api")
            }

            val disposable = ViewUtils.applySchedulers(single)
            historyDisposable = disposable
            ViewUtils.subscribe(
                disposable,
                PresenterCallback(this, 10),
                PresenterCallback(this, 21)
            )
        }
    }

    companion object {
        /**
         * JvmField makes the two lists plain static fields for Java callers. REMOVE_DOWNLOAD
         * appears in both lists.
         */
        @JvmField
        val QUEUE_OPTIONS: List<OptionType> = listOf(
            OptionType.ADD_TO_QUEUE,
            OptionType.PLAY_NEXT,
            OptionType.REMOVE_FROM_QUEUE,
            OptionType.REMOVE_DOWNLOAD
        )

        @JvmField
        val DOWNLOAD_OPTIONS: List<OptionType> = listOf(
            OptionType.DOWNLOAD,
            OptionType.DOWNLOAD_IN_PROGRESS,
            OptionType.REMOVE_DOWNLOAD
        )
    }
}
