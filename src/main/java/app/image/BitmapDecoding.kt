package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/** Decodes the image at [uri]; null when it can't be read or holds no image. */
fun decodeBitmap(uri: Uri, resolver: ContentResolver): Bitmap? =
    resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
