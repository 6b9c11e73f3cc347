/*
 * Gathers the callbacks for the upcoming-show screen in one class, with kind choosing how the
 * untyped value is cast and used. Kind 0 sets up a product list adapter and installs a kind 1
 * handler as its item factory. Kind 1 receives a Product and starts another
 * LiveShowUpcomingActivity for it. Kind 2 sets up an unavailable-show alert, and any other kind
 * turns a bitmap into the accent color and backdrop.
 */
package app.live

import com.galraro.R
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.appcompat.app.AlertDialog
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import app.content.layout.ImageStyle
import app.helpers.startActivity
import app.intent.ActivityClickListener
import app.intent.ProductAction
import app.library.adapter.ProductListAdapter
import com.galraro.data.product.model.Product
import com.galraro.presentation.live.view.LiveShowUpcomingActivity

class LiveShowUpcomingHandler(val activity: LiveShowUpcomingActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val adapter = value as ProductListAdapter
                adapter.setImageShape(ImageStyle.LANDSCAPE)
                // A new handler is created with kind 1, so the adapter's items route into the
                // Product branch below.
                adapter.itemFactory = LiveShowUpcomingHandler(activity, 1)
            }
            1 -> {
                activity.startActivity(LiveShowUpcomingActivity::class, ProductAction(value as Product, 5), 2)
            }
            2 -> {
                val builder = value as AlertDialog.Builder
                builder.setMessage(R.string.live_show_unavailable_message)
                builder.setPositiveButton(R.string.ok, ActivityClickListener(activity, 3))
                // The dialog cannot be dismissed without pressing the button.
                builder.setCancelable(false)
            }
            else -> {
                val bitmap = value as Bitmap
                val palette = Palette.Builder(bitmap).generate()
                // Falls back to the current accent color when the palette has no dark muted
                // swatch.
                activity.accentColor = palette.getColorForTarget(Target.DARK_MUTED, activity.accentColor)
                // The same bitmap that set the accent color also becomes the screen's backdrop.
                activity.binding.backdrop.setBackground(BitmapDrawable(activity.resources, bitmap))
            }
        }
    }
}
