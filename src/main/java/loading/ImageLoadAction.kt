package loading

import android.graphics.Bitmap
import android.widget.ImageView
import databinding.ItemFeedItemBinding

/**
 * Puts a downloaded bitmap into a feed row's image, by [kind]: 3 the row's round target image
 * ([target] is the row's binding), 4 the image view [target] itself.
 */
class ImageLoadAction(private val target: Any, private val kind: Int) : (Bitmap) -> Unit {

    override fun invoke(bitmap: Bitmap) {
        when (kind) {
            3 -> (target as ItemFeedItemBinding).targetImageRound.setImageBitmap(bitmap)
            4 -> (target as ImageView).setImageBitmap(bitmap)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
