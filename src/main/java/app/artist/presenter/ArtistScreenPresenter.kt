/*
 * Drives an artist screen. onCreate builds the artist, follower-count and follow-state requests
 * from the launch arguments, onResume subscribes whichever are still set, and onPause disposes
 * them. ArtistResultHandler clears each source when its result arrives, so a later resume
 * subscribes only requests that have not answered. toggleFollow flips the follow state at once and
 * sends the change. share opens the story share sheet for the loaded artist.
 */
package app.artist.presenter

import io.reactivex.disposables.Disposable

import android.os.Build
import android.os.Bundle
import app.galsalin.AppConfig
import calls.ArtistById
import calls.ArtistCall
import app.fenririx.callbacks.ActivityActionFunction
import app.sync2.ArtistHintStore
import app.sync2.CatalogMapper
import com.galraro.data.artist.model.Artist
import com.galraro.presentation.artist.view.ArtistActivity
import app.podcast.presenter.BundleCompat
import app.helpers.ViewUtils
import app.lifecycle.Presenter
import app.bottomsheet.StoryShareDialog
import io.reactivex.Single
import app.analytics.AnalyticsTracker

class ArtistScreenPresenter(
    val facade: ArtistHintStore,
    val analytics: AnalyticsTracker,
    val config: AppConfig,
) : Presenter {
    var activityRef: ArtistActivity? = null
    lateinit var view: ArtistActivity
    lateinit var router: ArtistActivity
    var artistByIdSource: Single<*>? = null
    var artistByIdSubscription: Disposable? = null
    var artistSource: Single<*>? = null
    var artistSubscription: Disposable? = null
    var albumsSource: Single<*>? = null
    var albumsSubscription: Disposable? = null
    var followSource: Single<*>? = null
    var followSubscription: Disposable? = null
    var artist: Artist? = null
    /**
     * Current follow state. It is set from the follow-state result and flipped ahead of the
     * server's answer by toggleFollow.
     */
    var following: Boolean = false
    var autoPlay: Boolean = false

    override fun onDestroy() {}

    // Activity/screen lifecycle
    override fun onCreate(args: Bundle?) {
        // Without arguments nothing is loaded.
        if (args == null) {
            return
        }
        autoPlay = args.getBoolean("auto_play")
        // A parcelled artist takes precedence over artist_id. If the key is present but the artist
        // cannot be read, nothing is loaded.
        if (args.containsKey("artist")) {
            artist =
                if (Build.VERSION.SDK_INT >= 34) {
                    BundleCompat.getArtist(args)
                } else {
                    args.getParcelable("artist")
                }
            artist?.let { currentArtist ->
                view.showArtist(currentArtist, autoPlay)
                if (config.showFollowerCount) {
                    artistSource =
                        ViewUtils.applySchedulers(facade.artistRepository.getFollowerCount(currentArtist.id))
                }
                albumsSource =
                    ViewUtils.applySchedulers(facade.loadArtistFor(currentArtist))
            }
        } else if (args.containsKey("artist_id")) {
            // Loaded by id, the artist is shown later by ArtistResultHandler code 5, which also
            // starts the follower and follow-state requests.
            artistByIdSource = ViewUtils.applySchedulers(
                ArtistById.load(facade.artistRepository, args.getInt("artist_id"))
                    .map(CatalogMapper.artistContentEmbedded),
            )
        }
    }

    /** The artist's share sheet, as the screen's SHARE option opens it (nothing before the artist loads). */
    fun share() {
        artist?.let { StoryShareDialog(router, it, null).show() }
    }

    /**
     * A new request starts only when none is pending. The state flips and the favorite control
     * updates before the server answers, and ActivityActionFunction receives the value from before
     * the flip. Analytics fire on every call, even while a request is pending, using whatever
     * following holds at that moment.
     */
    fun toggleFollow() {
        artist?.let {
            if (followSource == null) {
                followSource =
                    ViewUtils.applySchedulers(
                        ad.j(
                            facade.loadArtistFor(it),
                            ArtistCall(25, facade, it),
                            0,
                        ),
                    )
                followSubscription =
                    ViewUtils.subscribe(
                        followSource!!,
                        ArtistResultHandler(this, 0),
                        ActivityActionFunction(this, following, 11),
                    )
                following = !following
                view.setFavorite(following)
            }
            if (following) {
                analytics.trackArtistFollow(it.id, it.name, it.translations)
            } else {
                analytics.trackArtistUnfollow(it.id, it.name, it.translations)
            }
        }
    }

    /**
     * Disposes without clearing the sources, so onResume subscribes again any that are still set.
     */
    override fun onPause() {
        artistByIdSubscription?.let { it.dispose() }
        artistSubscription?.let { it.dispose() }
        albumsSubscription?.let { it.dispose() }
        followSubscription?.let { it.dispose() }
    }

    override fun onResume() {
        artistByIdSubscription =
            artistByIdSource?.let {
                ViewUtils.subscribe(
                    it,
                    ArtistResultHandler(this, 5),
                    ArtistResultHandler(this, 6),
                )
            }
        artistSubscription =
            artistSource?.let {
                ViewUtils.subscribe(
                    it,
                    ArtistResultHandler(this, 1),
                    ArtistResultHandler(this, 2),
                )
            }
        albumsSubscription =
            albumsSource?.let {
                ViewUtils.subscribe(
                    it,
                    ArtistResultHandler(this, 3),
                    ArtistResultHandler(this, 4),
                )
            }
        followSubscription =
            followSource?.let {
                ViewUtils.subscribe(
                    it,
                    ArtistResultHandler(this, 0),
                    ActivityActionFunction(this, following, 11),
                )
            }
        // The shuffle button is shown when the hint status reads true. Nothing here hides it
        // again.
        if (facade.readHintStatus()) {
            ViewUtils.show(view.binding.shuffleButton, null)
        }
    }
}
