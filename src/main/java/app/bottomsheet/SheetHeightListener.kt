/*
 * After each layout, measures a sheet's content and hands a capped height, with the optional
 * maxHeight, to the sheet's applySystemBarColors.
 */
package app.bottomsheet

import android.view.View
import app.helpers.screenHeight
import app.sizing.BundleFactory

/**
 * A [View.OnLayoutChangeListener] that forces the height of
 * [BaseBottomSheetDialog] after the sheet contents are laid out.
 */
class SheetHeightListener(private val sizeStrategy: BundleFactory,
                          private val sheet: BaseBottomSheetDialog,
                          private val maxHeight: Int?) : View.OnLayoutChangeListener {

    override fun onLayoutChange(contentView: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // MaxHeightStrategy caps at its own limit and wrapContent caps at the screen height. Any
        // other strategy leaves the sheet untouched.
        when (sizeStrategy) {
            is MaxHeightStrategy -> {
                // An unspecified measure gives the content's natural height. For example, 1500px
                // of content with a 1200px limit passes 1200.
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                sheet.applySystemBarColors(Math.min(contentView.measuredHeight, sizeStrategy.maxHeight),
                        maxHeight)
            }
            DialogDefaults.wrapContent -> {
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                sheet.applySystemBarColors(Math.min(contentView.measuredHeight, sheet.context.screenHeight()),
                        maxHeight)

            }
        }
    }

}
