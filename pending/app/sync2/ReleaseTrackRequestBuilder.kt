package app.sync2

import ad.MappedSource
import ad.ZippedSource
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

    /**
     * Requests audio tracks for every release, zips all responses and flattens them into one list;
     * an empty id list gives a zip of no sources.
     */
    fun buildReleaseRequest(releaseIds: ArrayList<Int>): MappedSource {
        val trackRequests = releaseIds.map { releaseId ->
            val request = albumRepository.getTracks(releaseId, TrackRequestType.AUDIO)
            MappedSource(request, ProfilePresenter.releaseTracks, 2)
        }

        return MappedSource(ZippedSource(3, trackRequests, ProfilePresenter.zipTracks), ProfilePresenter.flattenTracks, 0)
    }
}
