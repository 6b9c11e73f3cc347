/*
 * Builds a tabbed landing screen and acts as both the view and the router for
 * FenriRixLandingPresenter. onCreate injects dependencies, chooses one of two layouts from config,
 * fits the toolbar and page area to the system bars, and links the TabLayout to a ViewPager2 whose
 * pages change only when a tab is selected. Touches inside the search bar call the presenter's
 * search route. New intents can select the home or my-music tab and forward a deep link. Injection
 * must run before the presenter or config is used, and the lazy view lookups work only after
 * setContentView.
 */
package com.galraro.presentation.fenririx.view

import app.ui.host.BackPressCallback
import app.ui.host.findBackHandler
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui.host.TabPagerLifecycle
import app.galsalin.AppConfig
import databinding.RsActivityLandingBinding
import databinding.RsActivityLandingBnBinding
import extensions.applyStatusBarOffset
import extensions.applyToolbarOffset
import extensions.deepLink
import extensions.isDisplayed
import extensions.rect
import app.helpers.setVisible
import app.helpers.statusBarHeight
import app.fenririx.callbacks.ServiceConnectionHandler
import app.ui2.ViewPagerAdapter
import presenter.fenririx.FenriRixLandingPresenter
import app.analytics.AnalyticsTracker
import extensions.setOnDebouncedClick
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
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.presentation.bottomnavigation.view.TunedBottomNavigationView
import com.galraro.service.music.MusicPlayerServiceImpl
import javax.inject.Inject

class FenriRixLandingActivity : LifecycleActivity() {

    @Inject
    lateinit var presenter: FenriRixLandingPresenter

    var musicPlayerService: MusicPlayerServiceImpl? = null

    /**
     * Each lazy lookup resolves on first access, so none of these may be read before
     * setContentView runs in onCreate.
     */
    private val rootLayout by lazy { findViewById<RelativeLayout>(R.id.root_layout) }
    val profileHeader by lazy { findViewById<View>(R.id.profile_header) }
    val toolbarBg by lazy { findViewById<ImageView>(R.id.toolbar_background) }
    private val llToolbar by lazy { findViewById<LinearLayout>(R.id.toolbar_layout) }
    val searchView by lazy { findViewById<View>(R.id.toolbar_search_view) }
    val tabs by lazy { findViewById<TabLayout>(R.id.toolbar_tab_layout) }
    val viewPager by lazy { findViewById<ViewPager2>(R.id.view_pager) }
    private val ibLogout by lazy { findViewById<ImageView>(R.id.logout_button) }

    val ibEditArtists by lazy { findViewById<ImageView>(R.id.edit_button) }

    private val overlayLayout: FrameLayout? by lazy { findViewById(R.id.overlay_layout) }
    val headerImage by lazy { findViewById<ImageView>(R.id.user_header_background) }
    val coverImage: ImageView? by lazy { findViewById(R.id.background_image_view) }
    private val loadingOverlay: View? by lazy { findViewById(R.id.loading_overlay) }

    var binding: ServiceConnectionHandler? = null

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var config: AppConfig

    lateinit var viewPagerAdapter: ViewPagerAdapter

    var savedTabIndex = 0
    /** Keeps the header and toolbar background as they are while tabs change. */
    var isHeaderLocked = false
    /**
     * Both are created in onCreate, and onDestroy removes the runnable from the main-thread queue;
     * when it runs, the runnable clears pendingDeepLink.
     */
    var mainHandler: Handler? = null
    var delayedRunnable: Runnable? = null
    var initialized = false
    var pendingDeepLink = false

    var tabsRestored = false

    /**
     * onNewIntent selects the tab at these positions; getTabAt returns null for a position out of
     * range, so nothing is selected then.
     */
    var homeTabIndex = 0
    var myMusicTabIndex = 1

    /** What the launching intent asks of the screen; the presenter drops the home tab on hideHomeTab. */
    val launchArgs: LaunchArgs get() = LaunchArgs(intent.getBooleanExtra("hide_home_tab", false))

    /**
     * hideHomeTab is false when the launching intent lacks the hide_home_tab extra.
     */
    class LaunchArgs(val hideHomeTab: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (applicationContext as TunedApplication).createFactory().inject(this)

        presenter.view = this
        presenter.router = this

        analytics.resumeInAppNotifications()

        // The same usesSecondaryLayout check skips applyThemeColors further down, so the search
        // bar is recoloured only in the default layout.
        val viewBinding: ViewBinding =
            if (config.carouselType.usesSecondaryLayout()) RsActivityLandingBnBinding.inflate(layoutInflater)
            else RsActivityLandingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Only the bottom padding follows the system bars, so content clears the navigation bar
        // while the other padding stays as it is; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, systemBars.bottom)
            insets
        }

        // The cast requires the toolbar's parent to supply margin layout params; the top margin
        // equals the status bar height, so the toolbar sits below it.
        llToolbar.layoutParams = (llToolbar.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = this@FenriRixLandingActivity.statusBarHeight()
        }

        overlayLayout?.setVisible(false)
        searchView.setVisible(true)

        if (!config.carouselType.usesSecondaryLayout()) {
            applyThemeColors(searchView)
        }

        mainHandler = Handler(Looper.getMainLooper())
        delayedRunnable = Runnable {
            pendingDeepLink = false
        }

        // When content does not extend under the toolbar, the cover image is offset below it; the
        // toolbar background also gets a status-bar offset unless the status bar is transparent.
        if (!config.carouselType.extendsUnderToolbar(config)) {
            coverImage?.applyToolbarOffset(null)
            if (!config.isTransparentStatusBar) {
                toolbarBg.applyStatusBarOffset(null)
            }
        }

        // Two pages on each side of the current one stay alive, and swiping is off, so the page
        // follows the tab listener below.
        viewPager.offscreenPageLimit = 2
        viewPager.isUserInputEnabled = false

        viewPagerAdapter = ViewPagerAdapter(
            this,
            config.showBadge,
        ).apply {
            // Any adapter event rebuilds every page binding through notifyDataSetChanged.
            eventListener = { viewPagerAdapter.notifyDataSetChanged() }
        }

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // smoothScroll is false, so the pager jumps straight to the page without scrolling
                // past the pages in between.
                viewPager.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        loadingOverlay?.setVisible(false)
        ibEditArtists.setOnDebouncedClick() {
            presenter.goToEditArtists()
        }

        ibLogout.setOnDebouncedClick() {
            presenter.logout()
        }

        // Back always targets position 0, whatever homeTabIndex holds: on tab 2 one press selects
        // tab 0, and the next press finishes the activity.
        onBackPressedDispatcher.addCallback {
            if (tabs.selectedTabPosition == 0) {
                finish()
            } else {
                tabs.getTabAt(0)?.select()
            }
        }

        components.add(BackPressCallback(this, true))
        components.add(LifecycleDelegate(presenter))
        components.add(TabPagerLifecycle(viewPagerAdapter, tabs))

        // The presenter gets the deep link first; the raw intent data goes to deepLink only when
        // handleDeepLink returns false.
        if (!presenter.handleDeepLink()) {
            intent.data?.let { deepLink(it) }
        }

        llToolbar.requestFocus()
    }

    /**
     * A press counts only on ACTION_DOWN, while the search view is displayed, a back handler
     * exists and is not expanded, and the touch point falls inside the search view's rect. Either
     * way the event is still passed to super, so normal dispatch carries on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (searchView != null && searchView.isDisplayed()) {
            val backHandler = findBackHandler()
            if (backHandler != null && ev.action == MotionEvent.ACTION_DOWN && !backHandler.isExpanded() &&
                searchView.rect().contains(ev.x.toInt(), ev.y.toInt())
            ) {
                presenter.goToSearch()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops any pending run of delayedRunnable so it cannot fire after the activity is
        // destroyed.
        mainHandler?.removeCallbacks(delayedRunnable!!)
        mainHandler = null
        delayedRunnable = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fromBottomNavigation = intent.getBooleanExtra("from_bottom_navigation", false)

        // show_home_tab is checked first, so an intent that sets both flags selects the home tab.
        // The bottom navigation's remembered item is updated only when the intent did not come
        // from that navigation.
        when {
            intent.getBooleanExtra("show_home_tab", false) -> {
                tabs.getTabAt(homeTabIndex)?.select()
                if (config.useBottomNavigationView && !fromBottomNavigation) {
                    TunedBottomNavigationView.lastSelectedItemId = R.id.profile_destination
                }
            }
            intent.getBooleanExtra("show_my_music_tab", false) -> {
                tabs.getTabAt(myMusicTabIndex)?.select()
                if (config.useBottomNavigationView && !fromBottomNavigation) {
                    TunedBottomNavigationView.lastSelectedItemId = R.id.music_destination
                }
            }
        }

        // Unlike onCreate, this hands intent data straight to deepLink without asking the
        // presenter first.
        intent.data?.let { deepLink(it) }
    }

    /**
     * Walks the view tree depth-first from rootView. The search icon is tinted gray and every
     * other ImageView takes the hint colour. EditTexts get the text and hint colours, 8dp of
     * horizontal padding (16px at density 2.0) and are disabled, so they take no input themselves.
     * Views of any other type are left unchanged.
     */
    private fun applyThemeColors(rootView: View?) {
        if (rootView == null) return

        when (rootView) {
            is ImageView -> {
                if (rootView == searchView.findViewById<ImageView>(R.id.search_view_icon)) {
                    rootView.setColorFilter(Color.GRAY)
                } else {
                    rootView.setColorFilter(ContextCompat.getColor(this, R.color.search_hint))
                }
            }
            is EditText -> {
                rootView.setTextColor(ContextCompat.getColor(this, R.color.search_text))
                rootView.setHintTextColor(ContextCompat.getColor(this, R.color.search_hint))
                val paddingHorizontal =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
                rootView.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                rootView.isEnabled = false
            }
            is ViewGroup -> {
                for (i in 0 until rootView.childCount) {
                    applyThemeColors(rootView.getChildAt(i))
                }
            }
        }
    }
}
