/*
 * Handles a tap on a feed item or fills a profile Intent, depending on the case index fixed at
 * construction. In case 0 the argument must be a FeedItem.Target. Switched-on target types get a
 * dialog and one repository request. For most types the request's stream and subscription are
 * stored on the presenter, and its two outcomes go to a pair of RecentFeedHandler cases. Any other
 * case expects an Intent and puts follow-profile extras on it. The function returns Unit in both
 * cases.
 */
package app.feed.receivers

import android.content.Intent
import ads.DialogHolder.show as showDialog
import artists.ArtistRepositoryDefaults
import app.feed.RecentFeedHandler
import app.helpers.IntegerFunction
import app.helpers.applySchedulers
import app.helpers.putExtras
import app.helpers.subscribeBy
import com.galraro.data.feed.model.FeedItem
import com.galraro.presentation.feed.view.RecentFeedView

/**
 * Callers choose the behaviour by constructor argument rather than by subclass, so the argument
 * type invoke expects depends on caseIndex.
 */
class FeedItemHandler(
    private val view: RecentFeedView,
    private val caseIndex: Int
) : (Any?) -> Any? {
    /**
     * p1 is cast without checks, so an argument of the wrong type for the chosen case throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val presenter = view.presenter
                // The cast also smart-casts p1, so the next line reads the type from the same
                // Target without casting again.
                val targetId = (p1 as FeedItem.Target).id.toInt()
                val targetType = p1.type
                val context = presenter.view.context

                // The dialog is shown before the request starts, only when a branch below matches
                // the target type.
                val startsRequest = when (targetType) {
                    // Each config flag gates both the dialog here and the matching branch below,
                    // so a disabled type gets neither a dialog nor a request.
                    FeedItem.Target.TargetType.PROFILE -> presenter.config.profilesEnabled
                    FeedItem.Target.TargetType.ARTIST -> presenter.config.artistsEnabled
                    FeedItem.Target.TargetType.STATION -> presenter.config.stationsEnabled
                    FeedItem.Target.TargetType.ALBUM -> presenter.config.albumsEnabled
                    // Playlist, song and STAKKAR targets have no flag, so they always show the
                    // dialog and start a request.
                    FeedItem.Target.TargetType.PLAYLIST,
                    FeedItem.Target.TargetType.SONG,
                    FeedItem.Target.TargetType.STAKKAR -> true
                    else -> false
                }
                if (startsRequest) showDialog(context, false)

                val config = presenter.config
                val repositories = presenter.facade

                // Loads the tapped target, for the content types that are switched on
                when {
                    // Only the first true condition runs, and the conditions repeat the flags used
                    // above. For example, an ARTIST target with artistsEnabled false gives
                    // startsRequest false and matches no branch.
                    targetType == FeedItem.Target.TargetType.PROFILE && config.profilesEnabled -> {
                        // also stores the scheduled stream in profileSource before subscribing,
                        // and profileSubscription keeps the result. Outcomes go to
                        // RecentFeedHandler cases 0 and 9.
                        presenter.profileSubscription = repositories.profileRepository.getProfileById(targetId)
                            .applySchedulers()
                            .also { presenter.profileSource = it }
                            .subscribeBy(RecentFeedHandler(presenter, 0), RecentFeedHandler(presenter, 9))
                    }
                    targetType == FeedItem.Target.TargetType.ARTIST && config.artistsEnabled -> {
                        // The artist is fetched through ArtistRepositoryDefaults with the
                        // repository passed in, and the subscription is kept in
                        // headerSubscription.
                        presenter.headerSubscription = ArtistRepositoryDefaults.getArtist(repositories.artistRepository, targetId)
                            .applySchedulers()
                            .also { presenter.artistSource = it }
                            .subscribeBy(RecentFeedHandler(presenter, 3), RecentFeedHandler(presenter, 4))
                    }
                    targetType == FeedItem.Target.TargetType.STATION && config.stationsEnabled -> {
                        val station = repositories.stationRepository.getStation(targetId)
                        // currentUser may be null, in which case IntegerFunction receives a null
                        // contentTier.
                        val user = repositories.userRepository.currentUser
                        presenter.stationSubscription = station
                            .map(IntegerFunction(0, user?.contentTier))
                            .applySchedulers()
                            .also { presenter.stationSource = it }
                            .subscribeBy(RecentFeedHandler(presenter, 5), RecentFeedHandler(presenter, 6))
                    }
                    targetType == FeedItem.Target.TargetType.ALBUM && config.albumsEnabled -> {
                        // Neither the stream nor the subscription is stored on the presenter, so
                        // the result reaches only handlers 1 and 2.
                        repositories.albumRepository.getAlbum(targetId)
                            .applySchedulers()
                            .subscribeBy(RecentFeedHandler(presenter, 1), RecentFeedHandler(presenter, 2))
                    }
                    // There is no config check here, unlike the four branches above.
                    targetType == FeedItem.Target.TargetType.PLAYLIST -> {
                        val playlist = repositories.playlistRepository.getPlaylist(targetId)
                        val user = repositories.userRepository.currentUser
                        playlist
                            .map(IntegerFunction(0, user?.contentTier))
                            .applySchedulers()
                            .subscribeBy(RecentFeedHandler(presenter, 12), RecentFeedHandler(presenter, 13))
                    }
                    targetType == FeedItem.Target.TargetType.SONG -> {
                        presenter.trackSubscription = repositories.trackRepository.getTrack(targetId)
                            .applySchedulers()
                            .also { presenter.trackSource = it }
                            .subscribeBy(RecentFeedHandler(presenter, 10), RecentFeedHandler(presenter, 11))
                    }
                    targetType == FeedItem.Target.TargetType.STAKKAR -> {
                        // STAKKAR targets are loaded from stationRepository, not from a repository
                        // of their own.
                        presenter.stakkarSubscription = repositories.stationRepository.getStakkar(targetId)
                            .applySchedulers()
                            .also { presenter.stakkarSource = it }
                            .subscribeBy(RecentFeedHandler(presenter, 16), RecentFeedHandler(presenter, 17))
                    }
                }
            }
            else -> {
                (p1 as Intent).putExtras(
                    "profile_username" to view.context.getString(2131952401),
                    "profile_follow" to true
                )
            }
        }
        // Unit is returned only to satisfy the (Any?) -> Any? type.
        return Unit
    }
}
