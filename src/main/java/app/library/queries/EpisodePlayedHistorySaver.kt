/*
 * Stores one episode's playback progress as a record built from the constructor values and written
 * with insertOrUpdate inside the caller's write transaction. The finished flag is stored as given.
 */
package app.library.queries

import com.galraro.data.realm.model.roEpisodePlayedHistory

import io.realm.Realm

class EpisodePlayedHistorySaver(private val elapsedTime: Long,
                                private val episodeId: Int,
                                private val finished: Boolean): (Realm) -> Unit {

    override fun invoke(it: Realm) {
        it.insertOrUpdate(roEpisodePlayedHistory().apply {
            this.episodeId = this@EpisodePlayedHistorySaver.episodeId
            this.elapsedTime = this@EpisodePlayedHistorySaver.elapsedTime
            isFinished = this@EpisodePlayedHistorySaver.finished
        })
    }

}
