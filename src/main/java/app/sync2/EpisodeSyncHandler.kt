/*
 * Checks a download batch against the user's limit and adds local state to episodes. accept takes
 * the number already stored; apply takes a Pair of fetched episodes and played history and returns
 * the constructor's episodes with cache, download, progress and stream fields set.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.functional.ValueConsumer
import com.galraro.data.podcast.model.Episode
import com.galraro.data.realm.model.roEpisodePlayedHistory
import com.galraro.presentation.common.LimitReachedException

class EpisodeSyncHandler(val episodes: List<Episode>, val owner: EpisodeDownloader): ValueConsumer, ThrowingFunction {
    // Rejects a batch that would take the downloads past the user's limit
    override fun accept(it: Any?) {
        val downloadCount = episodes.size + (it as Int)
        // With no settings or no limit, the limit counts as 0, so any non-empty batch is rejected;
        // 3 new plus 5 stored is 8, which passes a limit of 8 and fails a limit of 7.
        if (downloadCount > (owner.userRepository.settings?.maxDownloadLimit?:0)) {
            throw LimitReachedException("Maximum download limit exceeded")
        }
    }

    override fun apply(it: Any?): Any? {
        val (fetchedEpisodes, playedHistoryList) = it as Pair<List<Episode>, List<roEpisodePlayedHistory>>
        // The same Episode objects are changed in place, so anyone holding the original list sees
        // the new values.
        return episodes.map { ep ->
            ep.apply {
                this.isCached = owner.cacheStore.findCached(ep.id, true) != null
                this.isDownloaded = owner.cacheStore.isDownloaded(ep.id, true)
                this.isPlayed = playedHistoryList.firstOrNull { it.episodeId == id }?.isFinished?:false
                // An episode with no history entry gets isPlayed false and elapsedTime -1.
                this.elapsedTime = playedHistoryList.firstOrNull { it.episodeId == id }?.elapsedTime ?: -1L
                // allowStream becomes null when no fetched episode has the same id.
                this.allowStream = fetchedEpisodes.find { ep.id == it.id }?.allowStream
            }
        }
    }
}
