package com.galraro.service.sync

import alarm.AlarmSaveHandler
import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.catalog.presenter.ProductSyncHandler
import app.helpers.subscribeBy
import app.image.ThumborImageManager
import app.library.queries.RealmCache
import app.sync.notification.PlaylistSyncListener
import app.sync.notification.SyncNotificationManager
import app.sync.notification.SyncServiceBinder
import app.sync3.ProductSyncManager
import com.galraro.application.TunedApplication
import com.galraro.data.realm.model.ProductType
import com.galraro.service.sync.model.ErrorStrategy
import com.galraro.service.sync.model.SyncStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The download service: products read from the local library are queued on its
 * [ProductSyncManager], which downloads them track by track and reports to the listeners added
 * here. Clients bind to it and get a [SyncServiceBinder].
 */
class SyncServiceImpl : Service() {

    lateinit var productSyncManager: ProductSyncManager

    /** Prefetches the artwork of the products being downloaded. */
    lateinit var imageManager: ThumborImageManager

    private val syncListeners = CopyOnWriteArrayList<PlaylistSyncListener>()
    private val realmCache: RealmCache by lazy { (application as TunedApplication).applicationComponent.dbProvider.get() as RealmCache }

    override fun onCreate() {
        super.onCreate()
        val app = application as TunedApplication
        productSyncManager = app.createFactory().downloadsPresenterProvider1.get() as ProductSyncManager
        imageManager = app.applicationComponent.thumborImageManager
        productSyncManager.surface = this
        SyncNotificationManager(this)
        instance = this
    }

    override fun onBind(intent: Intent): IBinder = SyncServiceBinder(this)

    override fun onDestroy() {
        instance = null
        syncListeners.clear()
        productSyncManager.reset()
        super.onDestroy()
    }

    fun addListener(listener: PlaylistSyncListener) {
        if (!syncListeners.contains(listener)) syncListeners.add(listener)
    }

    fun removeListener(listener: PlaylistSyncListener) {
        syncListeners.remove(listener)
    }

    fun removeSyncListener(listener: PlaylistSyncListener) = removeListener(listener)

    fun getSyncListeners(): List<PlaylistSyncListener> = syncListeners

    fun listeners(): List<PlaylistSyncListener> = syncListeners

    /** The queue changed while a sync runs: every listener hears of it. */
    fun updateSyncStatus(status: SyncStatus) = syncListeners.forEach { it.onSyncQueued(status) }

    /** Download progress of the track now syncing: every listener hears of it. */
    fun update(progress: Long, total: Long, status: SyncStatus) = syncListeners.forEach { it.onSyncProgress(progress, total, status) }

    fun onSyncError(status: SyncStatus) = syncListeners.forEach { it.onSyncError(status) }

    fun onSyncStopped(status: SyncStatus) = syncListeners.forEach { it.onSyncStopped(status) }

    /** Queues the product stored in the library under [productId] and [type]; a failing track is skipped. */
    fun startSync(productId: Int, type: ProductType) {
        realmCache.getTracksByProduct(productId, type.value)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(AlarmSaveHandler(ErrorStrategy.SKIP_TRACK, productSyncManager, false))
    }

    fun downloadProduct(productId: Int, type: ProductType) = startSync(productId, type)

    fun queue(productId: Int, type: ProductType) = startSync(productId, type)

    fun syncProduct(productId: Int, type: ProductType?) = startSync(productId, type!!)

    /** Adds the song [trackId] to the songs product and queues it right after the product now syncing. */
    fun syncSong(trackId: Int) {
        realmCache.getProductsWithItems(ProductType.SONGS.value, arrayListOf(SONGS_PRODUCT_ID))
            .flatMap { realmCache.cacheTrackDownloads(SONGS_PRODUCT_ID, ProductType.SONGS.value, listOf(trackId), System.currentTimeMillis()) }
            .flatMap { realmCache.getTracksByProduct(SONGS_PRODUCT_ID, ProductType.SONGS.value) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(ProductSyncHandler(trackId, productSyncManager, true))
    }

    fun syncTrack(trackId: Int) = syncSong(trackId)

    /**
     * The options sheet's download once its product is stored (OptionsCallback 12 calls these when the
     * service is already bound, where its SyncServiceConnection calls [syncSong] and [syncProduct]):
     * the song, or the product of [productType]'s value, is queued for the device. The sheet's remove
     * option deletes through its own steps.
     */
    fun removeSong(trackId: Int) = syncSong(trackId)

    fun removeFromDevice(productId: Int, productType: String) =
        startSync(productId, ProductType.values().first { it.value == productType })

    /** True while the product is queued or downloading; without [productType] any type matches. */
    fun isProductSyncing(productId: Int, productType: String? = null): Boolean =
        productSyncManager.getProducts().any { it.productId == productId && (productType == null || it.productType == productType) }

    fun isActive(productId: Int, productType: String) = isProductSyncing(productId, productType)

    fun isDownloading(productId: Int, productType: String) = isProductSyncing(productId, productType)

    fun isSyncing(productId: Int, productType: String) = isProductSyncing(productId, productType)

    fun isInProgress(productId: Int, productType: String) = isProductSyncing(productId, productType)

    /** A song is synced within the songs product; any other product is looked up by its own id. */
    fun isSynced(id: Int, productType: String): Boolean =
        if (productType == ProductType.SONGS.value) isProductSynced(id, productType) else isProductSyncing(id, productType)

    /** True while the track [trackId] is queued or downloading within a product of [productType]. */
    fun isProductSynced(trackId: Int, productType: String): Boolean =
        productSyncManager.getProducts().any { it.productType == productType && trackId in it.trackProductIds }

    companion object {
        /** The product under which single songs are downloaded. */
        const val SONGS_PRODUCT_ID = -22

        @JvmField
        var instance: SyncServiceImpl? = null

        @JvmStatic
        fun isRunning(): Boolean = instance != null

        @JvmStatic
        fun startDownload(service: SyncServiceImpl, productId: Int, type: ProductType) = service.startSync(productId, type)
    }
}
