/*
 * Prunes the on-disk media cache whenever it receives a list of track play histories. Each call
 * first checks the cache size against maxSize. If the cache is over the limit, the sizes of the
 * excluded song, episode and chapter folders are counted first. The histories are then walked in
 * list order, and each item's folder size is added to the running total. Once that total passes
 * 80% of maxSize, the files of that item and every later one are deleted.
 */
package app.diskcache

import app.storage2.MediaFileCache.Companion as FileUtils
import app.launcher.AppLog
import app.storage2.MediaFileCache
import com.galraro.data.realm.model.roTrackProductHistory
import java.io.File

class PruneWorker : io.reactivex.functions.Consumer<List<roTrackProductHistory>> {

    /**
     * The constructor puts the cache and the three id lists into these untyped fields, and accept
     * casts each one back, so they must keep exactly the types the constructor assigns.
     */
    val target: Any?
    var maxSize: Long = 0L
    val monitorFile: Any?
    val auxiliary: Any?
    var targetCache: Any? = null

    constructor(
        mediaCache: MediaFileCache,
        maxSize: Long,
        excludeSongIds: ArrayList<Int>,
        excludeEpisodeIds: ArrayList<Int>,
        excludeChapterIds: ArrayList<Int>
    ) {
        this.target = mediaCache
        this.maxSize = maxSize
        this.monitorFile = excludeSongIds
        this.auxiliary = excludeEpisodeIds
        this.targetCache = excludeChapterIds
    }

    override fun accept(trackProductHistories: List<roTrackProductHistory>) {
        val mediaCache = target as MediaFileCache
        val currentCacheSize = mediaCache.totalCacheSize()
        val maxCacheSize = maxSize
        // Pruning runs only when the cache is strictly larger than maxSize; a cache exactly at the
        // limit is left untouched.
        if (currentCacheSize > maxCacheSize) {
            AppLog.debug("%%%%%% pruneCache lv2 start current:$currentCacheSize max:$maxCacheSize")
            val excludeSongIds = monitorFile as ArrayList<Int>
            // Sum the sizes of the excluded folders
            var totalSize = 0L
            for (id in excludeSongIds) {
                val songsPLFolder = File(mediaCache.songsCacheDir, id.toString())
                for (probablyMp3 in FileUtils.listFiles(songsPLFolder)) {
                    totalSize += probablyMp3.length()
                }
            }

            val excludeEpisodeIds = auxiliary as ArrayList<Int>
            for (id in excludeEpisodeIds) {
                val episodesPLFolder = File(mediaCache.episodesCacheDir, id.toString())
                for (probablyMp3 in FileUtils.listFiles(episodesPLFolder)) {
                    totalSize += probablyMp3.length()
                }
            }

            val excludeChapterIds = targetCache as ArrayList<Int>
            for (chapterId in excludeChapterIds) {
                val chaptersPLFolder = File(mediaCache.audiobookChaptersCacheDir, chapterId.toString())
                for (probablyMp3 in FileUtils.listFiles(chaptersPLFolder)) {
                    totalSize += probablyMp3.length()
                }
            }
            AppLog.debug("%%%%%% pruneCache lv2 exclude size $totalSize")

            // The list order decides what survives, because items earlier in the list use up the
            // 80% budget before later ones are counted.
            for (item in trackProductHistories) {
                if ((!item.isEpisode() && !item.isAudiobookChapter() && excludeSongIds.contains(item.getTrackProductId())) ||
                        (item.isEpisode() && excludeEpisodeIds.contains(item.getTrackProductId())) ||
                        (item.isAudiobookChapter() && excludeChapterIds.contains(item.getTrackProductId()))) {
                    continue
                }

                val trackProductDir =
                        File(mediaCache.cacheDirFor(item.isEpisode(), item.isAudiobookChapter()),
                                item.getTrackProductId().toString())
                for (probablyMp3 in FileUtils.listFiles(trackProductDir)) {
                    totalSize += probablyMp3.length()
                }

                // For example, with maxSize 100, excluded folders of 50 and three items of 20
                // each, the totals are 70 (kept), then 90 and 110 (both deleted).
                if (totalSize > maxCacheSize * 0.8f) {
                    AppLog.debug("%%%%%% pruneCache lv2 delete file " + trackProductDir.name)
                    for (probablyMp3 in FileUtils.listFiles(trackProductDir)) {
                        // Only the files are deleted and the folder itself stays. totalSize is
                        // never reduced, so once the threshold is crossed, every later item is
                        // deleted too.
                        probablyMp3.delete()
                    }
                }
            }

            // The size is read again here so the log shows the result after deletion.
            AppLog.debug("%%%%%% pruneCache ended current:" + mediaCache.totalCacheSize() + " threshold:" + (maxCacheSize * 0.8f))
        } else {
            AppLog.debug("%%%%%% pruneCache ended current:$currentCacheSize max:$maxCacheSize")
        }
    }

}
