/*
 * Tests the transaction step that records a chapter's playback in Realm. Each test first seeds an
 * audiobook history with a total time. Each AudiobookChapterHistorySaver is then run inside
 * executeTransaction: it writes one chapter history row and adds the played time to the
 * audiobook's summed elapsed time. The audiobook counts as finished once that sum reaches the
 * total or goes past it.
 */
package app.library.queries

import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.realm.model.roAudiobookReadHistory
import extensions.findAudiobookReadHistory
import extensions.findChapterReadHistories
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Chapter read history kept in the Realm stand-in: stored, queried back and summed into the audiobook's history. */
class AudiobookChapterHistorySaverTest {
    /**
     * Both tests open a Realm of this same name and keep to different audiobook ids: 5 and 6 in
     * one test, 7 in the other.
     */
    private val realm = Realm.getInstance(RealmConfiguration.Builder().name("chapter-history-test").build())

    private fun chapter(id: Int, audiobookId: Int, duration: Long) = AudiobookChapter(id, audiobookId, "Chapter $id", null, 1, "",
        id, duration, null, false, null, emptyList(), false, 0, false, false, null, null, true)

    @Test
    fun chapterTimesAddUpUntilTheAudiobookIsFinished() {
        // Seeds audiobook 5 with a total of 120, the mark that the chapter times are summed
        // against.
        realm.executeTransaction { it.insert(roAudiobookReadHistory().apply { audiobookId = 5; totalTime = 120 }) }

        // The saver's invoke takes the transaction's Realm, so its method reference serves as the
        // transaction. Here 100 of the 120 is played, so the audiobook is not yet finished.
        realm.executeTransaction(AudiobookChapterHistorySaver(chapter(1, 5, 100), 100, true)::invoke)
        assertEquals(100, realm.findAudiobookReadHistory(5).totalElapsedTime)
        assertFalse(realm.findAudiobookReadHistory(5).isFinished)

        realm.executeTransaction(AudiobookChapterHistorySaver(chapter(2, 5, 20), 20, true)::invoke)
        assertEquals(listOf(1, 2), realm.findChapterReadHistories(5).map { it.audiobookChapterId })
        // 100 + 20 = 120 reaches the seeded total, so the history now reads finished.
        assertEquals(120, realm.findAudiobookReadHistory(5).totalElapsedTime)
        assertTrue(realm.findAudiobookReadHistory(5).isFinished)

        // Audiobook 6 has no seeded history, yet its chapter still gets its own chapter row.
        realm.executeTransaction(AudiobookChapterHistorySaver(chapter(3, 6, 10), 10, false)::invoke)
        assertEquals(1, realm.findChapterReadHistories(6).size)
    }

    @Test
    fun playingPastTheTotalAlsoFinishesTheAudiobook() {
        realm.executeTransaction { it.insert(roAudiobookReadHistory().apply { audiobookId = 7; totalTime = 120 }) }

        realm.executeTransaction(AudiobookChapterHistorySaver(chapter(1, 7, 100), 100, true)::invoke)
        // The second chapter lasts 20 but reports 30 played. The sum is therefore 100 + 30 = 130:
        // it follows the played time, not the duration, and goes past 120 uncapped.
        realm.executeTransaction(AudiobookChapterHistorySaver(chapter(2, 7, 20), 30, true)::invoke)
        assertEquals(130, realm.findAudiobookReadHistory(7).totalElapsedTime)
        assertTrue(realm.findAudiobookReadHistory(7).isFinished)
    }
}
