/*
 * Lists user profiles with follow toggles and lets FollowUserPresenter drive them. The init block
 * pulls the presenter, image manager and config from the application's component. It registers
 * this view as both the presenter's view and its secondary view, and wires the list adapter so
 * that a toggle calls followProfile or unfollowProfile and a row tap calls getUserDetail.
 * bindHeader, addUsers, showEmpty, showError, updateUser and the other public methods switch
 * visibility among the progress bar, error, empty and list layouts, and report through
 * updateFollowingTabVisibility whether users are on screen. A follow-change broadcast receiver
 * lives from dispatchCreate to dispatchDestroy.
 */
package com.galraro.presentation.feed.view

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.util.LocalisedString
import app.galsalin.AppConfig
import dagger.internal.Preconditions
import databinding.FollowUserViewBinding
import extensions.setOnDebouncedClick as setDebounceOnClickListener
import app.feed.FollowUserPresenter
import app.feed.UserListType
import helpers.getString
import app.helpers.hide
import app.helpers.registerReceiverCompat
import app.helpers.show
import app.helpers.setVisible
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import app.image.ThumborImageManager
import app.feed.receivers.ProfileListAdapter
import app.feed.receivers.ReceiverDispatcher
import recycler.ListItemAnimator
import app.ui2.SeparatorDecoration
import androidx.core.content.ContextCompat
import com.galraro.data.profile.model.Profile
class FollowUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleFrameLayout(context, attrs) {

    /**
     * The binding is attached to this layout at once, so its children exist before init wires
     * them.
     */
    val binding = FollowUserViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Registered in dispatchCreate and unregistered in dispatchDestroy; Android throws if a
     * receiver is unregistered without having been registered, so those two calls must stay
     * paired.
     */
    private val followUserReceiver = ReceiverDispatcher(this, 1)

    lateinit var presenter: FollowUserPresenter

    lateinit var config: AppConfig

    lateinit var imageManager: ThumborImageManager

    /**
     * Null until bindHeader sets it; the adapter's row-tap callback and retry read it when they
     * run, not when they were created.
     */
    var userListType: UserListType? = null

    /**
     * Invoked with false by showEmpty and showError and with true by addUsers; a null value means
     * nothing is notified.
     */
    var updateFollowingTabVisibility: ((Boolean) -> Unit)? = null

    init {
        (context.applicationContext as TunedApplication).createFactory().let { appComponent ->
            presenter = appComponent.kindedProviderFactoryProvider0.get() as FollowUserPresenter
            appComponent.appComponent.apply {
                imageManager = Preconditions.checkNotNullFromComponent(thumborImageManager)
                config = Preconditions.checkNotNullFromComponent(appConfig)
            }
        }

        presenter.apply {
            view = this@FollowUserView
            secondaryView = this@FollowUserView
        }

        binding.retryBtn.setDebounceOnClickListener {
            retry()
        }

        binding.contentRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The first callback maps the toggle state to the presenter: isSelect true follows
            // profile id and false unfollows it. The second opens that profile's detail for the
            // current userListType.
            adapter = ProfileListAdapter(
                context,
                imageManager,
                config,
                { id, isSelect ->
                    if (isSelect) {
                        presenter.followProfile(id)
                    } else {
                        presenter.unfollowProfile(id)
                    }
                },
                { id ->
                    presenter.getUserDetail(id, userListType)
                }
            )
            addItemDecoration(SeparatorDecoration(context).apply {
                // The !! makes setup throw if the divider drawable cannot be loaded.
                drawable = ContextCompat.getDrawable(context, R.drawable.divider)!!
            })

            isNestedScrollingEnabled = false
        }

        binding.followTextView.setDebounceOnClickListener {
            presenter.getListHightlight()
        }

        lifecycleComponents.add(LifecycleDelegate(presenter))
    }

    override fun dispatchResume() {
        super.dispatchResume()
        // Posted to the main looper so the detail request, with a null id, runs after the resume
        // dispatch has returned.
        Handler(Looper.getMainLooper()).post {
            presenter.getUserDetail(null, userListType)
        }
    }

    override fun dispatchCreate(savedInstanceState: Bundle?) {
        super.dispatchCreate(savedInstanceState)
        context.registerReceiverCompat(
            followUserReceiver,
            IntentFilter("com.galraro.android.FOLLOW_USER_CHANGE")
        )
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        context.unregisterReceiver(followUserReceiver)
    }

    fun bindHeader(userListType: UserListType, lstTag: List<LocalisedString>?) {
        this.userListType = userListType
        when (userListType) {
            UserListType.FOLLOWED_USERS -> {
                bindFollowArtist()
            }
            UserListType.TAGGED_USERS -> {
                bindFollowers(lstTag)
            }
            UserListType.SUGGESTED_USERS -> {
                bindMembers()
            }
        }
    }

    fun refreshItem(id: Int) {
        (binding.contentRecyclerView.adapter as ProfileListAdapter).selectProfile(id)
    }

    fun removeItem(id: Int) {
        (binding.contentRecyclerView.adapter as ProfileListAdapter).deselectProfile(id)
    }

    /**
     * Puts the view in its loading state: only the progress bar stays visible, and the list
     * appears later through addUsers.
     */
    fun showContent() {
        binding.loadingProgressBar.show()
        binding.errorLayout.hide()
        binding.emptyLayout.hide()
        binding.contentRecyclerView.hide()
    }

    fun showEmpty() {
        binding.loadingProgressBar.hide()
        binding.errorLayout.hide()
        binding.contentRecyclerView.hide()
        binding.emptyLayout.show()
        updateFollowingTabVisibility?.invoke(false)
    }

    fun showError(needRetry: Boolean = false) {
        binding.loadingProgressBar.hide()
        binding.emptyLayout.hide()
        binding.contentRecyclerView.hide()
        binding.errorLayout.show()
        // The retry button shows only when needRetry is true, so the default leaves the error with
        // no way to reload.
        binding.retryBtn.setVisible(needRetry)
        updateFollowingTabVisibility?.invoke(false)
    }

    private fun retry() {
        // Taps while a load is running are dropped, so retry cannot start a second load while one
        // is in progress.
        if (presenter.isStillLoading()) return
        presenter.getListProfiles(userListType)
    }

    private fun bindFollowArtist() {
        // Only the followed-users header installs this animator; the other types keep the list's
        // existing one.
        binding.contentRecyclerView.itemAnimator = ListItemAnimator(binding.contentRecyclerView)
        binding.descTextView.text = context.getString(R.string.pro_tab_label_follow)
        binding.followTextView.text = context.getString(R.string.f_follow_user_following_artist)
    }

    private fun bindMembers() {
        binding.descTextView.text = context.getString(R.string.f_followers_users_members)
        binding.followTextView.hide()
    }

    private fun bindFollowers(lstLocalizedString: List<LocalisedString>?) {
        // tagText is null when no tag strings were given, and it goes into the format as is.
        val tagText = lstLocalizedString?.let { getString(context, it) }
        binding.descTextView.text =
            context.getString(R.string.f_followers_users_tag_followers, tagText)
        binding.followTextView.hide()
    }

    /** Hides the loading indicator when [show] is false (a tag arrived or failed); true shows it as showContent does. */
    fun showLoadingProgress(show: Boolean) {
        if (show) showContent() else binding.loadingProgressBar.hide()
    }

    /** Shows the loaded users in the list, appended to the rows already there. */
    fun addUsers(users: List<*>, userListType: UserListType?) {
        binding.loadingProgressBar.hide()
        binding.errorLayout.hide()
        binding.emptyLayout.hide()
        binding.contentRecyclerView.show()
        with(binding.contentRecyclerView.adapter as ProfileListAdapter) {
            // filterIsInstance keeps only Profile elements, so a list of three with one
            // non-Profile entry adds two rows; notifyDataSetChanged then rebinds every row.
            items.addAll(users.filterIsInstance<Profile>())
            notifyDataSetChanged()
        }
        updateFollowingTabVisibility?.invoke(true)
    }

    /**
     * The presenter's call for a load that brought no users (empty or failed): the list shows when
     * [hasUsers], the empty state otherwise. The list has no main-profile row, so
     * showFollowMainProfile changes nothing here.
     */
    fun updateViewVisibility(hasUsers: Boolean, showFollowMainProfile: Boolean) {
        if (hasUsers) binding.contentRecyclerView.show() else showEmpty()
    }

    /** A follow or unfollow request for user [id] succeeded: the row takes the state the request asked for. */
    fun updateUser(id: Int, result: Any?) {
        // followStates decides the row: if followStates[5] is true, refreshItem(5) selects it;
        // false or no entry deselects it through removeItem.
        if (presenter.followStates[id] == true) refreshItem(id) else removeItem(id)
    }

    /** A follow request failed: the rows are bound again so each follow button shows its kept state. */
    fun notifyUserFollowError(error: Throwable) {
        binding.contentRecyclerView.adapter?.notifyDataSetChanged()
    }
}
