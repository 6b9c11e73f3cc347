/*
 * Handles a dialog button. In mode 0 it requests playlist details for the picker's product, but
 * only for three owner playlist types. Any other mode calls the picker's dismiss action if one is
 * set.
 */
package app.bottomsheet

import android.content.DialogInterface
import app.helpers.applySchedulers
import app.helpers.subscribeBy
import app.model.ItemType
import app.playlist.picker.PlaylistActionCallback

class ViewClickListener(
    val album: BottomSheetProductPicker,
    val mode: Int
) : DialogInterface.OnClickListener {
    override fun onClick(p0: DialogInterface, p1: Int) {
        when (mode) {
            0 -> album.presenter.apply {
                when (type) {
                    // A stored pendingRequest blocks a second request, and product!! throws if no
                    // product is set; other types throw IllegalStateException.
                    ItemType.PLAYLIST_OWNER, ItemType.PLAYLIST_VERIFIED_OWNER, ItemType.PLAYLIST_VERIFIED_PUBLIC_OWNER -> if (pendingRequest == null) {
                        val request = appManager
                            .getPlaylistDetails(product!!.id)
                            .applySchedulers()
                        pendingRequest = request
                        request.subscribeBy(PlaylistActionCallback(this, 4), PlaylistActionCallback(this, 5))
                    }
                    else -> throw IllegalStateException("This type does not support change name")
                }
            }
            else -> album.onDismissAction?.invoke()
        }
    }
}
