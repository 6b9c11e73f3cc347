package mappers

import com.galraro.data.realm.model.roProduct

/** Readings of stored products for the sync mappers (app.sync2.ProductMapper 22). */
object EnumEntriesFactory {
    /** The id a stored product is kept under (its station, album or playlist id). */
    @JvmStatic
    fun toModel(product: roProduct): Int = product.productId
}
