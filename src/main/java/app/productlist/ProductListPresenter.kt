/*
 * Holds the state of a product list screen and builds, for its list type, the request that fetches
 * products and optionally one for tags. onCreate reads the type, id and tag from the saved bundle.
 * The requests are only stored as sources: onResume subscribes them with ProductListHandler
 * callbacks and onPause disposes them. The handler appends results to products, clears the sources
 * and may call loadProducts again. A private variant number chosen by the constructor decides
 * which onCreate and onResume paths run.
 */
package app.productlist

import android.os.Bundle
import app.galsalin.AppConfig
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.lifecycle.Presenter
import app.sync2.ProductCoordinator as DataFacade
import app.sync2.RecentProductFacade
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.track.model.request.TrackRequestType
import io.reactivex.Single
import io.reactivex.disposables.Disposable

class ProductListPresenter private constructor(
    private val variant: Int,
    private val facade: DataFacade,
) : Presenter {

    /**
     * Variant 0: onCreate restores from the bundle and onResume routes results to
     * ProductListHandler. config is not kept.
     */
    constructor(facade: DataFacade, config: AppConfig) : this(0, facade)

    /**
     * Variant 1: onCreate always calls loadNextPage. Neither extra argument is kept.
     */
    constructor(facade: DataFacade, recentProductFacade: RecentProductFacade, config: AppConfig) : this(1, facade)

    lateinit var view: ProductListView

    lateinit var productType: ProductListType

    private var productListId: Int = 0
    private var productTag: String? = null

    /**
     * Set by loadNextPage, loadProducts or the handler, and set back to null by the handler when a
     * result or error arrives. This way onResume only resubscribes to a request that is still
     * pending.
     */
    var productsSource: Single<*>? = null
    var productsDisposable: Disposable? = null
    var tagsSource: Single<*>? = null
    var tagsDisposable: Disposable? = null

    /**
     * Serves as a 1-based item offset for the paged requests in loadNextPage, which add the page
     * size 10 after each call. The handler also raises it when a batch repeats ids.
     */
    var page = 1
    val products = ArrayList<Product>()

    /**
     * Only builds and stores the next request; nothing is fetched until it is subscribed. For the
     * paged types, page moves 1 → 11 → 21 over successive calls, while the feed, station, podcast
     * and home types ignore page. An unhandled type shows the error view and leaves productsSource
     * as it was.
     */
    fun     loadNextPage() {
        when {
            productType == ProductListType.RECENT_STATION -> {
                productsSource = facade.getCatalogFeed().applySchedulers()
            }
            productType == ProductListType.TAGGED_STATIONS -> {
                productsSource = facade.getStationTracks(productListId).applySchedulers()
            }
            productType == ProductListType.ARTIST_TRACKS -> {
                productsSource = facade.getPodcastsFor(productListId).applySchedulers()
            }
            productType == ProductListType.SUGGESTED_STATIONS -> {
                productsSource = facade.getMixedItems(page, 10).applySchedulers()
                page += 10
            }
            productType == ProductListType.RECOMMENDED_STATIONS -> {
                productsSource = facade.getStationsBy(page, 10).applySchedulers()
                page += 10
            }
            productType == ProductListType.USER_STATIONS -> {
                productsSource =
                    facade.getFilteredItems(page, 10, if (productListId != 0) productListId else null).applySchedulers()
                page += 10
            }
            productType == ProductListType.DISCOVER_BYTAG -> {
                // productTag must be non-null here or the !! throws.
                productsSource = facade.getTagTracks(page, 10, productTag!!).applySchedulers()
                page += 10
            }
            productType == ProductListType.FAV_STATIONS -> {
                productsSource = facade.getStationPage(page, 10).applySchedulers()
                page += 10
            }
            productType == ProductListType.TRENDING_STATIONS -> {
                productsSource = facade.getHomeFeed().applySchedulers()
            }
            else -> view.showError()
        }
    }
    /**
     * Builds a single non-paged request for the type; ARTIST_LATEST passes the current page with
     * 0. A type with no case shows the error view and leaves productsSource unchanged, and the
     * handler relies on this to stop after clearing it.
     */
    fun loadProducts() {
        when {
            productType == ProductListType.VIDEO_SIMILAR -> {
                productsSource = facade.getTrackList(productListId, TrackRequestType.VIDEO).applySchedulers()
            }
            productType == ProductListType.ARTIST_STATION -> {
                productsSource = facade.getNewReleases(productListId).applySchedulers()
            }
            productType == ProductListType.STATION_SIMILAR -> {
                productsSource = facade.getPopularTracks(productListId).applySchedulers()
            }
            productType == ProductListType.DISCOVER_BYTAG -> {
                productsSource = facade.getTagProducts(productTag!!).applySchedulers()
            }
            productType == ProductListType.ARTIST_LATEST -> {
                productsSource = facade.getArtistLatest(productListId, page, 0).applySchedulers()
            }
            else -> {
                view.showError()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (variant) {
            0 -> {
                // The type falls back to UNSUPPORTED when its key is missing, but valueOf throws
                // on an unknown name. A missing tag becomes an empty string. Tags are requested
                // only when the bundle has no activity_name key.
                savedInstanceState?.let { bundle ->
                    productType = bundle.getString("product_list_type")?.let { ProductListType.valueOf(it) } ?: ProductListType.UNSUPPORTED
                    productListId = bundle.getInt("product_list_id")
                    productTag = bundle.getString("product_list_tag") ?: ""
                    val isGrid = bundle.getBoolean("is_grid", true)
                    val includeExtraTabs = bundle.getBoolean("include_additional_tag_content", false)
                    if (!bundle.containsKey("activity_name") && (productTag != null)) {
                        tagsSource = facade.getTags(productTag!!).applySchedulers()
                    }
                    // The grid layout, which is the default, uses two columns; a list uses one.
                    view.productList.columnsQuantity = if (isGrid) 2 else 1
                    // Show products list
                    view.showProductList(products)
                } ?: loadProducts()
            }
            else -> {
                savedInstanceState?.let { bundle ->
                    productType = bundle.getString("product_list_type")?.let { ProductListType.valueOf(it) } ?: ProductListType.UNSUPPORTED
                    productListId = bundle.getInt("product_list_id")
                    productTag = bundle.getString("product_list_tag") ?: ""
                    if (!bundle.containsKey("activity_name") && (productTag != null)) {
                        tagsSource = facade.getTags(productTag!!).applySchedulers()
                    }
                }
                // Runs with or without a bundle, so productType must already be set, since reading
                // an unset lateinit throws.
                loadNextPage()
            }
        }
    }

    private fun resetState() {
        when (variant) {
            0 -> {}
            else -> {}
        }
    }

    private fun releaseState() {
        when (variant) {
            0 -> {}
            else -> {}
        }
    }

    override fun onResume() {
        when (variant) {
            0 -> {
                // The loading view shows as each subscription starts. Handler kinds 0 to 3 route
                // products success, products error, tags success and tags error.
                productsDisposable = productsSource?.doOnSubscribe { view.showLoading() }?.subscribeBy(
                    onSuccess = ProductListHandler(this, 0),
                    onError = ProductListHandler(this, 1),
                )
                tagsDisposable = tagsSource?.subscribeBy(
                    onSuccess = ProductListHandler(this, 2),
                    onError = ProductListHandler(this, 3),
                )
            }
            else -> {
                productsDisposable = productsSource?.doOnSubscribe { view.showLoading() }?.subscribeBy(
                    onSuccess = { },
                    onError = { },
                )
                tagsDisposable = tagsSource?.subscribeBy(
                    onSuccess = { },
                    onError = { },
                )
            }
        }
    }

    /**
     * Only the subscriptions are disposed and the sources are kept, so the next onResume
     * subscribes again to any request that had no result yet.
     */
    override fun onPause() {
        productsDisposable?.dispose()
        tagsDisposable?.dispose()
    }

    override fun onDestroy() {
        when (variant) {
            0 -> {}
            else -> {}
        }
    }

}
