package app.sync2

import app.functional.ThrowingFunction
import app.realm.RealmTrackStore
import app.realm.TrackListMapper
import ad.h_2 as TransformStep
import com.galraro.data.playlist.PlaylistCountUpdater as PlaylistUpdateHandler

/**
 * kind 0: maps the playlist or album tracks with the given list.
 * other: takes the playlist or album out of the collection when the input flag (favourited) is
 * set, else adds it.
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
                // The input flag picks remove or add and enabled picks playlist or album.
                // Playlist paths wrap the collection call in a PlaylistUpdateHandler: mode 3
                // (count down) for remove, mode 0 (count up) for add.
                val result: TransformStep<*>
                if (v) {
                    if (enabled) {
                        val playlistRepository = owner.playlistRepository
                        val source = playlistRepository.playlistApi.removeFromCollection(playlistId)
                        val handler = PlaylistUpdateHandler(playlistRepository, 3)
                        result = TransformStep(source, handler, 2)
                    } else {
                        result = owner.albumRepository.updateAlbumCount(playlistId)
                    }
                } else if (enabled) {
                    val playlistRepository = owner.playlistRepository
                    val source = playlistRepository.playlistApi.addToCollection(playlistId)
                    val handler = PlaylistUpdateHandler(playlistRepository, 0)
                    result = TransformStep(source, handler, 2)
                } else {
                    result = owner.albumRepository.observeAlbum(playlistId)
                }
                return result
            }
        }
    }
}
