/*
 * Routes each broadcast this receiver gets to one of several screens or services, chosen by the
 * fixed kind given at construction, and casts the untyped target to the class that kind expects.
 * Most branches read extras from the intent, then update adapters or presenter state on the
 * target. Some branches restart a subscription after disposing the previous one. The receiver
 * holds no state beyond target and kind, and pairing a kind with a target of another class fails
 * at the cast. Branches that use intent!! need a non-null intent.
 */
package app.feed.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Parcelable
import android.util.Log
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.profile.model.Profile
import com.galraro.data.user.UserRepository
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.feed.view.FollowUserView
import com.galraro.presentation.feed.view.RecentFeedView
import com.galraro.presentation.player.view.ExpandedPlayerContentView
import com.galraro.presentation.player.view.PlayerSettingActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.presentation.podcast.view.PodcastActivity
import com.galraro.presentation.subscription.view.SubscribeProcessActivity
import com.galraro.service.music.MusicPlayerServiceImpl
import com.galraro.service.video.PremiumVideoPlayerServiceImpl
import compat.ApiCompat
import app.feed.PresenterCallback
import app.feed.RecentFeedHandler
import app.feed.UserListType
import app.helpers.ViewUtils
import app.landing.PlaylistProductView as AppContext
import app.myprofile.ui.FenriRixView
import app.dranera.PlaybackController
import sorting.SuggestionsSortType
import ui.ActivityHelper
import app.feed.receivers.ProfileListAdapter as FollowUserAdapter
import app.feed.receivers.ProfileAdapter as SuggestedUsersAdapter

// One receiver class serving many callers; `kind` selects what a broadcast does with `target`.
// The libraries' own kinds (5, 8, 11, 12, 15, 17, 18), which no app code builds, stand in
// ReceiverDispatcherLibrary.kt.
class ReceiverDispatcher(
    private var target: Any?,
    private val kind: Int
) : BroadcastReceiver() {


    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                // isFollow stays null when the intent has no is_follow_user extra, and then
                // neither the follow branch nor the unfollow branch below runs.
                val isFollow = if (intent!!.extras?.containsKey("is_follow_user") == true) intent.extras!!.getBoolean("is_follow_user") else null
                // Bundle.getInt gives 0 for a missing key, so userId is null only when the intent
                // carries no extras at all.
                val userId = intent.extras?.getInt("follow_change_user_id")
                val view = target as SuggestedUsersView
                if (isFollow == true) {
                    if (userId != null) {
                        (view.suggestionsBinding.suggestedUsersList.adapter as SuggestedUsersAdapter).selectProfile(userId)
                    }
                    val adapter = view.binding.suggestedUsersList.adapter as SuggestedUsersAdapter
                    val items = adapter.profiles
                    // indexOfFirst returns -1 when no listed profile has this id, and then nothing
                    // is removed; if id 42 sits at index 3, item 3 is removed and
                    // notifyItemRemoved(3) updates only that row.
                    val index = items.indexOfFirst { it.id == userId }
                    if (index != -1) {
                        items.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                    // Once the last suggestion is gone, both the list and its header are hidden
                    // instead of showing an empty section.
                    if (items.isEmpty()) {
                        val suggestionsBinding = view.suggestionsBinding
                        ViewUtils.hide(suggestionsBinding.suggestedUsersList, null)
                        ViewUtils.hide(suggestionsBinding.suggestedUsersHeader, null)
                    }
                    // Reveal the second tab the first time a user is followed
                    if (!view.followingTabVisible) {
                        // Setting the flag first makes the reveal run once per view; later follows
                        // skip the tab lookup.
                        view.followingTabVisible = true
                        val tabView = view.binding.tabLayout.getTabAt(1)?.view
                        // TabLayout.getTabAt returns null when there are fewer than two tabs, and
                        // then the show call is skipped.
                        if (tabView != null) {
                            ViewUtils.show(tabView, null)
                        }
                    }
                } else if (isFollow == false) {
                    // On unfollow the profile is deselected, and suggestions are reloaded only
                    // while the presenter is showing them.
                    if (userId != null) {
                        (view.suggestionsBinding.suggestedUsersList.adapter as SuggestedUsersAdapter).deselectProfile(userId)
                    }
                    val presenter = view.presenter
                    if (presenter.isShowingSuggestions) {
                        val repository = presenter.userInteractor.repository as UserRepository
                        // The saved sort type is used when settings load and hold one; otherwise
                        // suggestions are requested sorted by POPULARITY.
                        val sortType = repository.loadSettings()?.suggestionsSortType ?: SuggestionsSortType.POPULARITY
                        val request = ViewUtils.applySchedulers(repository.getSuggestedUsers(sortType))
                        // Both the scheduled request and the disposable from subscribing to it are
                        // stored on the presenter, replacing the earlier values; the two
                        // PresenterCallback objects differ only by their numeric kind.
                        presenter.suggestionsRequest = request
                        presenter.suggestionsDisposable = ViewUtils.subscribe(request, PresenterCallback(presenter, 2), PresenterCallback(presenter, 3))
                    }
                }
            }
            1 -> {
                // Extras are parsed as in kind 0, so a missing is_follow_user leaves isFollow null
                // and no list type reacts.
                val isFollow = if (intent!!.extras?.containsKey("is_follow_user") == true) intent.extras!!.getBoolean("is_follow_user") else null
                val userId = intent.extras?.getInt("follow_change_user_id")
                val view = target as FollowUserView
                // Each list type handles follow and unfollow differently; any other list type
                // ignores the broadcast.
                when (view.userListType) {
                    UserListType.FOLLOWED_USERS -> {
                        if (isFollow == true) {
                            if (userId != null) view.refreshItem(userId)
                            val presenter = view.presenter
                            // The old follow subscription is disposed before the field is
                            // overwritten, so it does not keep running with no reference left to
                            // it; the source is reloaded before the new subscription starts.
                            presenter.followSubscription?.dispose()
                            presenter.reloadSource()
                            presenter.followSubscription = presenter.observeSuggestions()
                        } else if (isFollow == false) {
                            // After removeItem, the profile is also removed from the adapter's own
                            // list, cast to MutableList so it can be edited in place.
                            if (userId != null) view.removeItem(userId)
                            val adapter = view.binding.contentRecyclerView.adapter as FollowUserAdapter
                            val items = adapter.items as MutableList<Profile>
                            val index = items.indexOfFirst { it.id == userId }
                            if (index != -1) {
                                items.removeAt(index)
                                adapter.notifyItemRemoved(index)
                            }
                            // An emptied followed list clears the presenter's userViews and
                            // reports false through the tab visibility callback, which is skipped
                            // when that callback is null.
                            if (items.isEmpty()) {
                                view.presenter.userViews.clear()
                                (view.updateFollowingTabVisibility)?.invoke(false)
                            }
                        }
                    }
                    UserListType.SUGGESTED_USERS -> {
                        // Following a suggested user takes them out of this list: the row is
                        // removed, the callback gets true, and showError(false) runs once no
                        // suggestion is left.
                        if (isFollow == true) {
                            if (userId != null) view.refreshItem(userId)
                            val adapter = view.binding.contentRecyclerView.adapter as FollowUserAdapter
                            val items = adapter.items as MutableList<Profile>
                            val index = items.indexOfFirst { it.id == userId }
                            if (index != -1) {
                                items.removeAt(index)
                                adapter.notifyItemRemoved(index)
                            }
                            (view.updateFollowingTabVisibility)?.invoke(true)
                            if (items.isEmpty()) view.showError(false)
                        } else if (isFollow == false) {
                            if (userId != null) view.removeItem(userId)
                        }
                    }
                    // Tagged lists only pass the change to refreshItem or removeItem, with no
                    // adapter edits or callbacks here.
                    UserListType.TAGGED_USERS -> {
                        if (isFollow == true) {
                            if (userId != null) view.refreshItem(userId)
                        } else if (isFollow == false) {
                            if (userId != null) view.removeItem(userId)
                        }
                    }
                    else -> {}
                }
            }
            2 -> {
                val view = target as RecentFeedView
                val presenter = view.presenter
                var feedId = presenter.feedId
                // The feed is reloaded only when the presenter already has a feedId; a null id
                // leaves the feed as it is.
                if (feedId != null) {
                    val disposable = presenter.feedSubscription
                    // Disposing the previous feed subscription first keeps the earlier load from
                    // still delivering once the new one is subscribed.
                    if (disposable != null) disposable.dispose()
                    val single = presenter.loadFeed(feedId!!)
                    presenter.feedSubscription = ViewUtils.subscribe(single, RecentFeedHandler(presenter, 14), RecentFeedHandler(presenter, 15))
                }
            }
            3 -> {
                // A null intent leaves the pending values untouched; the int and boolean fields
                // keep their previous values when their extras are missing.
                intent?.let { view ->
                    val context = target as AppContext
                    context.pendingId = view.getIntExtra("playlist_update_id", context.pendingId)
                    context.removeMode = view.getBooleanExtra("playlist_update_is_deletion", context.removeMode)
                    // getStringExtra returns null for a missing key, so the cover and the name are
                    // cleared unless the broadcast sends them.
                    context.pendingCover = view.getStringExtra("playlist_update_updated_cover")
                    context.pendingName = view.getStringExtra("playlist_update_updated_name")
                    context.pendingTrackCount = view.getIntExtra("playlist_update_updated_count", context.pendingTrackCount)
                    context.pendingDuration = view.getIntExtra("playlist_update_updated_duration", context.pendingDuration)
                }
            }
            4 -> {
                // The intent's contents are not read; the profile view's presenter just reloads
                // its data.
                val view = target as FenriRixView
                view.presenter.refreshData()
            }
            6 -> {
                // The expanded player only asks its presenter to refresh; no extras are used.
                val view = target as ExpandedPlayerContentView
                view.presenter.refresh()
            }
            7 -> {
                // A missing duration extra passes -1 straight to startSleepTimer.
                val duration = intent!!.getLongExtra("sleep_timer_auto_adjust_duration", -1L)
                (target as PlayerSettingActivity).startSleepTimer(duration)
            }
            9 -> {
                // On API 33 and above the playlist is read through ApiCompat, because the untyped
                // getParcelableExtra is deprecated there; older releases call it directly with the
                // updated_playlist key.
                val updatedPlaylist = if (Build.VERSION.SDK_INT >= 33) {
                    ApiCompat.getUpdatedPlaylist(intent!!) as Parcelable?
                } else {
                    @Suppress("DEPRECATION")
                    intent!!.getParcelableExtra<Parcelable>("updated_playlist")
                }
                // A missing playlist ends this branch with nothing done.
                val updated = updatedPlaylist as Playlist?
                if (updated != null) {
                    val id = updated.id
                    val activity = target as PlaylistActivity
                    // An update for any other playlist id is ignored by this activity.
                    if (id == activity.playlistId) {
                        // The updated_cover_image string is passed as the description argument of
                        // onPlaylistUpdated.
                        val image = intent!!.getStringExtra("updated_cover_image")
                        activity.presenter.onPlaylistUpdated(playlist = updated, description = image)
                    }
                }
            }
            10 -> {
                // Missing extras give id -1 and isPlaying false, and both are passed on with -1L
                // as the last argument.
                val id = intent!!.getIntExtra("play_status_update_id", -1)
                val isPlaying = intent.getBooleanExtra("updated_play_status", false)
                with(PodcastActivity) { (target as PodcastActivity).updateEpisodePlayState(id, isPlaying, -1L) }
            }
            13 -> {
                val service = target as MusicPlayerServiceImpl
                val player = service.playbackController
                // Pausing is skipped when nothing is playing, so an idle player gets no pause
                // call.
                if (player.isPlaying) {
                    PlaybackController.pause(5, player, false, true)
                }
            }
            14 -> {
                val id = intent!!.getIntExtra("play_status_update_id", -1)
                val isPlaying = intent.getBooleanExtra("updated_play_status", false)
                val activity = target as AudiobookActivity
                // The chapter's play state is updated before the screen's overall playback state
                // is refreshed.
                AudiobookActivity.updateChapterPlayState(activity, id, isPlaying, -1L)
                AudiobookActivity.refreshPlaybackState(activity)
            }
            16 -> {
                val service = target as PremiumVideoPlayerServiceImpl
                // Only playWhenReady is cleared on the service's player; the player is not
                // released here.
                service.player.playWhenReady = false
            }
            else -> {
                // Every kind without its own branch lands here and treats target as
                // SubscribeProcessActivity, showing a progress message first.
                val activity = target as SubscribeProcessActivity
                activity.showProgressMessage(2131953078, null)
                // A broadcast result code of -1 sets the activity's result to -1 and finishes it;
                // any other code shows a toast and leaves the activity open.
                if (resultCode == -1) {
                    activity.setResult(-1)
                    ActivityHelper.finish(activity)
                } else {
                    ViewUtils.showToast(2131953092, activity, 0)
                }
                // The receiver unregisters itself after handling this broadcast, so no later
                // broadcast reaches it.
                activity.unregisterReceiver(this)
            }
        }
    }
}
