package app.collage

import android.graphics.Bitmap
import app.bottomsheet.AddToPlaylistSheet
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import com.galraro.data.playlist.model.Playlist
import java.io.ByteArrayOutputStream

/**
 * The add-to-playlist sheet's collage step (AddToPlaylistCallback 4, the only kind built): the
 * collage bitmap Thumbor drew at [imageSize] from the playlist's first track images is uploaded as
 * the playlist's cover, as the product picker uploads its collage (GenreItemAnimator), and the
 * updated playlist is then handed back through the sheet, whether the upload went through or not.
 */
class CollageImageCallback(
    val imageSize: Int,
    val sheet: AddToPlaylistSheet,
    val playlist: Playlist,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            4 -> {
                val bitmap = p1 as Bitmap
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                val presenter = sheet.presenter
                // The upload is held as the presenter's collage request, so closing the sheet
                // (presenter.dispose) cancels it.
                presenter.collageDisposable = presenter.facade.playlistRepository
                    .uploadPlaylistImage(playlist.id, stream.toByteArray(), "playlist_${playlist.id}.jpg", "image/jpeg")
                    .applySchedulers()
                    .subscribeBy({ sheet.sendUpdatedPlaylist(playlist) }, { sheet.sendUpdatedPlaylist(playlist) })
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
        return Unit
    }
}
