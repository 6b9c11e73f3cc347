/*
 * Presents a list of users of one kind (followed, suggested or tagged with one tag) and refreshes
 * single user rows. onCreate reads the list type and tag from the bundle and builds the list
 * source through reloadSource, or first builds a tag fetch when it has only a tag name. onResume
 * subscribes whatever sources exist, and observeSuggestions sends the list to the view. onPause
 * disposes them. sortSource, tagSource and the per-user maps are shared state: they are rebuilt on
 * demand, while the subscriptions to them live only between resume and pause.
 */
package app.feed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.dispatch4.TaggedHandler as UserFetcher
import app.dispatch5.TaskDispatcher
import app.helpers.subscribeBy as bindResult
import app.helpers.applySchedulers as configure
import app.lifecycle.Presenter
import app.sorting.SortType
import app.sync2.DialogDefaults
import app.sync2.TaggedUsersHandler
import app.ui.callbacks.DelegatingAdapter as SourceCallback
import handlers.ChipGroupHolder
import app.feed.receivers.FollowUserCallback
import app.feed.receivers.UiActionHandler
import app.helpers.startActivity
import com.galraro.presentation.profile.view.ProfileActivity
import com.galraro.data.profile.model.Profile
import com.galraro.data.tag.model.Tag
import com.galraro.data.user.UserRepository
import com.galraro.presentation.feed.view.FollowUserView
import io.reactivex.disposables.Disposable
import io.reactivex.Single

/**
 * facade supplies the user and tag repositories that every list source is built from.
 */
class FollowUserPresenter(val facade: DialogDefaults) : Presenter {

    /**
     * Set only when the bundle carries a tag name without a tag; it is never cleared, so each
     * onResume fetches the tag again.
     */
    var tagSource: Single<Tag>? = null
    /**
     * Rebuilt by reloadSource for the current list type; it holds no subscription until
     * observeSuggestions runs.
     */
    var sortSource: ad.l_2<out List<*>>? = null
    /**
     * Replaced each time observeSuggestions is called; the callers dispose the old one before
     * that.
     */
    var followSubscription: Disposable? = null
    private var tagSubscription: Disposable? = null

    /**
     * A source per user id; bindUserView subscribes it and the result is stored under the same id
     * in subscriptions.
     */
    val userViews = LinkedHashMap<Int, Single<*>>()
    /**
     * Values may be null when bindUserView found no source for the id.
     */
    val subscriptions = LinkedHashMap<Int, Disposable?>()
    /** The follow state each pending request asks for, by user id. */
    val followStates = LinkedHashMap<Int, Boolean>()

    val tagViews = LinkedHashMap<Any?, Any?>()

    /**
     * Must be assigned before onCreate, which may call bindHeader on it at once.
     */
    lateinit var view: FollowUserView
    /**
     * Must be set before getListHightlight runs, or its !! throws.
     */
    var secondaryView: FollowUserView? = null
    var userListType: UserListType? = null
    var tag: Tag? = null
    var showFollowMainProfile: Boolean = false

    /**
     * A null bundle leaves every source null, so onResume then subscribes nothing.
     */
    override fun onCreate(bundle: Bundle?) {
        bundle?.let {
            if (it.containsKey("show_follow_main_profile"))
                showFollowMainProfile = it.getBoolean("show_follow_main_profile")

            // valueOf throws IllegalArgumentException for a name that matches no constant; a
            // missing key leaves the type null.
            userListType = it.getString(KEY_USER_LIST_TYPE)?.let { name -> UserListType.valueOf(name) }

            when (userListType) {
                // A tagged list with neither tag key builds no source and binds no header.
                UserListType.TAGGED_USERS -> when {
                    it.containsKey(KEY_TAG) -> {
                        // From API 34 the typed getParcelable is used; older releases use the
                        // untyped call and cast the result.
                        tag = (if (Build.VERSION.SDK_INT >= 34) it.getParcelable(KEY_TAG, Tag::class.java)
                                else it.getParcelable<Parcelable>(KEY_TAG)) as Tag?
                        view.bindHeader(userListType!!, tag?.displayName)
                        reloadSource()
                    }
                    // With only a tag name, the tag is fetched first. When it arrives (onResume's
                    // subscription) it is kept, the header is bound and the tagged users load.
                    it.containsKey(KEY_TAG_NAME) -> {
                        val tagName = it.getString(KEY_TAG_NAME)!!
                        tagSource = ad.h_2(facade.tagRepository.fetchTag(tagName), TaskDispatcher(this, 7), 1).configure()
                    }
                }
                else -> {
                    // The bundle must carry a list type here: when it is null, this !! throws
                    // before reloadSource can report the unsupported type.
                    view.bindHeader(userListType!!, tag?.displayName)
                    reloadSource()
                }
            }
        }
    }

    /**
     * Only builds sortSource and does not subscribe it, so callers follow it with
     * observeSuggestions. A tagged list needs tag to be set first.
     */
    fun reloadSource() {
        sortSource = when (userListType) {
            UserListType.FOLLOWED_USERS -> {
                val following = (facade.userRepository as UserRepository).fetchFollowing()
                ad.h_2(following, SourceCallback(this, 5), 1).configure()
            }
            UserListType.SUGGESTED_USERS -> {
                val repository = facade.userRepository as UserRepository
                // Falls back to POPULARITY when no settings are stored or they hold no sort type.
                val sortType = repository.loadSettings()?.suggestionsSortType ?: SortType.POPULARITY
                ad.h_2(repository.fetchSuggestedUsers(sortType), UserFetcher(this, 5), 1).configure()
            }
            UserListType.TAGGED_USERS -> {
                val tag = tag ?: throw IllegalStateException("Tag is missing")
                val users = facade.tagRepository.fetchIndustryTagsByString(tag.name).map(TaggedUsersHandler(facade, 2))
                ad.h_2(users, ChipGroupHolder(this, 8), 1).configure()
            }
            else -> throw IllegalStateException("List type not supported")
        }
    }

    /**
     * A followed-users list keeps its list subscription across a pause, although onResume disposes
     * and replaces it anyway.
     */
    override fun onPause() {
        if (userListType != UserListType.FOLLOWED_USERS) {
            followSubscription?.let { it.dispose() }
        }

        subscriptions.values.forEach { it?.dispose() }
        tagSubscription?.dispose()
    }

    /**
     * While the tag is still pending, sortSource is null and the observeSuggestions call below
     * returns null; the tag callback subscribes the list once the tag arrives.
     */
    override fun onResume() {
        tagSubscription = tagSource?.let {
            it.bindResult(
                { tag ->
                    view.showLoadingProgress(false)
                    view.bindHeader(userListType!!, tag.displayName)
                    this.tag = tag
                    reloadSource()
                    followSubscription = observeSuggestions()
                },
                {
                    view.showLoadingProgress(false)
                }
            )
        }

        followSubscription?.dispose()
        followSubscription = observeSuggestions()

        // Subscribes each known user source again, because onPause disposed the earlier
        // subscriptions.
        userViews.keys.forEach { id ->
            subscriptions[id] = bindUserView(id)
        }
    }

    /**
     * Returns null when there is no source. An empty list and a failed load both hide the list in
     * the same way.
     */
    fun observeSuggestions(): Disposable? {
        return sortSource?.let {
            it.bindResult(
                {
                    if (it.isNotEmpty()) view.addUsers(it, userListType)
                    else view.updateViewVisibility(false, showFollowMainProfile)
                },
                {
                    view.updateViewVisibility(false, showFollowMainProfile)
                }
            )
        }
    }

    fun bindUserView(id: Int): Disposable? {
        // An id with no stored source yields null and subscribes nothing.
        val observable = userViews[id] ?: return null
        return observable.bindResult(
            { user -> view.updateUser(id, user) },
            { error -> view.notifyUserFollowError(error) }
        )
    }

    /**
     * The list row's follow button: follows or unfollows [profile] through the follow toggle
     * (UiActionHandler kind 0); the outcome reaches the view through bindUserView.
     */
    fun followProfile(profile: Profile) = UiActionHandler(view, 0).invoke(profile, true)

    /**
     * The same follow toggle as followProfile, with false.
     */
    fun unfollowProfile(profile: Profile) = UiActionHandler(view, 0).invoke(profile, false)

    /** A tapped row opens that user's profile; the view's resume call passes no profile and opens nothing. */
    fun getUserDetail(user: Any?, userListType: UserListType?) {
        // Any value that is not a Profile, null included, is ignored.
        val profile = user as? Profile ?: return
        FollowUserCallback(view, 0).invoke(profile)
    }

    /**
     * The follow text under the list: opens the main profile, its launch intent filled by
     * FollowUserCallback kind 1 (as FollowUserSuspendLambda kind 1 does).
     */
    fun getListHightlight() {
        val router = secondaryView!!
        router.context.startActivity(ProfileActivity::class, FollowUserCallback(router, 1))
    }

    /** Whether the list load is still running (its subscription is disposed once it ends). */
    fun isStillLoading(): Boolean = followSubscription?.isDisposed == false

    /** The retry button: loads the list of [userListType] again, as the reload click does. */
    fun getListProfiles(userListType: UserListType?) {
        // The type is stored first because reloadSource picks the source from it; a null type
        // makes reloadSource throw.
        this.userListType = userListType
        followSubscription?.dispose()
        reloadSource()
        followSubscription = observeSuggestions()
    }

    /**
     * Nothing to release here, since onPause already disposes every subscription.
     */
    override fun onDestroy() = Unit

    private companion object {
        const val KEY_USER_LIST_TYPE = "user_list_type"
        const val KEY_TAG = "tag"
        const val KEY_TAG_NAME = "tag_name"
    }
}
