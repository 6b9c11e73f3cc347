package mappers

import com.galraro.data.realm.model.roProduct
import io.reactivex.functions.Function

/**
 * A song's sync state read from the stored downloaded-songs product (id -22, type SONGS), as
 * (downloaded, fully synced) like the other products' sync states: the song counts as downloaded
 * when its [trackId] is in the product, and as synced when it is and the product is fully
 * downloaded. The one kind callers build is 8.
 */
class SongSyncMapper(private val trackId: Int, private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any {
        val product = input as roProduct
        val downloaded = product.trackProductIds.contains(trackId)
        return Pair(downloaded, downloaded && product.isFullyDownloaded)
    }
}
