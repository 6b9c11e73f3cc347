/*
 * Shows a podcast host's screen: a collapsing app bar carrying the host's name and cover image,
 * above a tab strip and a pager of host pages. onCreate gets the presenter from the application's
 * dependency factory and makes this activity both its view and its router. It then sets up the
 * toolbar, the header margins, the scroll listener and the pager, and registers the lifecycle
 * components. bindHost takes a loaded host, fills in the name and image, and adds the podcasts
 * page. themeColor is resolved in onCreate and reused when bindHost restyles the tabs.
 */
package com.galraro.presentation.podcast.view

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.podcast.model.PodcastHost
import app.galsalin.AppConfig
import databinding.ActivityPodcastHostBinding
import app.utils.getDimensionPixelSize as toPx
import app.helpers.toolbarHeight
import app.helpers.loadBlurredBackground as loadCoverImage
import app.helpers.startRoute as navigate
import app.helpers.intentFor as navigationTarget
import app.lifecycle.BaseActivity.Companion.isLandingOnStack as isMenuActionVisible
import app.helpers.setVisible
import utils.setVisibleWithActions as setVisible
import app.helpers.statusBarHeight
import app.helpers.tint
import app.image.ThumborImageManager
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui.host.BackPressCallback as PlayerCallback
import app.ui.host.TabPagerLifecycle
import navigation.Navigator
import app.ui2.Page
import app.ui2.ViewPagerAdapter
import app.podcast.presenter.PodcastHostPresenter
import app.podcast.ui.PodcastHostView

class PodcastHostActivity:LifecycleActivity() {

    val binding by lazy { ActivityPodcastHostBinding.inflate(layoutInflater) }
    /**
     * Assigned in onCreate by casting what the factory provides; the collection menu action reads
     * its router, so onCreate must have run first.
     */
    private lateinit var presenter: PodcastHostPresenter
    private lateinit var imageManager: ThumborImageManager
    private lateinit var config: AppConfig

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Card colour resolved in onCreate; before that it is 0, a fully transparent colour, so the
     * tab styling in bindHost depends on onCreate having run.
     */
    var themeColor: Int = 0
    var hostLoaded: Boolean = false

    companion object {
        const val DEFAULT_FLAGS = 0
        /** The extra holding the id of the host to show; the presenter reads it from the arguments. */
        const val EXTRA_HOST_ID = "podcast_host_id"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The cast requires the application to be a TunedApplication; any other Application class
        // throws ClassCastException here.
        val app = applicationContext as TunedApplication
        val dependencies = app.createFactory()
        presenter = dependencies.episodePresenterProvider0.get() as PodcastHostPresenter
        val appComponent = dependencies.appComponent
        imageManager = appComponent.thumborImageManager
        config = appComponent.appConfig
        // The same activity serves as display target and navigation router; the collection action
        // later reads the router back from the presenter.
        presenter.view = this
        presenter.router = this

        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.navigationIcon?.tint(Color.WHITE)

        // Places the header below the status bar and the toolbar, and gives it a bottom margin of
        // -8dp converted for the screen density (for example -24px at density 3.0).
        binding.head.updateLayoutParams<FrameLayout.LayoutParams> {
            topMargin = statusBarHeight() + toolbarHeight()
            bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8F, resources.displayMetrics).toInt()
        }

        themeColor = ContextCompat.getColor(this, R.color.color_card)
        // Captured by the listener below, so a callback that repeats the previous offset is
        // ignored; because it starts at 0, a first callback at offset 0 does nothing.
        var lastOffset = 0

        binding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (offset == lastOffset) return@OnOffsetChangedListener
            lastOffset = offset
            // The offset is 0 when fully expanded and negative while collapsing. With
            // totalScrollRange 100, offset -120 takes the first branch and -50 the second; both
            // give a white title and elevation 8. Offset 0 hides the title and removes the
            // elevation.
            when {
                offset!=0 && -offset > (binding.appbar.totalScrollRange * .8F) -> {
                    binding.toolbar.setTitleTextColor(Color.WHITE)
                    ViewCompat.setElevation(binding.appbar,8F)
                }
                offset!=0 -> {
                    binding.toolbar.setTitleTextColor(Color.WHITE)
                    ViewCompat.setElevation(binding.appbar,8F)
                }
                else->{
                    binding.toolbar.setTitleTextColor(Color.TRANSPARENT)
                    ViewCompat.setElevation(binding.appbar,0F)
                }
            }
        })

        viewPagerAdapter = ViewPagerAdapter(this,false)
        binding.pager.adapter = viewPagerAdapter
        // Swiping is off, so pages change only through the tabs; one page on each side is kept
        // alive.
        binding.pager.isUserInputEnabled = false
        binding.pager.offscreenPageLimit = 1

        // Tab titles are read from the adapter's pages by position, so the tab strip follows
        // whatever pages the adapter holds.
        TabLayoutMediator(binding.tabs, binding.pager){ tab, i ->
            tab.text = viewPagerAdapter.pages[i].title
        }.attach()

        // Sets the divider's initial visibility from config alone; bindHost recomputes it once the
        // page count is known.
        binding.divider.setVisible(config.showDivider)

        components.addAll(listOf(
            LifecycleDelegate(presenter),
            PlayerCallback(this, true),
            TabPagerLifecycle(viewPagerAdapter, binding.tabs),
        ))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_podcast_host, menu)

        val inCollection = menu.findItem(R.id.action_collection)
        // Visibility comes from the imported isMenuActionVisible helper, not from the loaded host.
        inCollection?.isVisible = isMenuActionVisible()

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->{
                Navigator.finish(this)
            }
            // Starts the router's target intent with the flag set to true and an empty completion
            // callback.
            R.id.action_collection -> {
                val router = presenter.router
                router.navigate(router.navigationTarget(), true) { }
            }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Sets the toolbar title to the host's name but makes it transparent, so the name shows only
     * after the app bar scrolls. The tabs appear only if the adapter holds more than one page
     * afterwards.
     */
    fun bindHost(podcastHost: PodcastHost) {

        binding.name.text = podcastHost.identity.name

        supportActionBar?.title = podcastHost.identity.name

        binding.toolbar.setTitleTextColor(Color.TRANSPARENT)

        // Without an image URL, both image loads are skipped and the elevation stays wherever the
        // scroll listener left it.
        podcastHost.image?.let { imageUrl->
            imageManager.bindActivity(this)
            // A blurred copy of the image fills the app bar; when it completes, the elevation is
            // raised to 8.
            binding.appbar.loadCoverImage(imageManager,imageUrl) {
                ViewCompat.setElevation(binding.appbar,8F)
            }
            // The same URL is then requested at the cover-image dimension in pixels, and its
            // completion sets the same elevation.
            val imageSize = R.dimen.size_cover_artist_image.toPx(this)
            imageManager.apply {
                bindActivity(this@PodcastHostActivity)
                with(imageUrl)
                override(imageSize)
                go(afterFinish = {
                    ViewCompat.setElevation(binding.appbar,8F)
                })
            }
        }

        viewPagerAdapter.addPages(arrayListOf(
            Page(getString(R.string.podcasts), PodcastHostView::class, bundleOf(
                "podcast_host_info" to podcastHost.identity))
        ))

        // Only one page is added above, so showTabs is false unless the adapter already held
        // pages.
        val showTabs = viewPagerAdapter.pages.size > 1

        binding.divider.setVisible(showTabs && config.showDivider)

        // The last lambda restyles the toolbar title, the divider and the tabs with themeColor;
        // tab text is white when unselected and themeColor when selected.
        binding.tabs.setVisible(showTabs, {}, {
            binding.toolbar.setTitleTextColor(themeColor)
            ViewCompat.setElevation(binding.toolbar,0F)

            binding.divider.setBackgroundColor(themeColor)

            binding.tabs.setSelectedTabIndicatorColor(themeColor)
            binding.tabs.setTabTextColors(Color.WHITE,themeColor)
        })
    }
}
