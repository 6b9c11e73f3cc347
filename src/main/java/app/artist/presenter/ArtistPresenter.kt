/*
 * Drives the artist screen. onCreate reads either a parcelled Artist or an artist id from the
 * saved bundle and only builds request sources. onResume subscribes to whichever sources are held,
 * and onPause disposes the subscriptions but keeps the sources, so a request cut off by a pause is
 * subscribed again on the next resume. One-shot requests clear their source when they finish, and
 * a non-null source doubles as the busy flag for following, release tracks and the queue. Albums
 * build up in items page by page, and view must be assigned before onCreate runs.
 */
package app.artist.presenter

import ad.l_2
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.list.ActionHeaderAdapter
import app.galsalin.AppConfig
import app.analytics.AnalyticsTracker
import app.auth.dialog.UpgradeDialog
import app.helpers.ViewUtils
import app.helpers.applySchedulers
import app.intent.AlbumAction
import com.galraro.presentation.album.view.AlbumActivity
import app.helpers.safeSubscribe
import app.helpers.showErrorDialog
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.sync2.ArtistDataSource
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.download.model.SortOption
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.presentation.artist.view.HPArtistActivity


/**
 * Albums asked for per page by loadProducts; when fullPage is set, 99 are asked for instead.
 */
private const val PAGING_LIMIT = 12

class ArtistPresenter(val facade: ArtistDataSource, private val analytics: AnalyticsTracker,
    private val config: AppConfig) : Presenter {
    /**
     * view is used for binding, dialogs and the list adapters; router is used only to start the
     * album activity.
     */
    lateinit var view: HPArtistActivity
    lateinit var router: HPArtistActivity
    /**
     * Local follow state, flipped by toggleFollow as soon as a toggle starts, before the request
     * answers.
     */
    var following = false
    /**
     * Album whose tracks loadReleaseTracks fetches; playAll sets it, and loadReleaseTracks reads
     * it with !!, so it must be set first.
     */
    var album: Album? = null
    var artist: Artist? = null
    /**
     * Every album loaded so far, in arrival order; sortItems returns sorted copies and leaves this
     * list as it is.
     */
    val items = ArrayList<Album>()
    /**
     * Next page to request: it starts at 1, rises after each successful page and is reset by
     * reloadProducts.
     */
    var page = 1
    var sortOption = SortOption.DATE_DESCENDING

    /**
     * Each source is kept across onPause so onResume can subscribe to it again, while its paired
     * subscription is the part disposed in onPause.
     */
    var artistByIdSource: l_2<Artist>? = null
    private var artistByIdSubscription: io.reactivex.disposables.Disposable? = null
    var productsSource: l_2<List<Album>>? = null
    var productsSubscription: io.reactivex.disposables.Disposable? = null
    var artistSource: l_2<*>? = null
    var artistSourceSubscription: io.reactivex.disposables.Disposable? = null
    var followSource: l_2<*>? = null
    private var followSubscription: io.reactivex.disposables.Disposable? = null
    var releaseTracksSource: l_2<*>? = null
    private var releaseTracksSubscription: io.reactivex.disposables.Disposable? = null
    var contentSource: l_2<*>? = null
    var contentSubscription: io.reactivex.disposables.Disposable? = null

    override fun onResume() {
        // Once the artist arrives, its source is dropped so later resumes do not load it again,
        // and bindLoadedArtist starts the album and content requests.
        artistByIdSubscription = artistByIdSource?.safeSubscribe({ artistByIdSource = null; bindLoadedArtist(it) }, {})
        productsSubscription = subscribeProducts()
        // artistSource is never cleared, so every resume subscribes again and refreshes artist.
        artistSourceSubscription = artistSource?.safeSubscribe({ artist = it as Artist }, {})
        // A pending toggle has already flipped following, so a failed toggle rolls the follow
        // state back to what it was when the request began.
        val wasFollowing = !following
        // Clearing followSource on either outcome ends the busy state that toggleFollow checks
        // before starting another toggle.
        followSubscription = followSource?.safeSubscribe({ followSource = null }, {
            followSource = null
            following = wasFollowing
            view.setFavorite(wasFollowing)
        })
        releaseTracksSubscription =
            releaseTracksSource?.safeSubscribe({ releaseTracksSource = null }, { releaseTracksSource = null })
        // contentSource stays set after success, so the content area is shown again from a later
        // resume as well.
        contentSubscription = contentSource?.safeSubscribe({ artist = it as Artist;view.setContentVisible(true) }, {})
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // With no saved bundle nothing is loaded; the "artist" key is checked before "artist_id",
        // and a bundle with neither shows the error dialog, whose callback finishes the activity.
        savedInstanceState?.let {
            when {
                it.containsKey("artist") -> {
                    // From API 34 the typed getParcelable is used, older versions use the untyped
                    // call; a missing entry gives null and skips the block below.
                    artist = (if (Build.VERSION.SDK_INT >= 34) it.getParcelable("artist", Artist::class.java)
                        else it.getParcelable<Parcelable>("artist")) as Artist?
                    artist?.let {
                        view.bindArtist(it)
                        // Sources are only built here; the subscriptions happen in onResume, which
                        // runs after onCreate.
                        artistSource = facade.fetchArtistStream(it).applySchedulers()
                        productsSource = loadProducts(it)
                        // Content already carried in the parcel is shown at once; otherwise it is
                        // fetched and the content area appears when it arrives.
                        if (artist?.content == null) {
                            contentSource = facade.getArtistContent(it.id).applySchedulers()
                        } else {
                            view.setContentVisible(true)

                        }
                    }
                }
                it.containsKey("artist_id") -> {
                    val artistId = it.getInt("artist_id")
                    artistByIdSource = facade.getArtistById(artistId).applySchedulers()
                }
                else -> view.showErrorDialog { view.finish() }
            }
        }
    }

    /**
     * Returns null when no album request is pending. On success the page is appended, page
     * advances and the source is cleared so a resume cannot append it twice; on error the source
     * stays, so the next resume tries again.
     */
    fun subscribeProducts(): io.reactivex.disposables.Disposable? =
        productsSource?.safeSubscribe({ items.addAll(it); page++; productsSource = null }, {})

    /**
     * Runs inside onResume's id subscription, so unlike onCreate it subscribes to the album and
     * content requests itself.
     */
    private fun bindLoadedArtist(loaded: Artist) {
        artist = loaded
        view.bindArtist(loaded)
        productsSource = loadProducts(loaded)
        productsSubscription = subscribeProducts()
        if (loaded.content == null) {
            contentSource = facade.getArtistContent(loaded.id).applySchedulers()
            contentSubscription = contentSource?.safeSubscribe({ artist = it as Artist;view.setContentVisible(true) }, {})
        } else {
            view.setContentVisible(true)
        }
    }

    private lateinit var activity: HPArtistActivity

    /**
     * Only subscriptions are disposed; the sources remain for the next onResume.
     */
    override fun onPause() {
        artistByIdSubscription?.dispose()
        productsSubscription?.dispose()
        artistSourceSubscription?.dispose()
        followSubscription?.dispose()
        releaseTracksSubscription?.dispose()
        contentSubscription?.dispose()
    }

    override fun onDestroy() {
        // The queue request is disposed only here, so it keeps running through a pause.
        queueTracksSubscription?.dispose()
    }

    var fullPage = false

    var loaded = false

    /**
     * For example, page 3 without fullPage asks for the third page of 12 albums, in the order of
     * the current sortOption.
     */
    fun loadProducts(artist: Artist): l_2<List<Album>> {
        return facade.getArtistProducts(artist, sortOption.productSortType, page,
                if (fullPage) 99 else PAGING_LIMIT).applySchedulers()
    }

    /**
     * DATE_DESCENDING puts the newest original release first; every other option sorts by name
     * ascending.
     */
    fun sortItems(sort: SortOption) = when (sort) {
        SortOption.DATE_DESCENDING -> items.sortedByDescending { it.primaryRelease.originalReleaseDate }
        else -> items.sortedBy { it.name }
    }

    /**
     * Does nothing while a release-track request is pending; the source is cleared on success or
     * failure, so a later call can start a new one.
     */
    fun loadReleaseTracks() = when (releaseTracksSource) {
        null -> {
            val source = facade.albumRepository
                    .getReleaseTracks(album!!.primaryRelease.id, TrackRequestType.AUDIO).applySchedulers()
            releaseTracksSource = source
            releaseTracksSubscription =
                source.safeSubscribe({ releaseTracksSource = null }, { releaseTracksSource = null })
        }
        else -> Unit
    }

    fun reloadProducts() {
        artist?.let {
            // The cast throws if the recycler's adapter is not a ConcatAdapter.
            val concatAdapter = view.binding.recycler.adapter as ConcatAdapter
            val adapters = concatAdapter.adapters
            // Put the loading row back if it is no longer shown
            if (adapters.none { it is ActionHeaderAdapter }) {
                // The adapter at index 1 is swapped for the loading adapter, so at least two
                // adapters must be present or this index throws.
                concatAdapter.removeAdapter(concatAdapter.adapters[1])
                concatAdapter.addAdapter(view.loadingAdapter)
            }
            // The running page request is disposed before items is cleared, so a late page from
            // the old sort cannot be appended to the fresh list.
            productsSubscription?.dispose()
            items.clear()
            page = 1
            productsSource = loadProducts(it)
            productsSubscription = subscribeProducts()
        }
    }

    fun toggleFollow() {
        if (config.requireLoginToFollow) {
            val user = facade.userRepository.currentUser
            // Read as null user, or no logins and not a sub-profile: a sub-profile passes even
            // without logins.
            if (user == null || user.logins.isNullOrEmpty() && !user.isSubProfile) {
                UpgradeDialog(view, false).show()
                return
            }
        }
        artist?.let {
            // A new toggle starts only when none is pending; a second tap meanwhile does not flip
            // state again but still sends the analytics below for the current state.
            followSource ?: run {
                followSource = facade.toggleArtistFavorite(it).applySchedulers()
                // Captured before the flip so a failed request restores the state the user saw
                // before tapping.
                val wasFollowing = following
                followSubscription =
                    followSource?.safeSubscribe({ followSource = null }, {
                        followSource = null
                        following = wasFollowing
                        view.setFavorite(wasFollowing)
                    })
                following = !following
                view.setFavorite(following)
            }
            // Events follow the state after the flip: a tap that makes following true sends the
            // follow event.
            if (following) {
                analytics.trackArtistFollow(it.id, it.name, it.translations)
                if (config.conversionTrackingEnabled) {
                    facade.sendFBEventForConversionTracking(true, it.name, it.translations)
                        .applySchedulers().subscribeBy()
                }
            } else {
                analytics.trackArtistUnfollow(it.id, it.name, it.translations)
                if (config.conversionTrackingEnabled) {
                    facade.sendFBEventForConversionTracking(false, it.name, it.translations)
                        .applySchedulers().subscribeBy()
                }
            }
        }
    }


    /** The artist's content (the header's info button), in the content dialog; without content nothing opens. */
    fun showArtistInfo() {
        artist?.content?.let { ads.ContentDialog(view, it).show() }
    }

    /** Opens the album tapped in the list. */
    fun openAlbum(item: Any?) {
        // Items that are not an Album are ignored.
        if (item is Album) ViewUtils.startActivity(router, AlbumActivity::class, init = AlbumAction(item, 0))
    }

    /** The list's loading row came into view: the next page of albums is asked for. */
    fun loadMore() {
        artist?.let {
            // A page request still running is dropped first; since page only advances on success,
            // the same page is asked for again.
            productsSubscription?.dispose()
            productsSource = loadProducts(it)
            productsSubscription = subscribeProducts()
        }
    }

    /**
     * Plays the artist's albums in the chosen order: the first album's tracks are loaded and
     * handed to the player with the albums after it (HPArtistCallback 1 and 2).
     */
    fun playAll() {
        // Returns when no albums are loaded or a release-track request is pending, because playAll
        // and loadReleaseTracks share releaseTracksSource and each blocks the other.
        val first = sortItems(sortOption).firstOrNull() ?: return
        if (releaseTracksSource != null) return
        album = first
        val source = facade.albumRepository
            .getReleaseTracks(first.primaryRelease.id, TrackRequestType.AUDIO).applySchedulers()
        releaseTracksSource = source
        releaseTracksSubscription = ViewUtils.subscribe(source, HPArtistCallback(this, 1), HPArtistCallback(this, 2))
    }

    /** The queue button's track request while it runs; a second tap meanwhile does nothing. */
    var queueTracksSource: io.reactivex.Single<List<com.galraro.data.track.model.Track>>? = null
    /**
     * Disposed only in onDestroy, not in onPause.
     */
    private var queueTracksSubscription: io.reactivex.disposables.Disposable? = null

    /**
     * The queue button: the tracks of the albums the screen lists, album by album in the shown
     * order, are added to the player's queue (ArtistQueueConnection), with the artist as their source.
     */
    fun addToQueue() {
        // Captured once so the service connection gets the artist as it was when the tap happened.
        val artist = artist ?: return
        val albums = sortItems(sortOption)
        if (albums.isEmpty() || queueTracksSource != null) return
        @Suppress("UNCHECKED_CAST")
        val source = io.reactivex.Observable.fromIterable(albums)
            .concatMapSingle { facade.albumRepository.getReleaseTracks(it.primaryRelease.id, TrackRequestType.AUDIO) }
            .toList()
            .map { lists -> lists.flatMap { it as List<com.galraro.data.track.model.Track> } }
        // Kept only as the busy flag; both outcomes below clear it.
        queueTracksSource = source
        queueTracksSubscription = source.applySchedulers().subscribeBy({ tracks ->
            queueTracksSource = null
            ViewUtils.bindService(view, com.galraro.service.music.MusicPlayerServiceImpl::class, ArtistQueueConnection(view, tracks, artist))
        }, {
            queueTracksSource = null
            ViewUtils.showToast(com.galraro.R.string.album_generic_error, view, 0)
        })
    }
}
