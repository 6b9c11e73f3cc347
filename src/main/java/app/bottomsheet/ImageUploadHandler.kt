/*
 * Turns a picked image file into a playlist cover upload: the file is decoded with
 * decodeSampledBitmap at imageSize, compressed to JPEG at quality 90 in memory, and sent without
 * observing the result.
 */
package app.bottomsheet

import android.graphics.Bitmap
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.image.decodeSampledBitmap
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.jvm.internal.Ref

class GenreItemAnimator(
    val imageSize: Int,
    val album: BottomSheetProductPicker,
    val playlistId: Int,
    val tempUrlRef: Ref.ObjectRef<String>
) : Function1<Any?, Unit> {
    // Compresses the picked image to JPEG and uploads it as the playlist cover.
    override operator fun invoke(p0: Any?) {
        val file = p0 as File
        val bitmap = decodeSampledBitmap(imageSize, file.path)
        val stream = ByteArrayOutputStream()
        // If decoding returns null nothing is written, so an empty byte array is uploaded.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, stream)
        // tempUrlRef is read only now, so it must hold a value by this call or !! throws.
        album.presenter.appManager
            .uploadPlaylistImage(playlistId, stream.toByteArray(), file.path, tempUrlRef.element!!)
            .applySchedulers()
            .subscribeBy()
    }
}
