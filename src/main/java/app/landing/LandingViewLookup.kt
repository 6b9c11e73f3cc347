/*
 * Looks up landing activity views by a fixed index and returns the view found by findViewById, or
 * Unit for the two indexes that change visibility instead. invoke returns Any?, so the caller must
 * cast to the type it expects. findViewById returns null when the id is not in the current layout,
 * so lookups made before the content view is set yield null.
 */
package app.landing

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.helpers.show as setListener
import app.helpers.setVisible as setVisibleIf
import com.google.android.material.tabs.TabLayout
import com.galraro.presentation.main.view.LandingActivity

/**
 * The index value picks which view is looked up; indexes 20 and 22 show views and return
 * Unit instead of a view.
 */
class LandingViewLookup(val activity: LandingActivity, val index: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        // Any index outside 0 to 27, negative ones included, falls through to the final
        // FrameLayout lookup.
        return when(index) {
            // Each index maps to one resource id and view type. The type argument is not checked
            // here; a mismatch only surfaces when the caller casts the result.
            0 -> activity.findViewById<ImageView>(2131362729)
            1 -> activity.findViewById<ImageView>(2131363958)
            2 -> activity.findViewById<FrameLayout>(2131361928)
            3 -> activity.findViewById<View>(2131363855)
            4 -> activity.findViewById<LinearLayout>(2131363077)
            5 -> activity.findViewById<TextView>(2131364192)
            6 -> activity.findViewById<TextView>(2131364191)
            7 -> activity.findViewById<ImageView>(2131362799)
            8 -> activity.findViewById<ImageView>(2131362101)
            9 -> activity.findViewById<TextView>(2131362126)
            10 -> activity.findViewById<RelativeLayout>(2131363580)
            11 -> activity.findViewById<ImageView>(2131363957)
            12 -> activity.findViewById<LinearLayout>(2131363157)
            13 -> activity.findViewById<View>(2131363649)
            14 -> activity.findViewById<FrameLayout>(2131362520)
            15 -> activity.findViewById<ImageView>(2131362795)
            16 -> activity.findViewById<FrameLayout>(2131362524)
            17 -> activity.findViewById<ImageView>(2131362798)
            18 -> activity.findViewById<FrameLayout>(2131362522)
            19 -> activity.findViewById<ImageView>(2131362796)
            20 -> {
                with(activity) {
                    // The tab row is shown before the nested rows are set visible.
                    tabs?.setListener(null)
                    // Exactly one nested tab row is meant to show: home at position 0, my music at
                    // myMusicTabIndex, connect at connectTabIndex.
                    nestedHomeTabs.setVisibleIf(tabs.selectedTabPosition == 0)
                    nestedMyMusicTabs.setVisibleIf(tabs.selectedTabPosition == myMusicTabIndex)
                    nestedConnectTabs.setVisibleIf(tabs.selectedTabPosition == connectTabIndex)
                    searchView?.setListener(null)
                }
                // Returns Unit rather than a view, so callers must not cast this index's result to
                // a view.
                Unit
            }
            21 -> activity.findViewById<TabLayout>(2131363857)
            22 -> {
                with(activity) {
                    // Only shows the search container; no view is returned.
                    searchContainer?.setListener(null)
                }
                Unit
            }
            23 -> activity.findViewById<TabLayout>(2131363291)
            24 -> activity.findViewById<TabLayout>(2131363292)
            25 -> activity.findViewById<TabLayout>(2131363290)
            26 -> activity.findViewById<ViewPager2>(2131364449)
            27 -> activity.findViewById<TextView>(2131364138)
            else -> activity.findViewById<FrameLayout>(2131363960)
        }
    }
}
