/*
 * Dispatches one argument of varying type according to `variant`, and each branch casts the
 * argument to the type it expects. An argument of another type throws `ClassCastException`. The
 * branches configure a dialog builder, set up the product list adapter, open an audiobook, tint
 * the activity from an image, or store a toggle state. Variant 1 installs a variant-2 handler as
 * the adapter's item click, so list clicks come back into this class.
 */
package app.audiobook2

import com.galraro.R
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import app.helpers.ViewUtils
import app.library.adapter.ProductListAdapter
import app.intent.ActivityClickListener
import app.intent.AudiobookExtraSetter
import com.galraro.data.audiobook.model.Audiobook
import com.galraro.data.product.model.Product
import com.galraro.presentation.audiobook.view.AudiobookActivity
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity

class AudiobookAuthorClickHandler(
    private val activity: AudiobookAuthorActivity,
    private val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val builder = value as AlertDialog.Builder
                // The message is one of two strings chosen by `config.rtl`. Because the dialog is
                // not cancelable, back presses and outside touches do not dismiss it.
                builder.setMessage(if (activity.config.rtl) 2131952068 else 2131952070)
                builder.setPositiveButton(R.string.ok, ActivityClickListener(activity, 15))
                builder.setCancelable(false)
            }
            1 -> {
                val adapter = value as ProductListAdapter
                adapter.showDetails = true
                adapter.onItemClick = AudiobookAuthorClickHandler(activity, 2)
            }
            2 -> {
                val product = value as Product
                // A `Product` that is not an `Audiobook` fails this cast.
                val audiobook = product as Audiobook
                ViewUtils.startActivity(
                    activity,
                    AudiobookActivity::class,
                    false,
                    AudiobookExtraSetter(audiobook, 5)
                )
            }
            3 -> {
                val bitmap = value as Bitmap
                val palette = Palette.Builder(bitmap).generate()
                val themeColor = activity.themeColor
                // The current `themeColor` is the fallback, so it stays unchanged when the palette
                // finds no dark-muted swatch.
                activity.themeColor = palette.getColorForTarget(Target.DARK_MUTED, themeColor)
            }
            else -> activity.toggleState = value as Boolean?
        }
    }
}
