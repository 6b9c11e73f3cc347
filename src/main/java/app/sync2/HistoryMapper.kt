package app.sync2

/**
 * Pairs what a step loaded with the histories captured before it: kind 20 (TaskDispatcher 10, the
 * episode batch of EpisodeDownloader.prepareEpisodes) emits the fetched episodes first and their
 * played histories second, the pair EpisodeSyncHandler reads.
 */
class HistoryMapper(val kind: Int, val histories: List<*>) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        20 -> Pair(o as List<*>, histories)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
