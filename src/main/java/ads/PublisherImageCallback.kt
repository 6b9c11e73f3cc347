/*
 * Puts a loaded Bitmap into the NowPlayingDialog binding: target 0 sets the subtitle view, and any
 * other value sets the image view.
 */
package ads

import android.graphics.Bitmap
import callbacks.ResultCallback

class PublisherImageCallback(
    val owner: NowPlayingDialog,
    val target: Int
) : ResultCallback {
    override fun invoke(value: Any?) {
        val it = value as Bitmap
        when (target) {
            0 -> owner.binding.subtitle.setImageBitmap(it)
            else -> owner.binding.image.setImageBitmap(it)
        }
    }
}
