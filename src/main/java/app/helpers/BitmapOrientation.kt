package app.helpers

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri

/** The longest side, in pixels, a picked profile picture is uploaded at. */
private const val MAX_UPLOAD_SIDE = 1024

/**
 * [bitmap] turned upright by the EXIF orientation of the picture at [uri]; a picture without
 * orientation data, or one that can't be read, comes back as it is.
 */
fun fixOrientation(bitmap: Bitmap, uri: Uri, resolver: ContentResolver): Bitmap {
    val orientation = try {
        resolver.openInputStream(uri)?.use { ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
    } catch (e: Exception) {
        null
    } ?: ExifInterface.ORIENTATION_NORMAL
    val degrees = when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> return bitmap
    }
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/** [bitmap] scaled down, keeping its proportions, so its longest side is at most [MAX_UPLOAD_SIDE]. */
fun scaleToFit(bitmap: Bitmap): Bitmap {
    val longest = maxOf(bitmap.width, bitmap.height)
    if (longest <= MAX_UPLOAD_SIDE) return bitmap
    val scale = MAX_UPLOAD_SIDE.toFloat() / longest
    return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
}
