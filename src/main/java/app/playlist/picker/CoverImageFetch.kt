package app.playlist.picker

import app.image.ThumborImageManager
import java.io.File

/**
 * Fetches the set (and sized) url into the image cache and hands [onLoaded] the file, as the
 * playlist cover upload reads the collage it built (AudiobookFooterAdapter 7).
 */
fun ThumborImageManager.into(onLoaded: (File) -> Unit) = prefetchImage(onGetUri = onLoaded)
