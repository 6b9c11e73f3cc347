package imaging

import android.view.View
import app.image.ThumborImageManager

/**
 * Starts an image request on [imageManager]: bound to [view], loading [url]. Gives back [size], the
 * edge the caller then asks Thumbor for.
 */
fun createRequest(imageManager: ThumborImageManager, view: View, url: String, size: Int): Int {
    imageManager.bindView(view)
    imageManager.setUrl(url)
    return size
}
