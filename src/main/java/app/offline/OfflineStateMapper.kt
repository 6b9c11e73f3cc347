package app.offline

import app.sync2.AudiobookPlaybackHolder
import com.galraro.data.audiobook.model.Audiobook

/**
 * Runs beside a removed audiobook download (doOnSuccess, kind 27) on its chapter ids paired with
 * the stored audiobook: the chapters' files and the cover move to the cache, where pruning may
 * evict them.
 */
class OfflineStateMapper(
    @JvmField val owner: AudiobookPlaybackHolder,
    @JvmField val kind: Int
) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (kind) {
            27 -> {
                val (chapterIds, audiobook) = o as Pair<*, *>
                val cache = owner.streamSource
                for (id in chapterIds as List<*>) cache.promoteMediaToCache(id as Int, isAudiobookChapter = true)
                (audiobook as Audiobook).image?.let { cache.promoteImageToCache(it) }
                cache.flush()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
