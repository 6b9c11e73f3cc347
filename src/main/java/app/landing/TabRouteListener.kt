/*
 * Turns `homeTab` and `myDownloadsTab` into launchers and keeps `connectTab` selected. Selecting
 * `homeTab` opens `ProductListActivity` with a `LandingActionHandler` init, selecting
 * `myDownloadsTab` opens `MyDownloadsActivity`, and any tab other than `connectTab` then hands the
 * selection back to it.
 */
package app.landing

import com.google.android.material.tabs.TabLayout
import app.helpers.startActivity
import com.galraro.presentation.main.view.LandingActivity
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.galraro.presentation.productlist.view.ProductListActivity

class TabRouteListener(
    private val homeTab: TabLayout.Tab,
    private val activity: LandingActivity,
    private val myDownloadsTab: TabLayout.Tab,
    private val connectTab: TabLayout.Tab
) : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Selecting [homeTab] opens [ProductListActivity]
        if (tab == homeTab) {
            activity.startActivity(
                ProductListActivity::class,
                init = LandingActionHandler(activity, 11)
            )
        } else if (tab == myDownloadsTab) {
            activity.startActivity(MyDownloadsActivity::class)
        }

        // Any other tab hands the selection back to [connectTab]
        if (tab != connectTab) {
            // Reselecting `connectTab` calls `onTabSelected` again with `connectTab`, which
            // matches neither launch branch and fails this check, so the recursion stops after one
            // step.
            connectTab.select()
        }
    }
}
