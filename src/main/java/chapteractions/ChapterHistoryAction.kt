package chapteractions

import com.galraro.data.audiobook.model.AudiobookChapter
import extensions.findAudiobookChapterReadHistory
import io.realm.Realm

/**
 * A realm write over one audiobook chapter; the one kind callers build (25, the product sheet's
 * remove-from-history) deletes the chapter's read history. A chapter never read fails with
 * NoSuchElementException, as the other history removals do.
 */
class ChapterHistoryAction(private val chapter: AudiobookChapter, private val kind: Int) : (Realm) -> Any? {
    override fun invoke(realm: Realm): Any? = realm.findAudiobookChapterReadHistory(chapter.id).deleteFromRealm()
}
