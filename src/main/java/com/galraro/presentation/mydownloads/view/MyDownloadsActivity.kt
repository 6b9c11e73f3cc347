/*
 * Shows the user's downloads as six horizontal shelves (songs, albums, stations, playlists,
 * podcasts and audiobooks), each with a header, a vertical side label and a list. onCreate injects
 * dependencies, gives the presenter this activity as both view and router, and sets up every
 * header, list and config-dependent label. The show and hide methods each fill or empty one
 * section, and showEmptyState replaces the whole content. Between onResume and onPause the
 * activity listens for cellular or Wi-Fi networks to refresh data, and stays bound to the sync
 * service so a finished product sync reloads that product. Header and "see all" taps open
 * ProductListActivity for the section's list type.
 */
package com.galraro.presentation.mydownloads.view

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.os.CountDownTimer
import android.os.IBinder
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.galsalin.AppConfig
import app.ui.host.LifecycleActivity
import app.ui.host.LifecycleDelegate
import app.ui.host.BackPressCallback
import com.galraro.R
import com.galraro.application.TunedApplication
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.presentation.common.FadingEdgeRecyclerView
import com.galraro.presentation.common.VerticalTextView
import com.galraro.presentation.productlist.view.ProductListActivity
import app.library.adapter.ShelfItemAdapter as ProductListShelfAdapter
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import app.helpers.onClick as launchInView
import app.binding.MainScreenBinding
import app.mydownloads2.MyDownloadsTask
import app.resources.ResourceUtils.dimenPx
import app.mydownloads.MyDownloadsPresenter
import extensions.animate
import app.helpers.bindServiceWithFlags
import app.ui.host.findBackHandler
import app.helpers.ViewUtils.bindService
import extensions.configure
import app.helpers.hide
import app.helpers.startActivity
import app.helpers.setVisible
import app.helpers.show
import app.image.ThumborImageManager
import javax.inject.Inject
import app.launcher.AppLog as Logger
import mydownloads.SectionHeaderClick
import extensions.addBackCallback
import platform.PlatformVersion
import app.helpers.attachAdapter
import app.sync.notification.PlaylistSyncListener
import app.sync.notification.SyncServiceBinder

class MyDownloadsActivity : LifecycleActivity(), PlaylistSyncListener {

    /**
     * Built on first access from MyDownloadsTask and cast to MainScreenBinding; that first access
     * is setContentView in onCreate, so every later read uses the same views that were put on
     * screen.
     */
    val binding: MainScreenBinding by lazy {
        MyDownloadsTask(this, 7).invoke() as MainScreenBinding
    }

    /**
     * The injected fields are only set by the inject call in onCreate, so reading them before that
     * line throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: MyDownloadsPresenter

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var imageManager: ThumborImageManager

    /**
     * A new callback is made on each onResume and kept here because onPause must unregister that
     * exact instance.
     */
    lateinit var networkCallback: ConnectivityManager.NetworkCallback
    var initialLoad = true

    /**
     * Non-null only between onServiceConnected and onPause or onServiceDisconnected, so calls on
     * it use ?. and are skipped while unbound.
     */
    var syncService: SyncServiceImpl? = null
    var syncServiceConnection: ServiceConnection? = null
    var refreshTimer: CountDownTimer? = null

    /** What a refresh of this screen runs (pull-to-refresh and regained connectivity). */
    var onRefresh: (() -> Any?)? = null

    override fun onSyncStart(status: SyncStatus) {
    }

    override fun onSyncProgress(current: Long, total: Long, status: SyncStatus) {
    }

    override fun onSyncCompleted(status: SyncStatus) {
    }

    override fun onSyncCancelled(status: SyncStatus) {
    }

    override fun onSyncError(status: SyncStatus) {
    }

    /**
     * The only sync event this screen acts on; it reloads the product whose sync just finished.
     */
    override fun onSyncProductComplete(status: SyncStatus) {
        // When currProductId is -22 the track's product id is used instead; e.g. currProductId -22
        // with currTrackProductId 815 loads 815, while currProductId 42 loads 42.
        val productId = when (status.currProductId) {
            -22 -> {
                status.currTrackProductId
            }
            else -> {
                status.currProductId
            }
        }
        // With a null product type nothing is reloaded.
        status.currProductType?.let { presenter.loadProducts(productId, it, true) }
    }

    override fun onSyncProductStart(status: SyncStatus) {
    }

    override fun onSyncQueued(status: SyncStatus) {
    }

    override fun onSyncStopped(status: SyncStatus) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        (applicationContext as TunedApplication).createFactory().inject(this)
        presenter.view = this
        presenter.router = this
        setSupportActionBar(binding.toolbar)
        // Moves the playlists section to the top of the list
        if (config.reorderSections && config.isTablet) {
            val playlistsHeader = binding.playlistsHeader
            val playlistsContainer = binding.playlistsContainer
            binding.sectionsContainer.removeView(playlistsHeader)
            binding.sectionsContainer.removeView(playlistsContainer)
            binding.sectionsContainer.addView(playlistsHeader, 0)
            binding.sectionsContainer.addView(playlistsContainer, 1)
        }

        // Each of the six sections gets the same header wiring; only the bound views differ.
        setupSectionHeader(
            binding.songsTitle,
            binding.songsVerticalTitle,
            binding.songsVerticalHeader,
            binding.songsList
        )
        setupSectionHeader(
            binding.albumsTitle,
            binding.albumsVerticalTitle,
            binding.albumsVerticalHeader,
            binding.albumsList
        )
        setupSectionHeader(
            binding.stationsTitle,
            binding.stationsVerticalTitle,
            binding.stationsVerticalHeader,
            binding.stationsList
        )
        setupSectionHeader(
            binding.playlistsTitle,
            binding.playlistsVerticalTitle,
            binding.playlistsVerticalHeader,
            binding.playlistsList
        )
        setupSectionHeader(
            binding.podcastsTitle,
            binding.podcastsVerticalTitle,
            binding.podcastsVerticalHeader,
            binding.podcastsList
        )
        setupSectionHeader(
            binding.audiobooksTitle,
            binding.audiobooksVerticalTitle,
            binding.audiobooksVerticalHeader,
            binding.audiobooksList
        )

        // The horizontal and vertical titles use the same choice so both labels of a section
        // always match.
        binding.audiobooksTitle.setText(
            if (config.useAlternateAudiobooksLabel) R.string.section_audiobooks_alternate_header else R.string.section_audiobooks_header
        )
        binding.audiobooksVerticalTitle.setText(
            if (config.useAlternateAudiobooksLabel) R.string.section_audiobooks_alternate_header else R.string.section_audiobooks_header
        )

        // Only the audiobooks list is flagged as the last section. Moving playlists to the top
        // leaves audiobooks last, so the flag stays correct either way.
        setupRecyclerView(binding.songsList, false)
        setupRecyclerView(binding.albumsList, false)
        setupRecyclerView(binding.stationsList, false)
        setupRecyclerView(binding.playlistsList, false)
        setupRecyclerView(binding.podcastsList, false)
        setupRecyclerView(binding.audiobooksList, true)

        binding.albumsTitle.setText(
            if (config.useAlternateAlbumsLabel) R.string.section_albums_alternate_header else R.string.section_albums_header
        )
        binding.albumsVerticalTitle.setText(
            if (config.useAlternateAlbumsLabel) R.string.section_albums_alternate_header else R.string.section_albums_header
        )
        binding.stationsTitle.setText(
            if (config.useAlternateStationsLabel) R.string.section_stations_alternate_header else R.string.section_stations_header
        )
        binding.stationsVerticalTitle.setText(
            if (config.useAlternateStationsLabel) R.string.section_stations_alternate_header else R.string.section_stations_header
        )
        // Playlists have no alternate label, unlike albums, stations and audiobooks.
        binding.playlistsTitle.setText(R.string.section_playlists_header)
        binding.playlistsVerticalTitle.setText(R.string.section_playlists_header)

        onRefresh = { presenter.refreshData() }
        // A plain back press closes this screen.
        onBackPressedDispatcher.addBackCallback { finish() }
        components.add(LifecycleDelegate(presenter))
        components.add(BackPressCallback(this, true))
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume and removed on every pause, so refreshes happen only while
        // the screen is in front.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                presenter.refreshData()
            }
        }
        // Transport types added to one request are alternatives, so a network with either cellular
        // or Wi-Fi matches. Registering also reports a matching network that is already up, so a
        // resume while online usually triggers a refresh.
        val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        val network =
            app.helpers.SystemServices.connectivityManager(this)
        network.registerNetworkCallback(networkRequest, networkCallback)

        // Once bound, the activity adds itself as a sync listener; that is what makes
        // onSyncProductComplete fire.
        syncServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                syncService = (binder as SyncServiceBinder).service
                syncService?.addListener(this@MyDownloadsActivity)
            }

            // Only the field is cleared here; the listener was registered on the service that just
            // went away.
            override fun onServiceDisconnected(name: ComponentName?) {
                syncService = null
            }
        }
        // Where sync is supported the bind uses BIND_AUTO_CREATE, which starts the service if it
        // is not running, and BIND_IMPORTANT, which raises its priority. Otherwise the helper
        // binds with its own defaults.
        if (PlatformVersion.isSyncSupported()) {
            bindServiceWithFlags(
                this,
                SyncServiceImpl::class,
                syncServiceConnection!!,
                Context.BIND_AUTO_CREATE or Context.BIND_IMPORTANT
            )
        } else {
            bindService(this, SyncServiceImpl::class, syncServiceConnection!!)
        }
    }

    override fun onPause() {
        val network =
            app.helpers.SystemServices.connectivityManager(this)
        // Must be the same callback object that onResume registered.
        network.unregisterNetworkCallback(networkCallback)

        super.onPause()
        Logger.debug("><><><> remove MyDownloadsActivity listener")
        // The listener is removed before unbinding so the service stops calling into a paused
        // activity. The fields are then nulled so the next onResume starts from a fresh
        // connection.
        syncService?.removeListener(this)
        syncServiceConnection?.let { unbindService(it) }

        syncService = null
        syncServiceConnection = null
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * The toolbar's home button goes through the back dispatcher, so it runs the same back
     * callbacks as the system back key. Every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Only the podcasts header and container are hidden; the other sections keep their state.
     */
    fun clearHeaders() {
        binding.podcastsHeader.hide(null)
        binding.podcastsContainer.hide(null)
    }

    /**
     * Header, container and list show and the empty text hides. "See all" is visible only when
     * showSectionHeaders is on and the arrow only when it is off, so exactly one of the two
     * appears. A null list keeps the items already in the adapter.
     */
    fun showAlbums(data: List<Product>?) {
        binding.albumsHeader.show(null)
        binding.albumsContainer.show(null)
        binding.albumsEmptyText.hide(null)
        binding.albumsSeeAll.setVisible(config.showSectionHeaders) {
            openProductList(ProductListType.MY_DOWNLOADS_ALBUMS)
        }
        binding.albumsArrow.setVisible(!config.showSectionHeaders)
        binding.albumsHeader.launchInView {
            openProductList(ProductListType.MY_DOWNLOADS_ALBUMS)
        }
        if (data != null) {
            (binding.albumsList.adapter as ProductListShelfAdapter).items = data
        }
    }

    /**
     * The section stays on screen with its empty text, while "see all" and the arrow hide. The
     * header's click becomes a no-op, so tapping it no longer opens a list, and the list is
     * emptied.
     */
    fun hideAlbums() {
        binding.albumsHeader.show(null)
        binding.albumsContainer.show(null)
        binding.albumsEmptyText.show(null)
        binding.albumsSeeAll.hide(null)
        binding.albumsArrow.hide(null)
        binding.albumsHeader.launchInView { }
        (binding.albumsList.adapter as ProductListShelfAdapter).items = listOf()
    }

    /**
     * Same as showAlbums, for the audiobooks shelf and its list type.
     */
    fun showAudiobooks(data: List<Product>?) {
        binding.audiobooksHeader.show(null)
        binding.audiobooksContainer.show(null)
        binding.audiobooksEmptyText.hide(null)
        binding.audiobooksSeeAll.setVisible(config.showSectionHeaders) {
            openProductList(ProductListType.MY_DOWNLOADS_AUDIOBOOKS)
        }
        binding.audiobooksArrow.setVisible(!config.showSectionHeaders)
        binding.audiobooksHeader.launchInView {
            openProductList(ProductListType.MY_DOWNLOADS_AUDIOBOOKS)
        }
        if (data != null) {
            (binding.audiobooksList.adapter as ProductListShelfAdapter).items = data
        }
    }

    /**
     * Unlike the other hide methods, the empty message is set here because it depends on the
     * alternate audiobooks label.
     */
    fun hideAudiobooks() {
        binding.audiobooksHeader.show(null)
        binding.audiobooksContainer.show(null)
        binding.audiobooksEmptyText.setText(
            if (config.useAlternateAudiobooksLabel) R.string.no_downloaded_audiobooks_alternate else R.string.no_downloaded_audiobooks
        )
        binding.audiobooksEmptyText.show(null)
        binding.audiobooksSeeAll.hide(null)
        binding.audiobooksArrow.hide(null)
        binding.audiobooksHeader.launchInView { }
        (binding.audiobooksList.adapter as ProductListShelfAdapter).items = listOf()
    }

    /**
     * Peek mode is set before animating, so a second call while it is already on skips the
     * animation. The nav view grows to its peek height over 300 ms and then shows the peek screen,
     * and the player view animates to its own peek height.
     */
    fun showEmptyState() {

        findBackHandler()?.let { host ->
            if (host.isFeatureEnabled() && !host.peekEnabled) {
                host.peekEnabled = true

                host.navView?.let { navView ->
                    navView.animate(
                        300L,
                        dimenPx(R.dimen.bottom_navigation_peek_height, host.rootGroup.context),
                        callback = { host.showPeekScreen() }
                    )
                }
                host.playerView?.animatePeekHeight(
                    dimenPx(R.dimen.player_peek_height, host.rootGroup.context)
                )
            }
        }

        // All sections are hidden together and replaced by one message, with a button that closes
        // the screen.
        binding.downloadsContent.hide(null)
        binding.emptyText.show(null)

        binding.emptyText.setText(R.string.section_empty_header)
        binding.emptyButton.show(null)
        binding.emptyButton.launchInView {
            finish()
        }
    }

    /**
     * Same pattern as showAlbums, for playlists.
     */
    fun showPlaylists(data: List<Product>?) {
        binding.playlistsHeader.show(null)
        binding.playlistsContainer.show(null)
        binding.playlistsEmptyText.hide(null)
        binding.playlistsSeeAll.setVisible(config.showSectionHeaders) {
            openProductList(ProductListType.MY_DOWNLOADS_PLAYLISTS)
        }
        binding.playlistsArrow.setVisible(!config.showSectionHeaders)
        binding.playlistsHeader.launchInView {
            openProductList(ProductListType.MY_DOWNLOADS_PLAYLISTS)
        }
        if (data != null) {
            (binding.playlistsList.adapter as ProductListShelfAdapter).items = data
        }
    }

    fun hidePlaylists() {
        binding.playlistsHeader.show(null)
        binding.playlistsContainer.show(null)
        binding.playlistsEmptyText.show(null)
        binding.playlistsSeeAll.hide(null)
        binding.playlistsArrow.hide(null)
        binding.playlistsHeader.launchInView { }
        (binding.playlistsList.adapter as ProductListShelfAdapter).items = listOf()
    }

    /**
     * Same pattern as showAlbums, for podcasts; this undoes clearHeaders for this section.
     */
    fun showPodcasts(data: List<Product>?) {
        binding.podcastsHeader.show(null)
        binding.podcastsContainer.show(null)
        binding.podcastsEmptyText.hide(null)
        binding.podcastsSeeAll.setVisible(config.showSectionHeaders) {
            openProductList(ProductListType.MY_DOWNLOADS_PODCASTS)
        }
        binding.podcastsArrow.setVisible(!config.showSectionHeaders)
        binding.podcastsHeader.launchInView {
            openProductList(ProductListType.MY_DOWNLOADS_PODCASTS)
        }
        if (data != null) {
            (binding.podcastsList.adapter as ProductListShelfAdapter).items = data
        }
    }

    fun hidePodcasts() {
        binding.podcastsHeader.show(null)
        binding.podcastsContainer.show(null)
        binding.podcastsEmptyText.show(null)
        binding.podcastsSeeAll.hide(null)
        binding.podcastsArrow.hide(null)
        binding.podcastsHeader.launchInView { }
        (binding.podcastsList.adapter as ProductListShelfAdapter).items = listOf()
    }

    /**
     * Same pattern as showAlbums, for songs.
     */
    fun showSongs(data: List<Product>?) {
        binding.songsHeader.show(null)
        binding.songsContainer.show(null)
        binding.songsEmptyText.hide(null)
        binding.songsSeeAll.setVisible(config.showSectionHeaders) {
            openProductList(ProductListType.MY_DOWNLOADS_SONGS)
        }
        binding.songsArrow.setVisible(!config.showSectionHeaders)
        binding.songsHeader.launchInView {
            openProductList(ProductListType.MY_DOWNLOADS_SONGS)
        }
        if (data != null) {
            (binding.songsList.adapter as ProductListShelfAdapter).items = data
        }
    }

    fun hideSongs() {
        binding.songsHeader.show(null)
        binding.songsContainer.show(null)
        binding.songsEmptyText.show(null)
        binding.songsSeeAll.hide(null)
        binding.songsArrow.hide(null)
        binding.songsHeader.launchInView { }
        (binding.songsList.adapter as ProductListShelfAdapter).items = listOf()
    }

    /**
     * Same pattern as showAlbums, for stations.
     */
    fun showStations(data: List<Product>?) {
        binding.stationsHeader.show(null)
        binding.stationsContainer.show(null)
        binding.stationsEmptyText.hide(null)
        binding.stationsSeeAll.setVisible(config.showSectionHeaders) {
            openProductList(ProductListType.MY_DOWNLOADS_STATIONS)
        }
        binding.stationsArrow.setVisible(!config.showSectionHeaders)
        binding.stationsHeader.launchInView {
            openProductList(ProductListType.MY_DOWNLOADS_STATIONS)
        }
        if (data != null) {
            (binding.stationsList.adapter as ProductListShelfAdapter).items = data
        }
    }

    fun hideStations() {
        binding.stationsHeader.show(null)
        binding.stationsContainer.show(null)
        binding.stationsEmptyText.show(null)
        binding.stationsSeeAll.hide(null)
        binding.stationsArrow.hide(null)
        binding.stationsHeader.launchInView { }
        (binding.stationsList.adapter as ProductListShelfAdapter).items = listOf()
    }

    /**
     * Shows the horizontal title and hides the vertical header frame. The frame gets a
     * SectionHeaderClick built from the vertical label, the frame itself, the section's list and
     * this activity.
     */
    fun setupSectionHeader(
        textHeader: TextView,
        verticalLabel: VerticalTextView,
        frameAfter: FrameLayout,
        recyclerView: FadingEdgeRecyclerView
    ) {
        textHeader.setVisible(true)
        frameAfter.setVisible(false,
            SectionHeaderClick(
                verticalLabel,
                frameAfter,
                recyclerView,
                this@MyDownloadsActivity
            ))
    }

    /**
     * Lists scroll horizontally, left to right (not reversed). Every shelf adapter forwards item
     * taps to presenter.onItemClicked. Nested scrolling is off so a shelf does not hand its scroll
     * to the enclosing scrolling parent.
     */
    fun setupRecyclerView(view: FadingEdgeRecyclerView, isLastSection: Boolean) {
        view.configure(this@MyDownloadsActivity, isLastSection = isLastSection)

        view.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        view.attachAdapter(
            ProductListShelfAdapter({ adapter -> adapter.apply { onItemClick = { item -> presenter.onItemClicked(item) } } }, config, imageManager)
        )
        view.isNestedScrollingEnabled = false
    }

    /**
     * The title is chosen with the same config flags as the section headers in onCreate. For
     * example, MY_DOWNLOADS_ALBUMS with useAlternateAlbumsLabel on uses
     * section_albums_alternate_header. Any other list type throws IllegalArgumentException before
     * an activity is started.
     */
    fun openProductList(productListType: ProductListType) {
        val title = when (productListType) {
            ProductListType.MY_DOWNLOADS_SONGS -> R.string.section_songs_header
            ProductListType.MY_DOWNLOADS_ALBUMS -> if (config.useAlternateAlbumsLabel) R.string.section_albums_alternate_header else R.string.section_albums_header
            ProductListType.MY_DOWNLOADS_STATIONS -> if (config.useAlternateStationsLabel) R.string.section_stations_alternate_header else R.string.section_stations_header
            ProductListType.MY_DOWNLOADS_PLAYLISTS -> R.string.section_playlists_header
            ProductListType.MY_DOWNLOADS_PODCASTS -> R.string.section_podcasts_header
            ProductListType.MY_DOWNLOADS_AUDIOBOOKS -> if (config.useAlternateAudiobooksLabel) R.string.section_audiobooks_alternate_header else R.string.section_audiobooks_header
            else -> {
                throw IllegalArgumentException("Product list type: ${productListType.name} not supported")
            }
        }
        // The list type goes as its enum name and the title as an already-resolved string, so
        // ProductListActivity needs no resource lookup of its own.
        startActivity(this, ProductListActivity::class) { intent ->
            intent.putExtra(ProductListActivity.Extras.productListType, productListType.name)
            intent.putExtra(ProductListActivity.Extras.productTitle, getString(title))
        }
    }

    companion object Constants {
        const val INITIAL_STATE = 0
    }
}
