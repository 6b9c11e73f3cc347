package app.landing

import com.galraro.presentation.main.view.LandingActivity

/**
 * Routes the landing screen to one of its tabs once its pager is laid out: kind 0 the home tab,
 * 1 my music, 2 connect. Coming from the bottom navigation the pager switches without its scroll,
 * as the navigation starts the main screens without animation.
 */
class TabRouteAction(
    private val activity: LandingActivity,
    private val fromBottomNavigation: Boolean,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val index = when (kind) {
            0 -> 0
            1 -> activity.myMusicTabIndex
            2 -> activity.connectTabIndex
            else -> throw IllegalArgumentException(kind.toString())
        }
        activity.viewpager.setCurrentItem(index, !fromBottomNavigation)
        return Unit
    }
}
