/*
 * Saves the Bitmap result as a sticker image at size and shares it through the presenter; a k of 0
 * passes true and any other k passes false.
 */
package app.bottomsheet

import android.graphics.Bitmap
import callbacks.ResultCallback

class BitmapCallback(
    val s: StoryShareDialog,
    val size: Int,
    val k: Int
) : ResultCallback {
    override fun invoke(result: Any?): Any = when (k) {
        0 -> {
            s.presenter.shareSticker(s.saveStickerImage(result as Bitmap, size), true)
            Unit
        }

        else -> {
            s.presenter.shareSticker(s.saveStickerImage(result as Bitmap, size), false)
            Unit
        }
    }
}
