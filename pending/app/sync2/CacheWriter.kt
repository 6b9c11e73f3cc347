/*
 * Acts as one RxJava callback whose branch is picked by id. As a Consumer it deletes cached media
 * and image URLs for audiobook chapters, podcast episodes or playlists. As a Function it turns an
 * incoming list or signal into the next store query, deletion or sync, reading every store from
 * the shared OfflineSyncManager. Each branch casts the untyped input, so a caller must pair each
 * id with the type its branch expects. A wrong outer type throws ClassCastException at once; the
 * element types are unchecked and fail only when an element is used.
 */
package app.sync2

import app.dispatch3.UserFetcher
import app.database.LocalStore
import app.database.StoredListMapper
import app.results.loadDownloaded
import app.session.SessionStore
import app.tasks.ProductListMapper
import com.galraro.data.album.model.Album
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.playlist.model.Playlist
import com.galraro.data.podcast.model.Episode
import com.galraro.data.realm.model.ProductType
import com.galraro.data.track.model.Track

/**
 * Ids with no case fall to each method's else branch, so apply treats ids 2, 3 and 5 as a library
 * sync, and accept treats every id other than 2 and 3 as a list of playlists.
 */
class CacheWriter(val manager: OfflineSyncManager, val id: Int) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {

    override fun accept(input1: Any) {
        when (id) {
            2 -> {
                val bookChapterDelete = input1 as List<AudiobookChapter>
                val book = manager.mediaCache
                val chapterIds = bookChapterDelete.map { it.id }
                // The chapter records are deleted by id before their image URLs, with the
                // isChapter flag set.
                book.delete(chapterIds, isChapter = true)

                // A chapter without an image contributes an empty string, so the URL list keeps
                // one entry per chapter.
                val chapterImages = bookChapterDelete.map { it.image ?: "" }
                book.deleteForUrls(chapterImages)
            }
            3 -> {
                val episodeToDelete = input1 as List<Episode>
                val podcastDb = manager.mediaCache
                val podcastIds = episodeToDelete.map { it.id }
                // The second argument is passed positionally as true, matching the chapter
                // branch's call.
                podcastDb.delete(podcastIds, true)

                val podcastImages = episodeToDelete.map { it.image ?: "" }
                manager.mediaCache.deleteForUrls(podcastImages)
            }
            else -> {
                val playlists = input1 as List<Playlist>
                val coverImages = playlists.map { playlist ->
                    playlist.coverImage.map { it.value }
                }
                // A playlist can carry several cover images. Flattening joins them, and distinct
                // drops URLs that playlists share. For example, covers [a, b] and [b, c] give [a,
                // b, c].
                val images = coverImages.flatten().distinct()
                manager.mediaCache.deleteForUrls(images)
            }
        }
    }

    override fun apply(arg1: Any): Any {
        return when (id) {
            0 -> {
                val items = arg1 as List<Album>
                // The stored ALBUM rows are found by the input ids, and ProductListMapper(11, ...)
                // receives the original albums alongside them.
                val database = manager.database
                val ids = items.map { it.id }
                val type = ProductType.ALBUM.value
                (database as LocalStore).findByType(type, ids).map(ProductListMapper(11, items))
            }
            1 -> {
                val presentBooks = arg1 as List<Audiobook>
                val database = manager.database
                val ids = presentBooks.map { it.id }
                val type = ProductType.AUDIOBOOK.value
                (database as LocalStore).findByType(type, ids).map(ProductListMapper(12, presentBooks))
            }
            // The input list goes to LocalStore.removeAll, and its result is returned.
            4 -> (manager.database as LocalStore).removeAll(arg1 as List<Any>)
            6 -> {
                // The pair is cast but never read; whatever it holds, the branch returns
                // UserFetcher.fetchUser's result.
                arg1 as Pair<*, *>
                UserFetcher.fetchUser(manager.userRepository, true, 2)
            }
            7 -> {
                val downloadedTrackIds = arg1 as List<Int>
                // The input ids do not narrow the query; they reach the loaded rows only through
                // StoredListMapper(16, ...).
                loadDownloaded(manager.database).map(StoredListMapper(16, downloadedTrackIds))
            }
            8 -> {
                val tracks = arg1 as List<Track>
                (manager.database as LocalStore).refreshAll(tracks).map(ProductListMapper(13, tracks))
            }
            else -> manager.libraryRepository.sync((manager.sessionStore as SessionStore).accountId, true)
        }
    }
}
