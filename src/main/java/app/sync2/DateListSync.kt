/*
 * Reads stored audiobooks for kind 0, or tracks for any other kind, by the ids in a list of pairs,
 * then maps them through a DateListMerger holding the same pairs.
 */
package app.sync2

class DateListSync(@JvmField val help: ProductOrderMapper, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val addDateList = o as List<Pair<Long, Long?>>
                // Each pair's first value is the id, and toInt keeps only the low 32 bits of the
                // Long.
                return (help.analyticsContext as app.library.queries.RealmCache).getAudiobooksByIds(addDateList.map { it.first.toInt() })
                    .map(DateListMerger(help, addDateList, 0))
            }
            else -> {
                val addDateList = o as List<Pair<Long, Long?>>
                return (help.analyticsContext as app.library.queries.RealmCache).getTracksByIds(addDateList.map { it.first.toInt() })
                    .map(DateListMerger(help, addDateList, 1))
            }
        }
    }
}
