package app.sync2

import app.library.queries.RealmCache
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import io.reactivex.Single

/**
 * Steps (flatMap) of the audiobook screen over its [AudiobookPlaybackHolder] and the audiobook
 * [id]. Kind 0 (remove download) takes the stored product out of the downloads and pairs its
 * chapter ids with the stored audiobook; kind 1 (collection toggle) takes the audiobook out of
 * the collection when it is in it, else adds it.
 */
class ProductCacheMapper(
    @JvmField val owner: AudiobookPlaybackHolder,
    @JvmField val id: Int,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Single<*>> {

    override fun apply(o: Any): Single<*> = when (kind) {
        0 -> {
            val store = owner.playlistCache as RealmCache
            val product = o as roProduct
            store.deleteProduct(id, ProductType.AUDIOBOOK.value)
                .flatMap { store.getAudiobookById(id) }
                .map { audiobook -> Pair(product.trackProductIds, audiobook) }
        }
        1 -> if (o as Boolean) owner.audiobookSource.unfavourite(id) else owner.audiobookSource.favourite(id)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
