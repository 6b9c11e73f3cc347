package app.fenririx.callbacks

import androidx.core.widget.NestedScrollView
import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import i0.i_2
import Y4.h_2
import Y4.l_2

class FenriRixPageBinder(val activity: FenriRixLandingActivity) : l_2, i_2 {
    override fun d(viewHolder: h_2, position: Int) {
        viewHolder.b(activity.viewPagerAdapter.getPageTitle(position))
    }

    override fun k(
        view: NestedScrollView,
        scrollY: Int
    ) {
        val backgroundImageView = activity.headerImage ?: return
        val params = backgroundImageView.layoutParams
        // When the carousel extends under the toolbar, the image may scroll fully off (limit
        // -height); otherwise profileHeader's height stays showing.
        val hiddenTranslation = -params.height + if (activity.config.carouselType.extendsUnderToolbar(activity.config)) 0 else activity.profileHeader.value.height
        val translation = Math.max(hiddenTranslation, -scrollY)
        backgroundImageView.y = translation.toFloat()
    }
}
