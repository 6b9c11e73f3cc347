package app.media

import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat.MediaItem
import androidx.media.MediaBrowserServiceCompat

/**
 * The media browser side of the player service (Android Auto and other browsers): one root whose
 * children the service lists.
 */
abstract class BrowserServiceBase : MediaBrowserServiceCompat() {

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        BrowserRoot(ROOT_ID, null)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaItem>>) {
        result.sendResult(browseItems(parentId))
    }

    abstract fun browseItems(parentId: String): MutableList<MediaItem>

    companion object {
        const val ROOT_ID = "root"
    }
}
