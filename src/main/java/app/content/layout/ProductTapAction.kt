/*
 * Opens a tapped product's detail page through the view's presenter, passing the stored id and
 * position.
 */
package app.content.layout

import com.galraro.data.product.model.Product
import com.galraro.presentation.contents.view.ContentView

class ProductTapAction(
    val view: ContentView,
    val id: Int?,
    val position: Int,
    val kind: Int
) : (Product) -> Unit {

    override fun invoke(product: Product) {
        view.presenter.openProductDetail(product, id, position)
    }
}
