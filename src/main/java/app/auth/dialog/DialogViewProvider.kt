/*
 * Supplies UpgradeDialog with views looked up on demand and a few actions, and each instance runs
 * only the branch chosen by mode. Mode 0 sizes the background to the dialog frame and loads a
 * remote image into it. Modes 1 to 9 return views found by id. Mode 10 and the default call the
 * dialog's offer loading and upgrade click.
 */
package app.auth.dialog

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Lazy view lookups and callbacks for UpgradeDialog; [mode] selects which one runs. */
class DialogViewProvider(
    val dialog: UpgradeDialog,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any {
        val b = dialog
        return when (mode) {
            0 -> {
                // Width and height are read at call time, so before layout they are 0, and both
                // the background height and the image request get that 0.
                val w = b.dialogFrame.width
                val h = b.dialogFrame.height
                b.dialogBackground.layoutParams.height = h
                val url = b.appImages.getImage(b.context, "premium_bg")
                // If the image lookup returns null, the background keeps its new height but gets
                // no image.
                if (url != null) {
                    val im = b.imageManager
                    im.bindContext(b.context)
                    im.setUrl(url)
                    // Remaining size options keep their defaults.
                    im.buildThumborUrl(w, h)
                    im.loadImage(b.dialogBackground, null)
                }
                Unit
            }
            // Branches 1 to 9 return the found view typed as Any, so callers must cast it back to
            // the type used here.
            1 -> (b.findViewById<ImageView>(2131363367))
            2 -> (b.findViewById<LinearLayout>(2131362989))
            3 -> (b.findViewById<FrameLayout>(2131362470))
            4 -> (b.findViewById<ImageView>(2131362286))
            5 -> (b.findViewById<ImageView>(2131362738))
            6 -> (b.findViewById<TextView>(2131363929))
            7 -> (b.findViewById<TextView>(2131363930))
            8 -> (b.findViewById<TextView>(2131363898))
            9 -> (b.findViewById<Button>(2131362176))
            10 -> {
                b.loadOfferings()
                Unit
            }
            else -> {
                b.onUpgradeClicked()
                Unit
            }
        }
    }
}
