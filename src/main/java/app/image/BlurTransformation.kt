/*
 * Blurs a bitmap for Glide: the pixels are averaged along rows into a scratch array, then along
 * columns back, and written into a same-sized pooled bitmap; the radius alone sets the cache key
 * and equality.
 */
package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Blurs the bitmap with a box blur of the given radius, horizontally then vertically. */
class BlurTransformation(@JvmField val radius: Int) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        val pixels = IntArray(w * h)
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h)
        if (radius > 0) {
            val tmp = IntArray(w * h)
            // Rows: each line holds w pixels one apart; the next call walks columns, h pixels w
            // apart.
            boxBlur(pixels, tmp, w, h, 1, w)
            boxBlur(tmp, pixels, h, w, w, 1)
        }
        val result = pool.get(w, h, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, w, 0, 0, w, h)
        return result
    }

    /** Averages each pixel with its neighbours along lines of [len] pixels spaced [step] apart. */
    private fun boxBlur(src: IntArray, dst: IntArray, len: Int, lines: Int, step: Int, lineStep: Int) {
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // The window is clipped at the line's ends, so n shrinks there: radius 2 at i = 0
                // averages pixels 0..2, n = 3.
                for (k in maxOf(0, i - radius)..minOf(len - 1, i + radius)) {
                    val c = src[base + k * step]
                    // ushr keeps alpha unsigned; each channel is summed separately and its mean
                    // truncated.
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                dst[base + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("app.image.BlurTransformation$radius".toByteArray())
    }

    /**
     * Equality and hash by radius match the cache key, so Glide treats equal radii as one
     * transformation.
     */
    override fun equals(other: Any?) = other is BlurTransformation && other.radius == radius

    override fun hashCode() = radius
}
