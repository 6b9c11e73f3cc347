/*
 * Adjusts the landing header layout in one of three modes chosen by kind. Mode 0 places the header
 * below the toolbar. Mode 1 sizes the background image from the top bar. The default mode attaches
 * a scroll listener and parks the background at its top offset. The secondary constructor fixes
 * kind to 1, and c must be a HomeView in every mode.
 */
package app.landing

import android.view.View
import android.view.ViewGroup
import app.resources.ResourceUtils
import app.helpers.navBarHeight
import app.helpers.show as setShowListener
import app.helpers.statusBarHeight
import com.galraro.R
import com.galraro.presentation.main.view.HomeView
import com.galraro.presentation.main.view.LandingActivity
import app.actions.MiscDispatcher as HomeScrollListener

class LandingLayoutUpdater(val c: View, val activity: LandingActivity, val kind: Int) : () -> Any? {
    constructor(activity: LandingActivity, c: View) : this(c, activity, 1)

    override fun invoke(): Any {
        val activity = activity
        val c = c
        when(kind) {
            0 -> with(activity) {
                val headerHeight = (c as HomeView).binding.headerLayout.root
                val params = headerHeight.layoutParams as ViewGroup.MarginLayoutParams
                // The margin is the toolbar's bottom plus a dimension resource. The toolbar must
                // already be laid out, or its bottom reads 0.
                params.topMargin = toolbar.bottom + ResourceUtils.dimenPx(R.dimen.landing_header_margin_top, activity)
                headerHeight.layoutParams = params
            }
            1 -> with(activity) {
                // selectedTabPosition receives a pixel height here: the top bar height, plus the
                // status and nav bar heights when the carousel extends under the toolbar. Example:
                // top bar 120 with bars of 60 and 90 gives 270.
                selectedTabPosition =
                    (
                            if (config.carouselType.extendsUnderToolbar(config)) {
                                statusBarHeight() + navBarHeight()
                            } else {
                                0
                            }
                            ) + (c as HomeView).binding.topBar.height

                // Adds the toolbar height only when the carousel does not extend under it,
                // matching the term used in the scroll clamp.
                backgroundImage?.let { background ->
                    background.layoutParams?.height =
                        selectedTabPosition +
                            (if (!config.carouselType.extendsUnderToolbar(config)) toolbar.height else 0)
                }
                backgroundImage?.setImageResource(R.drawable.gradient_nil)
                backgroundImage?.setShowListener(null)
            }
            else -> with(activity) {
                (c as HomeView).binding.scrollView.setOnScrollChangeListener(HomeScrollListener(20, 0.toByte()))
                // Puts the background at the same floor value that
                // LandingCallbacks.onScrollChanged clamps to.
                backgroundImage?.let { background ->
                    background.y =
                        (-background.layoutParams.height +
                            (if (!config.carouselType.extendsUnderToolbar(config)) toolbar.height else 0)).toFloat()
                }
            }
        }
        return Unit
    }
}
