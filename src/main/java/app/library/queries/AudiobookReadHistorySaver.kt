/*
 * Stores an audiobook's read totals as one record built from the four constructor values and
 * passed to insertOrUpdate, which Realm requires to run inside a write transaction. The finished
 * flag is stored as given, not derived from the two times.
 */
package app.library.queries

import com.galraro.data.realm.model.roAudiobookReadHistory

import io.realm.Realm

class AudiobookReadHistorySaver(private val totalElapsedTime: Long,
                                private val audiobookId: Int,
                                private val totalTime: Long,
                                private val finished: Boolean): (Realm) -> Unit {

    override fun invoke(it: Realm) {
        it.insertOrUpdate(roAudiobookReadHistory().apply {
            this.audiobookId = this@AudiobookReadHistorySaver.audiobookId
            this.totalElapsedTime = this@AudiobookReadHistorySaver.totalElapsedTime
            this.totalTime = this@AudiobookReadHistorySaver.totalTime
            this.isFinished = this@AudiobookReadHistorySaver.finished
        })
    }

}
