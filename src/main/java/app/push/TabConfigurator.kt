package app.push

import app.feed.receivers.SuggestedUsersView
import app.ui2.TabbedPagerView
import app.ui2.ViewPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the tabs of a pager screen, by [kind]: 6, the suggested users screen's pages by their titles;
 * 27, the landing screen's nested home pager's pages by theirs.
 */
class TabConfigurator(private val target: Any?, private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            6 -> tab.text = ((target as SuggestedUsersView).binding.viewPager.adapter as ViewPagerAdapter).getPageTitle(position)
            27 -> tab.text = (target as TabbedPagerView).viewPagerAdapter.getPageTitle(position)
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
