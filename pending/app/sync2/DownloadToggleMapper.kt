package app.sync2

import app.functional.ThrowingFunction
import app.realm.RealmTrackStore
import app.realm.TrackListMapper
import app.reactive.operators.TransformStep
import com.galraro.data.playlist.PlaylistUpdateHandler

/**
 * kind 0: maps the playlist or album tracks with the given list.
 * other: saves or removes the playlist or album offline depending on the input flag.
 */
class DownloadToggleMapper(
    private val enabled: Boolean,
    private val owner: PlayerRepositories,
    private val playlistId: Int,
    private val kind: Int,
) : ThrowingFunction {

    @Throws(Exception::class)
    override fun apply(input: Any): Any {
        when (kind) {
            0 -> {
                val tracks = input as List<*>
                val store = owner.realmCache as RealmTrackStore
                // The enabled flag chooses the store: true reads playlist tracks and false reads
                // album tracks for the same id.
                val source = if (enabled) store.getPlaylistTracks(playlistId) else store.getAlbumTracks(playlistId)
                return source.map(TrackListMapper(10, tracks))
            }
            else -> {
                val v = input as Boolean
                // The input flag picks save or remove and enabled picks playlist or album.
                // Playlist paths wrap the offline-store call in a PlaylistUpdateHandler: mode 3
                // for save, mode 0 for remove.
                val result: TransformStep
                if (v) {
                    if (enabled) {
                        val playlistRepository = owner.playlistRepository
                        val source = playlistRepository.offlineStore.saveOffline(playlistId)
                        val handler = PlaylistUpdateHandler(playlistRepository, 3)
                        result = TransformStep(source, handler, 2)
                    } else {
                        result = owner.albumRepository.saveOffline(playlistId)
                    }
                } else if (enabled) {
                    val playlistRepository = owner.playlistRepository
                    val source = playlistRepository.offlineStore.removeOffline(playlistId)
                    val handler = PlaylistUpdateHandler(playlistRepository, 0)
                    result = TransformStep(source, handler, 2)
                } else {
                    result = owner.albumRepository.removeOffline(playlistId)
                }
                return result
            }
        }
    }
}
