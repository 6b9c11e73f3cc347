package app.api

import com.galraro.data.playlist.PlaylistRepository

/** Uploads [image] (read from [fileName], of type [mimeType]) as the cover of playlist [playlistId]. */
fun uploadPlaylistCover(playlists: PlaylistRepository, playlistId: Int, image: ByteArray, fileName: String, mimeType: String) =
    playlists.updateCover(playlistId, image, fileName, mimeType)
