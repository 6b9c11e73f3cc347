/*
 * Hosts an artist's screen: a collapsing header with a blurred artist image, a toolbar that fills
 * in once the header collapses, and a tab pager of artist pages. onCreate injects dependencies and
 * registers this activity as the presenter's view and router. The presenter then calls showArtist
 * and setFavorite. The favourite state is kept in a field so the options menu, which may be
 * rebuilt after any page change, shows the right icon. finish reports the artist id back to the
 * caller only when the favourite state ended as false.
 */
package com.galraro.presentation.artist.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.artist.model.Artist
import app.galsalin.AppConfig
import databinding.ArtistBinding
import app.helpers.onClick
import app.image.ThumborImageManager
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui.host.TabPagerLifecycle
import app.ui.host.BackPressCallback
import navigation.Navigator
import app.artist.presenter.ArtistScreenPresenter
import app.artist.ArtistOverviewView
import app.resources.ResourceUtils
import app.helpers.statusBarHeight
import app.helpers.toolbarHeight
import app.helpers.hide
import extensions.isDisplayed
import app.helpers.loadBlurredBackground as loadImage
import utils.rootView
import utils.showReportDialog
import app.helpers.tint
import app.helpers.setVisible as visible
import app.ui2.Page
import app.ui2.ViewPagerAdapter

class ArtistActivity : LifecycleActivity() {
    @Inject
    lateinit var presenter: ArtistScreenPresenter

    @Inject
    lateinit var imageManager: ThumborImageManager

    @Inject
    lateinit var config: AppConfig

    private lateinit var viewPagerAdapter: ViewPagerAdapter

    /**
     * Pixel slack that counts the header as collapsed slightly before it is fully scrolled away.
     */
    @Dimension
    var iconPadding = 0

    @ColorInt
    var toolbarColor = 0

    /**
     * Null until the presenter calls setFavorite; in that case onCreateOptionsMenu leaves the icon
     * alone and finish sets no result.
     */
    var favorite: Boolean? = null
    private var favoriteMenuItem: MenuItem? = null
    var isInitialized = false
    /**
     * Lazy, so the first access in onCreate's setContentView inflates the layout once and later
     * uses share it.
     */
    val binding: ArtistBinding by lazy { ArtistBinding.inflate(layoutInflater) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        (applicationContext as TunedApplication).createFactory().inject(this)
        // Injection must come first: presenter is a lateinit field and would throw if read before
        // it.
        presenter.view = this
        presenter.router = this

        // The action bar must be installed before supportActionBar is read below, or those calls
        // act on null.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.navigationIcon?.tint(Color.WHITE)

        // Push the header below the status bar and the toolbar.
        val viewToChange = binding.flexibleSpace
        val layoutParams = viewToChange.layoutParams as FrameLayout.LayoutParams
        val statusBarHeight = statusBarHeight()
        layoutParams.topMargin =
            statusBarHeight + toolbarHeight()
        // A negative margin of 8dp converted to pixels; at a density of 3 this is -24 px, so the
        // header overlaps the content below it.
        layoutParams.bottomMargin = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, -8f, resources.displayMetrics)
            .toInt()

        viewToChange.layoutParams = layoutParams

        toolbarColor = ContextCompat.getColor(this, R.color.toolbar_default)
        iconPadding = ResourceUtils.dimenPx(R.dimen.button_padding, this)

        // Keeps the last offset between callbacks, since the lambda cannot reassign a captured
        // local.
        val verticalOffset = Ref.IntRef()
        binding.appbar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { bar, offset ->
                if (verticalOffset.element == offset) return@OnOffsetChangedListener
                verticalOffset.element = offset

                // The toolbar gets its colour and title once the header is collapsed
                val collapsed = -offset >= bar.totalScrollRange - iconPadding
                // For example, with a scroll range of 600 and iconPadding of 24, any offset of
                // -576 or lower counts as collapsed.
                binding.toolbar.setBackgroundColor(if (collapsed) toolbarColor else Color.TRANSPARENT)
                binding.collapsedTitle.alpha = if (collapsed) 1f else 0f
            }
        )

        viewPagerAdapter = ViewPagerAdapter(this, false)
        binding.viewPager.adapter = viewPagerAdapter
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = viewPagerAdapter.pages[position].title
        }.attach()

        // Rebuilds the menu on each page change; onCreateOptionsMenu then reapplies the stored
        // favourite icon.
        viewPagerAdapter.pagerListener = { invalidateOptionsMenu() }

        binding.divider.visible(config.showTabsDivider)

        if (config.hideVerifiedBadge) {
            binding.collectionVerifiedBadgeRow.hide(null)
        }

        binding.ivShare.onClick { presenter.share() }
        binding.ivStar.onClick { presenter.toggleFollow() }
        binding.ivNavigationBack.onClick { onBackPressedDispatcher.onBackPressed() }
        components.add(BackPressCallback(this, true))
        components.add(LifecycleDelegate(presenter))
        components.add(
            TabPagerLifecycle(
                viewPagerAdapter,
                binding.tabLayout
            )
        )

        binding.ivShare.visible(config.showArtistShare)
        binding.ivStar.visible(config.showArtistFavorite)
        binding.emptyMessage.setText(
            if (config.useAlternativeEmptyMessage) R.string.no_artists_alternative else R.string.no_artists
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_artist, menu)

        // Kept so setFavorite can swap the icon later without rebuilding the menu.
        favoriteMenuItem = menu.findItem(R.id.menu_favorite)
        if (favoriteMenuItem != null) {
            // Favourites are hidden both by config and in guest mode.
            favoriteMenuItem!!.isVisible = !config.hideFavorites && !config.isGuestMode
            favorite?.let { favoriteMenuItem!!.setIcon(if (it) R.drawable.ic_favorite else R.drawable.ic_add_to_favorite) }
        }

        // findItem is dereferenced directly, so menu_artist must define menu_report.
        menu.findItem(R.id.menu_report).isVisible = isReportEnabled()
        return super.onCreateOptionsMenu(menu)
    }

    /** Reports are made by users, not in guest mode (as the favourite item). */
    private fun isReportEnabled() = !config.isGuestMode

    /**
     * Returns true for every item, including the else branch, whose super result is discarded.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_favorite -> presenter.toggleFollow()
            R.id.menu_report -> {
                // The report dialog is opened through the presenter's router, which onCreate set
                // to this activity.
                val router = presenter.router
                router.showReportDialog(router.rootView(), true) { }
            }
            android.R.id.home -> Navigator.finish(this)
            else -> super.onOptionsItemSelected(item)
        }

        return true
    }

    fun showArtist(
        artist: Artist,
        autoPlay: Boolean
    ) {
        // The name goes to both titles; the toolbar's own title is made transparent so only
        // collapsedTitle shows it, faded by the offset listener.
        val artistName: String = artist.getDisplayName(this)
        supportActionBar?.title = artistName

        binding.collapsedTitle.text = artistName
        binding.toolbar.setTitleTextColor(Color.TRANSPARENT)

        // With no image neither load runs, so this method does not start a postponed enter
        // transition.
        artist.image
            ?.let { image ->
                binding.appbar.loadImage(
                    imageManager.with(this),
                    image
                ) { isInitialized = true }

                // A second load at album_large size; its completion is what releases the postponed
                // enter transition.
                ResourceUtils.dimenPx(R.dimen.album_large, this)
                    .let { size ->
                        imageManager.with(this).load(image).resize(size)
                            .into { supportStartPostponedEnterTransition() }
                    }
            }

        val overviewFragmentData = arrayListOf(
            Page(
                getString(R.string.artist_overview_item),
                ArtistOverviewView::class,
                bundleOf("artist" to artist, "auto_play" to autoPlay)
            )
        )

        viewPagerAdapter.addPages(overviewFragmentData)

        // True only when the adapter holds more than one page after this single overview page is
        // added.
        val isOverview = viewPagerAdapter.pages.size > 1

        // The divider is only shown when there is more than one tab
        binding.divider.visible(isOverview && config.showTabsDivider)

        // The tab row is shown only with several pages; the callbacks expand the app bar and
        // re-measure the pager around the visibility change.
        binding.tabLayout.visible(
            show = isOverview,
            onStart = { binding.appbar.setExpanded(true) },
            onStop = { binding.viewPager.requestLayout() }
        )
    }

    /**
     * While the hint overlay is displayed it takes every touch and returns false, so no view
     * underneath receives the event.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (binding.hintOverlay.isDisplayed()) {
            binding.hintOverlay.onTouchEvent(event)
            false
        } else {
            super.dispatchTouchEvent(event)
        }
    }

    override fun finish() {
        // Only an explicit false (unfollowed) sets a result; true or null finishes without one.
        if (favorite != null && !favorite!!) {
            val artist = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("artist", Artist::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Artist>("artist")
            }
            // Prefers the id from the parcelled artist, then the "artist_id" extra, and falls back
            // to -1 if neither exists.
            val artistId = artist?.id ?: intent.getIntExtra("artist_id", -1)

            val data = Intent()
            data.putExtra("updated_product_id", artistId)
            setResult(Activity.RESULT_OK, data)
        }
        super.finish()
    }

    /**
     * Updates both the in-layout star and the menu item if it is already built; the stored value
     * covers a menu created later.
     */
    fun setFavorite(isFavorite: Boolean) {
        favorite = isFavorite
        binding.ivStar.setImageResource(if (isFavorite) R.drawable.remove_from_favorites else R.drawable.add_to_favorites)

        favoriteMenuItem?.setIcon(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_add_to_favorite)
    }
}
