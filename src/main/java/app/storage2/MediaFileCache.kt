package app.storage2

import android.content.Context
import android.os.StatFs
import app.actions.ActionFunction
import g8.AnalyticsContext
import work.PruneCallback
import app.helpers.ViewUtils
import app.intents.IntentExtras
import app.launcher.AppLog
import io.reactivex.schedulers.Schedulers
import app.diskcache.PruneWorker
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.podcast.model.Episode
import com.galraro.data.track.model.Track
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MediaFileCache(
    val context: Context,
    analyticsContext: AnalyticsContext
) {
    /**
     * Paths are resolved once, when the object is built; songs, episodes and chapters each get a
     * persistent folder and a cache folder.
     */
    val songsFilesDir = File("${context.filesDir}/songs/")
    val songsCacheDir = File("${context.cacheDir}/songs/")
    val episodesFilesDir = File("${context.filesDir}/episodes/")
    val episodesCacheDir = File("${context.cacheDir}/episodes/")
    val audiobookChaptersFilesDir = File("${context.filesDir}/audiobookChapters/")
    val audiobookChaptersCacheDir = File("${context.cacheDir}/audiobookChapters/")
    val alarmsDir = File("${context.filesDir}/alarms/")
    val imagesDir = File("${context.filesDir}/images/")
    val imageCacheDir = File(context.cacheDir, "image_manager_disk_cache")

    /**
     * Creates every folder above except imageCacheDir; mkdirs also creates any missing parents.
     */
    init {
        if (!this.songsFilesDir.exists()){
            this.songsFilesDir.mkdirs()
        }
        if (!this.songsCacheDir.exists()){
            this.songsCacheDir.mkdirs()
        }
        if (!this.episodesFilesDir.exists()){
            this.episodesFilesDir.mkdirs()
        }
        if (!this.episodesCacheDir.exists()){
            this.episodesCacheDir.mkdirs()
        }
        if (!this.audiobookChaptersFilesDir.exists()){
            this.audiobookChaptersFilesDir.mkdirs()
        }
        if (!this.audiobookChaptersCacheDir.exists()){
            this.audiobookChaptersCacheDir.mkdirs()
        }
        if (!this.alarmsDir.exists()){
            this.alarmsDir.mkdirs()
        }
        if (!this.imagesDir.exists()){
            this.imagesDir.mkdirs()
        }
    }

    /**
     * When both flags are true the episode folder wins, since isPodcastEpisode is tested first;
     * with both false the song folder is used.
     */
    fun cacheDirFor(isPodcastEpisode: Boolean, isAudiobookChapter: Boolean) =
            if (isPodcastEpisode) this.episodesCacheDir
            else if (isAudiobookChapter) this.audiobookChaptersCacheDir
            else this.songsCacheDir

    /**
     * Uses the same precedence as cacheDirFor.
     */
    fun filesDirFor(isPodcastEpisode: Boolean, isAudiobookChapter: Boolean) =
            if (isPodcastEpisode) this.episodesFilesDir
            else if (isAudiobookChapter) this.audiobookChaptersFilesDir
            else this.songsFilesDir

    fun findMediaUri(track: Int, isPodcastEpisode: Boolean = false, isAudiobookChapter: Boolean = false): String? {
        val paths = listOf(
                File(this.filesDirFor(isPodcastEpisode, isAudiobookChapter), track.toString()),
                File(this.cacheDirFor(isPodcastEpisode, isAudiobookChapter), track.toString())
        )

        return paths.firstOrNull { (it.exists()) }?.path?.let {
            return@let "file://$it"
        }
    }

    /** Whether the track (episode, chapter) is downloaded: its persistent copy in the files dir exists. */
    fun isDownloaded(track: Int, isPodcastEpisode: Boolean = false, isAudiobookChapter: Boolean = false): Boolean =
            File(this.filesDirFor(isPodcastEpisode, isAudiobookChapter), track.toString()).exists()

    /** The media file uri of a cached track or, with [isPodcastEpisode], episode; null when neither copy exists. */
    fun findCached(id: Int, isPodcastEpisode: Boolean): String? = findMediaUri(id, isPodcastEpisode, false)

    /** The stored media of a track, episode or chapter, under the name the offline list reads it by. */
    fun find(id: Int, isPodcastEpisode: Boolean, isAudiobookChapter: Boolean): String? =
        findMediaUri(id, isPodcastEpisode, isAudiobookChapter)

    /** The directory new media of the content kind is written to. */
    fun getDirectory(isPodcastEpisode: Boolean, isAudiobookChapter: Boolean): File =
        cacheDirFor(isPodcastEpisode, isAudiobookChapter)

    /** Deletes both copies of the media files of the tracks [trackIds]. */
    fun deleteTrackData(trackIds: List<Int>) {
        // Songs only, since both flags are false; a missing file is passed over quietly because
        // File.delete just returns false.
        for (id in trackIds) {
            File(filesDirFor(false, false), id.toString()).delete()
            File(cacheDirFor(false, false), id.toString()).delete()
        }
    }

    /** Deletes both copies of the media files of the episodes or chapters [ids], as [deleteTrackData] does for songs. */
    fun delete(ids: List<Int>, isPodcastEpisode: Boolean = false, isChapter: Boolean = false) {
        for (id in ids) {
            File(filesDirFor(isPodcastEpisode, isChapter), id.toString()).delete()
            File(cacheDirFor(isPodcastEpisode, isChapter), id.toString()).delete()
        }
    }

    fun mediaPath(track: Int, isPodcastEpisode: Boolean, isAudiobookChapter: Boolean) =
        "${this.cacheDirFor(isPodcastEpisode, isAudiobookChapter).path}/$track"

    /**
     * Names the file by the MD5 of the url, with a .png or .jpg extension chosen by png.
     */
    fun imageFile(url: String, png: Boolean) =
            File("${imageCacheDir.path}/${toMd5FileName(url, png)}")

    /**
     * Looks up only the .jpg name, persistent folder first, and returns a plain path rather than a
     * uri.
     */
    fun findImagePath(url: String): String? {
        val paths = listOf(
                File(this.imagesDir, toMd5FileName(url, false)),
                File(this.imageCacheDir, toMd5FileName(url, false))
        )

        return paths.firstOrNull{ (it.exists()) }?.path
    }

    /**
     * Returns false only when neither copy exists; if the cache already holds the image the
     * persistent copy is deleted, otherwise the persistent copy is renamed into the cache folder.
     */
    fun promoteImageToCache(url: String): Boolean {
        val file = File(this.imagesDir, toMd5FileName(url, false))
        val cachedFile = File(this.imageCacheDir, toMd5FileName(url, false))

        val cached = cachedFile.exists()
        if (!cached) {
            val exists = file.exists()
            if (!exists) {
                return cached
            }
            file.renameTo(cachedFile)
        } else if (file.exists()) {
            file.delete()
        }

        return true
    }

    /**
     * The media counterpart of [promoteImageToCache], for a removed download: its persistent copy
     * moves to the cache dir, where pruning may evict it; a copy already cached wins and the
     * persistent one is deleted. Returns false only when neither copy exists.
     */
    fun promoteMediaToCache(track: Int, isPodcastEpisode: Boolean = false, isAudiobookChapter: Boolean = false): Boolean {
        val file = File(filesDirFor(isPodcastEpisode, isAudiobookChapter), track.toString())
        val cachedFile = File(cacheDirFor(isPodcastEpisode, isAudiobookChapter), track.toString())
        if (!cachedFile.exists()) {
            if (!file.exists()) {
                return false
            }
            file.renameTo(cachedFile)
        } else if (file.exists()) {
            file.delete()
        }
        return true
    }

    /** Run once after a batch of media and images was moved into the cache dirs: prunes them to their cap. */
    fun flush() = pruneCache(emptyList())

    /**
     * Null urls are skipped; the result is true when any url had an image in either folder before
     * deletion.
     */
    fun deleteForUrls(imageUrls: List<String?>): Boolean {
        var update = false
        imageUrls.filterNotNull().forEach { imageUrl ->
            val trailer = File(this.imagesDir, toMd5FileName(imageUrl, false))
            val trailer2 = File(this.imageCacheDir, toMd5FileName(imageUrl, false))
            if (trailer2.exists() || trailer.exists()) {
                update = true
            }

            // Deletes whatever ViewUtils.matchingFiles returns for each candidate, first in the
            // persistent folder and then in the cache folder.
            var filesFromUrl = ViewUtils.matchingFiles(trailer)

            filesFromUrl.forEach { file ->
                file.delete()
            }

            filesFromUrl = ViewUtils.matchingFiles(trailer2)

            filesFromUrl.forEach { file ->
                file.delete()
            }
        }
        return update
    }

    /**
     * The ids of excludeTrackProducts are handed to the prune steps; flush passes an empty list,
     * so nothing is excluded.
     */
    fun pruneCache(excludeTrackProducts: List<Any>) {
        AppLog.log("%%%%%% pruneCache start")
        AppLog.log("%%%%%% pruneCache exclude track product ids " +
                excludeTrackProducts.joinToString { it.toString() }
        )

        // The cap is the smaller of 1 GiB and half the free space on the cache's filesystem: 1.5
        // GiB free gives 768 MiB, and 4 GiB free gives 1 GiB.
        val stat = StatFs(this.context.cacheDir.path)
        val maxSize = Math.min(1024 * 1024 * 1024L,
                stat.blockSizeLong * stat.availableBlocksLong / 2)

        // Get current size
        val cacheSize = this.totalCacheSize()
        // totalCacheSize counts only the three media cache folders, so images and persistent
        // downloads never add to the size compared with the cap.
        if (cacheSize > maxSize) {
            // Prune to max-size
            AppLog.log("%%%%%% pruneCache lv1 start current:$cacheSize max:$maxSize")

            // Exclusions are split by type into id lists; Track ids go through IntentExtras.addId,
            // and items of any other type are ignored.
            val tracks = ArrayList<Int>()
            excludeTrackProducts.filterIsInstance<Track>().forEach { IntentExtras.addId(it, tracks) }
            val podcastEpisodes = excludeTrackProducts.filterIsInstance<Episode>().map { it.id }
            val audiobookChapters = excludeTrackProducts.filterIsInstance<AudiobookChapter>().map { it.id }

            // The cap and the exclusions go to PruneCallback and PruneWorker, which ad.h_2 chains
            // onto a source from ViewUtils.fromAction; the chain is then given Schedulers.io()
            // before ViewUtils.subscribe starts it.
            val source = ViewUtils.fromAction(ActionFunction(true, 6))
            val pruneImages = ad.h_2(source,
                    PruneCallback(this, tracks, podcastEpisodes, audiobookChapters, 7), 2)
            val pruneMedia = ad.h_2(pruneImages,
                    PruneWorker(this, maxSize, tracks, ArrayList(podcastEpisodes), ArrayList(audiobookChapters)), 2)
            val scheduler = Schedulers.io()

            ViewUtils.subscribe(ad.l_2(pruneMedia, scheduler, 0))
        } else {
            AppLog.log("%%%%%% pruneCache ended current:$cacheSize max:$maxSize")
        }
    }

    /**
     * Sums File.length over every entry below each media cache folder; a missing folder adds 0.
     */
    fun totalCacheSize(): Long {
        val audioCacheSize = listDescendants(this.songsCacheDir).sumOf { it.length() }
        val episodeCacheSize = listDescendants(this.episodesCacheDir).sumOf { it.length() }
        val audiobookChapterCacheSize = listDescendants(this.audiobookChaptersCacheDir).sumOf { it.length() }

        return audioCacheSize + episodeCacheSize + audiobookChapterCacheSize
    }

    companion object {
        /**
         * Each digest byte becomes two lowercase hex digits, so the name is 32 hex characters plus
         * the extension; "and 255" maps a negative byte such as -1 to 255, which gives ff, and the
         * padding turns 10 into 0a rather than a.
         */
        fun toMd5FileName(key: String, png: Boolean): String {
            var digest = ""
            try {
                val instance = MessageDigest.getInstance("MD5")
                instance.update(key.toByteArray(Charsets.UTF_8))
                val bytes = instance.digest()
                val stringBuilder = StringBuilder()
                for (b in bytes) {
                    var toHexString = Integer.toHexString(b.toInt() and 255)
                    while (toHexString.length < 2) {
                        toHexString = "0$toHexString"
                    }
                    stringBuilder.append(toHexString)
                }
                digest = stringBuilder.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                digest = ""
            }
            return "$digest.${if (png) "png" else "jpg"}"
        }

        /**
         * Deletes only the direct children of a directory; a non-empty subdirectory stays because
         * File.delete fails on it, and a plain file or a listing that returns null deletes
         * nothing.
         */
        fun deleteFilesIn(fileCache: MediaFileCache, file: File) {
            if (file.isDirectory == true) {
                var names = file.list()
                if (names == null) {
                    names = arrayOf()
                }
                names.forEach {
                    File(file, it).delete()
                }
            }
        }

        /** The files below a folder, under the name the prune worker reads them by. */
        fun listFiles(file: File): List<File> = listDescendants(file)

        /**
         * A missing file gives an empty list; for a plain file the walk yields only the file
         * itself, which is then removed, so that result is empty too.
         */
        fun listDescendants(file: File): List<File> {
            return if (!file.exists()) {
                emptyList()
            } else {
                val arrayList = file.walk(FileWalkDirection.TOP_DOWN).toCollection(ArrayList())
                // The walk starts with the directory itself
                if (arrayList.size > 0) {
                    // Dropping the first entry leaves only the descendants: songs/ holding 1 and 2
                    // yields songs/1 and songs/2, without songs/ itself.
                    arrayList.removeAt(0)
                }
                arrayList
            }
        }
    }
}
