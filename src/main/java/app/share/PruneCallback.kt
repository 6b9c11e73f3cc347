package app.share

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import ads.DialogHolder
import app.bottomsheet.StoryShareDialog
import app.galsalin.AppConfig
import app.sync2.TrackShareTracker
import javax.inject.Inject

/**
 * Presenter of the story share sheet: hands the sticker made for a product to the Instagram or
 * Facebook story composer. view and router are the sheet itself.
 */
class PruneCallback @Inject constructor(val config: AppConfig, val shareTracker: TrackShareTracker) {
    lateinit var view: StoryShareDialog
    lateinit var router: StoryShareDialog

    fun getDialog(): Dialog = view

    /** Opens the story composer with [sticker]; instagram picks the app, otherwise Facebook. */
    fun openShare(sticker: Uri, instagram: Boolean) {
        DialogHolder.dialog?.dismiss()
        DialogHolder.dialog = null
        val intent = if (instagram) view.createInstagramShareIntent(sticker) else view.createFacebookShareIntent(sticker)
        view.context.grantUriPermission(intent.`package`, sticker, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        view.context.startActivity(intent)
        view.dismiss()
    }

    /** The sticker drawn from the product's downloaded image goes the same way as [openShare]. */
    fun shareSticker(sticker: Uri, instagram: Boolean) = openShare(sticker, instagram)
}
