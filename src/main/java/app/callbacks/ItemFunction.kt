package app.callbacks

/**
 * A request's fallback item: kind 17 (AudiobookOperator mode 5) answers a failed read-history load
 * with the audiobook as it came, without progress.
 */
class ItemFunction(private val item: Any, private val kind: Int) : io.reactivex.functions.Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = when (kind) {
        17 -> item
        else -> throw IllegalArgumentException(kind.toString())
    }
}
