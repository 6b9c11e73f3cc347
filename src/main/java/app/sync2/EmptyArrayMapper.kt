package app.sync2

import io.reactivex.functions.Function

/** Combines the results of zipped writes into Unit: only their completion is of use. */
object EmptyArrayMapper : Function<Array<Any>, Any> {
    override fun apply(results: Array<Any>): Any = Unit
}
