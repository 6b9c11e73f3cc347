package app.library.queries

import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.realm.model.roAudiobookChapterReadHistory

import extensions.findAudiobookReadHistory
import extensions.findChapterReadHistories
import extensions.sumElapsedTime

import io.realm.Realm

import java.util.NoSuchElementException

class AudiobookChapterHistorySaver(private val chapter: AudiobookChapter,
                                   private val elapsedTime: Long,
                                   private val played: Boolean) : (Realm) -> Unit {

    override fun invoke(it: Realm) {
        // The chapter record is written first so the totals below already count this chapter's
        // elapsed time.
        it.insertOrUpdate(roAudiobookChapterReadHistory().apply {
            audiobookChapterId = chapter.id
            audiobookId = chapter.audiobookId
            duration = chapter.duration
            this.elapsedTime = this@AudiobookChapterHistorySaver.elapsedTime
            isPlayed = this@AudiobookChapterHistorySaver.played
        })
        // The lookups below may throw NoSuchElementException; if they do, the chapter record above
        // is still passed to insertOrUpdate.
        try {
            val audiobookChapterElapsedTimes = it.findChapterReadHistories(chapter.audiobookId).toList()
            val audiobookReadHistory = it.findAudiobookReadHistory(chapter.audiobookId)
            val totalElapsedTime = audiobookChapterElapsedTimes.sumElapsedTime()
            // Finished once the sum reaches the total; with 100 of 120 ms elapsed, finished is false until
            // the sum reaches 120.
            audiobookReadHistory.isFinished = totalElapsedTime >= audiobookReadHistory.totalTime
            audiobookReadHistory.totalElapsedTime = totalElapsedTime
        } catch (ignored: NoSuchElementException) {
            // Missing history records leave the totals untouched
        }
    }

}
