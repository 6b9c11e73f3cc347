package storage

/** Kind 10 (app.sync2.ProductTracksMapper 0, DownloadToggleMapper 0): once the product is stored or read, the tracks go on. */
class TrackListCollector(private val kind: Int, private val tracks: List<*>) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        10 -> tracks
        else -> throw IllegalArgumentException(kind.toString())
    }
}
