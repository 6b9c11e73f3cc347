package app.bottomsheet

import android.content.DialogInterface
import app.helpers.applySchedulers
import app.helpers.subscribeRaw
import app.model.OptionType
import app.playlist.picker.AudiobookFooterAdapter as ProductLoadHandler

/**
 * The Yes buttons of the product sheet's confirmations (ProductActionHandler 2 and 3). Mode 0 is
 * the delete-playlist question: the picked playlist is deleted (as the playlist screen deletes it,
 * PlaylistDialogClickListener 1), its answer going to the presenter's delete handlers
 * (ProductLoadHandler 9 and 10), one request at a time. Mode 1 is the remove-download question:
 * the sheet's remove-download option then runs as if picked (ProductActionHandler 0).
 */
class StationIdMapper(val owner: BottomSheetProductPicker, val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                val presenter = owner.presenter
                val playlist = presenter.product ?: return
                if (presenter.deleteDisposable == null) {
                    val request = presenter.facade.playlistRepository.playlistApi.deletePlaylist(playlist.id).applySchedulers()
                    presenter.deleteDisposable = request
                    request.subscribeRaw(ProductLoadHandler(presenter, 9), ProductLoadHandler(presenter, 10))
                }
            }
            else -> ProductActionHandler(owner, 0).invoke(OptionType.REMOVE_DOWNLOAD)
        }
    }
}
