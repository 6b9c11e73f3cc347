package app.sync2

import app.galsalin.AppConfig
import g8.AnalyticsContext
import g8.DeviceRepository
import repositories.MediaRepository
import com.galraro.data.user.UserRepository
import app.storage2.MediaFileCache
import com.galraro.data.authentication.AuthRepository
import com.galraro.data.playlist.PlaylistRepository
import com.galraro.data.profile.ProfileRepository
import com.galraro.data.track.model.Track
import com.galraro.data.user.UserRepository as UserManager
import player.settings.PlayerSettings

class TrackCacher(
    val playlists: PlaylistRepository,
    val connectivity: PlayerSettings,
    val pages: DeviceRepository,
    val catalog: AnalyticsContext,
    val userStore: UserRepository,
    val session: AuthRepository,
    profile: ProfileRepository,
    val downloads: MediaRepository,
    val cache: MediaFileCache,
    val offlineStore: AppConfig,
) {
    /**
     * With no user signed in the tier is 0.
     */
    val contentTier: Int get() = (userStore as UserManager).currentUser?.contentTier ?: 0
    val isOffline: Boolean get() = connectivity.isOffline()

    /**
     * Changes each track in place and returns the same objects in a new list.
     */
    fun markTracks(tracks: List<Track>): ArrayList<Track> {
        return tracks.map { track ->
            val cached = cache.findMediaUri(track.id) != null
            track.isCached = cached
            val downloaded = cache.isDownloaded(track.id)
            track.isDownloaded = downloaded
            // Offline, only downloaded tracks can be played.
            if (isOffline && !downloaded) {
                // allowStream is only ever cleared here, never set back to true, so a value
                // already false stays false when the device goes online.
                track.allowStream = false
            }
            track
        }.let { ArrayList(it) }
    }
}
