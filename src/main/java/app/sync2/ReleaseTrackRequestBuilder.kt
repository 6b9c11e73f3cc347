/*
 * Builds one Rx Single over the tracks of several releases. Each id becomes an audio track request
 * from the album repository, mapped through ProfilePresenter.releaseTracks. The requests are then
 * combined with zipTracks and flattened with flattenTracks.
 */
package app.sync2

import ad.j
import ad.g_2
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.track.TrackRepository
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.album.AlbumRepository
import com.galraro.data.user.UserRepository

class ReleaseTrackRequestBuilder (
    userRepository: UserRepository,
    val trackRepository: TrackRepository,
    val playlistRepository: PlaylistRepository,
    val albumRepository: AlbumRepository
) {

    fun buildReleaseRequest(releaseIds: ArrayList<Int>): io.reactivex.Single<*> {
        // One request per id, in the order of releaseIds, duplicates included.
        val trackRequests = releaseIds.map { releaseId ->
            val request = albumRepository.getTracks(releaseId, TrackRequestType.AUDIO)
            j(request, ProfilePresenter.releaseTracks, 2)
        }

        return j(g_2(3, trackRequests, ProfilePresenter.zipTracks), ProfilePresenter.flattenTracks, 0)
    }

    /** buildReleaseRequest under the name the playlist dialog calls it by (the albums added or removed). */
    fun fetchTracksForAlbums(releaseIds: ArrayList<Int>) = buildReleaseRequest(releaseIds)
}
