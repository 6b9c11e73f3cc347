package app.productlist

import com.galraro.data.product.model.Product
import com.galraro.data.tag.model.Tag

/**
 * The screen [ProductListPresenter] draws a shelf's product list on; no screen in this tree
 * implements it.
 */
interface ProductListView {
    /** The list itself, as the presenter sets its column count (2 for a grid, 1 for a list). */
    val productList: ProductGrid

    fun showProductList(products: List<Product>)
    fun setProductsInList(products: List<Product>)
    fun showLoading()
    fun showEmpty()
    fun showError()
    /** Whether reaching the list's end asks for the next page. */
    fun setServiceContinueLoading(continueLoading: Boolean)
    fun showTags(tag: Tag)

    interface ProductGrid {
        var columnsQuantity: Int
    }
}
