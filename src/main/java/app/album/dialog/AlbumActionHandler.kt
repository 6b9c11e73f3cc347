/*
 * Implements the album screen's callbacks as one function object. Its constructor id picks what
 * happens: opening or long-pressing a list item, setting up the download and remove-download
 * dialogs, handling overflow menu options, taking an accent colour from a cover bitmap, storing
 * the ready flag, or opening a picker for a track. Each branch casts its single argument to the
 * one type it expects, so a handler built with a given id must only receive that type. The last
 * branch sets up a ProductListAdapter and gives it new handlers with ids 0 and 1, so item clicks
 * reach this class only after that branch has run. The option branch returns whether it handled
 * the option; every other branch returns Unit.
 */
package app.album.dialog

import com.galraro.R
import androidx.appcompat.app.AlertDialog
import app.bottomsheet.BottomSheetProductPicker
import app.bottomsheet.StoryShareDialog
import app.helpers.ViewUtils
import app.intent.MultiActionLambda as PlayerCallback
import app.intent.ProductAction as ProductCallback
import app.intent.AlbumAction as ProductExtras
import app.library.adapter.ProductListAdapter
import app.model.OptionType
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target

import android.graphics.Bitmap

import com.galraro.data.album.model.Album
import com.galraro.data.product.model.Product
import com.galraro.data.track.model.Track
import com.galraro.presentation.album.view.AlbumActivity

// Shared body of the album screen's callbacks; [id] selects which one runs.
class AlbumActionHandler(@JvmField val activity: AlbumActivity, @JvmField val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Stays true unless the option branch meets an option it has no case for.
        var handled = true
        val result = Unit
        val local = activity
        return if (id == 0) {
            val _value = value as Product
            val presenter = local.presenter
            val album = _value as Album
            // Opens another album screen through the presenter's router, passing the clicked item
            // as an Album inside the extras.
            ViewUtils.startActivity(presenter.router, AlbumActivity::class, ProductExtras(album, 4), 2)
            result
        } else if (id == 1) {
            val _value = value as Product
            BottomSheetProductPicker(local, ProductCallback(_value, 12)).show()
            result
        } else if (id == 2) {
            val _value = value as AlertDialog.Builder
            // Sets up the download confirmation. The OK button gets listener variant 0, and the
            // dialog cannot be cancelled, so it closes only through its button.
            _value.setMessage(R.string.album_download_message)
            _value.setPositiveButton(R.string.ok, AlbumDialogClickListener(local, 0))
            _value.setCancelable(false)
            result
        } else if (id == 3) {
            val _value = value as OptionType
            val presenter = local.presenter
            if (_value == OptionType.SHARE) {
                val album = presenter.album
                if (album != null) {
                    StoryShareDialog(presenter.router, album, null).show()
                }
            } else if (_value == OptionType.ADD_TO_COLLECTION) {
                presenter.toggleFavourite()
            } else if (_value == OptionType.REMOVE_FROM_COLLECTION) {
                presenter.toggleFavourite()
            } else if (_value == OptionType.GO_TO_ARTIST) {
                presenter.openArtist()
            } else if (_value == OptionType.GO_TO_SERIES) {
                presenter.openArtist()
            } else if (_value == OptionType.GO_TO_SINGER) {
                presenter.openArtist()
            } else if (_value == OptionType.DOWNLOAD) {
                presenter.downloadAll()
            } else if (_value == OptionType.REMOVE_DOWNLOAD) {
                presenter.refreshTracks()
            } else {
                // A false result tells the caller that the option was not handled here.
                handled = false
            }
            handled
        } else if (id == 4) {
            val _value = value as Bitmap
            val palette = Palette.Builder(_value).generate()
            val previous = local.accentColor
            // The previous accent colour is the fallback when the palette finds no vibrant swatch,
            // so a cover with no vibrant colour, such as a greyscale one, leaves the colour
            // unchanged.
            local.accentColor = palette.getColorForTarget(Target.VIBRANT, previous)
            result
        } else if (id == 5) {
            local.isReady = value as Boolean
            result
        } else if (id == 6) {
            val _value = value as Track
            BottomSheetProductPicker(local, PlayerCallback(27, _value, local)).show()
            result
        } else if (id == 7) {
            val _value = value as AlertDialog.Builder
            // Same setup as the download dialog, but with the removal message and listener variant
            // 1.
            _value.setMessage(R.string.album_remove_download_message)
            _value.setPositiveButton(R.string.ok, AlbumDialogClickListener(local, 1))
            _value.setCancelable(false)
            result
        } else if (id == 8) {
            val _value = value as Track
            BottomSheetProductPicker(local, PlayerCallback(27, _value, local)).show()
            result
        } else {
            val _value = value as ProductListAdapter
            // The footer action is shown only when the adapter's config is not offline.
            _value.hasFooterAction = !_value.config.isOffline
            _value.onItemClick = AlbumActionHandler(local, 0)
            _value.onItemLongClick = AlbumActionHandler(local, 1)
            result
        }
    }
}
