/*
 * Runs the landing screen: a ViewPager2 of top-level pages with tab rows above it, and a toolbar
 * with a search bar and profile entry points. onCreate injects dependencies, makes the presenter
 * both view owner and router, inflates one of two layouts chosen by carousel type, builds the page
 * list, attaches the tabs and registers lifecycle components. applyWindowInsets then fits each
 * page view it is given to the toolbar with padding, margins and scroll listeners, per config. The
 * flags refreshOnNextPause, needsHomeRefresh, needsRefresh and pendingLandingRoute are read in
 * onPause and onResume, where they are reset. The handler and runnable made in onCreate are
 * released in onDestroy.
 */
package com.galraro.presentation.main.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import app.analytics.AnalyticsTracker

import app.helpers.addBackCallback

import callbacks.ResultCallback

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.page.model.CarouselType
import com.galraro.presentation.reward.view.RewardView
import com.galraro.presentation.search.view.SearchActivity
import com.galraro.service.music.MusicPlayerServiceImpl

import app.fenririx.callbacks.HomeScrollListener
import app.fenririx.callbacks.ServiceConnectionHandler

import app.galsalin.AppConfig

import databinding.SearchOptions
import databinding.LandingExpandedBinding as VariantViewBinding


import androidx.activity.result.contract.ActivityResultContracts

import com.galraro.presentation.contents.view.ContentView

import app.ui.host.LifecycleActivity
import app.ui.host.TabPagerLifecycle
import app.ui.host.LifecycleDelegate
import app.ui.host.BackPressCallback
import app.ui.host.findBackHandler

import app.image.ThumborImageManager

import app.actions.MiscDispatcher as InsetsHandler

import javax.inject.Inject

import app.landing.LandingActionHandler
import app.landing.LandingCallbacks
import app.landing.LandingLayoutUpdater
import app.landing.LandingProfileRoute
import app.landing.LandingRunnable
import app.landing.LandingTabListener
import app.landing.LandingViewLookup
import app.landing.ProductListView
import app.landing.MyMusicView
import app.landing.TabRouteListener as SecondaryTabListener
import app.landing.TabRouteAction

import app.ui2.TabbedPagerView as HomeTabsView
import app.ui2.Page
import app.ui2.ViewPagerAdapter

import com.usercentrics.sdk.UsercentricsBanner

import app.catalog.presenter.LandingPresenter


import app.resources.ResourceUtils
import app.feed.receivers.SuggestedUsersView


import app.helpers.DeferredViewAction
import app.helpers.ViewUtils


/**
 * Most helpers here are built from this activity plus an integer kind argument, and they get this
 * instance with its public fields and lazy views.
 */
class LandingActivity : LifecycleActivity() {

    // <editor-fold desc="MVP">
    @Inject
    lateinit var presenter: LandingPresenter
    // </editor-fold>

    // <editor-fold desc="Inject">
    @Inject
    lateinit var userSession: ThumborImageManager

    /**
     * Used once, in onCreate, to resume in-app notifications.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Drives every layout choice below: carousel type, home tabs, suggested users, stations,
     * titles, background image and page transform.
     */
    @Inject
    lateinit var config: AppConfig
    // </editor-fold>

    // <editor-fold desc="Adapter">
    lateinit var viewPagerAdapter: ViewPagerAdapter

    var pager: ViewPager2? = null

    /**
     * Set only when config.useHomeTabs is on, holding the home, music, podcasts and wellness
     * pages; it stays null otherwise, and no pager is given it here.
     */
    var secondaryAdapter: ViewPagerAdapter? = null

    /**
     * On recreation onCreate reads this from the "last_selected_tab_index" extra, falling back to
     * defaultTabIndex (0), and moves its old value into previousTabIndex.
     */
    var currentTabIndex = 0
    var previousTabIndex = 0
    var defaultTabIndex = 0
    // </editor-fold>

    var handler: Handler? = null
    /**
     * onCreate creates this with kind 0, and the handler on the main looper; onDestroy removes its
     * pending posts and nulls both.
     */
    var runnable: LandingRunnable? = null
    /** Search header state: shown now, queued to flip by [runnable], and scrolled past the home header. */
    var wasSearchShown = false
    var isTransitioning = false
    var isSearchOpen = false

    // positions of the my music and connect pages inside the pager
    var myMusicTabIndex = 1
    /**
     * onCreate sets both again: 1 and 2 by default, or 2 and 3 when a stations or titles page is
     * put in at position 1 of the flat list.
     */
    var connectTabIndex = 2

    /**
     * Set when a landing prompt sent the user to this app's system settings page
     * (LandingDialogClickListener kind 0): on return the landing steps go on, as when the prompt is
     * declined.
     */
    @JvmField
    var needsRefresh = false

    /**
     * The next onPause turns this into needsHomeRefresh, and the onResume after it clears that
     * again. So only a HomeView passed to applyWindowInsets while paused is refreshed.
     */
    var refreshOnNextPause = false
    var needsHomeRefresh = false
    /**
     * Read from the "is_activity_recreated" extra; when true, onCreate restores the selected pager
     * page.
     */
    var isActivityRecreated = false
    /**
     * Used up once in onResume, where it triggers presenter.routeLanding.
     */
    var pendingLandingRoute = false

    var musicPlayerService: MusicPlayerServiceImpl? = null
    var serviceConnection: ServiceConnectionHandler? = null

    /**
     * Each lazy view keeps whatever its first lookup returned, so none may be read before
     * setContentView in onCreate, and both layouts need these ids.
     */
    val rootContainer by lazy { findViewById<RelativeLayout>(R.id.container) }

    val appBarLayout by lazy { findViewById<FrameLayout>(R.id.appbarLayout) }

    val toolbarBg by lazy { findViewById<ImageView>(R.id.toolbarImage) }
    /**
     * Resolves the same R.id.toolbarLayout as toolbar below. onCreate sets its top margin to the
     * status bar height so it sits below the status bar.
     */
    val llToolbar by lazy { findViewById<LinearLayout>(R.id.toolbarLayout) }

    /**
     * dispatchTouchEvent treats a touch-down on it as a request to open SearchActivity. On the
     * plain layout, tintViews recolours its children.
     */
    val searchView by lazy { findViewById<View>(R.id.searchView) }

    val flProfile by lazy { findViewById<FrameLayout>(R.id.profileContainer) }

    /**
     * Linked to viewpager by a TabLayoutMediator in onCreate; primaryTabs and secondaryTabs get
     * listeners only in home-tabs mode.
     */
    val tabs by lazy { findViewById<TabLayout>(R.id.content_view_new_tabs) }
    val primaryTabs by lazy { findViewById<TabLayout>(R.id.primary_nav_tabs) }
    val secondaryTabs by lazy { findViewById<TabLayout>(R.id.secondary_nav_tabs) }

    /**
     * onCreate keeps up to three pages alive on each side and turns off swiping, so pages change
     * only through tabs and code.
     */
    val viewpager by lazy { findViewById<ViewPager2>(R.id.viewPager) }

    /**
     * Hidden in onCreate if present.
     */
    val toolbarActionContainer by lazy { findViewById<FrameLayout>(R.id.frame) }
    val avatarImage by lazy { findViewById<ImageView>(R.id.artistImageView) }
    /**
     * Hidden in onCreate; the page-transform branch may hide it a second time.
     */
    val backBtn by lazy { findViewById<View>(R.id.backBtn) }
    /**
     * Clicks on the icon and on the name go to LandingProfileRoute kinds 0 and 1; flProfile goes
     * to kind 2.
     */
    val ivProfileIcon by lazy { findViewById<ImageView>(R.id.profileImage) }
    val tvProfileName by lazy { findViewById<TextView>(R.id.nameTextView) }

    // Views the landing handlers, callbacks and presenters read: the nested tab rows of the home,
    // my music and connect tabs, the search bar container, the scrolling background, the message
    // badge and the profile avatars (plain and premium).
    val nestedHomeTabs by lazy { findViewById<TabLayout>(R.id.nestedHomeTabs) }
    val nestedMyMusicTabs by lazy { findViewById<TabLayout>(R.id.nestedMyMusicTabs) }
    val nestedConnectTabs by lazy { findViewById<TabLayout>(R.id.nestedConnectTabs) }
    val searchContainer by lazy { findViewById<FrameLayout>(R.id.searchContainer) }
    val backgroundImage by lazy { findViewById<ImageView>(R.id.backgroundImage) }
    val tvMessageCount by lazy { findViewById<TextView>(R.id.tvMessageCount) }
    val flProfileImage by lazy { findViewById<FrameLayout>(R.id.flProfileImage) }
    val flProfilePremium by lazy { findViewById<FrameLayout>(R.id.flProfilePremium) }
    val ivProfileImage by lazy { findViewById<ImageView>(R.id.ivProfileImage) }
    val ivProfileImagePremium by lazy { findViewById<ImageView>(R.id.ivProfileImagePremium) }
    /** The toolbar row, whose height and bottom edge the header and background are placed by. */
    val toolbar by lazy { findViewById<LinearLayout>(R.id.toolbarLayout) }
    /** Height the home header's background is sized to (status and nav bars plus its top bar). */
    var selectedTabPosition = 0
    /** The nested home row's selected tab and the one before it. */
    var selectedHomeTabIndex = 0
    var previousHomeTabIndex = 0

    /** Once the search bar has slid back into place it is shown again (LandingViewLookup kind 22). */
    fun afterSearchAnimEnd() = LandingViewLookup(this, 22)()

    /**
     * Registered in a field initializer, so it is in place before the activity starts, as the
     * activity result API needs. Results go to a LandingCallbacks bound to this activity.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LandingCallbacks(this))

    /**
     * A HomeView takes four steps in turn: an optional refresh, one of two layouts depending on
     * whether the carousel reaches under the toolbar, hooks for the background image, and a mini
     * player panel hook. Any other view only gets top padding and a background.
     */
    fun applyWindowInsets(view: View)
    {
        when(view)
        {
            // Setup Home View
            is HomeView -> {
                // True only between a pause that found refreshOnNextPause set and the next
                // onResume.
                if (needsHomeRefresh) view.refreshContent()

                if(config.carouselType.extendsUnderToolbar(config)) {
                    // Toolbar height plus status bar height, e.g. a 168 px toolbar and a 72 px
                    // status bar give 240.
                    val topPadding: Int = ViewUtils.getToolbarHeight(this) + ViewUtils.getStatusBarHeight(this)

                    // The scroll view gets this padding only with the expanded layout, the
                    // carousel background shown and no FULL_SCREEN carousel; otherwise its content
                    // starts at the very top, under the toolbar.
                    if(config.carouselType.usesSecondaryLayout() && config.showCarouselBackground && config.carouselType != CarouselType.FULL_SCREEN) {
                        view.binding.scrollView.setPadding(0, topPadding, 0, 0)
                    }

                    // The listener gets the same topPadding; it is replaced below only in the
                    // branch where the carousel does not reach under the toolbar, so here it
                    // stays.
                    view.binding.scrollView.setOnScrollChangeListener(HomeScrollListener(view, this, topPadding, 1))

                    // Given to ViewUtils.onLayoutReady on appBarLayout, with the home view and
                    // kind 0.
                    ViewUtils.onLayoutReady(appBarLayout, LandingLayoutUpdater(view, this, 0))
                }
                else {
                    if(config.carouselType.usesSecondaryLayout()) {
                        // With no carousel under the toolbar, the whole view is padded rather than
                        // its scroll view, so all content starts below the toolbar.
                        view.setPadding(0, ViewUtils.getToolbarHeight(this) + ViewUtils.getStatusBarHeight(this), 0, 0)
                    }

                    // The callout's params must be MarginLayoutParams, or this cast throws.
                    // Setting them again makes the new margin take effect.
                    val layoutParams = view.binding.upgradeCallout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = ResourceUtils.dimenPx(R.dimen.callout_dismiss_margin_top, this)
                    view.binding.upgradeCallout.layoutParams = layoutParams
                }

                if(config.showBackgroundImage) {
                    ViewUtils.onLayoutReady(view.binding.carouselContainer, LandingLayoutUpdater(this, view))
                    if(!config.carouselType.extendsUnderToolbar(config)) {
                        // setOnScrollChangeListener keeps one listener, so this is set only when
                        // the HomeScrollListener above was not.
                        view.binding.scrollView.setOnScrollChangeListener(LandingCallbacks(this))
                    }
                    view.setOnHideCarouselListener(LandingLayoutUpdater(view, this, 2))
                }

                // Runs only when the mini player height dimension reads exactly -1f.
                if(ViewUtils.getFloatDimension(R.dimen.app_mini_player_height, this) == -1f)
                {
                    val action = DeferredViewAction(view, 1)
                    // The action is applied once to the panel's bottomState, then added to
                    // stateChangeListeners so it runs on each later change; onDestroy empties that
                    // list. With no back handler nothing happens.
                    val panel = findBackHandler()

                    panel?.apply {
                        action(bottomState)
                        stateChangeListeners += action
                    }
                }
            }

            else ->
            {
                if(config.carouselType.usesSecondaryLayout()) {
                    // Other pages get the same toolbar-plus-status-bar top padding as a HomeView,
                    // but only with the expanded layout.
                    view.setPadding(0, ViewUtils.getToolbarHeight(this) + ViewUtils.getStatusBarHeight(this), 0, 0)
                }

                // Expects a ViewGroup with at least one child; only that first child gets the
                // background.
                if(config.showBackgroundImage) {
                    (view as ViewGroup).getChildAt(0).setBackgroundResource(2131230874)
                }
            }
        }
    }//applyWindowInsets

    /**
     * Sees every touch before any child does. SearchActivity opens only on a touch-down inside the
     * visible search view's global rect while a back handler exists and is not expanded. The event
     * still goes on to super afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        searchView?.apply {
            // open SearchActivity
            if(visibility == View.VISIBLE)
            {
                val panel = findBackHandler()
                if (panel != null && ev.action == MotionEvent.ACTION_DOWN && !panel.isExpanded() && ViewUtils.getGlobalRect(this).contains(ev.x.toInt(), ev.y.toInt())) {
                    ViewUtils.startActivity(presenter.router, SearchActivity::class)
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * With prompt true the consent banner's first layer is shown. Otherwise LandingRunnable kind 2
     * is posted to the main looper, the same kind onConsentSessionRestored runs directly; posting
     * runs it only after the current main-thread work ends.
     */
    fun registerPushNotifications(prompt: Boolean) {
        if (prompt) {
            // The consent banner's first layer; its response goes to LandingActionHandler 10.
            val resultHandler = LandingActionHandler(this, 10)
            UsercentricsBanner(this).showFirstLayer { resultHandler(it) }
        } else {
            Handler(Looper.getMainLooper()).post(LandingRunnable(this, 2))
        }
    }

    /**
     * Walks the tree depth first. An EditText gets T4 text, T5 hint, 8 dp side padding (22 px at
     * density 2.75) and is disabled, so it takes no typing. The searchCancel image turns gray,
     * other ImageViews take T3, and any other ViewGroup's children are visited in turn. Other
     * views are left as they are.
     */
    fun tintViews(view: View?) {
        view?.apply {
            if (this is EditText) {
                setTextColor(ContextCompat.getColor(this@LandingActivity, R.color.T4))
                setHintTextColor(ContextCompat.getColor(this@LandingActivity, R.color.T5))
                setPadding(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt(), 0
                        , TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt(), 0)
                isEnabled = false
            } else if (this is ImageView) {
                // searchCancel is looked up again on each call and compared by identity.
                if(this == searchView.findViewById<ImageView>(R.id.searchCancel))
                    setColorFilter(Color.GRAY)
                else
                    this.setColorFilter(ContextCompat.getColor(this@LandingActivity, R.color.T3))
            } else if(this is ViewGroup) {
                for (i in 0 until this.childCount)
                    tintViews(this.getChildAt(i))
            }
        }
    }//tintViews

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come before any lateinit field is read; the presenter and config are
        // used right after.
        val activityComponent = (applicationContext as TunedApplication).createFactory()
        activityComponent.injectLandingActivity(this)//DI

        presenter.view = this
        presenter.router = this

        analytics.resumeInAppNotifications()

        // The expanded layout goes with carousel types that use the secondary layout; only the
        // root of either binding is used.
        val binding: ViewBinding = when(config.carouselType.usesSecondaryLayout()) {
            true -> VariantViewBinding.bind(layoutInflater.inflate(R.layout.fr_activity_landing_expanded, null, false))
            else -> SearchOptions.bind(layoutInflater.inflate(R.layout.fr_activity_landing, null, false))
        }
        setContentView(binding.root)

        // Inset handling for the root is given to InsetsHandler(19, 0).
        ViewCompat.setOnApplyWindowInsetsListener(rootContainer, InsetsHandler(19, 0))

        val layoutParams = llToolbar.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = ViewUtils.getStatusBarHeight(this)
        llToolbar.layoutParams = layoutParams

        toolbarActionContainer?.apply {
            ViewUtils.setVisible(this, false)
        }

        ViewUtils.setVisible(searchView, true)

        // Only the plain layout's search bar is tinted.
        if(!config.carouselType.usesSecondaryLayout()) {
            tintViews(searchView)
        }

        handler = Handler(Looper.getMainLooper())
        runnable = LandingRunnable(this, 0)

        // Without a carousel under the toolbar the avatar is hidden; the toolbar background is
        // also made invisible unless a background image is shown.
        if(!config.carouselType.extendsUnderToolbar(config)) {
            avatarImage?.apply { ViewUtils.hide(this, null) }
            if(!config.showBackgroundImage) {
                ViewUtils.makeInvisible(toolbarBg, null)
            }
        }

        isActivityRecreated = intent.getBooleanExtra("is_activity_recreated", false)

        viewpager.offscreenPageLimit = 3
        viewpager.isUserInputEnabled = false

        // Pager adapter
        viewPagerAdapter = ViewPagerAdapter(this, false)
        viewPagerAdapter.pagerListener = LandingActionHandler(this, 0)

        // Home-tabs mode: the main pager holds a TabbedPagerView home, the library and, if
        // enabled, suggested users. A separate adapter holds four content pages keyed home,
        // home_music, home_podcasts and home_wellness, with its own listener of kind 2.
        if (config.useHomeTabs) {
            val primaryNavItems = mutableListOf(
                    Page(this.getString(R.string.principle_home), HomeTabsView::class, bundleOf(
                            "content_key" to "home"
                    )),
                    Page(ViewUtils.getLibraryTitle(this, false), MyMusicView::class, null
                    )
            )
            if (config.showSuggestedUsers) primaryNavItems.add(Page(this.getString(R.string.msg_suggested_people), SuggestedUsersView::class, bundleOf(
                    "show_suggested_users" to true
            )))
            viewPagerAdapter.addPages(primaryNavItems)

            val secondary = ViewPagerAdapter(this, false)
            secondaryAdapter = secondary
            secondary.pagerListener = LandingActionHandler(this, 2)
            secondary.addPages(
                    listOf(Page(this.getString(R.string.principle_home), HomeView::class, bundleOf(
                            "content_key" to "home"
                    )),
                            Page(this.getString(R.string.title_music), ContentView::class, bundleOf(
                            "content_key" to "home_music"
                    )),
                            Page(this.getString(R.string.title_podcasts), ContentView::class, bundleOf(
                                    "content_key" to "home_podcasts"
                            )),
                            Page(this.getString(R.string.principle_wellness), ContentView::class, bundleOf(
                                    "content_key" to "home_wellness"
                            ))
                    )
            )

            primaryTabs.addOnTabSelectedListener(LandingTabListener(this, 0))

            // The first tab has no text. The safe cast and null checks below hide the first child
            // of the tab row's first child, and the indicator is made transparent. The listener
            // gets the tabs in the order library, this, explore, first.
            val link = secondaryTabs.newTab()
            val secondary_1 = secondaryTabs.newTab()
            secondary_1.setText(R.string.tab_library)

            val secondary_2 = secondaryTabs.newTab()
            secondary_2.setText(R.string.msg_explore)

            secondaryTabs.addTab(link)
            secondaryTabs.addTab(secondary_1)
            secondaryTabs.addTab(secondary_2)

            secondaryTabs.addOnTabSelectedListener(SecondaryTabListener(secondary_1, this, secondary_2, link))

            val tabStrip = secondaryTabs.getChildAt(0) as? ViewGroup
            tabStrip?.apply {
                val view = tabStrip.getChildAt(0) as View?
                view?.apply { ViewUtils.hide(view, null) }
            }

            secondaryTabs.setSelectedTabIndicatorColor(Color.TRANSPARENT)

            myMusicTabIndex = 1
            connectTabIndex = 2
        }
        else {
            // Flat mode: only home, library, optional suggested users and optional stations and
            // titles pages are put in the pager.
            val homePage = Page(this.getString(R.string.principle_home), HomeView::class, bundleOf(
                    "content_key" to "home"
            ))
            val libraryPage = Page(ViewUtils.getLibraryTitle(this, false), MyMusicView::class, null)
            val newsPage = Page(this.getString(R.string.msg_news), ProductListView::class, null)
            val suggestedPage = Page(this.getString(R.string.msg_suggested_people), SuggestedUsersView::class, bundleOf("show_suggested_users" to true))
            val rewardPage = Page(this.getString(R.string.dashboard_reward_points_label), RewardView::class, null)
            val discoverPage = Page(this.getString(R.string.discover_page_title), ContentView::class, bundleOf("content_key" to "discover"))
            val titlesBundle = Bundle()
            ViewUtils.putPair(titlesBundle, "content_key" to "titles")
            val titlesPage = Page(this.getString(R.string.title_titles), ContentView::class, titlesBundle)
            val stationsPage = Page(this.getString(R.string.title_stations), ContentView::class, bundleOf("content_key" to "home_stations"))

            val pages = ArrayList<Page>()
            pages.add(homePage)
            pages.add(libraryPage)

            if(config.showSuggestedUsers) {
                pages.add(suggestedPage)
            }

            myMusicTabIndex = 1
            connectTabIndex = 2
            if(config.showStations) {
                // Stations and then titles are both put in at index 1, so with both on the order
                // is home, titles, stations, library. With stations alone it is home, stations,
                // library, which puts library at 2.
                pages.add(1, stationsPage)
                myMusicTabIndex = 2
                connectTabIndex = 3
            }
            if(config.showTitles) {
                pages.add(1, titlesPage)
                myMusicTabIndex = 2
                connectTabIndex = 3
            }

            viewPagerAdapter.addPages(pages)
        }

        // The adapter must be set before currentItem is restored and before
        // TabLayoutMediator.attach, which throws without one.
        viewpager.adapter = viewPagerAdapter

        // With no "last_selected_tab_index" extra the pager goes to defaultTabIndex.
        if (isActivityRecreated) {
            val getPreviousOrDefaultTab = intent.getIntExtra("last_selected_tab_index", defaultTabIndex)
            previousTabIndex = currentTabIndex
            currentTabIndex = getPreviousOrDefaultTab

            viewpager.currentItem = currentTabIndex
        }

        TabLayoutMediator(tabs, viewpager, LandingCallbacks(this)).attach()

        // configure page transformer before creating tabs
        if(config.animatePageTransform) {
            when {
                config.useHomeTabs -> {
                    ViewUtils.onLayoutReady(viewpager, LandingViewLookup(this, 20))
                    viewpager.setPageTransformer(LandingCallbacks(this))

                }
                config.carouselType.usesSecondaryLayout() -> {
                    tabs?.apply { ViewUtils.show(this) }
                    primaryTabs?.apply { ViewUtils.hide(this, null) }
                    searchView?.apply { ViewUtils.hide(this, null) }
                }
                else -> {
                    backBtn?.apply { ViewUtils.hide(this, null) }
                    tabs?.apply { ViewUtils.hide(this, null) }
                    primaryTabs?.apply { ViewUtils.hide(this, null) }
                    searchView?.apply { ViewUtils.show(this) }
                }
            }
        }

        tabs.addOnTabSelectedListener(LandingTabListener(this, 1))

        // Hidden whatever the branch above did.
        backBtn?.apply { ViewUtils.setVisible(this, false) }

        ViewUtils.onClick(flProfile, LandingProfileRoute(this, null, 2))
        ivProfileIcon?.apply { ViewUtils.onClick(this, LandingProfileRoute(this@LandingActivity, null, 0)) }
        tvProfileName?.apply { ViewUtils.onClick(this, LandingProfileRoute(this@LandingActivity, null, 1)) }

        // System back goes to LandingActionHandler kind 1, and a BackPressCallback component is
        // added as well.
        addBackCallback(onBackPressedDispatcher, LandingActionHandler(this, 1))
        components.add(BackPressCallback(this, true))

        // The presenter and the pager-with-tabs are added to components as lifecycle delegates.
        components.add(LifecycleDelegate(presenter))
        components.add(TabPagerLifecycle(viewPagerAdapter, tabs))

        llToolbar.requestFocus()
    }

    override fun onDestroy() {
        super.onDestroy()

        // clear() empties the whole list, including listeners that other code added, not only the
        // one added in applyWindowInsets.
        findBackHandler()?.stateChangeListeners?.clear()

        handler?.removeCallbacks(runnable!!)

        handler = null
        runnable = null
    }

    /**
     * The three tab extras are checked in order home, my music, connect, and only the first true
     * one is acted on, once the pager is laid out. A deep link in the data is handled as well,
     * whether or not a tab extra was given.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val fromBottomNavigation = intent.getBooleanExtra("from_bottom_navigation", false)

        if(intent.getBooleanExtra("show_home_tab", false))
        {
            ViewUtils.onLayoutReady(viewpager, TabRouteAction(this, fromBottomNavigation, 0))
        }
        else if(intent.getBooleanExtra("show_my_music_tab", false))
        {
            ViewUtils.onLayoutReady(viewpager, TabRouteAction(this, fromBottomNavigation, 1))
        }
        else if(intent.getBooleanExtra("show_connect_tab", false))
        {
            ViewUtils.onLayoutReady(viewpager, TabRouteAction(this, fromBottomNavigation, 2))
        }

        val data = intent.data
        if (data != null) ViewUtils.handleDeepLink(this, data)
    }

    /**
     * Turns a pending refresh request into needsHomeRefresh for the time the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        if (refreshOnNextPause) {
            refreshOnNextPause = false
            needsHomeRefresh = true
        }
    }

    /**
     * If needsRefresh and pendingLandingRoute are both set, presenter.routeLanding runs twice.
     */
    override fun onResume() {
        super.onResume()

        needsHomeRefresh = false

        // Back from the settings page a landing prompt opened: the landing steps go on once.
        if (needsRefresh) {
            needsRefresh = false
            presenter.routeLanding()
        }

        if (pendingLandingRoute) {
            pendingLandingRoute = false
            presenter.routeLanding()
        }
    }

    /**
     * The user's saved consent session was restored (MultiActionLambda kind 4): its consents are
     * applied and the start goes on, as after the consent banner (LandingRunnable's default kind).
     */
    fun onConsentSessionRestored() = LandingRunnable(this, 2).run()

    /**
     * The saved consent session could not be restored: the start goes on, as when the consent SDK
     * fails to get ready (LandingActionHandler kind 7).
     */
    fun onConsentSessionRestoreFailed() = presenter.routeLanding()

    /**
     * The consent presenter, taken from the graph as GdprConsentDialog takes it: the consent start
     * (MultiActionLambda kind 4) registers this device's consent controller id through it.
     */
    val consentPresenter: app.playlist.picker.ConsentPresenter by lazy {
        (applicationContext as TunedApplication).createFactory().episodePresenterProvider3.get() as app.playlist.picker.ConsentPresenter
    }

    companion object {
        /** A static the merged landing callbacks read before acting; they use no value of it. */
        @JvmField
        val DEFAULT_PAGE_INDEX: Int = 0
    }
}
