/*
 * Passes the results of a ProductListPresenter's product and tag requests back into that
 * presenter. One instance is made for each callback kind. Each callback clears the presenter's
 * matching source. A product batch can also start a further request, which is subscribed with new
 * instances of this class.
 */
package app.productlist

import app.helpers.subscribeBy
import com.galraro.data.product.model.Product
import com.galraro.data.productlist.model.ProductListType
import com.galraro.data.tag.model.Tag
import retrofit2.HttpException

class ProductListHandler(
    private val presenter: ProductListPresenter,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kinds 0 and 1 are the product success and error callbacks, and 2 is the tag success
        // callback. Any other number is taken as the tag error. The casts are unchecked, so a kind
        // used with the wrong callback throws ClassCastException.
        when (kind) {
            0 -> onProductsLoaded((value as List<Product>))
            1 -> onProductsError((value as Throwable))
            2 -> onTagLoaded((value as Tag))
            else -> onTagError((value as Throwable))
        }
    }

    private fun onProductsLoaded(it: List<Product>) {
            presenter.productsSource = null

            if (presenter.page > 1 && it.size == 0) {
                // an empty later page changes nothing here
            }

            // The batch is appended as is in three cases: for the four listed types, for a batch
            // holding equal items, or when no id repeats across listed plus new items. For
            // example, 10 listed and 5 new with 15 distinct ids gives 0.
            if (listOf(
                    ProductListType.DISCOVER_BYTAG,
                    ProductListType.ARTIST_TRACKS,
                    ProductListType.ARTIST_LATEST,
                    ProductListType.VIDEO_SIMILAR,
                ).contains(presenter.productType) || (it.toSet().size != it.size) || ((presenter.products.size + it.size) - (presenter.products + it).distinctBy { it.id }.size == 0)) {
                presenter.products.addAll(it)
                presenter.view.setProductsInList(presenter.products)
            } else {
                // Otherwise page grows by the number of repeated ids: 10 listed, 5 new and 13
                // distinct ids adds 2. The new items are kept and loadProducts' request is
                // subscribed at once. If loadProducts has no case for the type, productsSource
                // stays null and nothing is subscribed.
                presenter.page += ((presenter.products.size + it.size) - (presenter.products + it).distinctBy { it.id }.size)
                // The batch's items not already listed are kept.
                val existingIds = presenter.products.map { p -> p.id }.toSet()
                presenter.products.addAll(it.filter { p -> p.id !in existingIds })
                presenter.view.setProductsInList(presenter.products)
                presenter.loadProducts()
                presenter.productsDisposable = presenter.productsSource?.doOnSubscribe { presenter.view.showLoading() }?.subscribeBy(
                    onSuccess = ProductListHandler(presenter, 0),
                    onError = ProductListHandler(presenter, 1),
                )
            }

    }
    private fun onProductsError(it: Throwable) {
        presenter.productsSource = null
        // A 404 is read as the end of the data. The empty view shows only when nothing is listed,
        // and further loading is switched off.
        if (it is HttpException && it.code() == 404) {
            //no more posts
            if (presenter.products.isEmpty()) presenter.view.showEmpty()
            presenter.view.setServiceContinueLoading(false)
        } else {
            presenter.view.showError()
        }
    }
    private fun onTagLoaded(it: Tag)   {
            presenter.tagsSource = null
            presenter.view.showTags(it)
    }
    private fun onTagError(it: Throwable) {
        presenter.tagsSource = null
    }
}
