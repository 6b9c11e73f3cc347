package app.helpers

import android.graphics.Bitmap
import app.image.ThumborImageManager
import com.google.android.material.appbar.AppBarLayout

/**
 * Sets a blurred copy of the image at [url] as the app bar's background (BlurBackgroundTask), once
 * the bar is laid out; [callback] gets the loaded bitmap first. The image is asked at the screen
 * width, in the bar's aspect ratio.
 */
fun AppBarLayout.loadBlurredBackground(imageManager: ThumborImageManager, url: String, callback: ((Bitmap) -> Unit)?) {
    post(BlurBackgroundTask(resources.displayMetrics.widthPixels, this, imageManager, url, callback))
}

/** [loadBlurredBackground] in the static form the album and podcast screens call (they import it). */
fun ViewUtils.loadHeaderBackground(appBar: AppBarLayout, imageManager: ThumborImageManager, url: String, callback: ((Bitmap) -> Unit)?) =
    appBar.loadBlurredBackground(imageManager, url, callback)

fun ViewUtils.loadBackgroundImage(appBar: AppBarLayout, imageManager: ThumborImageManager, url: String, callback: ((Bitmap) -> Unit)?) =
    appBar.loadBlurredBackground(imageManager, url, callback)
