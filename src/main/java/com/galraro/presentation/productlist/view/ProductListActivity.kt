/*
 * Shows one product list, such as a favourites page, a downloads page or a discovery page, picked
 * by the product_list_type extra, and draws it as a grid, a padded list or a separated list.
 * onCreate builds a ProductListPresenter, makes this activity its view and router, works out page
 * sizes from the screen height and fills in the empty-state texts for the list type. The presenter
 * then drives the screen through showLoadingState, showEmptyState, showError and showProducts.
 * Rows added, removed or replaced here change both the adapter's items and the presenter's
 * loadedItems, most of them by position. onResume applies pending playlist edits and binds the
 * sync service, and onPause unbinds it again.
 */
package com.galraro.presentation.productlist.view

import com.galraro.R
import app.helpers.navHost as landingActivityClass
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.presentation.productlist.view.ProductListResultCallback as x
import com.google.gson.Gson
import com.galraro.application.TunedApplication
import com.galraro.data.album.model.Album
import com.galraro.data.album.model.Release
import com.galraro.data.artist.model.Artist
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.download.model.SortOption
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.podcast.model.Podcast
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.profile.model.Profile
import com.galraro.data.realm.model.ProductType
import com.galraro.data.station.model.Station
import com.galraro.data.track.model.Track
import com.galraro.data.util.LocalisedString
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.contents.view.ContentActivity
import com.galraro.presentation.playlist.view.PlaylistActivity
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import app.galsalin.AppConfig
import app.fenririx.callbacks.ServiceConnectionHandler
import contract.ResultContract
import databinding.ActivityProductListBinding
import app.ui2.EdgeSpacingDecoration
import app.ui2.OffsetDecoration
import app.ui2.SeparatorDecoration
import app.auth.dialog.UpgradeDialog
import app.resources.ResourceUtils
import app.content.layout.ImageStyle
import app.player.callbacks.IntentExtrasBuilder
import app.sync2.ProductMapper
import app.helpers.ViewUtils
import app.ui.host.BackPressCallback
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.image.ThumborImageManager
import java.util.Locale
import app.landing.RecyclerItemSpanLookup
import loaders.ProductLoader
import app.launcher.AppLog as Logger
import navigation.NavigationExtras
import compat.BuildChecks as SdkVersions
import presenter.PresenterCallbacks
import app.enummap.ProductListPresenter
import productlist.ClickActions
import app.library.adapter.ProductListConfigurator as ItemClickCallback
import app.library.adapter.MediaItemAdapter
import app.library.adapter.MediaItemAdapter2
import app.library.adapter.MediaItemGridAdapter
import app.library.adapter.PlaylistUpdateReceiver
import productlist.ProductListActions
import app.library.adapter.ProductListAdapter
import app.library.adapter.ProductPickerConfigurer as ProductOptionsHandler
import androidx.activity.result.ActivityResultLauncher
import navigation.Navigator
import app.bottomsheet.OptionListDialog as ProductBottomSheet
import app.bottomsheet.BottomSheetProductPicker as ProductOptionsSheet
import app.myprofile.ui.EditProfileOptionHandler as SortCallback
import app.library.queries.RealmCache as DownloadStoreImpl
import app.sync.notification.PlaylistSyncListener
import app.helpers.ViewUtils as ViewClicks
import android.net.Uri
import android.widget.Toast
import app.helpers.applySchedulers
import app.helpers.bindService
import app.helpers.openUri
import app.library.adapter.MediaItemCallback
import app.library.adapter.PlayOnceConnection
import app.library.adapter.tempoText
import app.playback.PlayerCommands
import app.playback.playPlaylist
import com.galraro.service.music.MusicPlayerServiceImpl
import logging.log
import app.lifecycle.BaseActivity.Companion.isLandingOnStack

/**
 * It implements PlaylistSyncListener so that download sync events reach it while bound between
 * onResume and onPause. It implements MediaItemCallback so that it can handle the card controls of
 * the padded list's adapter.
 */
class ProductListActivity : LifecycleActivity(), PlaylistSyncListener, MediaItemCallback {
    /**
     * Set only in onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException; each adapter cast and list change below relies on it.
     */
    lateinit var presenter: ProductListPresenter

    /** [presenter] under the name the list's load-more actions (app.library.adapter.ProductListFunction) read it by. */
    fun getListPresenter(): ProductListPresenter = presenter
    /**
     * Filled from dependencies.trackRepository() in onCreate and handed to every adapter that
     * configureList builds.
     */
    lateinit var imageManager: ThumborImageManager
    /**
     * Feature flags from the app config: they decide which option sheets open, which placeholder
     * and count strings are used, and which sort options are offered.
     */
    lateinit var config: AppConfig
    lateinit var gson: Gson
    /**
     * Parsed from the product_list_type extra in onCreate; it decides the placeholder texts, which
     * menu items are visible, and which inserted or synced products this page accepts.
     */
    lateinit var productType: ProductListType

    /**
     * Null until onCreateOptionsMenu runs, so the state methods use safe calls and may run before
     * the menu exists.
     */
    var gridMenuItem: MenuItem? = null
    var sortMenuItem: MenuItem? = null
    /**
     * True only while the loading placeholder shows; onCreateOptionsMenu reads it to keep the grid
     * and sort items hidden if the menu is built during loading.
     */
    var showingPlaceholder = false

    /**
     * Read from the is_padded_list extra; in list mode it picks MediaItemAdapter2 over
     * MediaItemAdapter, and grid mode ignores it.
     */
    var isPaddedList: Boolean = false
    /**
     * Read from the route_to_content extra; passed to presenter.onProductClick for video and
     * station taps, and showDownloadPrompt takes its own flag of the same name.
     */
    var routeToContent: Boolean = false
    /**
     * Cleared in onPause together with serviceConnection; onPause removes this listener from it
     * only when it is non-null.
     */
    var syncService: SyncServiceImpl? = null
    var serviceConnection: ServiceConnectionHandler? = null

    /**
     * -1 means no pending edit; onResume applies the fields below to the row with this id, then
     * resets all six to their defaults.
     */
    var pendingProductId = -1
    var shouldRemove = false
    var coverUrl: String? = null
    var newTitle: String? = null
    /**
     * -1 means no change; onResume applies only values of 0 or more, so a count of 0 is still
     * written.
     */
    var pendingTrackCount = -1
    var pendingDuration = -1

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later view
     * lookup goes through this one instance.
     */
    val binding by lazy { ActivityProductListBinding.inflate(layoutInflater) }

    /**
     * Defaults to 2 and is replaced by the num_columns extra; it sets both the grid's span count
     * and the factor in the grid page size.
     */
    var numColumns = 2
    var displayTitle = true
    var imageStyle: ImageStyle = ImageStyle.SQUARE

    /**
     * The subtitle is always written as countText followed by durationText; durationText starts
     * with ", " so that it reads after the count, and either part may be empty.
     */
    var countText = ""
    var durationText = ""

    /**
     * Both receivers are registered in onCreate, one for the add-to-playlist action and one for
     * the playlist-update action, and unregistered in onDestroy.
     */
    val addToPlaylistReceiver = PlaylistUpdateReceiver(this, 0)
    val playlistUpdateReceiver = PlaylistUpdateReceiver(this, 1)
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; openAlbum and openPlaylist use it on personal lists.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForResult(x(this, 16), ResultContract(2))
    /**
     * Holds the playlist-track loads started by playPlaylist; disposing it in onDestroy stops
     * their callbacks once the activity is gone.
     */
    private val disposables = CompositeDisposable()

    /** The extras a list is opened with: its [ProductListType] name and its title. */
    object Extras {
        // The same key, "product_list_type", that onCreate reads directly.
        const val productListType = EXTRA_PRODUCT_TYPE
        // onCreate shows this extra as the toolbar title; a missing extra gives an empty title.
        const val productTitle = "activity_name"
    }

    companion object {
        /** The list's [ProductListType] name and its tag, as the presenter reads them. */
        const val EXTRA_PRODUCT_TYPE = "product_list_type"
        const val EXTRA_TAG_ID = "product_list_tag"

        @JvmField
        val BANNER_PRODUCT_TYPES = listOf(
                ProductListType.DISCOVER_BYTAG,
                ProductListType.LIVEBROADCAST_LIVE,
                ProductListType.LIVEBROADCAST_UPCOMING
        )

        /**
         * Acts only on favourites lists; on any other list the call does nothing, and an id that
         * is not listed is ignored by removeProductById.
         */
        @JvmStatic
        fun removeProductIfVisible(activity: ProductListActivity, productId: Int) {
            if (activity.isPersonalList()) {
                activity.removeProductById(productId)
            }
        }
    }

    /**
     * Switches to the content state first so that an empty page shows the new row. A product whose
     * id is already listed is skipped, so neither the adapter nor the presenter changes. A new
     * product goes to the top at position 0.
     */
    fun insertProduct(product: Product) {
        showContentState()
        with(binding.recyclerView.adapter as ProductListAdapter) {
            val existing = items.find { it.id == product.id }
            if (existing == null) {
                (items as MutableList<Product>).add(0, product)
                notifyItemInserted(0)
                presenter.addProduct(product)
            }
        }
    }

    /**
     * Membership tests on the presenter's DOWNLOAD_TYPES and FAVORITE_TYPES sets; the menu,
     * placeholders and insert and remove rules below all branch on them.
     */
    fun isDownloadList() = ProductListPresenter.DOWNLOAD_TYPES.contains(productType)
    fun isPersonalList() = ProductListPresenter.FAVORITE_TYPES.contains(productType)

    /** The option sheets offer removing a download only on a download list. */
    fun canDownloadToCloud() = isDownloadList()

    /** The user's own lists show their products as in the collection. */
    fun isOwnerOrAdmin() = isPersonalList()

    /** Only the downloaded songs page shows the list header (see showProducts). */
    fun isHeaderEnabled() = productType == ProductListType.MY_DOWNLOADS_SONGS

    /** Whether this list was started for a result, so the screens it opens answer through it. */
    fun hasPendingResult() = callingActivity != null

    /** The request code the detail screens opened for a result are started with. */
    val requestCode = 0

    /** A removed product or removed download reported by the presenter (see [onProductSelected]). */
    fun showProductAction(product: Product, downloaded: Boolean) = onProductSelected(product, downloaded)

    /** A song taken out of the favourites leaves a personal list, as the other products do. */
    fun handleToggle(product: Product, inCollection: Boolean) {
        if (!inCollection) removeProductIfVisible(this, product.id)
    }

    /**
     * On personal lists the album opens for a result through resultLauncher, so its answer comes
     * back to this list; other lists start it plainly. openPlaylist below follows the same split.
     */
    fun openAlbum(albumId: Int) {
        if (isPersonalList()) {
            ViewUtils.launchForResult(this, AlbumActivity::class, resultLauncher, IntentExtrasBuilder(albumId, 5), 4)
        } else {
            ViewUtils.startActivity(this, AlbumActivity::class, IntentExtrasBuilder(albumId, 6), 2)
        }
    }

    fun openPlaylist(playlistId: Int) {
        if (isPersonalList()) {
            ViewUtils.launchForResult(this, PlaylistActivity::class, resultLauncher, IntentExtrasBuilder(playlistId, 3), 4)
        } else {
            ViewUtils.startActivity(this, PlaylistActivity::class, IntentExtrasBuilder(playlistId, 4), 2)
        }
    }

    /**
     * The with block yields the removed position. The bare return inside it leaves
     * removeProductById itself, so an unknown id reaches neither the adapter nor the presenter.
     * For example, with rows [5, 8, 9], removing 8 removes adapter row 1 and calls
     * presenter.removeProduct(1), which assumes both lists hold the same order.
     */
    fun removeProductById(productId: Int) {
        val index = with(binding.recyclerView.adapter as ProductListAdapter) {
            val i = items.indexOfFirst { it.id == productId }

            if (i == -1) return

            (items as MutableList<Product>).removeAt(i)
            notifyItemRemoved(i)
            i
        }
        presenter.removeProduct(index)
    }

    /** Whether the list may be changed here: it is not, while the presenter is read-only. */
    val isEditable: Boolean get() = !presenter.isReadOnly()

    /** Takes the product [productId] off the list ([removeProductById]). */
    fun removeItem(productId: Int) = removeProductById(productId)

    /**
     * Every decoration is removed first because each mode adds its own and repeated toggles would
     * otherwise stack them. Each branch installs a new, empty adapter, so callers must refill it
     * with showProducts.
     */
    fun configureList(gridMode: Boolean) {
        while (binding.recyclerView.itemDecorationCount > 0) {
            binding.recyclerView.removeItemDecorationAt(0)
        }

        if (gridMode) {
            binding.recyclerView.apply {
                // The span count is numColumns, and RecyclerItemSpanLookup sets each row's span
                // within it.
                layoutManager = GridLayoutManager(this@ProductListActivity, numColumns).apply {
                    spanSizeLookup = RecyclerItemSpanLookup(this@ProductListActivity, 1)
                }

                val pytThiPaddingTop = ResourceUtils.dimenPx(R.dimen.product_list_padding_top, this@ProductListActivity)
                val pytThiPaddingBottom = ResourceUtils.dimenPx(R.dimen.product_list_padding_bottom, this@ProductListActivity)
                val bottomPadding = ResourceUtils.dimenPx(R.dimen.bottom_player_overlap, this@ProductListActivity) + pytThiPaddingBottom
                // The side padding is the content margin minus the top padding, and the bottom
                // padding adds the bottom-player overlap to the list's bottom padding. For
                // example, a 16px margin with 8px top padding gives 8px sides, and a 56px overlap
                // with 8px bottom padding gives 64px.
                val sidePadding = ResourceUtils.dimenPx(R.dimen.content_side_margin, this@ProductListActivity) - pytThiPaddingTop

                setPadding(sidePadding, pytThiPaddingTop, sidePadding, bottomPadding)

                addItemDecoration(OffsetDecoration(pytThiPaddingTop, 1))
                adapter = MediaItemGridAdapter(
                    imageManager,
                    config,
                    numColumns,
                    ItemClickCallback(this@ProductListActivity, 9)
                )
            }
        } else {
            // The padded list differs from the plain list in its edge-spacing decoration and in
            // using MediaItemAdapter2, whose card controls call back into this activity.
            if (isPaddedList) {
                binding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(this@ProductListActivity, RecyclerView.VERTICAL, false)

                    addItemDecoration(EdgeSpacingDecoration(true))
                    setPadding(0, 0, 0, ResourceUtils.dimenPx(R.dimen.bottom_player_overlap, this@ProductListActivity))
                    adapter = MediaItemAdapter2(
                        ItemClickCallback(this@ProductListActivity, 10),
                        config,
                        imageManager
                    )
                }
            } else {
                binding.recyclerView.apply {
                    val separatorDecoration = SeparatorDecoration(this@ProductListActivity)
                    // The !! throws NullPointerException if the drawable resource cannot be
                    // loaded.
                    val drawable = ContextCompat.getDrawable(this@ProductListActivity, 2131231033)!!
                    separatorDecoration.drawable = drawable

                    layoutManager = LinearLayoutManager(this@ProductListActivity, RecyclerView.VERTICAL, false)
                    addItemDecoration(separatorDecoration)
                    setPadding(0, 0, 0, ResourceUtils.dimenPx(R.dimen.bottom_player_overlap, this@ProductListActivity))
                    adapter = MediaItemAdapter(
                        ItemClickCallback(this@ProductListActivity, 11),
                        config,
                        imageManager
                    )
                }
            }
        }
    }

    /**
     * The first matching branch wins. Release and Album share one handler kind. Audio tracks that
     * are neither video nor karaoke get options regardless of config. Karaoke tracks, and any type
     * whose config flag is off, open no sheet at all.
     */
    fun showProductOptions(item: Product) {
        if (item is Artist && config.artistOptionsEnabled) {
            ProductOptionsSheet(this, ProductOptionsHandler(0, item, this)).show()
        } else if ((item is Release || item is Album) && config.albumOptionsEnabled) {
            ProductOptionsSheet(this, ProductOptionsHandler(1, item, this)).show()
        } else if (item is Playlist && config.playlistOptionsEnabled) {
            ProductOptionsSheet(this, ProductOptionsHandler(2, item, this)).show()
        } else if (item is Track && !item.isVideo && !item.isKaraoke) {
            ProductOptionsSheet(this, ProductOptionsHandler(3, item, this)).show()
        } else if (item is Track && item.isVideo && config.videoOptionsEnabled) {
            ProductOptionsSheet(this, ProductOptionsHandler(4, item, this)).show()
        } else if (item is Station && config.stationOptionsEnabled) {
            ProductOptionsSheet(this, ProductOptionsHandler(5, item, this)).show()
        } else if (item is Profile && config.profileOptionsEnabled) {
            ProductOptionsSheet(this, ProductOptionsHandler(6, item, this)).show()
        } else if (item is Podcast && config.podcastOptionsEnabled) {
            ProductOptionsSheet(this, ProductOptionsHandler(7, item, this)).show()
        } else if (item is Episode && config.podcastOptionsEnabled) {
            ProductOptionsSheet(this, ProductOptionsHandler(8, item, this)).show()
        } else if (item is Audiobook && config.audiobookOptionsEnabled) {
            ProductOptionsSheet(this, ProductOptionsHandler(9, item, this)).show()
        }
    }

    /**
     * A downloaded product is inserted only on the downloads page for its type; for example, a
     * Track is inserted only on MY_DOWNLOADS_SONGS, and unlisted types return early. A product
     * that is no longer downloaded is removed only on download lists.
     */
    fun onProductSelected(product: Product, downloaded: Boolean) {
        if (downloaded) {
            // Only products that belong to this download page are inserted
            val expectedType = when (product) {
                is Track -> ProductListType.MY_DOWNLOADS_SONGS
                is Release -> ProductListType.MY_DOWNLOADS_ALBUMS
                is Station -> ProductListType.MY_DOWNLOADS_STATIONS
                is Playlist -> ProductListType.MY_DOWNLOADS_PLAYLISTS
                is Podcast -> ProductListType.MY_DOWNLOADS_PODCASTS
                is Audiobook -> ProductListType.MY_DOWNLOADS_AUDIOBOOKS
                else -> return
            }
            if (productType != expectedType) {
                return
            }
            insertProduct(product)
        } else {
            val id = product.id
            if (isDownloadList()) {
                removeProductById(id)
            }
        }
    }

    /**
     * The duration is in seconds. For example, 5430 gives hours 5430/3600 = 1 and minutes 5430/60
     * - 60 = 30, so both parts are appended with their unit strings. A duration of zero or less
     * empties the whole subtitle, count included.
     */
    fun updateDurationText(duration: Long) {
        if (duration <= 0) {
            durationText = ""
            supportActionBar?.subtitle = ""
            return
        }
        val hours = duration / 3600
        val minutes = duration / 60 - 60 * hours

        val sb = StringBuilder()
        sb.append(", ")
        if (hours > 0) sb.append(hours).append(getString(2131951990)).append(" ")
        if (minutes > 0) sb.append(minutes).append(getString(2131951991))
        durationText = sb.toString()
        supportActionBar?.subtitle =  "$countText$durationText"
    }

    /**
     * Each of the four state methods shows exactly one of the empty, list, error and placeholder
     * views and hides the rest. Only this one sets showingPlaceholder to true.
     */
    fun showLoadingState() {
        showingPlaceholder = true

        ViewUtils.hide(binding.emptyView, null)
        ViewUtils.hide(binding.recyclerView, null)
        ViewUtils.hide(binding.errorView, null)
        ViewUtils.show(binding.placeholderView, null)
        ViewUtils.hide(binding.headerView, null)

        gridMenuItem?.isVisible = false
    }

    /**
     * An empty page also hides the grid toggle, since there is nothing to rearrange.
     */
    fun showEmptyState() {
        showingPlaceholder = false

        ViewUtils.show(binding.emptyView, null)
        ViewUtils.hide(binding.recyclerView, null)
        ViewUtils.hide(binding.errorView, null)
        ViewUtils.hide(binding.placeholderView, null)
        ViewUtils.hide(binding.headerView, null)

        gridMenuItem?.isVisible = false
    }

    /** A failed load: the error view with its retry button instead of the list. */
    fun showError() {
        showingPlaceholder = false

        ViewUtils.show(binding.errorView, null)
        ViewUtils.hide(binding.recyclerView, null)
        ViewUtils.hide(binding.emptyView, null)
        ViewUtils.hide(binding.placeholderView, null)
        ViewUtils.hide(binding.headerView, null)
    }

    /**
     * The header shows only on downloaded songs. The grid toggle is shown except on banner types,
     * and the sort item is shown only on download lists.
     */
    fun showContentState() {
        showingPlaceholder = false

        ViewUtils.hide(binding.emptyView, null)
        ViewUtils.show(binding.recyclerView, null)
        ViewUtils.hide(binding.errorView, null)
        ViewUtils.hide(binding.placeholderView, null)
        ViewUtils.setVisible(binding.headerView, productType == ProductListType.MY_DOWNLOADS_SONGS, null, 6)

        gridMenuItem?.let { it.isVisible = !BANNER_PRODUCT_TYPES.contains(productType) }
        sortMenuItem?.isVisible = isDownloadList()
    }

    /**
     * Replaces the adapter's rows and footer flag. On download lists the subtitle count comes from
     * a plural resource, with products.size as both the quantity and the format argument, for
     * example 3 for three songs. Config flags pick alternate wordings, and a download type without
     * a branch throws.
     */
    fun showProducts(products: ArrayList<Product>, showFooterRow: Boolean) {
        showContentState()
        with(binding.recyclerView.adapter as ProductListAdapter) {
            this.showFooterRow = showFooterRow
            this.setItems(products)

            if (isDownloadList()) {
                val countTextRes = when (productType) {
                    ProductListType.MY_DOWNLOADS_SONGS -> 2131820557
                    ProductListType.MY_DOWNLOADS_ALBUMS -> if (config.albumsAsVideos) 2131820556 else 2131820550
                    ProductListType.MY_DOWNLOADS_STATIONS -> if (config.stationsAsMixes) 2131820546 else 2131820553
                    ProductListType.MY_DOWNLOADS_PLAYLISTS -> 2131820554
                    ProductListType.MY_DOWNLOADS_PODCASTS -> 2131820555
                    ProductListType.MY_DOWNLOADS_AUDIOBOOKS -> if (config.audiobooksAsMagazines) 2131820551 else 2131820552
                    else -> throw IllegalStateException("this product type is not a download page")
                }
                countText = resources.getQuantityString(countTextRes, products.size, products.size)
                supportActionBar?.subtitle =  "$countText$durationText"
            }
        }
    }

    /**
     * The content page opens only when both the config flag and the argument are true; otherwise
     * the upgrade dialog is shown.
     */
    fun showDownloadPrompt(routeToContent: Boolean) {
        if (config.contentPageEnabled && routeToContent) {
            ViewUtils.startActivity(this, ContentActivity::class, NavigationExtras(13), 2)
        } else {
            UpgradeDialog(this, false).show()
        }
    }

    /**
     * An added product is inserted only on its own favourites page. Playlists fit both
     * FAV_PLAYLISTS and MY_PLAYLISTS, and tracks split by isVideo between FAV_VIDEOS and
     * FAV_SONGS. A product that was not added is removed, but only if this is a personal list.
     */
    fun handleProductAdded(product: Product, didInsert: Boolean) {
        if (didInsert) {
            // Only products that belong to this favourites page are inserted
            val matchesList = when (product) {
                is Artist -> productType == ProductListType.FOLLOWED_ARTISTS
                is Release -> productType == ProductListType.FAV_ALBUMS
                is Playlist -> productType == ProductListType.FAV_PLAYLISTS || productType == ProductListType.MY_PLAYLISTS
                is Station -> productType == ProductListType.FAV_STATIONS
                is Track -> productType == (if (product.isVideo) ProductListType.FAV_VIDEOS else ProductListType.FAV_SONGS)
                is Podcast -> productType == ProductListType.FAV_PODCAST
                is Audiobook -> productType == ProductListType.FAV_AUDIOBOOKS
                else -> false
            }
            if (!matchesList) {
                return
            }
            insertProduct(product)
        } else {
            removeProductIfVisible(this, product.id)
        }
    }

    /**
     * The presenter's loadedItems and the adapter's items are each searched by id on their own, so
     * a playlist missing from one list is still replaced in the other; loadedItems must be mutable
     * for removeAt and add.
     */
    fun updatePlaylistInList(playlist: Playlist) {
        val products = presenter.loadedItems
        val presenterIndex = products.indexOfFirst { it.id == playlist.id }
        if (presenterIndex >= 0) {
            products.removeAt(presenterIndex)
            products.add(presenterIndex, playlist)
        }
        with(binding.recyclerView.adapter as ProductListAdapter) {
            val index = items.indexOfFirst { it.id == playlist.id }
            if (index >= 0) {
                (items as MutableList<Product>)[index] = playlist
                notifyItemChanged(index)
            }
        }
    }

    /**
     * setContentView comes first so that the binding's views exist before the placeholders,
     * toolbar and click handlers below touch them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val component = (applicationContext as TunedApplication).createFactory()
        val dependencies = component.dependencies
        presenter = ProductListPresenter(
            component.contentFeedProvider.get(),
            dependencies.appConfig()
        )
        imageManager = dependencies.trackRepository()
        config = dependencies.appConfig()
        gson = dependencies.gson()
        dependencies.sessionManager()

        // A missing extra gives UNSUPPORTED, while a name that is not in ProductListType makes
        // valueOf throw IllegalArgumentException.
        productType = intent.getStringExtra("product_list_type")?.let { ProductListType.valueOf(it) } ?: ProductListType.UNSUPPORTED
        val activityName = intent.getStringExtra("activity_name") ?: ""
        isPaddedList = intent.getBooleanExtra("is_padded_list", false)
        numColumns = intent.getIntExtra("num_columns", numColumns)

        routeToContent = intent.getBooleanExtra("route_to_content", false)
        displayTitle = intent.getBooleanExtra("display_title", true)
        val defaultStyle = if (productType == ProductListType.DISCOVER_BYTAG) ImageStyle.LANDSCAPE else ImageStyle.SQUARE
        // The fallback style passed in is LANDSCAPE for tag discovery pages and SQUARE otherwise.
        imageStyle = ImageStyle.fromValue(intent.getStringExtra("item_display_type"), defaultStyle)

        // Number of items that fit on one screen, used as page sizes
        val screenHeightPixels = Resources.getSystem().displayMetrics.heightPixels
        val recyclerViewHeight = screenHeightPixels - ViewUtils.getStatusBarHeight(this) - ViewUtils.getToolbarHeight(this)
        // The list height is the full screen height from the system display metrics, minus the
        // status bar and toolbar. For example, 2000 - 60 - 140 = 1800px divided by a 300px
        // dimension gives ceil(6.0) = 6 rows, and times 2 columns that is 12. The division is done
        // in floats because getDimension returns a Float.
        val limit = Math.ceil((recyclerViewHeight / resources.getDimension(2131166166)).toDouble()).toInt() * numColumns
        // The same height divided by another dimension resource, with no column factor, gives the
        // list page size.
        val allLimit = Math.ceil((recyclerViewHeight / resources.getDimension(2131166097)).toDouble()).toInt()

        val preferredLanguage = ViewUtils.getLocale(this).toString().lowercase(Locale.getDefault())
        // The presenter gets its view, router, page sizes and language here, before it is added as
        // a lifecycle component below.
        presenter.apply {
            view = this@ProductListActivity
            router = this@ProductListActivity
            gridPageSize = limit
            listPageSize = allLimit
            language = preferredLanguage
        }

        setSupportActionBar(binding.toolbarLayout.toolbar as Toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = activityName

        // The action button and the retry button further down share ClickActions with this
        // activity and differ only in the kind they pass.
        ViewClicks.onClick(binding.actionButton, ClickActions(this, null, 0))
        // Registers the presenter as a lifecycle component of LifecycleActivity, together with the
        // back-press handling.
        components.add(LifecycleDelegate(presenter))
        components.add(BackPressCallback(this, true))

        // Personal lists show the placeholder image and hide the download icon, download lists do
        // the opposite, and every other list keeps both as the layout sets them.
        if (isPersonalList()) {
            ViewUtils.show(binding.placeholderImage, null)
            ViewUtils.hide(binding.downloadIcon, null)
            binding.placeholderImage.setImageResource(2131231214)
        } else {
            if (isDownloadList()) {
                ViewUtils.hide(binding.placeholderImage, null)
                ViewUtils.show(binding.downloadIcon, null)
            }
        }

        // Picks the empty-state title and description for each list type. Config flags switch to
        // alternate wordings, and artistProfileTexts takes precedence for descriptions where it is
        // checked. Types with no branch keep the layout's texts, and RECENT_STATION also swaps the
        // image.
        when (productType) {

            ProductListType.FAV_PLAYLISTS -> {
                binding.placeholderTitle.setText(2131952574)
                binding.placeholderDescription.setText(if (config.artistProfileTexts) 2131952691 else 2131952575)
            }

            ProductListType.MY_PLAYLISTS -> {
                binding.placeholderTitle.setText(2131952606)
                binding.placeholderDescription.setText(2131952605)
            }
            ProductListType.FAV_SONGS -> {
                binding.placeholderTitle.setText(2131952583)
                binding.placeholderDescription.setText(if (config.artistProfileTexts) 2131952693 else 2131952582)
            }

            ProductListType.FAV_VIDEOS -> {
                binding.placeholderTitle.setText(2131952589)
                binding.placeholderDescription.setText(if (config.artistProfileTexts) 2131952695 else 2131952588)
            }

            ProductListType.FAV_PODCAST -> {
                binding.placeholderTitle.setText(2131952577)
                binding.placeholderDescription.setText(if (config.artistProfileTexts) 2131952692 else 2131952576)
            }

            ProductListType.FAV_AUDIOBOOKS -> {
                binding.placeholderTitle.setText(if (config.audiobooksAsMagazines) 2131952570 else 2131952572)
                binding.placeholderDescription.setText(if (config.artistProfileTexts) 2131952690 else if (config.audiobooksAsMagazines) 2131952569 else 2131952571)
            }

            ProductListType.FAV_ALBUMS -> {
                binding.placeholderTitle.setText(if (config.albumsAsVideos) 2131952587 else 2131952568)
                binding.placeholderDescription.setText(if (config.artistProfileTexts) 2131952689 else if (config.albumsAsVideos) 2131952586 else 2131952567)
            }

            ProductListType.FAV_STATIONS -> {
                binding.placeholderTitle.setText(if (config.stationsAsMixes) 2131952309 else 2131952585)
                binding.placeholderDescription.setText(if (config.artistProfileTexts) 2131952694 else if (config.stationsAsMixes) 2131952308 else 2131952584)
            }

            ProductListType.RECENT_STATION -> {
                binding.placeholderImage.setImageResource(2131231207)
                binding.placeholderTitle.setText(2131952620)
                binding.placeholderDescription.setText(2131952619)
            }

            ProductListType.FOLLOWED_ARTISTS -> {
                binding.placeholderTitle.setText(
                    if (config.artistsAsGenres) 2131952579
                    else if (config.featuredArtistsMode) 2131952581
                    else 2131952593)
                binding.placeholderDescription.setText(
                    if (config.artistProfileTexts) 2131952696
                    else if (config.artistsAsGenres) 2131952578
                    else if (config.featuredArtistsMode) 2131952580
                    else 2131952592)
            }

            ProductListType.MY_DOWNLOADS_SONGS -> {
                binding.placeholderTitle.setText(2131952652)
                binding.placeholderDescription.setText(2131952651)
            }

            ProductListType.MY_DOWNLOADS_ALBUMS -> {
                binding.placeholderTitle.setText(if (config.albumsAsVideos) 2131952650 else 2131952638)
                binding.placeholderDescription.setText(if (config.albumsAsVideos) 2131952649 else 2131952637)
            }

            ProductListType.MY_DOWNLOADS_STATIONS -> {
                binding.placeholderTitle.setText(if (config.stationsAsMixes) 2131952314 else 2131952644)
                binding.placeholderDescription.setText(if (config.stationsAsMixes) 2131952313 else 2131952643)
            }

            ProductListType.MY_DOWNLOADS_PLAYLISTS -> {
                binding.placeholderTitle.setText(2131952646)
                binding.placeholderDescription.setText(2131952645)
            }

            ProductListType.MY_DOWNLOADS_PODCASTS -> {
                binding.placeholderTitle.setText(2131952648)
                binding.placeholderDescription.setText(2131952647)
            }

            ProductListType.MY_DOWNLOADS_AUDIOBOOKS -> {
                binding.placeholderTitle.setText(if (config.audiobooksAsMagazines) 2131952640 else 2131952642)
                binding.placeholderDescription.setText(if (config.audiobooksAsMagazines) 2131952639 else 2131952641)
            }

            else -> {}
        }

        ViewClicks.onClick(binding.retryButton, ClickActions(this, null, 1))

        // The create-playlist button appears only on MY_PLAYLISTS, and only when the presenter is
        // not read-only.
        val showCreatePlaylist = !presenter.isReadOnly() && productType == ProductListType.MY_PLAYLISTS
        ViewUtils.setVisible(binding.createPlaylistButton, showCreatePlaylist, ProductListActions(this, 0), 2)

        // These registrations pair with the unregisterReceiver calls in onDestroy.
        ViewUtils.registerReceiverCompat(this, addToPlaylistReceiver, IntentFilter("android.intent.action.ADD_TO_PLAYLIST_ACTION"))
        ViewUtils.registerReceiverCompat(this, playlistUpdateReceiver, IntentFilter("android.intent.action.PLAYLIST_UPDATE_ACTION"))
    }

    /**
     * The grid icon follows the presenter's current mode. The grid and sort items also stay hidden
     * while loading. The home item shows only when the landing screen is on the back stack and the
     * network is online.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131689474, menu)
        gridMenuItem = menu?.findItem(2131361854)
        val homeMenuItem = menu?.findItem(2131361855)

        if (!presenter.isGrid) gridMenuItem?.setIcon(R.drawable.ic_view_list)
        gridMenuItem?.isVisible = !BANNER_PRODUCT_TYPES.contains(productType) && !showingPlaceholder
        homeMenuItem?.isVisible = isLandingOnStack() && !presenter.facade.network.isOffline()

        sortMenuItem = menu?.findItem(2131361872)
        sortMenuItem?.isVisible = isDownloadList() && !showingPlaceholder
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered; both receivers are registered in onCreate, so the calls pair up.
     */
    override fun onDestroy() {
        disposables.dispose()
        unregisterReceiver(addToPlaylistReceiver)
        unregisterReceiver(playlistUpdateReceiver)
        super.onDestroy()
    }

    /**
     * A new intent carrying updated_product_id removes that row on any list type; a missing extra
     * or an unknown id leaves the list unchanged.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val productId = intent.getIntExtra("updated_product_id", -1)
        if (productId == -1) return

        with(binding.recyclerView.adapter as ProductListAdapter) {
            val i = items.indexOfFirst { it.id == productId }

            if (i == -1) return

            (items as MutableList<Product>).removeAt(i)
            notifyItemRemoved(i)

            presenter.removeProduct(i)
        }
    }

    /**
     * Every branch falls through to the super call at the end.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                Navigator.finish(this)
            }

            // The footer flag is read before configureList installs a new adapter, which would
            // otherwise lose it. Only non-paged lists without a tracksSource are refilled here
            // from loadedItems. When loadedItems is empty, favourites and download pages show
            // loading and other pages show empty.
            2131361854 -> {
                val listPresenter = presenter
                // The adapter's current loadMore flag is read before configureList replaces the
                // adapter, and then passed to showProducts.
                val loadMore = (binding.recyclerView.adapter as? ProductListAdapter)?.showFooterRow ?: false
                listPresenter.isGrid = !listPresenter.isGrid
                listPresenter.view.configureList(listPresenter.isGrid)
                // Non-paged lists are rebuilt from the products the presenter already holds
                if (!listPresenter.productType.usesPagingApi && listPresenter.tracksSource == null) {
                    val products = listPresenter.loadedItems
                    if (products.isEmpty()) {
                        if (ProductListPresenter.FAVORITE_TYPES.contains(listPresenter.productType) ||
                            ProductListPresenter.DOWNLOAD_TYPES.contains(listPresenter.productType)) {
                            listPresenter.view.showLoadingState()
                        } else {
                            listPresenter.view.showEmptyState()
                        }
                    } else {
                        listPresenter.view.showProducts(products, loadMore)
                    }
                }
                // The icon is set after the toggle, so it reflects the new mode.
                if (presenter.isGrid) item.setIcon(R.drawable.ic_view_grid_menu)
                else item.setIcon(2131231125)
            }
            // The landing screen is started through the presenter's router, which onCreate set to
            // this activity.
            2131361855 -> {
                val router = presenter.router
                ViewUtils.startActivity(router, ViewUtils.landingActivityClass(router), true, NavigationExtras(12))
            }
            // Opens a sheet of sort options for the current download type, with the last option
            // preselected; indexOf gives -1 when that option is not offered. A non-download type
            // throws, but this menu item is visible only on download lists.
            2131361872 -> {
                val listPresenter = presenter
                val view = listPresenter.view
                val listType = listPresenter.productType
                val lastSortOption = listPresenter.sortOption
                val sortOptions = when (listType) {
                    ProductListType.MY_DOWNLOADS_SONGS -> SortOption.getTrackSortOptions(view.config)
                    ProductListType.MY_DOWNLOADS_ALBUMS -> SortOption.getAlbumSortOptions(view.config)
                    ProductListType.MY_DOWNLOADS_STATIONS -> SortOption.getMixSortOptions(view.config)
                    ProductListType.MY_DOWNLOADS_PLAYLISTS -> SortOption.getPlaylistSortOptions()
                    ProductListType.MY_DOWNLOADS_PODCASTS -> SortOption.getPodcastSortOptions()
                    ProductListType.MY_DOWNLOADS_AUDIOBOOKS -> SortOption.getAudiobookSortOptions(view.config)
                    else -> throw IllegalArgumentException("Product list type: ${listType.name} does not support sorting")
                }
                val viewConfig = view.config
                val title = view.getString(2131953049)
                val selectedOption = sortOptions.indexOf(lastSortOption)
                ProductBottomSheet(
                    view,
                    viewConfig.expandedSheets,
                    title,
                    sortOptions,
                    selectedOption,
                    SortCallback(view, 6)
                ).show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Removing the listener and unbinding pair with the binding done in onResume; nulling both
     * fields makes a second pause do nothing.
     */
    override fun onPause() {
        super.onPause()
        Logger.debug("><><><> remove MyDownloadsActivity listener")
        syncService?.removeListener(this)
        serviceConnection?.let { unbindService(it) }
        syncService = null
        serviceConnection = null
    }

    override fun onResume() {
        super.onResume()

        // Applies the pending changes to the item with pendingProductId; they are kept while that item is not listed
        run pending@{
            // If the pending id is not listed, the labelled return leaves the whole run block and
            // skips the reset below, so the edits wait for a later resume.
            if (pendingProductId != -1) with(binding.recyclerView.adapter as ProductListAdapter) {
                val index = items.indexOfFirst { it.id == pendingProductId }

                if (index == -1) return@pending

                if (!shouldRemove) {
                    showContentState()
                    // The cast assumes the pending id belongs to a playlist row; any other product
                    // type throws ClassCastException.
                    val playlist = items[index] as Playlist
                    val coverUrl = coverUrl
                    if (coverUrl != null) {
                        // A blank URL clears every localised cover value, a non-blank one replaces
                        // the covers with a single "en" entry, and null leaves them as they are.
                        if (coverUrl.isBlank()) {
                            playlist.coverImage.forEach { it.value = null }
                        } else {
                            playlist.coverImage = listOf(LocalisedString("en", coverUrl))
                        }
                    }
                    val newTitle = newTitle
                    // Only the English name entry is replaced; a playlist without one keeps its
                    // name.
                    if (newTitle != null) {
                        val names = playlist.name.toMutableList()
                        val enIndex = names.indexOfFirst { it.language == "en" }
                        if (enIndex != -1) {
                            names[enIndex] = LocalisedString("en", newTitle)
                            playlist.name = names
                        }
                    }
                    if (pendingTrackCount >= 0) {
                        playlist.playlistTrackCount = pendingTrackCount
                    }
                    if (pendingDuration >= 0) {
                        playlist.duration = pendingDuration
                    }
                    (items as MutableList<Product>)[index] = playlist
                    notifyItemChanged(index)

                    // Written by the same position as the adapter row, which assumes both lists
                    // share the same order.
                    presenter.loadedItems[index] = playlist
                } else {
                    (items as MutableList<Product>).removeAt(index)
                    notifyItemRemoved(index)
                    presenter.removeProduct(index)
                }
            }
            // Runs after the edits are applied, or when nothing is pending.
            pendingProductId = -1
            shouldRemove = false
            coverUrl = null
            newTitle = null
            pendingTrackCount = -1
            pendingDuration = -1
        }

        // Each resume creates a new connection, which onPause unbinds; on SDK versions that need
        // bind flags the service is bound with BIND_AUTO_CREATE and BIND_IMPORTANT.
        serviceConnection = ServiceConnectionHandler(this, 6)
        if (SdkVersions.requiresBindFlags()) {
            ViewUtils.bindServiceWithFlags(
                this,
                SyncServiceImpl::class,
                serviceConnection!!,
                Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
            )
        } else {
            ViewUtils.bindService(
                this,
                SyncServiceImpl::class,
                serviceConnection!!
            )
        }
    }

    override fun onSyncCancelled(syncStatus: SyncStatus) {}
    override fun onSyncProductStart(syncStatus: SyncStatus) {}
    override fun onSyncCompleted(syncStatus: SyncStatus) {}
    override fun onSyncQueued(syncStatus: SyncStatus) {}
    override fun onSyncStopped(syncStatus: SyncStatus) {}
    override fun onSyncProductComplete(syncStatus: SyncStatus) {
        // When currProductId equals -22, the track product id is used instead; a null product type
        // ends the call.
        val productId = if (syncStatus.currProductId == -22) syncStatus.currTrackProductId else syncStatus.currProductId
        val syncedType = syncStatus.currProductType ?: return

        // Only a synced type that matches this downloads page is loaded, for example SONGS on
        // MY_DOWNLOADS_SONGS.
        if (syncedType == ProductType.SONGS && productType == ProductListType.MY_DOWNLOADS_SONGS ||
            syncedType == ProductType.ALBUM && productType == ProductListType.MY_DOWNLOADS_ALBUMS ||
            syncedType == ProductType.STATION && productType == ProductListType.MY_DOWNLOADS_STATIONS ||
            syncedType == ProductType.PLAYLIST && productType == ProductListType.MY_DOWNLOADS_PLAYLISTS ||
            syncedType == ProductType.PODCAST && productType == ProductListType.MY_DOWNLOADS_PODCASTS ||
            syncedType == ProductType.AUDIOBOOK && productType == ProductListType.MY_DOWNLOADS_AUDIOBOOKS) {
            val listPresenter = presenter
            // No new load starts while downloadSource is already set, so a completion that arrives
            // during a running load is not fetched.
            if (listPresenter.downloadSource == null) {
                val downloadStore = listPresenter.facade.productRepository
                // Cases follow the ProductType ordinals
                val single = when (syncedType.ordinal) {
                    7 -> (downloadStore as DownloadStoreImpl).getAudiobookById(productId)
                    0, 1 -> (downloadStore as DownloadStoreImpl).getTrackById(productId)
                    2 -> ViewUtils.singleFrom(ProductLoader(productId, 4))
                    4 -> (downloadStore as DownloadStoreImpl).getPlaylistById(productId)
                    5 -> (downloadStore as DownloadStoreImpl).getPodcastById(productId)
                    6 -> (downloadStore as DownloadStoreImpl).getAlbumById(productId)
                    else -> Single.error(IllegalArgumentException("The $syncedType product type is not supported in My Downloads"))
                }
                // The loaded item is mapped to Any and scheduled, then subscribed to with two
                // PresenterCallbacks; a type without a case fails through Single.error to the
                // second one.
                listPresenter.downloadSource = ViewUtils.applySchedulers(single.map<Any>(ProductMapper.productCast))
                listPresenter.downloadSubscription = ViewUtils.subscribe(
                    listPresenter.downloadSource!!,
                    PresenterCallbacks(listPresenter, 6),
                    PresenterCallbacks(listPresenter, 7)
                )
            }
        }
    }

    override fun onSyncProgress(bytesTransferred: Long, totalBytes: Long, syncStatus: SyncStatus) {}
    override fun onSyncError(syncStatus: SyncStatus) {}
    override fun onSyncStart(syncStatus: SyncStatus) {}

    // The padded list's card controls (MediaItemAdapter2's callback).

    /** A blockchain badge's explorer link opens in the browser. */
    override fun openUrl(url: String) = openUri(Uri.parse(url))

    /**
     * The tempo text is shown briefly as a toast.
     */
    override fun showTempo(tempo: Int?) {
        Toast.makeText(this, tempoText(this, tempo), Toast.LENGTH_SHORT).show()
    }

    /** A video card plays as a tap on the video does (the presenter's video-right check and player). */
    override fun playVideo(track: Track, tracks: List<Product>, adapter: ProductListAdapter) =
        presenter.onProductClick(track, routeToContent, adapter.imageShape, adapter.initialized)

    /** Loads the playlist's tracks (99, the list's whole-list size) and plays them from the start. */
    override fun playPlaylist(playlist: Playlist, adapter: ProductListAdapter) {
        // The disposable joins disposables, so onDestroy stops the load. Once the tracks arrive,
        // the player service is bound to play them; a failure is only logged.
        disposables.add(presenter.facade.playlists.getPlaylistTracks(playlist.id, 1, 99)
            .applySchedulers()
            .subscribe({ tracks ->
                bindService(MusicPlayerServiceImpl::class, PlayOnceConnection(this) { service ->
                    service.playPlaylist(tracks, playlist, null)
                })
            }, { log("playlist ${playlist.id} tracks could not be loaded: ${it.message}") }))
    }

    /**
     * The card's menu opens the same option sheet as the list rows do.
     */
    override fun showContextMenu(playlist: Playlist, adapter: ProductListAdapter, position: Int) =
        showProductOptions(playlist)

    /** The station's page, as a tap on the row opens it. */
    override fun showStationComponent(station: Station, adapter: ProductListAdapter) =
        presenter.onProductClick(station, routeToContent, adapter.imageShape, adapter.initialized)

    /**
     * Binds the player service and starts the station once it connects.
     */
    override fun playStation(station: Station, adapter: ProductListAdapter) {
        bindService(MusicPlayerServiceImpl::class, PlayOnceConnection(this) { service ->
            PlayerCommands.playStation(service, station)
        })
    }
}
