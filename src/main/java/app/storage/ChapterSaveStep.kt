package app.storage

import app.library.queries.RealmCache
import app.sync2.AudiobookPlaybackHolder
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.data.realm.model.ProductType
import io.reactivex.Single

/**
 * The audiobook download's chapter step (flatMap, kind 25), once the download limit allows the
 * chapters: their ids are stored as the audiobook's downloads, stamped now; the chapters are
 * passed on.
 */
class ChapterSaveStep(
    @JvmField val owner: AudiobookPlaybackHolder,
    @JvmField val product: Audiobook,
    @JvmField val chapters: List<AudiobookChapter>,
    @JvmField val kind: Int
) : io.reactivex.functions.Function<Any, Single<*>> {

    override fun apply(o: Any): Single<*> = when (kind) {
        25 -> (owner.playlistCache as RealmCache)
            .saveProduct(product.id, ProductType.AUDIOBOOK.value, chapters.map { it.id }, System.currentTimeMillis())
            .map { chapters }
        else -> throw IllegalArgumentException(kind.toString())
    }
}
