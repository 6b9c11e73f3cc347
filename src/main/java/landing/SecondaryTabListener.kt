package landing

import com.google.android.material.tabs.TabLayout
import com.galraro.presentation.main.view.LandingActivity

/**
 * The landing screen's secondary tab row (with home tabs on): its library and explore tabs move the
 * pager to the my-music and connect pages; the hidden first tab stands for the home page.
 */
class SecondaryTabListener(
    private val libraryTab: TabLayout.Tab,
    private val activity: LandingActivity,
    private val exploreTab: TabLayout.Tab,
    private val homeTab: TabLayout.Tab,
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.viewpager.currentItem = when (tab) {
            libraryTab -> activity.myMusicTabIndex
            exploreTab -> activity.connectTabIndex
            else -> 0
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
