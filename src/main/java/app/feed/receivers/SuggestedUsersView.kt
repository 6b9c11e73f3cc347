/*
 * Builds a follow-suggestions screen: a two-page tab pager with a recent feed and the
 * followed-users list, plus horizontal rows of suggested profiles and shelf items. Construction
 * injects dependencies, points the presenter at this view, then sets up pages, lists and button
 * visibility, and hands the presenter and pager to the layout's lifecycle. A follow-change
 * broadcast receiver is registered on create and unregistered on destroy, so those two dispatches
 * must come in pairs. Taps on rows, pages and buttons go through small action objects that hold
 * this view.
 */
package app.feed.receivers

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.application.TunedApplication
import com.galraro.data.profile.model.Profile
import com.galraro.presentation.feed.view.FollowUserView
import com.galraro.presentation.feed.view.RecentFeedView
import com.galraro.presentation.profile.view.ProfileActivity
import actions.BindAction
import databinding.SuggestedUsersBinding
import extensions.bindVisibility
import extensions.onPageSelected
import app.helpers.startActivity
import app.helpers.registerReceiverCompat
import extensions.updateContent
import app.ui.host.LifecycleDelegate
import app.ui.host.LifecycleFrameLayout
import app.ui.host.TabPagerLifecycle
import app.image.ThumborImageManager
import app.library.adapter.ShelfItemAdapter
import app.ui2.InsetDecoration
import app.ui2.Page
import app.ui2.ViewPagerAdapter
import app.galsalin.AppConfig
import app.feed.SuggestedUsersPresenter
import app.push.TabConfigurator
import app.analytics.AnalyticsTracker
import app.helpers.onClick
import javax.inject.Inject
import app.feed.receivers.ReceiverDispatcher as FollowUserChangeReceiver
import app.feed.receivers.ProfileAdapter as SuggestedUsersAdapter
import app.feed.receivers.ProfileActionHandler as ItemClickAction
import app.feed.receivers.FollowToggleAction as FollowClickAction
import app.feed.receivers.ProfileDeferredAction as ViewAction

class SuggestedUsersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleFrameLayout(
    context,
    attrs
) {

    val binding: SuggestedUsersBinding =
        SuggestedUsersBinding.inflate(LayoutInflater.from(context), this, true)
    /** The binding again, under the name the follow-change receiver reads the suggestion rows by. */
    val suggestionsBinding: SuggestedUsersBinding
        get() = binding
    /**
     * A single instance for the view's life, so the receiver registered in dispatchCreate is the
     * same one unregistered in dispatchDestroy.
     */
    private val feedReceiver = FollowUserChangeReceiver(this, 0)
    /**
     * Starts false and is still false when init checks it, so the first-tab setup there runs.
     */
    private var tabInitialized = false

    /** Whether the following tab is shown; it hides while the followed list is empty. */
    var followingTabVisible = true

    /**
     * Field-injected: these stay unset until the inject call at the start of init, and reading one
     * earlier throws.
     */
    @Inject
    lateinit var presenter: SuggestedUsersPresenter

    @Inject
    lateinit var imageManager: ThumborImageManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var config: AppConfig

    /**
     * Assigned once in init, after injection, and later passed to the tab lifecycle helper.
     */
    private val pagerAdapter: ViewPagerAdapter

    init {
        // Dagger field injection
        (context.applicationContext as TunedApplication).createFactory().inject(this)

        // Comes right after injection because presenter is lateinit. The presenter uses this view
        // in both of its roles.
        presenter.view = this
        presenter.host = this

        val feedPageTitle = context.getString(2131952877)
        // Each Page holds a title, the view class to create and its argument bundle. This one asks
        // for the feed with id me.
        val feedPageData =
            Page(
                feedPageTitle,
                RecentFeedView::class,
                bundleOf(
                    "feed_id" to "me",
                    "show_follow_main_profile" to true,
                    "show_medium_list" to true
                )
            )
        val followPageTitle = context.getString(2131952183)
        val followPageData = Page(
            followPageTitle,
            FollowUserView::class,
            bundleOf("user_list_type" to "FOLLOWED_USERS", "show_follow_main_profile" to true)
        )
        pagerAdapter = ViewPagerAdapter(context, false)
        pagerAdapter.pagerListener = ItemClickAction(this, 0)
        pagerAdapter.addPages(listOf(feedPageData, followPageData))

        binding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through tab taps. With two pages, an offscreen
        // limit of 1 keeps both alive.
        binding.viewPager.setUserInputEnabled(false)
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.onPageSelected(ViewAction(this, 1))

        // Attached after the pager has its adapter, since TabLayoutMediator requires one when
        // attach is called. Individual tabs are set up by TabConfigurator.
        val helper = TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigurator(this, 6))
        helper.attach()

        if (!tabInitialized) {
            // Selects the feed tab first and refreshes the second tab's view.
            binding.tabLayout.getTabAt(0)?.select()
            binding.tabLayout.getTabAt(1)?.view?.updateContent()
        }

        // The suggestion row scrolls horizontally. Row clicks and follow taps reach this view
        // through action objects built from it and an integer argument.
        binding.discoverMusicianView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.discoverMusicianView.adapter = SuggestedUsersAdapter(
            context,
            imageManager,
            config,
            ItemClickAction(this, 3),
            FollowClickAction(this, 0)
        )

        binding.discoverMusicianView.addItemDecoration(InsetDecoration())

        binding.discoverMusicianView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.discoverMusicianView.adapter = SuggestedUsersAdapter(
            context,
            imageManager,
            config,
            ItemClickAction(this, 4),
            FollowClickAction(this, 1)
        )

        binding.discoverMusicianView.addItemDecoration(InsetDecoration())

        // Shelf items also scroll horizontally and report clicks through an action object holding
        // this view.
        binding.discoverFollowView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.discoverFollowView.adapter = ShelfItemAdapter(ItemClickAction(this, 5), config, imageManager)

        binding.discoverFollowView.addItemDecoration(InsetDecoration())

        // featureMainFeed decides which of two shows: the follow subtitle when on, the back button
        // when off. The title is always visible and the continue button starts hidden.
        binding.followSubtitle.bindVisibility(config.featureMainFeed, block = ViewAction(this, 2))
        binding.backButton.bindVisibility(!config.featureMainFeed)
        binding.followTitle.bindVisibility(true)
        binding.continueButton.bindVisibility(false, block = BindAction(1, this, context))

        // The skip action runs through SuspendDispatchLambda, which is built with this view.
        binding.followSkipAction.onClick(SuspendDispatchLambda(this, null, 0))

        // The presenter and tab pager follow this layout's lifecycle dispatches through these
        // components.
        lifecycleComponents.add(LifecycleDelegate(presenter))
        lifecycleComponents.add(TabPagerLifecycle(pagerAdapter, binding.tabLayout))
    }

    override fun dispatchCreate(savedState: Bundle?) {
        super.dispatchCreate(savedState)
        // Listens only for the follow-change action, so only matching broadcasts reach
        // feedReceiver.
        val intentFilter = IntentFilter(ACTION_FOLLOW_USER_CHANGE)
        context.registerReceiverCompat(feedReceiver, intentFilter)
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this relies on dispatchCreate having run first.
        context.unregisterReceiver(feedReceiver)
    }

    fun openProfile(profile: Profile) {
        // Starts ProfileActivity from this view's context, with the intent filled by
        // ProfileIntentExtras for the given profile.
        context.startActivity(ProfileActivity::class, init = ProfileIntentExtras(profile, 0))
    }

    companion object {
        /**
         * Senders must broadcast exactly this action string for feedReceiver to receive it.
         */
        private const val ACTION_FOLLOW_USER_CHANGE = "com.galraro.android.FOLLOW_USER_CHANGE"
    }

}
