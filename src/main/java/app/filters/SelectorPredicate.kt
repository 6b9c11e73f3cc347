package app.filters

import com.galraro.data.product.model.Product

/**
 * Tests ids against [items]: kind 18 (app.sync2.AlbumArtworkAction 6) holds for the id of one of the
 * products in [items], so the songs' ids already loaded are taken out before the rest are fetched.
 */
class SelectorPredicate(private val kind: Int, private val items: List<*>) : (Int) -> Boolean {
    override fun invoke(id: Int): Boolean = when (kind) {
        18 -> items.any { (it as Product).id == id }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
