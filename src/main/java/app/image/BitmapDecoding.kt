package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** Decodes the image at [uri]; null when it can't be read or holds no image. */
fun decodeBitmap(uri: Uri, resolver: ContentResolver): Bitmap? = try {
    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}

/**
 * Decodes the image file at [path] scaled down by a power of two while both sides stay at least
 * [reqSize], to limit memory; null when the file holds no image.
 */
fun decodeSampledBitmap(reqSize: Int, path: String): Bitmap? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, bounds)
    var sampleSize = 1
    while (bounds.outWidth / (sampleSize * 2) >= reqSize && bounds.outHeight / (sampleSize * 2) >= reqSize) {
        sampleSize *= 2
    }
    return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
}

/** The file form the cover pickers call: the image at [path], sampled down to about [reqSize]. */
fun decodeBitmap(reqSize: Int, path: String): Bitmap? = decodeSampledBitmap(reqSize, path)
