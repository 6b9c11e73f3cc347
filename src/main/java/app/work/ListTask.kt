package app.work

import app.storage2.MediaFileCache
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import io.reactivex.functions.Function

/**
 * A step that brings a loaded list up to the local state; [kind] picks the list. Kind 8 (the
 * audiobook screen, DispatchTask kind 4): the read histories it is given set each chapter of
 * [items] as played and how far it was read (a chapter never read stays unplayed at -1), and
 * [store] tells whether its file is cached or downloaded; [episode] is handed to the store as
 * the podcast-episode flag. The same chapter objects are returned.
 */
class ListTask(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val store: MediaFileCache,
    @JvmField val episode: Boolean
) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        8 -> {
            val histories = (value as List<*>).map { it as roAudiobookChapterReadHistory }
            items.map { item ->
                (item as AudiobookChapter).apply {
                    val history = histories.firstOrNull { it.audiobookChapterId == id }
                    isPlayed = history?.isPlayed ?: false
                    elapsedTime = history?.elapsedTime ?: -1L
                    isCached = store.findMediaUri(id, episode, true) != null
                    isDownloaded = store.isDownloaded(id, episode, true)
                }
            }
        }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
