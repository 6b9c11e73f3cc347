/*
 * Maps an incoming value to a follow-up stream, with `kind` deciding how the value is read. Kind 0
 * loads an album's audio tracks, and every other kind fetches the user and maps it through
 * ListSourceFunction with a different code and the incoming list.
 */
package app.sync2

import com.galraro.data.album.model.Album
import com.galraro.data.track.model.request.TrackRequestType
import app.dispatch3.UserFetcher
import app.library.queries.ListSourceFunction

class AlbumTrackLoader(val owner: AlbumTrackHolder, val kind: Int) :
    io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(state: Any?): Any {
        // A value that does not match the type its kind expects fails its cast with
        // ClassCastException.
        return when (kind) {
            0 -> {
                val album = state as Album
                owner.albumSource.getTracks(album.primaryRelease.id, TrackRequestType.AUDIO)
                    .map(AlbumListWrapper(album, 2))
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val trackIds = state as List<String>
                UserFetcher.fetchUser(owner.userRepository, false, 3)
                    .map(ListSourceFunction(19, trackIds))
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val genreFilters = state as List<String>
                UserFetcher.fetchUser(owner.userRepository, false, 3)
                    .map(ListSourceFunction(20, genreFilters))
            }

            else -> {
                // Any kind other than 0, 1 or 2 lands here, and the list's element type is not
                // checked.
                val subGenres = state as List<*>
                UserFetcher.fetchUser(owner.userRepository, false, 3)
                    .map(ListSourceFunction(21, subGenres))
            }
        }
    }
}
