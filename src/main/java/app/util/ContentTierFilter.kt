package app.util

import com.galraro.data.playlist.model.Playlist
import com.galraro.data.search.model.PlaylistSearchResult
import com.galraro.data.search.model.StationSearchResult
import com.galraro.data.station.model.Station
import io.reactivex.functions.Function

/**
 * Marks the stations and playlists of a result (one item or a list) as tier-locked when their
 * content tier is above [userContentTier], the signed-in user's tier (null when nobody is signed
 * in); the result itself is passed on. Kind 0 is the only one the code builds.
 */
class ContentTierFilter(val kind: Int, val userContentTier: Int?) : Function<Any, Any> {

    override fun apply(result: Any): Any {
        if (result is List<*>) result.forEach { mark(it) } else mark(result)
        return result
    }

    private fun mark(item: Any?) {
        when (item) {
            is Station -> item.initIsTierLocked(userContentTier)
            is Playlist -> item.initIsTierLocked(userContentTier)
            is StationSearchResult -> item.initIsTierLocked(userContentTier)
            is PlaylistSearchResult -> item.initIsTierLocked(userContentTier)
        }
    }
}
