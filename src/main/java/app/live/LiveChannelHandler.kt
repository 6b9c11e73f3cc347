/*
 * Bundles several single-argument callbacks for the live channel screen into one class. The kind
 * field picks how the untyped value is cast and used: take an accent color from a bitmap, store
 * the description-expanded flag, set up an unavailable-channel alert, or play a show.
 */
package app.live

import com.galraro.R
import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import app.intent.ActivityClickListener
import com.galraro.data.live.model.LiveShow
import com.galraro.presentation.live.view.LiveChannelActivity

class LiveChannelHandler(val activity: LiveChannelActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must have the type that this kind expects, or the cast throws
                // ClassCastException.
                val bitmap = value as Bitmap
                val palette = Palette.Builder(bitmap).generate()
                // Keeps the current accent color as the fallback when the palette has no dark
                // muted swatch.
                activity.accentColor = palette.getColorForTarget(Target.DARK_MUTED, activity.accentColor)
            }
            1 -> {
                activity.descriptionExpanded = value as Boolean
            }
            2 -> {
                val builder = value as AlertDialog.Builder
                builder.setMessage(R.string.live_channel_unavailable_message)
                builder.setPositiveButton(R.string.ok, ActivityClickListener(activity, 2))
                // The dialog cannot be dismissed without pressing the button.
                builder.setCancelable(false)
            }
            // Kind 3 and every other kind both play the given show.
            3 -> {
                activity.presenter.playShow(value as LiveShow)
            }
            else -> {
                activity.presenter.playShow(value as LiveShow)
            }
        }
    }
}
