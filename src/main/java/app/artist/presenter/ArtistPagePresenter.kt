/*
 * Builds one RxJava Single per section of an artist page in onCreate, from the artist passed in
 * the arguments, and keeps each in a source field paired with a Disposable field. Nothing is
 * requested at creation. onResume subscribes every source that is non-null, giving each a pair of
 * ProductListCallback objects that differ only by their code. onPause disposes those subscriptions
 * without clearing the sources, so the next resume subscribes them again. view must be assigned
 * before onCreate, because onCreate writes to its binding.
 */
package app.artist.presenter

import io.reactivex.disposables.Disposable

import android.os.Build
import android.os.Bundle
import app.galsalin.AppConfig
import app.artist.ArtistActionCoroutine
import app.artist.ArtistOverviewView
import app.sync2.ArtistTrackCacheLoader
import app.sync2.CatalogMapper
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserRepository
import com.galraro.presentation.album.view.AlbumActivity
import app.podcast.presenter.BundleCompat
import app.helpers.IntegerFunction
import app.helpers.ViewUtils
import app.intent.AlbumAction
import app.lifecycle.Presenter
import otp.presenter.TrackMapper
import app.network.ArtistReleaseType
import playback.ResultKt
import io.reactivex.Single

class ArtistPagePresenter(val facade: ArtistTrackCacheLoader, val config: AppConfig) : Presenter {
    var profileSubscription: Disposable? = null
    var contentSource: Single<*>? = null
    var contentSubscription: Disposable? = null
    var contentLoadSource: Single<*>? = null
    var contentLoadSubscription: Disposable? = null
    var artist: Artist? = null
    var station: Station? = null
    var tracks: List<*>? = null
    var relatedTracks: List<*>? = null
    var autoPlay = false
    lateinit var view: ArtistOverviewView
    lateinit var router: ArtistOverviewView
    var topTracksSource: Single<*>? = null
    var topTracksSubscription: Disposable? = null
    var albumsSource: Single<*>? = null
    var albumsSubscription: Disposable? = null
    var followersSource: Single<*>? = null
    var followersSubscription: Disposable? = null
    var videosSource: Single<*>? = null
    var videosSubscription: Disposable? = null
    var videoSource: Single<*>? = null
    var videoSubscription: Disposable? = null
    var relatedSource: Single<*>? = null
    var relatedSubscription: Disposable? = null
    var navigationSource: Single<*>? = null
    var navigationSubscription: Disposable? = null
    var profileSource: Single<*>? = null
    /**
     * Read when loadAlbums and loadVideos are called and passed into the repository call at that
     * moment, so changing them later does not affect a Single already built.
     */
    var albumPage: Int = 1
    var videoPage: Int = 1
    val albums = ArrayList<Any>()
    val videos = ArrayList<Any>()

    /** The page's dependencies answer whether the current user is subscribed. */
    val subscriptionManager: ArtistTrackCacheLoader get() = facade
    override fun onDestroy() {}

    /**
     * Requests one page of ten new releases at the current albumPage. onCreate uses it for
     * navigationSource only when album navigation is allowed.
     */
    fun loadAlbums(artist: Artist): Single<*> {
        return ViewUtils.applySchedulers(
            facade.artistRepository
                .fetchArtistAlbums(artist.id, ArtistReleaseType.NEW_RELEASE, albumPage, 10),
        )
    }

    // Activity/screen lifecycle
    override fun onCreate(args: Bundle?) {
        // Without arguments no source is built, and the shuffle-right dimming at the end is
        // skipped as well.
        if (args == null) {
            return
        }
        // On API 34 and later the artist is read through BundleCompat.getArtist, and earlier
        // releases use getParcelable on the "artist" key. A missing artist leaves every source
        // null, so onResume subscribes nothing.
        artist =
            if (Build.VERSION.SDK_INT >= 34) {
                BundleCompat.getArtist(args)
            } else {
                args.getParcelable("artist")
            }
        autoPlay = args.getBoolean("auto_play")
        artist?.let { currentArtist ->
            val displayName = currentArtist.getDisplayName(view.context)
            val binding = view.binding
            // The title resource is picked by the view's config flag and formatted with the
            // artist's display name.
            binding.middleTitle.text =
                view.context.getString(
                    if (view.config.useAlternateArtistTitle) 2131952305 else 2131952433,
                    displayName,
                )
            // The two button styles use different loaders and click actions, and startStation
            // repeats this same split.
            if (!view.config.useImageButton) {
                ViewUtils.show(binding.loaderTwo, null)
                binding.shareButton.apply {
                    text = ""
                    ViewUtils.onClick(
                        this,
                        ArtistActionCoroutine(view, null, 15),
                    )
                }
            } else {
                ViewUtils.show(binding.loaderFour, null)
                binding.posterImage.apply {
                    ViewUtils.show(this, null)
                    ViewUtils.onClick(
                        this,
                        ArtistActionCoroutine(view, null, 16),
                    )
                }
            }
            // Sources are only assembled here. No request is made until onResume subscribes them.
            topTracksSource = ViewUtils.applySchedulers(facade.loadPopularTracks(currentArtist.id))
            // Despite its name, this holds the first page of up to 25 audio tracks from
            // getArtistTrackList, mapped through TrackMapper.
            albumsSource =
                ViewUtils.applySchedulers(
                    facade.artistRepository
                        .getArtistTrackList(
                            currentArtist.id,
                            1,
                            25,
                            TrackRequestType.AUDIO,
                            ArtistReleaseType.NEW_RELEASE,
                            30,
                        ).map(TrackMapper(facade, 22)),
                )
            // The artist's station list is mapped through IntegerFunction with the current user's
            // contentTier, which is null when there is no current user, and becomes videosSource.
            val releaseTierSource =
                facade.stationRepository.getArtistStations(currentArtist.id)
            videosSource =
                ViewUtils.applySchedulers(
                    releaseTierSource.map(
                        IntegerFunction(
                            0,
                            (facade.userRepository as UserRepository).currentUser?.contentTier,
                        ),
                    ),
                )
            // Uses videoPage as it is now, so this is page 1 unless videoPage was changed before
            // onCreate.
            videoSource = loadVideos(currentArtist)
            relatedSource = ViewUtils.applySchedulers(facade.artistRepository.fetchRelatedArtists(currentArtist.id))
            // A null settings object counts as not allowed, because null == true is false. In that
            // case navigationSource and profileSource stay null and onResume skips them.
            if ((facade.userRepository as UserRepository).settings?.allowAlbumNavigation == true) {
                navigationSource = loadAlbums(currentArtist)
                profileSource =
                    ViewUtils.applySchedulers(
                        facade.artistRepository.fetchArtistTracks(
                            currentArtist.id,
                            ArtistReleaseType.NEW_RELEASE,
                        ),
                    )
            }
            // An artist that already carries content is rendered at once without a request.
            // Otherwise the content is fetched, and it appears only after onResume subscribes
            // contentLoadSource.
            if (currentArtist.content == null) {
                contentLoadSource =
                    ViewUtils.applySchedulers(
                        facade.artistRepository
                            .getContent(
                                currentArtist.id,
                            ).map(
                                CatalogMapper.contentEmbedded,
                            ),
                    )
            } else {
                view.binding.contentView.renderContent(currentArtist.content!!)
            }
        }
        // Without the shuffle right the share button is dimmed to half opacity. playTracks makes
        // the same check before playing.
        if (!facade.hasArtistShuffleRight()) {
            view.binding.shareButton.alpha = 0.5f
        }
    }

    /**
     * Returns null when onCreate built no navigation source, and onResume stores that null as is.
     */
    fun subscribeNavigation(): Disposable? =
        navigationSource?.let {
            ViewUtils.subscribe(
                it,
                ProductListCallback(this, 3),
                ProductListCallback(this, 4),
            )
        }

    /**
     * Same shape as the track request in onCreate, but for video tracks, ten per page at the
     * current videoPage, with null where onCreate passes 30.
     */
    fun loadVideos(artistEntity: Artist): Single<*> =
        ViewUtils.applySchedulers(
            facade.artistRepository.getArtistTrackList(
                artistEntity.id,
                videoPage,
                10,
                TrackRequestType.VIDEO,
                ArtistReleaseType.NEW_RELEASE,
                null,
            ),
        )

    fun subscribeVideos(): Disposable? =
        videoSource?.let {
            ViewUtils.subscribe(
                it,
                ProductListCallback(this, 9),
                ProductListCallback(this, 11),
            )
        }

    /**
     * Opens AlbumActivity from router's context rather than view's, with an AlbumAction wrapping
     * the chosen album.
     */
    fun openAlbum(albumEntity: Album) {
        ViewUtils.startActivity(
            router.context,
            AlbumActivity::class,
            AlbumAction(albumEntity, 5),
            2,
        )
    }

    /**
     * A station that is already loaded is played at once and the media controls refreshed.
     * Otherwise a lookup starts only when the artist is known and none is pending, that is when
     * followersSource is null. Repeated calls while followersSource is set do nothing.
     */
    fun startStation() {
        this.station?.let {
            view.playStation(it)
            view.updateMediaControls()
        } ?: run {
            if (followersSource == null) {
                artist?.let {
                    val binding = view.binding
                    if (!view.config.useImageButton) {
                        ViewUtils.show(binding.loaderTwo, null)
                        binding.shareButton.text = ""
                    } else {
                        ViewUtils.show(binding.loaderFour, null)
                        ViewUtils.show(binding.posterImage, null)
                    }
                    // The lookup is kept in followersSource, so while the field stays set onResume
                    // subscribes it again with the same codes 10 and 12.
                    followersSource =
                        ViewUtils.applySchedulers(
                            facade.stationRepository
                                .findStation(
                                    it.id,
                                ).map(IntegerFunction(0, (facade.userRepository as UserRepository).currentUser?.contentTier)),
                        )
                    // Subscribed at once instead of waiting for onResume, so the lookup starts
                    // while the page is visible.
                    followersSubscription =
                        ViewUtils.subscribe(
                            followersSource!!,
                            ProductListCallback(this, 10),
                            ProductListCallback(this, 12),
                        )
                }
            }
        }
    }

    /**
     * Only tracks whose allowStream is true are played. Nothing happens when tracks is null or
     * none are streamable. artist must be non-null whenever streamable tracks are present, or the
     * !! below throws. Without the shuffle right the view is told to show the content-or-upgrade
     * state instead.
     */
    fun playTracks() {
        if (facade.hasArtistShuffleRight()) {
            tracks?.let {
                val playable = it.filter { track -> (track as Track).allowStream }
                if (playable.isNotEmpty()) {
                    ResultKt.playArtist(
                        view,
                        artist!!,
                        playable,
                        null,
                        config.playOption,
                        config.queueOption,
                        4,
                    )
                }
            }
        } else {
            view.showContentOrUpgrade(false)
        }
    }

    /**
     * Disposes each subscription but keeps the references, and onResume overwrites each one with a
     * fresh subscription.
     */
    override fun onPause() {
        topTracksSubscription?.let { it.dispose() }
        albumsSubscription?.let { it.dispose() }
        followersSubscription?.let { it.dispose() }
        relatedSubscription?.let { it.dispose() }
        videosSubscription?.let { it.dispose() }
        videoSubscription?.let { it.dispose() }
        navigationSubscription?.let { it.dispose() }
        profileSubscription?.let { it.dispose() }
        contentSubscription?.let { it.dispose() }
        contentLoadSubscription?.let { it.dispose() }
    }

    /**
     * Subscribes each source that is still set, in a fixed order. A null source leaves its
     * subscription field null.
     */
    override fun onResume() {
        topTracksSubscription =
            topTracksSource?.let {
                ViewUtils.subscribe(
                    it,
                    ProductListCallback(this, 5),
                    ProductListCallback(this, 6),
                )
            }
        albumsSubscription =
            albumsSource?.let {
                ViewUtils.subscribe(
                    it,
                    ProductListCallback(this, 19),
                    ProductListCallback(this, 0),
                )
            }
        followersSubscription =
            followersSource?.let {
                ViewUtils.subscribe(
                    it,
                    ProductListCallback(this, 10),
                    ProductListCallback(this, 12),
                )
            }
        relatedSubscription =
            relatedSource?.let {
                ViewUtils.subscribe(
                    it,
                    ProductListCallback(this, 1),
                    ProductListCallback(this, 2),
                )
            }
        videosSubscription =
            videosSource?.let {
                ViewUtils.subscribe(
                    it,
                    ProductListCallback(this, 17),
                    ProductListCallback(this, 18),
                )
            }
        videoSubscription = subscribeVideos()
        navigationSubscription = subscribeNavigation()
        profileSubscription =
            profileSource?.let {
                ViewUtils.subscribe(
                    it,
                    ProductListCallback(this, 7),
                    ProductListCallback(this, 8),
                )
            }
        contentSubscription =
            contentSource?.let {
                ViewUtils.subscribe(
                    it,
                    ProductListCallback(this, 15),
                    ProductListCallback(this, 16),
                )
            }
        contentLoadSubscription =
            contentLoadSource?.let {
                ViewUtils.subscribe(
                    it,
                    ProductListCallback(this, 13),
                    ProductListCallback(this, 14),
                )
            }
    }
}
