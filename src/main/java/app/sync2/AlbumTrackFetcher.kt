/*
 * Turns an input into a reactive source, chosen by type. Type 0 takes an Album and loads the audio
 * tracks of its primary release, mapping them with AlbumSectionMapper; every other type fetches
 * the user from the user repository and maps it with a FixedListFunction carrying the input, which
 * must then be a List.
 */
package app.sync2

import app.functional.ThrowingFunction
import app.library.queries.FixedListFunction
import app.dispatch3.UserFetcher
import com.galraro.data.album.model.Album
import com.galraro.data.track.model.request.TrackRequestType

class AlbumTrackFetcher(val searchRepo: RecentSearchRepository, val type: Int) :
    ThrowingFunction {
    override fun apply(i: Any): Any {
        return when (type) {
            1 -> {
                // The three list types differ only in the value given to FixedListFunction: 23, 24
                // or 25.
                UserFetcher.fetchUser(searchRepo.userRepository, false).map(
                    FixedListFunction(
                        23,
                        i as List<*>
                    )
                )
            }
            2 -> {
                UserFetcher.fetchUser(searchRepo.userRepository, false).map(
                    FixedListFunction(
                        24,
                        i as List<*>
                    )
                )
            }
            0 -> {
                searchRepo.albumRepository.getTracks(
                    (i as Album).primaryRelease.id,
                    TrackRequestType.AUDIO
                ).map(AlbumSectionMapper(i, 3))
            }
            else -> {
                UserFetcher.fetchUser(searchRepo.userRepository, false).map(
                    FixedListFunction(
                        25,
                        i as List<*>
                    )
                )
            }
        }
    }
}
