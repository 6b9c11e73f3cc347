package app.library.queries

import io.reactivex.functions.Function

/**
 * A merged query step over a captured count, as DispatchAdapter kind 9 builds it: kind 0 keeps the
 * first [count] of the products the query found; any other kind is refused.
 */
class QueryMapper(private val kind: Int, private val count: Int) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> (value as List<*>).take(count)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
