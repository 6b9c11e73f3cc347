/*
 * Keeps a queue of products to download and walks it one track at a time, holding the position in
 * plain mutable fields that getSyncStatus copies into a SyncStatus for the surface's listeners.
 * addProduct queues a product and, when no sync is running, seeds the position from product 0 and
 * calls processNextTrack. Each finished track download calls processNextTrack(true) again, so the
 * chain drives itself until the last product completes and reset clears the state. Download errors
 * go to retry, which repeats the same track or gives up and resets. surface is lateinit and must
 * be set before the first addProduct.
 */
package app.sync3

import app.analytics.AnalyticsTracker
import android.os.Bundle
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.service.sync.SyncServiceImpl
import com.galraro.service.sync.model.SyncStatus
import app.lifecycle.Presenter
import app.sync2.PlaybackDependencies
import app.sync2.downloadTrack
import app.sync2.getByIndefiniteIds
import app.sync2.observeProductImage
import app.sync2.preProcessStreamUrls
import app.library.queries.RealmCache
import app.helpers.subscribeBy
import app.launcher.AppLog

class ProductSyncManager(private val syncFacade: PlaybackDependencies,
                         private val analytics: AnalyticsTracker)
    : Presenter {

    /**
     * Read by addProduct, processNextTrack and retry to reach the listeners; touching it before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var surface: SyncServiceImpl

    /**
     * -1 (or null) in these position fields means no sync is in progress; reset puts every one of
     * them back.
     */
    var currentProductId = -1
    var currentType: ProductType? = null
    var currentProductIndex = -1
    var productCount = -1
    var currentTrackId = -1
    var trackIndex = -1
    var trackCount = -1
    /**
     * Counts tracks across all products and only grows when processNextTrack is called with
     * increase = true; it is not set back to 0 when a new product starts.
     */
    var overallTrackIndex = -1
    var totalTrackCount = -1
    var syncing = false //true from the first added product until the sync completes and is reset
    var cancelled = false
    var productStarted = false

    /**
     * Set to 0 only when a sync starts or reset runs, so errors on earlier tracks still count
     * toward the limit in retry.
     */
    var attempts = 0

    // The same state under the names the error branch of app.sync2.MultiTargetDispatcher uses.
    var productIndex: Int by this::currentProductIndex
    /**
     * These delegated properties read and write the same fields, so a change through either name
     * shows up under the other.
     */
    var progress: Int by this::overallTrackIndex
    var retryCount: Int by this::attempts
    var retrying = false
    /** Set once the download of the current track reports it is processed. */
    var processed = false
    fun syncStatus() = getSyncStatus()
    fun products() = getProducts()
    fun syncNext(increase: Boolean) = processNextTrack(increase)
    fun stopSync() = reset()

    /**
     * One list for the manager's lifetime; reset clears it rather than replacing it.
     */
    private val productList: Lazy<ArrayList<roProduct>> = lazy { ArrayList<roProduct>() }

    override fun onCreate(bundle: Bundle?) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    fun getProducts(): ArrayList<roProduct> {
        return productList.value
    }

    fun getSyncStatus(): SyncStatus {
        return SyncStatus(
            currentProductId,
            currentType,
            currentProductIndex,
            productCount,
            currentTrackId,
            trackIndex,
            trackCount,
            overallTrackIndex,
            totalTrackCount,
            attempts
        )
    }

    @JvmName("sumTotalTrackCount")
    fun getTotalTrackCount(): Int {
        // Sums track ids over every queued product, e.g. products with 3 and 5 tracks give 8. The
        // JvmName keeps it from clashing with the getter generated for the totalTrackCount
        // property.
        return getProducts().map { it.trackProductIds.size }.sum()
    }

    //Use insertAfterCurrent = true to put the product right after the one currently being synced, so it is downloaded next.
    //Use insertAfterCurrent = false to append the product to the end of the sync queue.
    fun addProduct(product: roProduct, insertAfterCurrent: Boolean) {
        if(!insertAfterCurrent) {
            getProducts().add(product)
            // When not syncing, the counts are filled in by the start block below instead.
            if(syncing) {
                productCount = getProducts().size
                totalTrackCount = getTotalTrackCount()
                surface.updateSyncStatus(getSyncStatus())
            }
        } else {
                // With no sync running currentProductIndex is -1, so this inserts at index 0;
                // while syncing at index 2 it lands at index 3, the next product to be processed.
                getProducts().add(currentProductIndex + 1, product)
                productCount = getProducts().size
                totalTrackCount = getTotalTrackCount()
                surface.updateSyncStatus(getSyncStatus())
        }

        if (!syncing) {
            syncing = true
            cancelled = false
            productStarted = false
            attempts = 0

            currentProductId = getProducts()[0].productId
            currentType = ProductType.entries.first {type ->
                type.value == getProducts()[0].productType
            }
            currentProductIndex = 0
            productCount = getProducts().size
            // Track ids are nullable here; processNextTrack later uses !! on the same list, so a
            // null id fails there.
            currentTrackId = getProducts()[0].trackProductIds[0] ?: -1
            trackIndex = 0
            trackCount = getProducts()[0].trackProductIds.size
            overallTrackIndex = 0
            totalTrackCount = getTotalTrackCount()

            val syncStatus = getSyncStatus()
            AppLog.log("><><><> onSyncStart $syncStatus")
            surface.getSyncListeners().forEach { it.onSyncStart(syncStatus) }

            // false leaves trackIndex at 0 so the first track of product 0 is downloaded.
            processNextTrack(false)
        }
        // Runs for every added product, syncing or not; a productType matching none of these
        // values logs nothing.
        when (product.productType) {
            ProductType.ALBUM.value -> {
                analytics.logAppsFlyerEvent(analytics.context, "album_download", mapOf("id" to product.productId))
                analytics.trackAdjustEvent("5da92w")
            }
            ProductType.PLAYLIST.value -> {
                analytics.logAppsFlyerEvent(analytics.context, "playlist_download", mapOf("id" to product.productId))
                analytics.trackAdjustEvent("5da92w")
            }
            ProductType.STATION.value -> {
                analytics.logAppsFlyerEvent(analytics.context, "station_download", mapOf("id" to product.productId))
                analytics.trackAdjustEvent("5da92w")
            }
            ProductType.PODCAST.value -> {
                analytics.logAppsFlyerEvent(analytics.context, "podcast_download", mapOf("id" to product.productId))
                analytics.trackAdjustEvent("5da92w")
            }
            ProductType.AUDIOBOOK.value -> {
                analytics.logAppsFlyerEvent(analytics.context, "audiobook_download", mapOf("id" to product.productId))
                analytics.trackAdjustEvent("5da92w")
            }
        }
    }

    fun reset() {
        syncing = false
        cancelled = false
        productStarted = false
        attempts = 0

        currentProductId = -1
        currentType = null
        currentProductIndex = -1
        productCount = -1
        currentTrackId = -1
        trackIndex = -1
        trackCount = -1
        overallTrackIndex = -1
        totalTrackCount = -1

        getProducts().clear()
    }

    fun processNextTrack(increase: Boolean) {
        if (increase) {
            trackIndex++
            overallTrackIndex++
        }

        //Entire product has been downloaded. Cache the product images, then move onto the next product.
        if (trackIndex >= getProducts()[currentProductIndex].trackProductIds.size) {
            // -22 is the product id that holds individually downloaded songs
            if (currentProductId != -22) {
                (syncFacade.libraryRepository as RealmCache).getProductWithFlag(currentType!!.value, currentProductId, !productStarted)
                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeBy()
            } else {
                // The product with id -22 is looked up by its track ids instead of by product id.
                syncFacade.getByIndefiniteIds(getProducts()[currentProductIndex].trackProductIds)
                    .subscribeOn(
                        io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
                    ).subscribeBy()
            }

            val syncStatus = getSyncStatus()
            AppLog.log("><><><> onSyncProductComplete $syncStatus")
            surface.getSyncListeners().forEach { it.onSyncProductComplete(syncStatus) }

            // Read before currentProductIndex is advanced, so the image observer gets the product
            // that just finished.
            val product = getProducts()[currentProductIndex]

            ProductType.entries.firstOrNull { type -> type.value == product.productType }?.let {
                syncFacade.observeProductImage(
                        it, product.productId, product.trackProductIds
                ).subscribeBy { }
            }

            // Pre-increment moves to the next product and then checks the bound: with 2 products,
            // finishing index 1 makes it 2, which is >= 2, so the sync is complete.
            if (++currentProductIndex >= getProducts().size) {
                val syncStatus = getSyncStatus()
                AppLog.log("><><><> onSyncCompleted $syncStatus")
                surface.getSyncListeners().forEach { it.onSyncCompleted(syncStatus) }

                // Listeners get the final status before reset clears it; the return keeps the code
                // below from indexing past the end of the list.
                reset()
                return
            }

            productStarted = false
            trackIndex = 0
            // Starts the next product at its first track while overallTrackIndex keeps counting.
            trackCount = getProducts()[currentProductIndex].trackProductIds.size
            currentProductId = getProducts()[currentProductIndex].productId
            currentType = ProductType.entries.first{ type ->
                type.value == getProducts()[currentProductIndex].productType
            }
        }

        currentTrackId = getProducts()[currentProductIndex].trackProductIds[trackIndex]!!
        // trackIndex 0 marks the start of a product; a retry of the first track also passes here,
        // so onSyncProductStart and the URL preprocessing run again.
        if (trackIndex == 0) {
            val syncStatus = getSyncStatus()
            AppLog.log("><><><> onSyncProductStart $syncStatus")
            surface.getSyncListeners().forEach { it.onSyncProductStart(syncStatus) }

            syncFacade.preProcessStreamUrls(getProducts()[currentProductIndex].trackProductIds, currentType)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeBy()
        }
        val productTrackId = currentTrackId

        // Progress events are ignored. An error hands control to retry, and completion advances to
        // the next track.
        syncFacade.downloadTrack(productTrackId, currentType)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { progress ->
                },
                {syncError ->
                    this.retry()
                },
                {
                    processNextTrack(true)
                }
            )
    }

    private fun retry() {
        // With attempts at 0 or 1, the track is retried and attempts goes to 1 or 2; the third
        // error reports onSyncError.
        if (attempts >= 2) {
            val syncStatus = getSyncStatus()
            AppLog.log("><><><> onSyncError $syncStatus")
            surface.getSyncListeners().forEach { it.onSyncError(syncStatus) }

            // Drops the whole remaining queue, not just the failing product.
            reset()
        } else {
            attempts++
            processNextTrack(false)
        }
    }
}
