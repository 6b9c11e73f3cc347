package app.sync2

/**
 * Kind 1 (AlbumTrackSaver's dated ids): the loaded tracks ordered by the dates they were added,
 * as the other dated lists of the product list are ([ContentFeed.mergeByDate]).
 */
class AddedTracksMapper(private val owner: ContentFeed, private val pairs: List<*>, private val kind: Int) :
    io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        1 -> ContentFeed.mergeByDate(o as List<*>, pairs, null)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
