/*
 * Reacts to tab changes in `LandingActivity`, with mode 0 serving the nested home tab row and any
 * other mode serving the main tab row. Both modes cross-fade the avatar and toolbar background
 * when the carousel extends under the toolbar and search is closed. The main-row mode also swaps
 * which nested tab row is shown and records the current and previous tab in the activity and its
 * intent. Indices stored in the activity are read back by later callbacks, so the order of reading
 * and writing them matters.
 */
package app.landing

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import app.helpers.fadeIn
import app.helpers.fadeOut
import app.helpers.hide
import app.helpers.show
import com.galraro.presentation.main.view.LandingActivity

class LandingTabListener(
    private val activity: LandingActivity,
    private val mode: Int
) : TabLayout.OnTabSelectedListener {

    /**
     * This no-op and the one below fill `when` branches that deliberately do nothing.
     */
    private inline fun ignoreTabEnd(tab: TabLayout.Tab) {}

    private inline fun ignoreTabStart(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (mode) {
            0 -> {
                activity.apply {
                    // The old selection must be copied before `selectedHomeTabIndex` is
                    // overwritten, or the previous index would be lost.
                    previousHomeTabIndex = selectedHomeTabIndex
                    selectedHomeTabIndex = tab.position

                    if (config.carouselType.extendsUnderToolbar(config)) {
                        when {
                            // While search is open, neither branch runs, so the fades are left as
                            // they are.
                            tab.position == 0 && !isSearchOpen -> {
                                avatarImage?.fadeIn(300, 0f)
                                toolbarBg.fadeOut(300)
                            }

                            tab.position != 0 && !isSearchOpen -> {
                                avatarImage?.fadeOut(300)
                                toolbarBg.fadeIn(300, 0f)
                            }
                        }
                    }

                    // Hiding only the view of nested tab 0 leaves it selectable from code, which
                    // `onTabUnselected` uses.
                    if (tab.position == 0) {
                        tab.view.hide()
                    }

                    // 2131100688 is a color resource id
                    nestedHomeTabs.setSelectedTabIndicatorColor(
                        if (tab.position == 0) Color.TRANSPARENT
                        else ContextCompat.getColor(this, 2131100688)
                    )
                }
            }

            else -> {
                activity.apply {
                    if (config.carouselType.extendsUnderToolbar(config)) {
                        when {
                            // `currentTabIndex` still holds the old tab here because it is updated
                            // only at the end, so this fades in only when moving from another tab
                            // to 0.
                            tab.position == 0 && currentTabIndex != 0 && !isSearchOpen -> {
                                avatarImage?.fadeIn(300, 0f)
                                toolbarBg.fadeOut(300)
                            }

                            tab.position != 0 && currentTabIndex == 0 && !isSearchOpen -> {
                                avatarImage?.fadeOut(300)
                                toolbarBg.fadeIn(300, 0f)
                            }
                        }
                    }

                    if (config.nestedTabs) {
                        // Positions other than 0, myMusicTabIndex and connectTabIndex leave the nested
                        // tab rows unchanged. If the two page counts are equal, only the
                        // myMusicTabIndex branch can run.
                        when (tab.position) {
                            0 -> {
                                nestedHomeTabs.show()
                                nestedMyMusicTabs.hide()
                                nestedConnectTabs.hide()

                                // Returning to the home tab marks a refresh for the next pause and
                                // resets the pager to its first page.
                                refreshOnNextPause = true
                                pager?.currentItem = 0
                            }

                            myMusicTabIndex -> {
                                nestedHomeTabs.hide()
                                nestedConnectTabs.hide()
                                nestedMyMusicTabs.show()
                                // Each entry into My Music reselects that row's first tab.
                                nestedMyMusicTabs.getTabAt(0)?.select()
                            }

                            connectTabIndex -> {
                                nestedHomeTabs.hide()
                                nestedMyMusicTabs.hide()
                                nestedConnectTabs.show()
                            }
                        }
                    }

                    // This runs after all the checks above that compare against the old
                    // `currentTabIndex`.
                    previousTabIndex = currentTabIndex
                    currentTabIndex = tab.position
                    // Writes the index into the activity's intent under this key, so later reads
                    // of that intent see the last selected tab.
                    intent.putExtra("last_selected_tab_index", currentTabIndex)
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        when (mode) {
            0 -> {
                // Reselecting nested tab 0 hides its view again, as selection does.
                if (tab.position == 0) {
                    tab.view.hide()
                }
            }

            1 -> ignoreTabEnd(tab)
            else -> ignoreTabEnd(tab)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        when (mode) {
            0 -> ignoreTabStart(tab)

            else -> {
                val config = activity.config

                // Leaving main tab 0 with nested tabs on resets the nested home row to its first
                // tab.
                if (
                    config.nestedTabs &&
                    tab.position == 0
                ) {
                    activity.nestedHomeTabs.getTabAt(0)?.select()
                }
            }
        }
    }
}
