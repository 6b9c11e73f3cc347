package support

/** Kind 8 (app.sync2.ProductTracksMapper 1): once the podcast's old episodes are deleted, the new ones go on to be stored. */
class EntityCollectorFunction(private val kind: Int, private val items: List<*>) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        8 -> items
        else -> throw IllegalArgumentException(kind.toString())
    }
}
