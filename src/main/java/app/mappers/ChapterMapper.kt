package app.mappers

import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter

/**
 * Kind 24 (app.sync2.MediaSyncHandler 0): the loaded audiobook is set on [chapter] (its source,
 * title and thumbnail), and the chapter goes on.
 */
class ChapterMapper(private val chapter: AudiobookChapter, private val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        24 -> {
            val audiobook = o as Audiobook
            chapter.sourceAudiobook = audiobook
            chapter.audiobookTitle = audiobook.title
            chapter.audiobookThumbnail = audiobook.image
            chapter
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
