package app.functions

import app.library.queries.FixedListFunction
import app.sync2.HomeContentLoader
import history.HistoryQueries

/**
 * A step of the home carousel over its loader; [kind] 27: the stations of the user's tags go on
 * beside the play history kept in the local store, as (history, stations).
 */
class FacadeOperation(private val loader: HomeContentLoader, private val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        27 -> HistoryQueries.recentProducts(loader.productStore).map(FixedListFunction(20, value as List<*>))
        else -> throw IllegalArgumentException(kind.toString())
    }
}
