package app.library.queries

import io.reactivex.functions.Function

/**
 * A merged query step over a captured count, as DispatchAdapter kind 9 builds it (kind 0); no screen
 * in this tree builds that kind, so no kind's behaviour is known and every kind is refused.
 */
class QueryMapper(private val kind: Int, private val count: Int) : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = throw IllegalArgumentException(kind.toString())
}
