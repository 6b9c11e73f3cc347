package app.sync2

import com.galraro.data.product.model.Product

/**
 * Loaded products each paired with the date of the (id, date) history pair they were loaded for:
 * the steps that merge several recent lists by date and then keep only the products
 * (PlaylistAlbumMerger, the my-music combiner DelegatingAdapter 19) read (product, date) pairs.
 */
object DatedProducts {
    @JvmStatic
    fun withDates(products: List<*>, dates: List<*>): List<Pair<Product, Long>> = products.map { item ->
        val product = item as Product
        // As the lookups that loaded them, every product has an entry; the first one wins.
        val entry = dates.first { ((it as Pair<*, *>).first as Number).toInt() == product.id } as Pair<*, *>
        Pair(product, (entry.second as Number).toLong())
    }
}
