package app.catalog.presenter

import com.galraro.data.product.model.Product
import app.sync2.ProductComparator

/**
 * Combines two lists into at most 20 products, the latest first (ProductComparator's default
 * order: the pairs' dates, right before left); both kinds order the same way.
 */
class PlaylistAlbumMerger(val mergeKind: Int) : io.reactivex.functions.BiFunction<Any?, Any?, Any> {

    @Suppress("unchecked_cast")
    override fun apply(p0: Any?, p1: Any?): Any {
        return when (mergeKind) {
            0 -> {
                val list1 = p0 as List<*>
                val list2 = p1 as List<*>
                val merged = ArrayList<Any?>()
                // Order is kept: every item of p0 comes before every item of p1 before combining.
                merged.addAll(list1)
                merged.addAll(list2)

                // Keep only the product of each combined entry, at most 20
                val entries = merged.sortedWith(ProductComparator(13)) as Iterable<Pair<*, *>>
                // Each combined entry must be a Pair whose first value is a Product, or the cast
                // throws.
                var result = entries.map { it.first as Product }
                if (result.size > 20) {
                    // subList returns a view onto the mapped list, capped at 20 entries.
                    result = result.subList(0, 20)
                }
                result
            }
            else -> {
                val list1 = p0 as List<*>
                val list2 = p1 as List<*>
                val merged = ArrayList<Any?>()
                merged.addAll(list1)
                merged.addAll(list2)

                val entries = merged.sortedWith(ProductComparator(13)) as Iterable<Pair<*, *>>
                var result = entries.map { it.first as Product }
                if (result.size > 20) {
                    result = result.subList(0, 20)
                }
                result
            }
        }

    }

    companion object {
        @JvmField
        val currentReadingMerger = PlaylistAlbumMerger(0)

        @JvmField
        val finishedMerger = PlaylistAlbumMerger(1)
    }

}
