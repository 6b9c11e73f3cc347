/*
 * Handles the audiobook screen's callbacks, with kind choosing how the single argument is cast and
 * used. Chapter events start playback or offer the collection picker. Option menu choices map onto
 * presenter actions. Other kinds fill in the upgrade alert, derive the header color from a cover
 * bitmap, record whether chapters loaded, or open another audiobook or the picker for it. Kind 1
 * returns a Boolean saying whether the option was handled, and every other kind returns Unit.
 */
package app.audiobook2

import com.galraro.R
import android.graphics.Bitmap
import app.dranera.DispatchingCallback
import app.bottomsheet.BottomSheetProductPicker
import callbacks.ResultCallback
import app.helpers.ViewUtils
import app.intent.ActivityClickListener
import app.intent.AudiobookExtraSetter
import app.model.OptionType
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.audiobook.model.AudiobookChapter
import com.galraro.presentation.audiobook.view.AudiobookActivity
import androidx.appcompat.app.AlertDialog.Builder
import androidx.palette.graphics.Palette
/**
 * Audiobook action listeners.
 */
class AudiobookEventHandler(private val a: AudiobookActivity, private val kind: Int) :
    ResultCallback {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Each kind casts p1 without a check, so a caller must pass the type its kind
                // expects or the cast throws ClassCastException.
                val item = p1 as AudiobookChapter
                a.presenter.playChapter(item.id)
                Unit
            }
            1 -> {
                val item = p1 as OptionType
                val presenter = a.presenter
                // Adding to and removing from the collection both call toggleBookmark. Any option
                // not listed here returns false, which marks it as unhandled.
                when (item) {
                    OptionType.ADD_TO_COLLECTION -> {
                        presenter.toggleBookmark()
                        true
                    }
                    OptionType.REMOVE_FROM_COLLECTION -> {
                        presenter.toggleBookmark()
                        true
                    }
                    OptionType.DOWNLOAD -> {
                        presenter.onDownloadClicked()
                        true
                    }
                    OptionType.REMOVE_DOWNLOAD -> {
                        presenter.observeOfflineStatus()
                        true
                    }
                    OptionType.GO_TO_HOST -> {
                        presenter.openAuthor()
                        true
                    }
                    else -> false
                }
            }
            2 -> {
                val alert = p1 as Builder
                // The message text depends on whether ads are enabled in the activity's config.
                if (a.config.adsEnabled) {
                    alert.setMessage(R.string.audiobook_upgrade_message_ads)
                } else {
                    alert.setMessage(R.string.audiobook_upgrade_message)
                }
                // The OK button gets an ActivityClickListener of kind 14 bound to this activity.
                alert.setPositiveButton(R.string.ok, ActivityClickListener(a, 14))
                // A non-cancelable dialog is not dismissed by the back button or by a tap outside
                // it.
                alert.setCancelable(false)
                Unit
            }
            3 -> {
                val bitmap = p1 as Bitmap
                val themeFlag = Palette.Builder(bitmap).generate()
                // getColorForTarget returns the current headerColor as its default when the
                // palette has no dark muted swatch. For that reason the header color only changes
                // when such a swatch is found.
                a.headerColor = themeFlag.getColorForTarget(androidx.palette.graphics.Target.DARK_MUTED, a.headerColor)
                Unit
            }
            4 -> {
                // The nullable cast keeps null, so chaptersLoaded can become null as well as true
                // or false.
                a.chaptersLoaded = p1 as Boolean?
                Unit
            }
            5 -> {
                val item = p1 as AudiobookChapter
                val presenter = a.presenter
                val book = presenter.audiobook
                if (book != null) {
                    // Unlike the last branch, this picker is built on the router, dispatches with
                    // kind 5 for the chapter and its audiobook, and is not stored as
                    // collectionController.
                    BottomSheetProductPicker(presenter.router, DispatchingCallback(5, item, book)).show()
                }
                Unit
            }
            6 -> {
                val book = p1 as Audiobook
                val router = a.presenter.router
                // Opens another AudiobookActivity for the given book, and AudiobookExtraSetter of
                // kind 4 attaches the book to the launch.
                ViewUtils.startActivity(router, AudiobookActivity::class, false, AudiobookExtraSetter(book, 4))
                Unit
            }
            else -> {
                val book = p1 as Audiobook
                val picker = BottomSheetProductPicker(a, DispatchingCallback(4, book, a))
                // The picker is stored on the activity as collectionController before it is shown,
                // and it dispatches with kind 4 for the given book.
                a.collectionController = picker
                picker.show()
                Unit
            }
        }
    }
}
