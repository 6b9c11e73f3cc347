/*
 * Fades the billing screen's header as the app bar collapses. Past collapseStart pixels of scroll,
 * the refresh layout background takes the toolbar colour at rising opacity while the toolbar
 * layout fades out. lastOffset is a shared holder that lets repeated offsets skip the redraw.
 */
package app.auth.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.google.android.material.appbar.AppBarLayout
import com.galraro.presentation.subscription.view.InAppBillingActivity
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class HeaderOffsetListener(
    val lastOffset: Ref.IntRef,
    val collapseStart: Int,
    val toolbarColor: Int,
    val activity: InAppBillingActivity,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        if (offset != lastOffset.element) {
            // How far the bar has collapsed past collapseStart, clamped to [0, 1]
            val raw = (abs(offset) - collapseStart).toFloat() /
                (appBarLayout.totalScrollRange - collapseStart)
            // For example, with collapseStart 100, totalScrollRange 300 and offset -200, the
            // fraction is (200-100)/200 = 0.5. That gives background alpha 127 and toolbar alpha
            // 0.5.
            val collapsedFraction = max(min(raw, 1.0f), 0.0f)
            val barColor = if (abs(offset) > collapseStart) {
                Color.argb(
                    (255f * collapsedFraction).toInt(),
                    Color.red(toolbarColor),
                    Color.green(toolbarColor),
                    Color.blue(toolbarColor),
                )
            } else 0
            activity.binding.swipeRefreshLayout.background = ColorDrawable(barColor)
            activity.binding.toolbarLayout.alpha = 1 - collapsedFraction
        }
        // This is written even when the offset is unchanged, so the next call compares against the
        // latest offset.
        lastOffset.element = offset
    }
}
