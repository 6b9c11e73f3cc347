/*
 * Routes the outcome of each RecentFeedPresenter subscription to the screen, with kind selecting
 * one success or error branch. Success branches for a content item open its screen and set the
 * presenter's matching source to null. This matters because onResume subscribes every source that
 * is still non-null, so a finished request is not repeated. Error branches show a target-type
 * message and mostly clear the source too. Kinds 14 and 15 handle a loaded feed page and fall back
 * to the follow check, whose result comes back through kinds 7 and 8.
 */
package app.feed

import app.feed.receivers.ProfileIntentExtras
import app.feed.receivers.ServiceConnectionCallback
import app.helpers.applySchedulers as configure
import app.helpers.bindService
import app.helpers.hide
import app.helpers.startActivity
import app.helpers.show
import app.intent.AlbumAction
import app.intent.ArtistAction
import app.intent.PlaylistAction
import app.intent.StationAction
import app.sync2.ResponseHandler
import app.tour.ui.ActionDispatcher as TrackIntentExtras
import com.galraro.data.album.model.Album
import com.galraro.data.artist.model.Artist
import com.galraro.data.feed.model.FeedItem
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.profile.model.Profile
import com.galraro.data.station.model.Stakkar
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.artist.view.ArtistActivity
import com.galraro.presentation.artist.view.HPArtistActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.presentation.station.view.StationActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import retrofit2.HttpException

/**
 * Success and error callbacks for the subscriptions of [RecentFeedPresenter]; [kind] selects which one runs.
 */
class RecentFeedHandler(
        val presenter: RecentFeedPresenter,
        val kind: Int
) : (Any?) -> Unit {

    /**
     * p1 is cast to the type its kind expects, so a mismatched value throws ClassCastException.
     * Kinds 0 to 16 have their own branch, and any other kind, such as the presenter's 17, is
     * treated as a stakkar error.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val profile = p1 as Profile
                // Cleared before the screen opens, so returning to the feed does not reopen the
                // profile.
                presenter.profileSource = null
                presenter.router.context.startActivity(ProfileActivity::class, ProfileIntentExtras(profile, 2))
            }
            1 -> {
                val album = p1 as Album
                presenter.router.context.startActivity(AlbumActivity::class, AlbumAction(album, 1))
            }
            2 -> {
                p1 as Throwable
                // The presenter keeps no album source, so only the message is shown.
                presenter.view.showTargetMessage(FeedItem.Target.TargetType.ALBUM)
            }
            3 -> {
                val artist = p1 as Artist
                presenter.artistSource = null
                val router = presenter.router
                // With the HP artist flag on, the HP artist screen opens instead of the regular
                // one.
                val activity = if (router.config.hpArtistEnabled) HPArtistActivity::class else ArtistActivity::class
                router.context.startActivity(activity, ArtistAction(artist, 1))
            }
            4 -> {
                p1 as Throwable
                presenter.view.showTargetMessage(FeedItem.Target.TargetType.ARTIST)
                presenter.artistSource = null
            }
            5 -> {
                val station = p1 as Station
                presenter.stationSource = null

                // The station screen opens unless both the tier lock flag is on and the station is
                // locked; in that case openContent(true) runs instead.
                if (presenter.config.tierLockEnabled && station.isTierLocked) {
                    presenter.view.openContent(true)
                } else {
                    presenter.router.context.startActivity(StationActivity::class, StationAction(station, 1))
                }
            }
            6 -> {
                p1 as Throwable
                presenter.view.showTargetMessage(FeedItem.Target.TargetType.STATION)
                presenter.stationSource = null
            }
            7 -> {
                // The follow prompt shows only when showFollowMainProfile is on and the user
                // follows nobody: true and false give true, while true and true give false.
                val hasFollowedUsers = p1 as Boolean
                presenter.run {
                    // Cleared so the next onResume's subscribeEmptyState finds nothing and does
                    // not repeat the check.
                    emptySubscription = null
                    view.updateViewVisibility(showNoItemsDescription, showFollowMainProfile && !hasFollowedUsers)
                }
            }
            8 -> {
                p1 as Throwable
                presenter.run {
                    emptySubscription = null
                    // With no follow result, the prompt depends on showFollowMainProfile alone.
                    view.updateViewVisibility(showNoItemsDescription, showFollowMainProfile)
                }
            }
            9 -> {
                p1 as Throwable
                presenter.view.showTargetMessage(FeedItem.Target.TargetType.PROFILE)
                presenter.profileSource = null
            }
            10 -> {
                val track = p1 as Track
                presenter.trackSource = null
                presenter.router.context.startActivity(AlbumActivity::class, TrackIntentExtras(track, 5))
            }
            11 -> {
                p1 as Throwable
                presenter.run {
                    trackSource = null
                    view.showTargetMessage(FeedItem.Target.TargetType.SONG)
                }
            }
            12 -> {
                (p1 as Playlist).run {
                    if (presenter.config.tierLockEnabled && isTierLocked) {
                        presenter.view.openContent(true)
                    } else if (isVideo || !isVideo && presenter.config.audioPlaylistsEnabled) {
                        presenter.router.context.startActivity(PlaylistActivity::class, PlaylistAction(this, 1))
                    }
                }
            }
            13 -> {
                p1 as Throwable
                // No playlist source is held by the presenter, so nothing is cleared.
                presenter.view.showTargetMessage(FeedItem.Target.TargetType.PLAYLIST)
            }
            14 -> {
                (p1 as List<FeedItem>).run {
                    if (isNotEmpty()) {
                        // The flag is true only for a full page in the medium list. For example,
                        // 10 items with page size 10 give true, 7 items give false, and 5 items in
                        // the min list (page size 5) give false.
                        if (size == presenter.getPageSize() && presenter.getPageSize() == RecentFeedPresenter.PAGE_SIZE_1) {
                            presenter.view.addFeedItems(this, true)
                        } else {
                            presenter.view.addFeedItems(this, false)
                        }
                    } else {
                        // An empty feed starts the followed-users check; subscribeEmptyState
                        // subscribes it with kinds 7 and 8 as its handlers.
                        presenter.apply {
                            emptySubscription = ad.j(facade.followRepository.fetchFollowedUsers(), ResponseHandler(facade, 3), 0)
                                .configure()

                            emptyStateSubscription = presenter.subscribeEmptyState()
                        }
                    }
                }
            }
            15 -> {
                p1 as Throwable
                when {
                    // A 404 is treated like an empty feed and runs the same follow check.
                    p1 is HttpException && p1.code() == 404 -> {
                        presenter.apply {
                            emptySubscription = ad.j(facade.followRepository.fetchFollowedUsers(), ResponseHandler(facade, 3), 0)
                                .configure()

                            emptyStateSubscription = presenter.subscribeEmptyState()
                        }
                    }
                    else -> {
                        // Any other failure hides the loading, empty and list views and shows the
                        // explore layout instead.
                        presenter.view.binding.run {
                            recentFeedLoading.hide(null)
                            recentFeedEmpty.hide(null)
                            recentFeedList.hide(null)
                            recentFeedExploreLayout.show(null)
                        }
                    }
                }
            }
            16 -> {
                val stakkar = p1 as Stakkar
                presenter.stakkarSource = null
                val router = presenter.router
                // The stakkar and router travel with the service connection, so the stakkar is
                // handled only after the player service is bound.
                val connection = ServiceConnectionCallback(0, stakkar, router)
                router.context.bindService(MusicPlayerServiceImpl::class, connection)
            }
            else -> {
                p1 as Throwable
                presenter.view.showTargetMessage(FeedItem.Target.TargetType.STAKKAR)
                presenter.stakkarSource = null
            }
        }
    }
}
