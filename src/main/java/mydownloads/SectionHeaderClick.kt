package mydownloads

import android.view.View
import android.widget.FrameLayout
import com.galraro.presentation.common.FadingEdgeRecyclerView
import com.galraro.presentation.common.VerticalTextView
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity

/**
 * The vertical header of a my downloads section: each run folds the section's list away and shows
 * the vertical label in its place, or opens the list again and hides the label.
 */
class SectionHeaderClick(
    private val verticalLabel: VerticalTextView,
    private val frame: FrameLayout,
    private val list: FadingEdgeRecyclerView,
    private val activity: MyDownloadsActivity,
) : () -> Any? {

    override fun invoke(): Any? {
        val folding = list.visibility == View.VISIBLE
        list.visibility = if (folding) View.GONE else View.VISIBLE
        verticalLabel.visibility = if (folding) View.VISIBLE else View.GONE
        frame.isSelected = folding
        return Unit
    }
}
