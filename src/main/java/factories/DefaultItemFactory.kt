package factories

import com.galraro.data.product.model.Product

/**
 * The item click a product list has until its screen sets one (ProductListAdapter.itemFactory);
 * [kind] 14 is that default, which leaves a tapped item as it is.
 */
class DefaultItemFactory(private val kind: Int) : (Product) -> Any? {
    override fun invoke(product: Product): Any? = when (kind) {
        14 -> Unit
        else -> throw IllegalArgumentException(kind.toString())
    }
}
