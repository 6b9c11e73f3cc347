package app.sync2

import app.network.ArtistReleaseType
import app.storage2.MediaFileCache
import com.galraro.data.artist.ArtistRepository
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.station.StationRepository
import com.galraro.data.track.model.Track
import com.galraro.data.track.model.request.TrackRequestType
import com.galraro.data.user.UserRepository
import player.settings.PlayerSettings

/**
 * The artist page's dependencies: the artist, station and user repositories, the media cache, the
 * sign-in token's rights and the player settings.
 */
class ArtistTrackCacheLoader(
    @JvmField val artistRepository: ArtistRepository,
    @JvmField val stationRepository: StationRepository,
    @JvmField val mediaFileCache: MediaFileCache,
    @JvmField val userRepository: UserRepository,
    @JvmField val authRepository: AuthRepository,
    @JvmField val playerSettings: PlayerSettings
) {
    /** Whether the signed-in token carries the right to shuffle an artist's tracks. */
    fun hasArtistShuffleRight(): Boolean = authRepository.getToken()?.hasArtistShuffleRight ?: false

    /** The first page of the artist's popular tracks. */
    fun loadPopularTracks(artistId: Int) = artistRepository.getArtistTrackList(artistId, 1, 25, TrackRequestType.AUDIO, ArtistReleaseType.POPULARITY, null)

    /**
     * Marks each track (in place) with whether its media is cached or downloaded, as the playlist
     * screen's TrackCacher.markTracks does; offline, only downloaded tracks stream.
     */
    fun markCachedTracks(tracks: List<*>): List<Track> = tracks.map {
        val track = it as Track
        track.isCached = mediaFileCache.findMediaUri(track.id) != null
        track.isDownloaded = mediaFileCache.isDownloaded(track.id)
        if (playerSettings.isOffline() && !track.isDownloaded) track.allowStream = false
        track
    }

    /** The artist page's track list (TrackMapper kind 22), each track marked as [markCachedTracks] does. */
    fun cacheTracks(tracks: List<*>): List<Track> = markCachedTracks(tracks)

    /** Whether the current user has an active subscription; false when no user is known. */
    fun isPremium(): Boolean = userRepository.currentUser?.hasActiveSub ?: false
}
