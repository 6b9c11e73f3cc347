package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import com.galraro.data.realm.model.roAudiobookReadHistory
import io.realm.RealmList

/**
 * Steps of the product list's downloads over its [ContentFeed]: kind 0 (flatMap) loads the finished
 * audiobooks from their read histories; kind 2 (flatMap) adds the user's
 * own stations, stored as local mixes, to the downloaded stations; kind 1 (flatMap) loads the
 * downloaded playlists from (id, added date) pairs, dated as DateRangeLoader's playlists are;
 * kind 4 (flatMap) takes a removed album's product out of the downloads and emits the track ids
 * no other downloaded product holds; kind 3 (doOnSuccess) moves a removed audiobook's chapter
 * files and image to the cache.
 */
class AudiobookSyncHandler(@JvmField val owner: ContentFeed, @JvmField val kind: Int) :
    io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        val store = owner.productRepository as RealmCache
        return when (kind) {
            2 -> {
                val stations = o as List<roProduct>
                store.getProductsByType(ProductType.LOCAL_MIX.value).map { mixes -> stations + mixes }
            }
            1 -> {
                val addDateList = o as List<Pair<*, *>>
                val ids = addDateList.map { (it.first as Number).toInt() }
                // Dated as DateFilterMapper dates the stations, each playlist tier-locked (TierLockInitializer 0).
                store.getPlaylistsByIds(ids).map { playlists ->
                    ContentFeed.mergeByDate(playlists, addDateList, ContentMergeFunction(owner, 0))
                }
            }
            // The finished-books page (ActionDispatcher 21): the stored audiobooks of the finished read
            // histories, loaded as the reading-now page loads its own (AlbumTrackSaver 2).
            0 -> {
                val histories = o as List<roAudiobookReadHistory>
                store.getAudiobooksByIds(histories.map { it.audiobookId })
            }
            4 -> {
                val product = o as roProduct
                store.getAllProducts().flatMap { products ->
                    val removed = exclusiveTrackIds(product, products)
                    store.deleteProduct(product.productId, product.productType).map { removed }
                }
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any) {
        when (kind) {
            3 -> {
                val (chapterIds, audiobook) = o as Pair<RealmList<Int>, Audiobook>
                val cache = owner.mediaCache
                for (chapterId in chapterIds) {
                    cache.promoteMediaToCache(chapterId, isAudiobookChapter = true)
                }
                audiobook.image?.let { cache.promoteImageToCache(it) }
                cache.flush()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
