/*
 * A tab listener whose behaviour depends on kind. Kind 0 updates the landing activity's header,
 * toolbar background, edit button and search view when moving to or from the my-music and home
 * tabs, then records the selected tab. Kind 5 runs a pending action of a playlist dialog. Kind 6
 * resumes the page being shown and pauses the page being left. Any other kind throws
 * IllegalArgumentException on selection and unselection.
 */
package app.fenririx.callbacks

import com.galraro.presentation.fenririx.view.FenriRixLandingActivity
import app.bottomsheet.PlaylistDialog
import app.helpers.ViewUtils
import app.ui.host.TabPagerLifecycle
import com.google.android.material.tabs.TabLayout

/**
 * Tab selection listener shared by several screens; [kind] selects which screen's behaviour applies.
 */
class TabSelectionHandler(val owner: Any, val kind: Int) : TabLayout.OnTabSelectedListener {


    /**
     * Reselection does nothing for every kind, so even unsupported kinds do not throw here.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                val activity = owner as FenriRixLandingActivity
                // The header and toolbar fades apply only when the carousel extends under the
                // toolbar and the header is not locked. For example, moving from home to my music
                // fades the header image out and the toolbar background in, and moving back
                // reverses this.
                if (activity.config.carouselType.extendsUnderToolbar(activity.config)) {
                    val position = tab!!.position
                    if (position == activity.myMusicTabIndex && activity.savedTabIndex != activity.myMusicTabIndex && !activity.isHeaderLocked) {
                        activity.headerImage?.let { imageView ->
                            ViewUtils.fadeOut(imageView, 300L, 0.0f, null, 14)
                        }
                        ViewUtils.fadeIn(activity.toolbarBg, 300L, null, 14)
                    } else if (position != activity.myMusicTabIndex && activity.savedTabIndex == activity.myMusicTabIndex && !activity.isHeaderLocked) {
                        activity.headerImage?.let { imageView ->
                            ViewUtils.fadeIn(imageView, 300L, null, 14)
                        }
                        ViewUtils.fadeOut(activity.toolbarBg, 300L, 0.0f, null, 14)
                    }
                }
                // savedTabIndex still holds the previous tab here, so only transitions into or out
                // of the home tab change the edit button and search view. Moving between two other
                // tabs leaves them untouched.
                val target = tab!!.position
                if (target == activity.homeTabIndex && activity.savedTabIndex != activity.homeTabIndex) {
                    ViewUtils.show(activity.ibEditArtists, null)
                    val searchView = activity.searchView
                    ViewUtils.hide(searchView)
                } else if (target != activity.homeTabIndex && activity.savedTabIndex == activity.homeTabIndex) {
                    ViewUtils.hide(activity.ibEditArtists)
                    val searchView = activity.searchView
                    activity.config
                    activity.config
                    ViewUtils.setVisible(searchView, true, null, 6)
                }
                // This update must come after the comparisons above, which read savedTabIndex as
                // the previous tab.
                activity.savedTabIndex = tab.position
                activity.intent.putExtra("last_selected_tab_index", activity.savedTabIndex)
            }
            5 -> {
                val dialog = owner as PlaylistDialog
                // An empty list runs nothing. Otherwise the action at the tab's position is called
                // with the dialog's tracks and album ids, and a position past the list's end
                // throws IndexOutOfBoundsException.
                if (dialog.pendingItems.isNotEmpty()) {
                    dialog.pendingItems[tab!!.position](dialog.tracks, dialog.albumIds)
                }
            }
            6 -> {
                val adapter = (owner as TabPagerLifecycle).pagerAdapter
                // If no view exists yet at that position, no resume is dispatched.
                adapter.viewAt(tab!!.position)?.dispatchResume()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }

    /**
     * Kinds 0 and 5 need no cleanup on unselect; kind 6 notifies the page it is hidden.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
            }
            5 -> {
            }
            6 -> {
                val adapter = (owner as TabPagerLifecycle).pagerAdapter
                adapter.viewAt(tab!!.position)?.dispatchPause()
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
