package app.mydownloads

import android.os.Bundle
import app.galsalin.AppConfig
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.helpers.ViewUtils
import app.helpers.show
import app.mydownloads2.DownloadsCallback
import app.mydownloads2.IntentConfigurer
import app.mydownloads2.MyDownloadsTask
import com.galraro.presentation.initialisation.view.SplashActivity
import com.galraro.presentation.mydownloads.view.downloadsHint
import app.sync2.OfflineSyncHelper
import com.galraro.data.product.model.Product
import com.galraro.data.realm.model.ProductType
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Presenter of the my downloads screen: each section (songs, albums, playlists, stations, podcasts,
 * audiobooks) is read from the offline library through [myDownloadsFacade], oldest download
 * first. A request is kept as a source until its [MyDownloadsCallback] clears it, so onResume
 * subscribes again to any request still pending after a pause.
 */
class MyDownloadsPresenter(val myDownloadsFacade: OfflineSyncHelper, val config: AppConfig) : Presenter {

    lateinit var view: MyDownloadsActivity
    lateinit var router: MyDownloadsActivity

    var songsSource: Single<*>? = null
    var albumsSource: Single<*>? = null
    var playlistsSource: Single<*>? = null
    var stationsSource: Single<*>? = null
    var podcastsSource: Single<*>? = null
    var audiobooksSource: Single<*>? = null
    var versionDisposable: Disposable? = null

    /** A product that finished syncing, and whether it came in from the sync (added) or left (removed). */
    var productSource: Single<*>? = null
    var fromOffline = false

    /** The tapped album with its tracks, for playback. */
    var albumRequest: Single<*>? = null
    var albumDisposable: Disposable? = null

    private val disposables = ArrayList<Disposable>()

    override fun onCreate(savedInstanceState: Bundle?) = prepareDownloads()

    override fun onResume() {
        subscribe(songsSource, 10, 11)
        subscribe(albumsSource, 1, 2)
        subscribe(playlistsSource, 7, 8)
        subscribe(stationsSource, 0, 9)
        subscribe(podcastsSource, 16, 17)
        subscribe(audiobooksSource, 3, 4)
        subscribe(productSource, 14, 15)
        albumDisposable = albumRequest?.subscribeBy(MyDownloadsCallback(this, 5), MyDownloadsCallback(this, 6))
    }

    override fun onPause() {
        disposables.forEach { it.dispose() }
        disposables.clear()
        albumDisposable?.dispose()
        versionDisposable?.dispose()
    }

    /** Reads every section again; requests still running are dropped first. */
    fun loadDownloads() {
        onPause()
        prepareDownloads()
        onResume()
    }

    private fun prepareDownloads() {
        songsSource = myDownloadsFacade.productRepository.getSongs().applySchedulers()
        albumsSource = productsOf(ProductType.ALBUM).applySchedulers()
        playlistsSource = productsOf(ProductType.PLAYLIST).applySchedulers()
        stationsSource = productsOf(ProductType.STATION).applySchedulers()
        podcastsSource = productsOf(ProductType.PODCAST).applySchedulers()
        audiobooksSource = productsOf(ProductType.AUDIOBOOK).applySchedulers()
    }

    fun refresh() = loadDownloads()

    /**
     * Pull-to-refresh and regained connectivity: the app version is checked first (callback 12/13,
     * which reloads the sections); the check is not kept for a later resume.
     */
    fun refreshData() {
        versionDisposable?.dispose()
        versionDisposable = myDownloadsFacade.versionRepository.getVersionObservable().applySchedulers()
            .subscribeBy(MyDownloadsCallback(this, 12), MyDownloadsCallback(this, 13))
    }

    fun onNetworkAvailabilityChanged(available: Boolean) {
        if (available) refreshData()
    }

    /** The product [productId] of [type] is put on top of its shelf when [fromOffline], else taken off it. */
    fun loadProducts(productId: Int, type: ProductType, fromOffline: Boolean) {
        this.fromOffline = fromOffline
        productSource = modelsOf(type, listOf(productId)).map { it.first() }.applySchedulers()
        subscribe(productSource, 14, 15)
    }

    /**
     * The "remove downloads" dialog's answer (ActivityClickListener kind 5): every product kept in
     * the offline library is removed from the device as one download is removed
     * (RealmCache.deleteProduct, the sync service's removeFromDevice); with [reload] the sections
     * are read again once all are gone (or one removal failed).
     */
    fun clearDownloads(reload: Boolean) {
        val library = myDownloadsFacade.productRepository
        val removal = library.getAllProducts().flatMap { products ->
            io.reactivex.Observable.fromIterable(products)
                .concatMapSingle { library.deleteProduct(it.productId, it.productType) }
                .toList()
        }.applySchedulers()
        removal.subscribeBy({ if (reload) loadDownloads() }, { if (reload) loadDownloads() })
    }

    /** [loadProducts] under the name the player's song options sheet calls it by. */
    fun downloadProduct(productId: Int, type: ProductType, fromOffline: Boolean) = loadProducts(productId, type, fromOffline)

    fun onItemClicked(item: Any?) = DownloadsCallback(view, 3).invoke(item)

    /**
     * The first-visit hint: shown until the user dismisses it once; its arrows are placed after the
     * next layout, when the views they point at have their bounds.
     */
    fun handleAction() {
        if (myDownloadsFacade.getDownloadHintStatus()) return
        val hint = view.binding.downloadsHint
        hint.show()
        hint.post { MyDownloadsTask(view, 9).invoke() }
    }

    /**
     * Leaving the downloads: a screen the splash opened as the task's root (an offline start) hands
     * over to the start screen again, where the user can sign in; either way this screen closes.
     */
    fun onSignOutRequested(isTaskRoot: Boolean) {
        if (isTaskRoot) {
            ViewUtils.startActivity(router, SplashActivity::class, false, IntentConfigurer(0))
        }
        router.finish()
    }

    /** The downloaded products of [type], in the order they were downloaded. */
    private fun productsOf(type: ProductType): Single<List<Product>> =
        myDownloadsFacade.productRepository.getProductsByType(type.value).flatMap { products ->
            val added = products.map { Pair(it.productId, it.addedDate) }
            // An album is ordered by its own id's download date, then listed as its primary release.
            val models = if (type == ProductType.ALBUM) myDownloadsFacade.productRepository.getAlbumsByIds(added.map { it.first }).map { it.map { album -> album as Product } }
                else modelsOf(type, added.map { it.first })
            models.map { OfflineSyncHelper.zipProductsWithDurations(it, added, null).map { product -> (product as? com.galraro.data.album.model.Album)?.primaryRelease ?: product } }
        }

    private fun modelsOf(type: ProductType, ids: List<Int>): Single<List<Product>> {
        val cache = myDownloadsFacade.productRepository
        return when (type) {
            ProductType.ALBUM -> cache.getAlbumsByIds(ids).map { albums -> albums.map { it.primaryRelease } }
            ProductType.PLAYLIST -> cache.getPlaylistsByIds(ids).map { it }
            ProductType.STATION -> cache.getStationsByIds(ids).map { it }
            ProductType.PODCAST -> cache.getPodcastsByIds(ids).map { it }
            ProductType.AUDIOBOOK -> cache.getAudiobooksByIds(ids).map { it }
            else -> cache.getTracksByIds(ids).map { it }
        }
    }

    private fun subscribe(source: Single<*>?, success: Int, failure: Int) {
        source?.subscribeBy(MyDownloadsCallback(this, success), MyDownloadsCallback(this, failure))?.let { disposables.add(it) }
    }
}
