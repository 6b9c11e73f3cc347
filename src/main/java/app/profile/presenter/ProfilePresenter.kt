/*
 * Holds the profile screen's state and its four requests: the profile itself, the playlist count,
 * the follow state and a follow toggle. Each request is kept as a Source until ProfileCallback
 * clears it on completion, and as a Subscription that onPause disposes. onResume subscribes again
 * to every Source still set, so results that arrive while paused are not lost. start decides from
 * the bundle which requests exist, and the callbacks chain the rest in order: profile, then count,
 * then follow state.
 */
package app.profile.presenter

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.analytics.AnalyticsTracker
import app.callbacks.FlagCallback
import app.sync2.CallbackDispatcher
import app.sync2.MultiTargetDispatcher
import app.sync2.ProfileAlbumDependencies as PlaylistStationDependencies
import app.lifecycle.Presenter
import app.dispatch.DispatchTask
import com.galraro.data.profile.model.Profile
import com.galraro.presentation.profile.view.ProfileActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import app.helpers.ViewUtils

class ProfilePresenter(
    val facade: PlaylistStationDependencies,
    val tracker: AnalyticsTracker
) : Presenter {

    /**
     * Must be set before onResume lets any callback run, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: ProfileActivity
    /** The screen the presenter navigates from (the profile screen itself). */
    lateinit var router: ProfileActivity
    var parentView: ProfileActivity? = null

    /**
     * Each Source is non-null while its request is pending. refresh and toggleFollow check this to
     * avoid duplicate requests.
     */
    var profileSource: Single<*>? = null
    var profileSubscription: Disposable? = null

    var followSource: Single<*>? = null
    var followSubscription: Disposable? = null

    var followToggleSource: Single<*>? = null
    var followToggleSubscription: Disposable? = null

    var countSource: Single<*>? = null
    var countSubscription: Disposable? = null

    /**
     * Comes from the bundle or from ProfileCallback kind 0. While it is null, refresh and
     * toggleFollow do nothing.
     */
    var profile: Profile? = null
    var following: Boolean = false
    /**
     * Set when the screen was opened to follow the profile, and consumed by ProfileCallback kind
     * 5.
     */
    var followPending: Boolean = false
    /**
     * Only ACTIVITY and PLAYLISTS change the selected tab in ProfileCallback kind 2.
     */
    var selectedTab: ProfileSection = ProfileSection.OVERVIEW

    override fun detach() {}

    override fun start(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey("selected_tab")) {
                // valueOf throws IllegalArgumentException for a name that is not a ProfileSection.
                // The default name applies when the key holds null.
                selectedTab =
                        ProfileSection.valueOf(bundle
                            .getString("selected_tab", "OVERVIEW"))
            }
            val facade = this.facade
            // Keys are checked in order (full profile, then id, then username) and the first one
            // present wins. With a full profile only the count is fetched, and its kind 2 callback
            // builds the screen. The other two keys fetch the profile first.
            if (bundle.containsKey("profile")) {
                val profile = (if (Build.VERSION.SDK_INT >= 34) bundle.getParcelable("profile", Profile::class.java)
                        else bundle.getParcelable<Parcelable>("profile")) as Profile?
                this.profile = profile
                if (profile != null) {
                    countSource = ViewUtils.applySchedulers(
                            facade.playlistRepository.getPlaylistCount(profile.id).onErrorReturn { 0 })
                }
            } else if (bundle.containsKey("profile_id")) {
                val profileId = bundle.getInt("profile_id")
                profileSource = ViewUtils.applySchedulers(
                        facade.profileRepository.getProfileById(profileId)).doOnSubscribe(CallbackDispatcher(this, 28))
            } else if (bundle.containsKey("profile_username")) {
                val username = bundle.getString("profile_username")
                // A null username under the key starts no profile request.
                if (username != null) {
                    profileSource = ViewUtils.applySchedulers(
                            facade.profileRepository.getProfileByKey(username)).doOnSubscribe(MultiTargetDispatcher(this, 13))
                }
            }

            if (bundle.containsKey("profile_follow")) {
                followPending = bundle.getBoolean("profile_follow")
            }
        }
    }

    /**
     * Only the subscriptions are dropped here. The Sources stay set so onResume can subscribe to
     * them again.
     */
    override fun onPause() {
        profileSubscription?.dispose()
        followSubscription?.dispose()
        followToggleSubscription?.dispose()
        countSubscription?.dispose()
    }

    override fun onResume() {
        profileSubscription = profileSource?.let {
            ViewUtils.subscribe(it, ProfileCallback(this, 0), ProfileCallback(this, 1))
        }

        followSubscription = followSource?.let {
            ViewUtils.subscribe(it, ProfileCallback(this, 5), ProfileCallback(this, 6))
        }

        val following = !this.following
        // following was flipped when the toggle started, so the failure callback gets the state
        // from before the toggle.
        followToggleSubscription = followToggleSource?.let {
            ViewUtils.subscribe(it, ProfileCallback(this, 4), FlagCallback(this, following, 10))
        }

        countSubscription = countSource?.let {
            ViewUtils.subscribe(it, ProfileCallback(this, 2), ProfileCallback(this, 3))
        }
    }

    /**
     * Asks the follow state of the shown profile again (the screen's progress view asks for it when
     * profiles are supported); kind 5 updates the follow button. Nothing is asked before the profile
     * has loaded or while a request is pending.
     */
    fun refresh() {
        val profile = profile ?: return
        if (followSource != null || followToggleSource != null) return
        val source = ViewUtils.applySchedulers(facade.profileRepository.isFollowing(profile.id))
        followSource = source
        followSubscription = ViewUtils.subscribe(source, ProfileCallback(this, 5), ProfileCallback(this, 6))
    }

    /** A tap on the profile header brings the whole header back into view. */
    fun onHeaderClicked() {
        view.binding.appbar.setExpanded(true, true)
    }

    fun toggleFollow() {
        profile?.let {
            // A toggle already in flight is not started again, but the tracking below still runs.
            if (followToggleSource == null) {
                val facade = this.facade
                val source = ViewUtils.applySchedulers(
                        ad.j(facade.profileRepository.isFollowing(it.id), DispatchTask(facade, it.id, 21), 0))
                followToggleSource = source
                // Example: when not following, wasFollowing is false and FlagCallback gets false.
                // following then becomes true, the button shows it, and trackProfileFollow fires.
                val wasFollowing = following
                followToggleSubscription =
                        ViewUtils.subscribe(source, ProfileCallback(this, 4), FlagCallback(this, wasFollowing, 10))
                // Update the UI optimistically before the request completes
                following = !following
                view.setInCollection(following)
            }

            if (following) {
                // The event reports the new state. A missing name is sent as the text "null".
                tracker.trackProfileFollow(it.id, it.name ?: "null")
            } else {
                tracker.trackProfileUnfollow(it.id, it.name ?: "null")
            }
        }
    }
}
