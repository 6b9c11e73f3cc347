package app.dispatch2

import app.helpers.writeToRealm
import app.library.queries.RealmCache
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.realm.model.ProductType
import com.galraro.data.realm.model.roProduct
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * PlaylistActionHandler 2's step after playlistApi.moveTrack: the stored playlist's track order
 * takes the same move, the track at fromIndex removed and inserted at toIndex, as the screen's
 * list did. A playlist with nothing stored, or a shorter stored list, is left as it is.
 */
class MoveRequest : Function<Any, Single<Boolean>> {
    lateinit var repository: PlaylistRepository
    var playlistId: Int = 0
    var fromIndex: Int = 0
    var toIndex: Int = 0

    override fun apply(result: Any): Single<Boolean> = writeToRealm { realm ->
        val hash = RealmCache.cacheKey(playlistId, ProductType.PLAYLIST.value)
        val tracks = realm.where(roProduct::class.java).equalTo("hash", hash).findFirst()?.trackProductIds
        if (tracks != null && fromIndex < tracks.size && toIndex < tracks.size) {
            tracks.add(toIndex, tracks.removeAt(fromIndex))
        }
        true
    }
}
