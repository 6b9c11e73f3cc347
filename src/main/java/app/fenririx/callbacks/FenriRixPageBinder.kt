/*
 * Supplies the landing activity's tab labels from its pager adapter titles, and moves the header
 * image up as the page scrolls. The image follows the scroll until only the profile header height
 * stays visible. When the carousel type extends under the toolbar, it moves until fully hidden.
 */
package app.fenririx.callbacks

import androidx.core.widget.NestedScrollView
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class FenriRixPageBinder(val activity: FenriRixLandingActivity) : TabLayoutMediator.TabConfigurationStrategy, NestedScrollView.OnScrollChangeListener {
    override fun onConfigureTab(viewHolder: TabLayout.Tab, position: Int) {
        viewHolder.setText(activity.viewPagerAdapter.getPageTitle(position))
    }

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val backgroundImageView = activity.headerImage ?: return
        val params = backgroundImageView.layoutParams
        // Example: image height 600 and profile header 150 give a limit of -450. scrollY 200 puts
        // the image at y -200, and scrollY 900 stops it at -450.
        val hiddenTranslation = -params.height + if (activity.config.carouselType.extendsUnderToolbar(activity.config)) 0 else activity.profileHeader.height
        val translation = Math.max(hiddenTranslation, -scrollY)
        backgroundImageView.y = translation.toFloat()
    }
}
