/*
 * Shows a single station screen. onCreate sets up the toolbar, the collapsing app bar, and a
 * tabbed pager that cannot be swiped. It then hands the activity to the presenter as both view and
 * router before registering lifecycle components. The presenter calls back into showStation to
 * fill the header and cover, into setInCollection to reflect favourite state, and into
 * setupContent to add pages and reveal menu items. stationLoaded and inCollection are shared
 * between these callbacks and onCreateOptionsMenu, so the menu is correct whether it is inflated
 * before or after the data arrives. finish reports the station id back to the caller when the
 * station is left outside the collection.
 */
package com.galraro.presentation.station.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.model.CollectionState
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.station.model.Station
import com.galraro.data.station.model.Station.StationType
import com.galraro.presentation.contents.view.ContentActivity
import app.galsalin.AppConfig
import databinding.ActivityStationBinding
import ads.DialogHolder
import app.utils.getDimensionPixelSize as resDimenPixels
import app.helpers.toolbarHeight
import app.helpers.loadBlurredBackground as bindCover
import app.helpers.intentFor as homeActivity
import app.helpers.hide
import app.helpers.show
import app.helpers.startActivity
import app.helpers.startRoute as openBack
import app.helpers.statusBarHeight
import app.helpers.tint
import app.helpers.localise as translate
import extensions.bindVisibility as updateVisibility
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.TabPagerLifecycle
import app.ui.host.LifecycleDelegate
import app.image.ThumborImageManager
import dagger.internal.Preconditions
import app.helpers.onClick
import navigation.Navigator
import app.ui2.Page
import app.ui2.ViewPagerAdapter
import app.likes.ui.StationOverviewView
import app.likes.ui.LikedTracksView as StationTracksView
import presenters.StationPresenter
import app.bottomsheet.BottomSheetProductPicker as ProductBottomSheet
import app.bottomsheet.BottomSheetProductPicker as ProductPickerSheet
import app.auth.dialog.UpgradeDialog
import app.lifecycle.BaseActivity.Companion.isLandingOnStack as hasInfo

class StationActivity : LifecycleActivity() {

    lateinit var presenter: StationPresenter
    private lateinit var imageManager: ThumborImageManager
    lateinit var config: AppConfig
    val binding by lazy {
        ActivityStationBinding.inflate(layoutInflater)
    }

    private lateinit var viewPagerAdapter: ViewPagerAdapter
    /**
     * Pixel size of cover_offset, read in onCreate; the app bar listener compares the scroll
     * distance against three quarters of it.
     */
    var coverOffset = 0
    var accentColor = 0

    private var dialog: AlertDialog? = null
    /**
     * Null means the state is not known yet. onCreateOptionsMenu then leaves the favourite icon as
     * inflated, and the favourite button treats null as false, so its first tap asks to add.
     */
    var inCollection: Boolean? = null
    var bottomSheet: ProductBottomSheet? = null
    private var productPicker: ProductPickerSheet? = null

    var pendingLoad: Boolean? = false

    /** Set by the overview page's wiring; the station sheet runs it once it is ready. */
    var tabMediator: (() -> Any?)? = null

    private var favoriteItem: MenuItem? = null
    private var infoItem: MenuItem? = null

    /**
     * Becomes true only in setupContent. Menu items inflated after that point are made visible by
     * onCreateOptionsMenu, while items inflated before it are made visible by setupContent itself.
     */
    private var stationLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The presenter and image manager come from a factory built off the application object, so
        // applicationContext must be a TunedApplication or the cast throws.
        val component = (applicationContext as TunedApplication).createFactory()
        presenter = component.stationPresenterProvider.get()

        val appComponent = component.appComponent
        // checkNotNullFromComponent throws if the component hands back null, so a missing binding
        // fails here during creation instead of on first use.
        imageManager = Preconditions.checkNotNullFromComponent(appComponent.thumborImageManager)
        Preconditions.checkNotNullFromComponent(appComponent.analyticsTracker)
        config = Preconditions.checkNotNullFromComponent(appComponent.appConfig)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.navigationIcon?.tint(Color.WHITE)
        accentColor = ContextCompat.getColor(this, R.color.accent)
        coverOffset = R.dimen.cover_offset.resDimenPixels(this)

        // The content sits below the status bar and toolbar and gets a 24dp bottom margin
        // converted with the screen density, e.g. 72 px at a density of 3.
        binding.contentContainer.layoutParams =
            (binding.contentContainer.layoutParams as FrameLayout.LayoutParams).also {
                it.topMargin = statusBarHeight() + toolbarHeight()
                it.bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics
                ).toInt()
            }

        // The listener fires on every scroll frame, and caching the last offset skips the work
        // when the value repeats. For example, with coverOffset at 200 px the title shows in the
        // accent colour at offset -151 and goes transparent and empty from -150 upward.
        var lastOffset = 0
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (lastOffset != verticalOffset) {
                lastOffset = verticalOffset
                if (Math.abs(verticalOffset) > coverOffset * 0.75f) {
                    binding.toolbar.setTitleTextColor(accentColor)
                    binding.toolbar.title = binding.title.text
                } else {
                    binding.toolbar.setTitleTextColor(Color.TRANSPARENT)
                    binding.toolbar.title = ""
                }
            }
        })

        viewPagerAdapter = ViewPagerAdapter(this@StationActivity, false)
        binding.viewPager.adapter = viewPagerAdapter
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 1

        // Tab labels are read from the adapter's page titles, so the tabs follow whatever pages
        // setupContent adds later.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = viewPagerAdapter.getPageTitle(position)
        }.attach()

        // The type label is only shown on the first page
        viewPagerAdapter.pagerListener = { index ->
            binding.typeLabel.visibility = if (index == 0) View.VISIBLE else View.INVISIBLE
        }

        binding.headerView.updateVisibility(false)

        // In debug builds the type label is forced visible here, but the pager listener above
        // still switches it by page index afterwards.
        if (config.isDebug) binding.typeLabel.show()

        // The presenter needs its view and router set before LifecycleDelegate is added.
        // Otherwise its callbacks would run with them unset.
        presenter.view = this
        presenter.router = this

        binding.playButton.onClick { presenter.playStation(this@StationActivity) }
        // Asks for the opposite of the current state, treating an unknown state as not in the
        // collection.
        binding.favoriteButton.onClick { presenter.modifyStation(!(inCollection ?: false)) }
        binding.coverImage.onClick { presenter.openStationInfo() }

        components.add(BackPressCallback(this, true))
        components.add(LifecycleDelegate(presenter))
        components.add(TabPagerLifecycle(viewPagerAdapter, binding.tabLayout))
    }

    /**
     * Dismisses the shared DialogHolder dialog, this activity's dialog and the bottom sheet so
     * none stays up over a paused screen. The shared holder is also cleared so it keeps no
     * reference to the dismissed dialog.
     */
    override fun onPause() {
        super.onPause()
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        dialog?.dismiss()
        bottomSheet?.dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_station, menu)
        favoriteItem = menu.findItem(R.id.menu_favorite)
        infoItem = menu.findItem(R.id.menu_info)
        // The menu may be inflated before or after setupContent, and reading stationLoaded here
        // keeps both items hidden until content exists. The info item additionally requires
        // hasInfo.
        favoriteItem?.isVisible = stationLoaded
        inCollection?.let { favoriteItem?.setIcon(if (it) R.drawable.ic_menu_favorite else R.drawable.ic_menu_favorite_border) }
        infoItem?.isVisible = stationLoaded && hasInfo()
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, whatever the super call in the else branch returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Navigator.finish(this)
            }
            R.id.menu_info -> {
                // When presenter.fromMenu is set, the info item acts as back through the router's
                // dispatcher. Otherwise it opens the route built by homeActivity through openBack.
                if (presenter.fromMenu) {
                    presenter.router.onBackPressedDispatcher.onBackPressed()
                } else {
                    val router = presenter.router
                    router.openBack(router.homeActivity(), true) {}
                }
            }
            R.id.menu_favorite -> {
                presenter.reload()
            }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Only when inCollection is exactly false does the caller receive RESULT_OK with
     * "updated_product_id"; true or null leaves the result unset. The id comes from the parcelled
     * "station" extra, then falls back to "station_id", and to -1 if neither is present.
     */
    override fun finish() {
        if (inCollection == false) {
            // API 33 added the class-typed getParcelableExtra; older versions use the untyped form
            // and cast the result.
            val station = (if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("station", Station::class.java)
            } else {
                intent.getParcelableExtra<Parcelable>("station")
            }) as Station?
            val id = station?.id ?: intent.getIntExtra("station_id", -1)
            setResult(Activity.RESULT_OK, Intent().apply { putExtra("updated_product_id", id) })
        }
        super.finish()
    }

    /**
     * Clears the shared dialog first, then puts the name in both the toolbar and the header. The
     * toolbar text stays transparent until the app bar listener reveals it on scroll.
     */
    fun showStation(station: Station) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null

        supportActionBar?.title = translate(station.name)
        binding.title.text = translate(station.name)
        binding.toolbar.setTitleTextColor(Color.TRANSPARENT)

        // Each type picks a shadow foreground for the background image and a type label, with the
        // rebrand and thumbs flags choosing between label strings. For example, ARTIST with both
        // flags set uses rename_station_artist_label_thumbs. Types not listed, including EXTERNAL,
        // get the preset look.
        when (station.type) {
            StationType.PRESET -> {
                binding.backgroundImage.foreground = null
                binding.typeLabel.text = if (config.isRebrand) {
                    getString(R.string.rename_station_label)
                } else getString(R.string.text_station_preset)
            }
            StationType.SINGLE_ARTIST -> {
                binding.backgroundImage.foreground =
                    ContextCompat.getDrawable(this, R.drawable.single_artist_background_shadow)
                binding.typeLabel.text = getString(R.string.text_station_single_artist_label)
            }
            StationType.ARTIST -> {
                binding.backgroundImage.foreground =
                    ContextCompat.getDrawable(this, R.drawable.artist_background_shadow)
                binding.typeLabel.text = when {
                    config.isRebrand && config.isThumbsEnabled ->
                        getString(R.string.rename_station_artist_label_thumbs)
                    config.isRebrand -> getString(R.string.rename_station_artist_label)
                    config.isThumbsEnabled -> getString(R.string.text_station_artist_label_thumbs)
                    else -> getString(R.string.text_station_artist_label)
                }
            }
            StationType.USER -> {
                binding.backgroundImage.foreground = null
                binding.typeLabel.text = if (config.isRebrand) {
                    getString(R.string.rename_user_station_label)
                } else getString(R.string.text_station_user_label)
            }
            else -> {
                binding.backgroundImage.foreground = null
                binding.typeLabel.text = if (config.isRebrand) {
                    getString(R.string.rename_station_label)
                } else getString(R.string.text_station_preset)
            }
        }
        // The external view is tied to whether the station is EXTERNAL, and the block passed here
        // opens it through the presenter.
        binding.externalView.updateVisibility(station.type == StationType.EXTERNAL) {
            presenter.openExternalStation()
        }

        // If translate yields null, nothing about the cover changes. Otherwise the same URL feeds
        // two things: the blurred app bar background, whose callback resumes the postponed enter
        // transition, and the padded cover image, which is shown once it has loaded.
        translate(station.coverImage)?.let { coverUrl ->
            imageManager.attach(this)
            binding.appBar.bindCover(imageManager, coverUrl) {
                supportStartPostponedEnterTransition()
            }

            val padding = R.dimen.cover_padding.resDimenPixels(this)
            imageManager.attach(this)
            imageManager.setUrl(coverUrl)
            imageManager.scaleTo(null, padding)
            imageManager.loadWithPlaceholder(binding.coverImage) {
                binding.coverImage.show()
            }
        }
    }

    /**
     * Keeps the bottom sheet, the favourite button and the menu icon in step. The sheet and menu
     * item are updated only if they exist; a menu inflated later picks up the icon from
     * inCollection in onCreateOptionsMenu.
     */
    fun setInCollection(inCollection: Boolean) {
        this.inCollection = inCollection

        bottomSheet?.refreshCollectionOption(
            when (this.inCollection) {
                true -> CollectionState.IN_COLLECTION
                false -> CollectionState.NOT_IN_COLLECTION
                null -> CollectionState.PENDING_UPDATE
            }
        )

        binding.favoriteButton.setImageResource(if (inCollection) {
            R.drawable.ic_favorite
        } else R.drawable.ic_favorite_border)

        favoriteItem?.setIcon(if (inCollection) {
            R.drawable.ic_menu_favorite
        } else R.drawable.ic_menu_favorite_border)
    }

    /**
     * EXTERNAL stations get a single overview page, hidden tabs, a -8dp content bottom margin and
     * no toolbar bottom margin. Other stations get an overview page carrying the track hash and
     * auto-play flag, plus a tracks page.
     */
    fun setupContent(station: Station, trackHash: String?, autoPlay: Boolean) {
        val external = station.type == StationType.EXTERNAL

        if (external) {
            binding.tabLayout.hide(null)

            binding.contentContainer.layoutParams =
                (binding.contentContainer.layoutParams as FrameLayout.LayoutParams).also {
                    it.bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, -8f, resources.displayMetrics
                    ).toInt()
                }

            binding.toolbar.layoutParams =
                (binding.toolbar.layoutParams as FrameLayout.LayoutParams).also {
                    it.bottomMargin = 0
                }

            // Only the station is passed here, so the overview page of an external station
            // receives no track_hash or auto_play.
            val bundle = bundleOf("station" to station)
            viewPagerAdapter.addPages(
                listOf(
                    Page(
                        getString(R.string.text_station_overview_tab),
                        StationOverviewView::class,
                        bundle
                    )
                )
            )
        } else {
            val overviewBundle = bundleOf(
                "station" to station,
                "track_hash" to trackHash,
                "auto_play" to autoPlay
            )
            val tracksBundle = bundleOf("station" to station)

            viewPagerAdapter.addPages(
                listOf(
                    Page(
                        getString(R.string.text_station_overview_tab),
                        StationOverviewView::class,
                        overviewBundle
                    ),
                    Page(
                        getString(R.string.text_station_tracks_tab),
                        StationTracksView::class,
                        tracksBundle
                    )
                )
            )
        }

        binding.playButton.updateVisibility(false)
        binding.favoriteButton.updateVisibility(false)

        // From here on, onCreateOptionsMenu shows the items as well. Items already inflated are
        // made visible directly, with info again gated by hasInfo.
        stationLoaded = true
        favoriteItem?.also { it.isVisible = true }
        infoItem?.also { it.isVisible = hasInfo() }
    }

    /**
     * With subscriptions enabled this opens ContentActivity. Otherwise it shows an upgrade dialog
     * whose dismissal rebuilds the options menu, so onCreateOptionsMenu re-applies visibility and
     * icons.
     */
    fun openStationSettings(autoDiscovery: Boolean) {
        if (config.isSubscriptionsEnabled) {
            startActivity(ContentActivity::class) {}
        } else {
            val dialog = UpgradeDialog(this@StationActivity, false)
            dialog.setOnDismissListener { invalidateOptionsMenu() }
            dialog.show()
        }
    }
}
