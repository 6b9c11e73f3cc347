package otp.presenter

import app.sync2.ProductCoordinator
import io.reactivex.functions.Function

/**
 * Puts loaded products in the order of their history entries: kind 10 takes the recent podcasts
 * and orders them by the (id, date) pairs they were loaded for, as the other recent sections do,
 * each paired with its date for the my-music combiner.
 */
class PairMergeFunction(val kind: Int, val owner: Any, val addDates: List<*>) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        10 -> app.sync2.DatedProducts.withDates(ProductCoordinator.mergeByDate(input as List<*>, addDates, null), addDates)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
