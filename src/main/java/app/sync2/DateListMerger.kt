package app.sync2

/**
 * Puts the items DateListSync loaded back in the order of their (id, date) pairs, the most recent
 * date first (ProductOrderMapper.mapProductsInOrder): kind 0 audiobooks, kind 1 tracks.
 */
class DateListMerger(private val help: ProductOrderMapper, private val pairs: List<*>, private val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        0, 1 -> ProductOrderMapper.mapProductsInOrder(help, o as List<*>, pairs)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
