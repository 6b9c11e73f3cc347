package app.library.adapter

import android.widget.ImageView
import app.image.ThumborImageManager

/**
 * Loads the prepared image into [view]; [action] runs once the image has arrived (a row clears its
 * placeholder background there).
 */
fun ThumborImageManager.hasJpegFilter(view: ImageView, action: () -> Any?) =
    loadImage(view) { loaded -> if (loaded == true) action() }

/**
 * Loads the prepared image into [view] behind a placeholder of [radius] (the rows' corner
 * radius); [onLoaded] runs once the image has arrived.
 */
fun ThumborImageManager.load(view: ImageView, radius: Int, onLoaded: (() -> Any?)? = null) =
    loadWithPlaceholder(view, radius) { loaded -> if (loaded == true) onLoaded?.invoke() }
