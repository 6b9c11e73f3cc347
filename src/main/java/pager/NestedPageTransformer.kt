package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.host.LifecycleFrameLayout
import app.ui2.ViewPagerAdapter
import com.galraro.presentation.main.view.LandingActivity
import kotlin.math.abs

/**
 * The landing screen's nested home pager (kind 4): like the top pager, only the selected home tab
 * and the one before it are drawn, cross-fading in place while the pager slides.
 */
class NestedPageTransformer(
    private val kind: Int,
    private val activity: LandingActivity,
    private val adapter: ViewPagerAdapter,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val index = adapter.indexOfView(page as LifecycleFrameLayout)
        if (index != activity.selectedHomeTabIndex && index != activity.previousHomeTabIndex) {
            page.alpha = 0f
            return
        }
        when {
            position <= -1f || position >= 1f -> {
                page.translationX = page.width * position
                page.alpha = 0f
            }
            position == 0f -> {
                page.translationX = page.width * position
                page.alpha = 1f
            }
            // Negating the offset cancels the pager's own slide, so the page stays and fades.
            else -> {
                page.translationX = page.width * -position
                page.alpha = 1f - abs(position)
            }
        }
    }
}
