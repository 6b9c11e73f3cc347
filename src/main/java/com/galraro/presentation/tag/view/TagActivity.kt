/*
 * Shows a tag's landing screen: a header image above six horizontal shelves for albums, artists,
 * playlists, stations, podcasts and audiobooks. onCreate injects dependencies, links the presenter
 * as view and router, styles the toolbar and gives each shelf a click adapter that routes taps to
 * its own presenter handler. The presenter then calls back into showTagHeader, into a show method
 * to fill a shelf, into a clear method to hide an unused shelf, and into openProductList to
 * navigate. Taps on buttons, headers and menu items are forwarded to the presenter, which is added
 * as a lifecycle component after everything else is wired.
 */
package com.galraro.presentation.tag.view

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.BackPressCallback
import app.ui.host.ContentRowItem
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.helpers.onClick
import com.google.android.material.appbar.AppBarLayout
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.tag.model.Tag
import com.galraro.presentation.productlist.view.ProductListActivity
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter
import app.galsalin.AppConfig
import databinding.TagLayout
import app.ui2.InsetDecoration
import app.content.layout.ImageStyle
import app.helpers.hide as clear
import app.helpers.ViewUtils.localise as formatTitle
import app.helpers.getDimension
import app.helpers.screenWidth
import app.helpers.statusBarHeight
import extensions.getTopScreen
import app.helpers.startActivity
import extensions.pushScreen
import app.helpers.setVisibleWithAction
import extensions.setupShelf
import app.helpers.show as showList
import app.helpers.tint as tintDrawable
import app.image.ThumborImageManager
import javax.inject.Inject
import navigation.Navigator
import tag.presenter.TagPresenter

class TagActivity : LifecycleActivity() {

    @Inject
    lateinit var presenter: TagPresenter

    @Inject
    lateinit var imageManager: ThumborImageManager

    val binding by lazy { TagLayout.inflate(layoutInflater) }

    @Inject
    lateinit var config: AppConfig

    /**
     * Resolved once in onCreate so the app bar listener can reuse it on every collapse; it stays 0
     * until then.
     */
    var primaryColor = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection
        val app = applicationContext as TunedApplication
        // Must run before the presenter, config and imageManager fields are read below, since
        // lateinit fields throw if read earlier.
        app.createFactory().inject(this)
        presenter.view = this
        presenter.router = this
        // Toolbar
        binding.headerFrame.apply {
            val params = layoutParams as FrameLayout.LayoutParams
            // Replaces any bottom margin the layout declared with the negated status bar height,
            // so a 24 px status bar gives a margin of -24 px.
            params.bottomMargin = -(this@TagActivity).statusBarHeight()
            layoutParams = params
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Create and apply white drawable tint
        val upArrow = binding.toolbar.navigationIcon
        // The safe call skips tinting when the toolbar has no navigation icon; the white icon and
        // title are meant to stay readable over the header image.
        upArrow?.tintDrawable(Color.WHITE)
        binding.toolbar.setTitleTextColor(Color.WHITE)
        primaryColor = ContextCompat.getColor(this@TagActivity, R.color.colorPrimary)
        // Toolbar background follows the collapsed state of the app bar
        var isCollapsed = false
        binding.appBar.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val collapsed = appBarLayout.totalScrollRange + verticalOffset == 0
                if (collapsed != isCollapsed) {
                    isCollapsed = collapsed
                    binding.toolbar.setBackgroundColor(if (collapsed) primaryColor else Color.TRANSPARENT)
                }
            }
        )
        // Each of the six shelves is set up the same way: frame setup, a horizontal layout
        // manager, a click adapter bound to the matching presenter handler, item insets, and
        // nested scrolling switched off so the horizontal lists do not take part in nested
        // scrolling.
        binding.firstFrame.setupShelf(this)
        binding.secondList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.secondList.adapter = ProductShelfClickAdapter({ presenter.onArtistClicked(it) }, config, imageManager)
        binding.secondList.addItemDecoration(InsetDecoration())
        binding.secondList.isNestedScrollingEnabled = false
        binding.contentFrame.setupShelf(this)
        binding.firstList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.firstList.adapter = ProductShelfClickAdapter({ presenter.onAlbumClicked(it) }, config, imageManager)
        binding.firstList.addItemDecoration(InsetDecoration())
        binding.firstList.isNestedScrollingEnabled = false
        binding.fourthFrame.setupShelf(this)
        binding.fourthList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.fourthList.adapter = ProductShelfClickAdapter({ presenter.onPlaylistClicked(it) }, config, imageManager)
        binding.fourthList.addItemDecoration(InsetDecoration())
        binding.fourthList.isNestedScrollingEnabled = false
        binding.sixthFrame.setupShelf(this)
        binding.sixthList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.sixthList.adapter = ProductShelfClickAdapter({ presenter.onStationClicked(it) }, config, imageManager)
        binding.sixthList.addItemDecoration(InsetDecoration())
        binding.sixthList.isNestedScrollingEnabled = false
        binding.fifthFrame.setupShelf(this)
        binding.fifthList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.fifthList.adapter = ProductShelfClickAdapter({ presenter.onPodcastClicked(it) }, config, imageManager)
        binding.fifthList.addItemDecoration(InsetDecoration())
        binding.fifthList.isNestedScrollingEnabled = false
        // Only the audiobooks shelf asks for the start header margin.
        binding.thirdFrame.setupShelf(this, withStartHeaderMargin = true)
        binding.thirdList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.thirdList.adapter = ProductShelfClickAdapter({ presenter.onAudiobookClicked(it) }, config, imageManager)
        binding.thirdList.addItemDecoration(InsetDecoration())
        binding.thirdList.isNestedScrollingEnabled = false
        // For each shelf, both the view-all button and the header container lead to the same
        // view-all handler.
        binding.secondButton.onClick { presenter.onViewAllArtistsClicked() }
        binding.firstButton.onClick { presenter.onViewAllAlbumsClicked() }
        binding.fourthButton.onClick { presenter.onViewAllPlaylistsClicked() }
        binding.sixthButton.onClick { presenter.onViewAllStationsClicked() }
        binding.fifthButton.onClick { presenter.onViewAllPodcastsClicked() }
        binding.thirdButton.onClick { presenter.onViewAllAudiobooksClicked() }
        binding.secondContainer.onClick { presenter.onViewAllArtistsClicked() }
        binding.firstContainer.onClick { presenter.onViewAllAlbumsClicked() }
        binding.sixthSection.onClick { presenter.onViewAllPlaylistsClicked() }
        binding.tenthSection.onClick { presenter.onViewAllStationsClicked() }
        binding.eighthSection.onClick { presenter.onViewAllPodcastsClicked() }
        binding.thirdContainer.onClick { presenter.onViewAllAudiobooksClicked() }
        // Starting state: every label is visible and every vertical frame hidden; among the
        // labels, only the audiobooks label gets a tap action here.
        binding.firstLabel.setVisibleWithAction(true)
        binding.secondLabel.setVisibleWithAction(true)
        binding.fourthLabel.setVisibleWithAction(true)
        binding.sixthLabel.setVisibleWithAction(true)
        binding.fifthLabel.setVisibleWithAction(true)
        binding.thirdLabel.setVisibleWithAction(
            condition = true, action = { presenter.onViewAllAudiobooksClicked() })
        binding.firstVerticalFrame.setVisibleWithAction(
            condition = false, action = { presenter.onViewAllArtistsClicked() })
        binding.secondVerticalFrame.setVisibleWithAction(
            condition = false, action = { presenter.onViewAllAlbumsClicked() })
        binding.fourthVerticalFrame.setVisibleWithAction(
            condition = false, action = { presenter.onViewAllPlaylistsClicked() })
        binding.sixthVerticalFrame.setVisibleWithAction(
            condition = false, action = { presenter.onViewAllStationsClicked() })
        binding.fifthVerticalFrame.setVisibleWithAction(
            condition = false, action = { presenter.onViewAllPodcastsClicked() })
        binding.thirdVerticalFrame.setVisibleWithAction(
            condition = false, action = { presenter.onViewAllAudiobooksClicked() })
        // These components are registered last, once every view is wired, with the presenter
        // delegate after the content row and the back-press callback.
        components += ContentRowItem(binding.contentView)
        components += BackPressCallback(this, true)
        components += LifecycleDelegate(presenter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu with buttons
        menuInflater.inflate(R.menu.menu_tag, menu)
        // The next item is hidden on this screen in every case, while the ad item follows
        // shouldShowAd.
        menu.findItem(R.id.menu_next)
            .setVisible(false)
        menu.findItem(R.id.menu_ad)
            .setVisible(shouldShowAd())
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Up navigation
            android.R.id.home ->
                Navigator.finish(this)
            R.id.menu_ad -> {
                val router = presenter.router
                pushScreen(router, getTopScreen(router), true, {})
            }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    fun showTagHeader(tag: Tag, tagDisplayType: ImageStyle, drawDivider: Boolean) {
        // toolbar
        supportActionBar?.title = if (drawDivider) formatTitle(this, tag.displayName) else ""
        val screenWidth: Int = screenWidth()
        // calculate height for views:
        val height: Int = when(tagDisplayType) {
            ImageStyle.LANDSCAPE, ImageStyle.LANDSCAPE_LARGE -> {
                screenWidth * getDimension(R.dimen.homeGridImageRatio, this)
            }
            ImageStyle.SQUARE, ImageStyle.SQUARE_LARGE -> {
                screenWidth
            }
            ImageStyle.LANDSCAPE_SMALL -> {
                screenWidth * getDimension(R.dimen.compactGridImageRatio, this)
            }
            else -> {
                screenWidth * getDimension(R.dimen.homeGridImageRatio, this)
            }
        }.toInt()
        binding.headerFrame.layoutParams.height = height
        // When drawn, the divider takes a third of the header height, so a 540 px header gives 180
        // px; otherwise its height is zero.
        binding.divider.layoutParams.height = if (drawDivider) height / 3 else 0
        // load image into header
        (tag.images?.let { formatTitle(this, it) } ?: tag.image)?.let { imageUrl ->
            imageManager.apply {
                bindActivity(this@TagActivity)
                setUrl(imageUrl)
                // The requested size matches the computed header, so the downloaded bitmap is
                // built for the frame whose background it becomes.
                buildThumborUrl(newWidth = screenWidth, newHeight = height)
                downloadAndLoad(onSuccess = { binding.headerFrame.background = BitmapDrawable(resources, it) })
            }
        }
    }

    /**
     * Fills the albums shelf. The text row with its tap action is shown for paid content, the
     * image otherwise. The header is then made clickable, the placeholder section and loader are
     * hidden, the list is shown, and the adapter receives the items and whether to append a
     * view-all footer row. The other show methods repeat this pattern with their own views.
     */
    fun showAlbums(albums: ArrayList<Any>, shouldShowViewAllRow: Boolean) {
        binding.titleText.setVisibleWithAction(
            config.paidContent, action = { presenter.onViewAllAlbumsClicked() })
        binding.firstImage.setVisibleWithAction(
            !config.paidContent)
        binding.firstContainer.isClickable = true
        binding.firstSection.clear(null)
        binding.firstLoader.clear(null)
        binding.firstList.showList(null)
        val layoutAdapter = binding.firstList.adapter as ProductListShelfAdapter
        layoutAdapter.apply {
            setItems(albums)
            showFooterRow = shouldShowViewAllRow
        }
    }

    fun showArtists(artists: ArrayList<Any>, shouldShowViewAllRow: Boolean) {
        binding.subtitleText.setVisibleWithAction(
            config.paidContent, action = { presenter.onViewAllArtistsClicked() })
        binding.secondImage.setVisibleWithAction(
            !config.paidContent)
        binding.secondContainer.isClickable = true
        binding.secondSection.clear(null)
        binding.secondLoader.clear(null)
        binding.secondList.showList(null)
        val layoutAdapter = binding.secondList.adapter as ProductListShelfAdapter
        layoutAdapter.apply {
            setItems(artists)
            showFooterRow = shouldShowViewAllRow
        }
    }

    fun showAudiobooks(audiobooks: ArrayList<Any>, shouldShowViewAllRow: Boolean) {
        binding.descriptionText.setVisibleWithAction(
            config.paidContent, action = { presenter.onViewAllAudiobooksClicked() })
        binding.thirdImage.setVisibleWithAction(
            !config.paidContent)
        binding.thirdContainer.isClickable = true
        binding.thirdSection.clear(null)
        binding.thirdLoader.clear(null)
        binding.thirdList.showList(null)
        val layoutAdapter = binding.thirdList.adapter as ProductListShelfAdapter
        layoutAdapter.apply {
            setItems(audiobooks)
            showFooterRow = shouldShowViewAllRow
        }
    }

    fun showPlaylists(playlists: ArrayList<Any>, shouldShowViewAllRow: Boolean) {
        binding.captionText.setVisibleWithAction(
            config.paidContent, action = { presenter.onViewAllPlaylistsClicked() })
        binding.fourthImage.setVisibleWithAction(
            !config.paidContent)
        // For playlists, the clickable header is the sixth section, while the hidden placeholder
        // is the fifth section.
        binding.sixthSection.isClickable = true
        binding.fifthSection.clear(null)
        binding.fifthLoader.clear(null)
        binding.fourthList.showList(null)
        val layoutAdapter = binding.fourthList.adapter as ProductListShelfAdapter
        layoutAdapter.apply {
            setItems(playlists)
            showFooterRow = shouldShowViewAllRow
        }
    }

    fun showPodcasts(podcasts: ArrayList<Any>, shouldShowViewAllRow: Boolean) {
        binding.infoText.setVisibleWithAction(
            config.paidContent, action = { presenter.onViewAllPodcastsClicked() })
        binding.fifthImage.setVisibleWithAction(
            !config.paidContent)
        // For podcasts, the header made clickable is the eighth section, while the seventh section
        // is hidden.
        binding.eighthSection.isClickable = true
        binding.seventhSection.clear(null)
        binding.fourthLoader.clear(null)
        binding.fifthList.showList(null)
        val layoutAdapter = binding.fifthList.adapter as ProductListShelfAdapter
        layoutAdapter.apply {
            setItems(podcasts)
            showFooterRow = shouldShowViewAllRow
        }
    }

    fun showStations(stations: ArrayList<Any>, shouldShowViewAllRow: Boolean) {
        binding.footerText.setVisibleWithAction(
            config.paidContent, action = { presenter.onViewAllStationsClicked() })
        binding.sixthImage.setVisibleWithAction(
            !config.paidContent)
        // For stations, the tenth section is made clickable and the ninth section is hidden.
        binding.tenthSection.isClickable = true
        binding.ninthSection.clear(null)
        binding.sixthLoader.clear(null)
        binding.sixthList.showList(null)
        val layoutAdapter = binding.sixthList.adapter as ProductListShelfAdapter
        layoutAdapter.apply {
            setItems(stations)
            showFooterRow = shouldShowViewAllRow
        }
    }

    /**
     * Each clear method hides one shelf's header together with its frame. By view, featured covers
     * the albums shelf, new releases the artists, top charts the audiobooks, recommended the
     * playlists, popular the podcasts and editors' picks the stations.
     */
    fun clearFeaturedSection() {
        binding.firstContainer.clear(null)
        binding.contentFrame.clear(null)
    }

    fun clearNewReleasesSection() {
        binding.secondContainer.clear(null)
        binding.firstFrame.clear(null)
    }

    fun clearTopChartsSection() {
        binding.thirdContainer.clear(null)
        binding.thirdFrame.clear(null)
    }

    fun clearRecommendedSection() {
        binding.sixthSection.clear(null)
        binding.fourthFrame.clear(null)
    }

    fun clearPopularSection() {
        binding.eighthSection.clear(null)
        binding.fifthFrame.clear(null)
    }

    fun clearEditorsPicksSection() {
        binding.tenthSection.clear(null)
        binding.sixthFrame.clear(null)
    }

    /**
     * The product type travels as its enum name string, so renaming a constant changes the extra's
     * value; the tag id may be null.
     */
    fun openProductList(productType: ProductListType, tagId: String?) {
        startActivity(ProductListActivity::class, init = {
            putExtra(ProductListActivity.EXTRA_PRODUCT_TYPE, productType.name)
            putExtra(ProductListActivity.EXTRA_TAG_ID, tagId)
        })
    }

}
