package extensions

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galraro.R
import utils.applyShelfHeight

/**
 * Readies a shelf's frame before its items load: it keeps a shelf's height, and
 * [withStartHeaderMargin] indents it by the side margin of the page's headers.
 */
fun FrameLayout.setupShelf(context: Context, withStartHeaderMargin: Boolean = false) {
    applyShelfHeight(context)
    if (withStartHeaderMargin) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = context.resources.getDimensionPixelSize(R.dimen.default_side_margin)
            layoutParams = it
        }
    }
}
