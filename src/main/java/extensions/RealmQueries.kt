package extensions

import com.galraro.data.realm.model.roAudiobook
import com.galraro.data.realm.model.roAudiobookChapterReadHistory
import com.galraro.data.realm.model.roAudiobookReadHistory
import com.galraro.data.realm.model.roEpisodePlayedHistory
import com.galraro.data.realm.model.roPlaylist
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roTrackQueue
import io.realm.Realm
import io.realm.RealmResults

/**
 * Lookups of the listening-history records. The single-record lookup throws NoSuchElementException when
 * nothing is stored, which the savers catch.
 */
fun Realm.findAudiobookReadHistory(audiobookId: Int): roAudiobookReadHistory =
    where(roAudiobookReadHistory::class.java).equalTo("audiobookId", audiobookId).findFirst()
        ?: throw NoSuchElementException("No audiobook read history found")

fun Realm.findAudiobookChapterReadHistory(audiobookChapterId: Int): roAudiobookChapterReadHistory =
    where(roAudiobookChapterReadHistory::class.java).equalTo("audiobookChapterId", audiobookChapterId).findFirst()
        ?: throw NoSuchElementException("No audiobook chapter read history found")

fun Realm.findAudiobookReadHistories(audiobookIds: List<Int>): RealmResults<roAudiobookReadHistory> =
    where(roAudiobookReadHistory::class.java).`in`("audiobookId", audiobookIds.toTypedArray()).findAll()

fun Realm.findChapterReadHistories(audiobookId: Int): RealmResults<roAudiobookChapterReadHistory> =
    where(roAudiobookChapterReadHistory::class.java).equalTo("audiobookId", audiobookId).findAll()

fun Realm.findEpisodePlayedHistories(episodeIds: List<Int>): RealmResults<roEpisodePlayedHistory> =
    where(roEpisodePlayedHistory::class.java).`in`("episodeId", episodeIds.toTypedArray()).findAll()

fun List<roAudiobookChapterReadHistory>.sumElapsedTime(): Long = sumOf { it.elapsedTime }

/** The stored product under its cache key (RealmCache.cacheKey of its id and type). */
fun Realm.findProduct(hash: Int): roProduct =
    where(roProduct::class.java).equalTo("hash", hash).findFirst() ?: throw NoSuchElementException("No product found")

/** The stored rows of an audiobook (all of them, so they can be copied out or deleted together). */
fun Realm.findAudiobook(audiobookId: Int): RealmResults<roAudiobook> =
    where(roAudiobook::class.java).equalTo("audiobookId", audiobookId).findAll()

fun Realm.findPlaylist(playlistId: Int): roPlaylist =
    where(roPlaylist::class.java).equalTo("playlistId", playlistId).findFirst() ?: throw NoSuchElementException("No playlist found")

/** The stored play queue (a single record); throws NoSuchElementException when none is stored. */
fun Realm.trackQueue(): roTrackQueue =
    where(roTrackQueue::class.java).findFirst() ?: throw NoSuchElementException("No track queue found")

/** The stored playback progress of one product; throws NoSuchElementException when none is stored. */
fun Realm.findProductPlaybackInfo(productId: Int, productType: String): com.galraro.data.realm.model.roProductPlaybackInfo =
    where(com.galraro.data.realm.model.roProductPlaybackInfo::class.java).equalTo("productId", productId)
        .equalTo("productType", productType).findFirst() ?: throw NoSuchElementException("No product playback info found")
