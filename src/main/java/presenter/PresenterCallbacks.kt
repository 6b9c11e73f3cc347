package presenter

import app.enummap.ProductListPresenter
import com.galraro.data.product.model.Product

/**
 * Results of the product list screen's download lookup: kind 6 puts the product that just finished
 * syncing at the top of the list, kind 7 (its failure) leaves the list as it is. Either way the
 * lookup is over, so the next synced product can be looked up.
 */
class PresenterCallbacks(private val presenter: ProductListPresenter, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            6 -> {
                presenter.downloadSource = null
                presenter.addProduct(value as Product)
                presenter.view.showProducts(ArrayList(presenter.loadedItems), presenter.isGrid)
            }
            7 -> presenter.downloadSource = null
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
