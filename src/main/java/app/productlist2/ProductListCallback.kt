/*
 * Handles the outcome of the presenter's tag and product requests, with caseId choosing the
 * branch. Cases 0 and 1 clear the tag source. Case 2 takes a page of products, and any other
 * caseId takes an error; both clear the product source. Case 2 either appends the page to the
 * presenter's products, or, when its ids overlap ones already loaded, moves the paging position
 * back and subscribes to a new request with fresh instances of this class for cases 2 and 3.
 */
package app.productlist2

import app.dispatch2.DispatchingCallback as PresenterAction
import app.enummap.ProductListPresenter.Companion.FAVORITE_TYPES
import app.productlist.ProductListPresenter
import app.helpers.ViewUtils as RxHelpers
import ad.h_2 as SingleTransform
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import retrofit2.HttpException

/**
 * Handles the results of the tag and product requests of [ProductListPresenter]; [caseId]
 * selects which result is handled.
 */
class ProductListCallback(val presenter: ProductListPresenter, private val caseId: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        when(caseId){
            0 -> {
                presenter.tagsSource = null
                return presenter.view
            }
            1 -> {
                presenter.tagsSource = null
                return Unit
            }
            2 -> {
                val products = result as List<Product>
                presenter.productsSource = null
                if (presenter.page > 1) {
                    products.size
                }

                // Lists of these types are not checked for items that were already loaded.
                val uncheckedTypes = listOf(
                    ProductListType.TRENDING_STATIONS,
                    ProductListType.DISCOVER_BYTAG, ProductListType.STATION_FEATURE_ARTIST,
                    ProductListType.STATION_SIMILAR, ProductListType.ARTIST_STATION,
                    ProductListType.ARTIST_APPEAR_ON, ProductListType.ARTIST_SIMILAR,
                    ProductListType.ARTIST_TRACKS, ProductListType.ARTIST_LATEST, ProductListType.VIDEO_SIMILAR,
                    ProductListType.TAGGED_USERS, ProductListType.PODCAST_SIMILAR,
                    ProductListType.LIVEBROADCAST_LIVE, ProductListType.LIVEBROADCAST_UPCOMING,
                    ProductListType.RECENT_STATION
                )
                if (!uncheckedTypes.contains(presenter.productType)) {
                    val loadedCount = presenter.products.size
                    val receivedCount = products.size
                    // The api may return items that are already loaded, which breaks the next paging call.
                    // When the page itself has no duplicates, move the paging position back by the overlap
                    // and fetch again.
                    if (products.toSet().size == receivedCount) {
                        val ids = presenter.products.map { it.id }.toMutableList()
                        ids.addAll(products.map { it.id })
                        // Counts by id, not by Product equality. Example: 20 loaded, 10 received
                        // and 3 shared ids give 27 distinct ids, so duplicates = 20 + 10 - 27 = 3.
                        val duplicates = loadedCount + receivedCount - ids.toSet().size
                        if (duplicates != 0) {
                            // With page 30 and 3 duplicates, page becomes 30 - 10 + 3 = 23 before
                            // loadNextPage runs.
                            presenter.page = presenter.page - 10 + duplicates
                            presenter.loadNextPage()
                            val source = presenter.productsSource
                            // The new disposable is stored only if loadNextPage left a
                            // productsSource; otherwise productsDisposable is set to null.
                            presenter.productsDisposable = if (source != null) {
                                RxHelpers.subscribe(
                                    SingleTransform(source, PresenterAction(presenter, 10), 1),
                                    ProductListCallback(presenter, 2),
                                    ProductListCallback(presenter, 3)
                                )
                            } else {
                                null
                            }
                            // The overlapping page is dropped, not appended. The refetched page
                            // comes back through the new case 2 callback, which runs this check
                            // again.
                            return Unit
                        }
                    }
                }
                presenter.products.addAll(products)

                when (presenter.productType.ordinal) {
                    22 -> Unit
                    41, 43, 37, 40, 45, 46, 57, 58, 59, 21, 50, 63, 62 -> return presenter.view
                    64, 9, 10, 11, 12, 13 -> {
                        if (presenter.products.isEmpty()) {
                            return presenter.view
                        }
                        return presenter.view
                    }
                    else -> return presenter.view
                }
                return presenter.view
            }
            else -> {
                val t = result as Throwable
                presenter.productsSource = null
                // Errors other than an HTTP 404 return the view straight away; productsSource was
                // already cleared above.
                if (t !is HttpException || t.code() != 404) {
                    return presenter.view
                }
                if (presenter.products.isNotEmpty()) {
                    return presenter.view
                }
                if (FAVORITE_TYPES.contains(presenter.productType)) {
                    return presenter.view
                }
                return presenter.view
            }
        }
    }
}
