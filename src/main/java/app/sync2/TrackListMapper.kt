/*
 * Rx function chosen by type: type 0 loads the audio tracks of the incoming Track's release. Types
 * 1, 2 and any other fetch the user and map it with the incoming list through MappingFunction
 * codes 20, 21 and 22.
 */
package app.sync2

import com.galraro.data.track.model.Track
import app.helpers.ViewUtils
import app.helpers.MappingFunction
import app.dispatch3.UserFetcher
import com.galraro.data.track.model.request.TrackRequestType

class TrackListMapper(
    val classPtr: RecentSearchRepository,
    val type: Int
) : io.reactivex.functions.Function<Any?, Any?> {

    override fun apply(any: Any?): Any? {
        return when (type) {
            0 -> classPtr.albumRepository.getTracks((any as Track).releaseId, TrackRequestType.AUDIO)
            // Same fetchUser arguments as OfflineStateMapper's user fetch.
            1 -> UserFetcher.fetchUser(classPtr.userRepository, false, 3).map(MappingFunction(20, any as List<*>))
            2 -> UserFetcher.fetchUser(classPtr.userRepository, false, 3).map(MappingFunction(21, any as List<*>))
            else -> UserFetcher.fetchUser(classPtr.userRepository, false, 3).map(MappingFunction(22, any as List<*>))
        }
    }
}
