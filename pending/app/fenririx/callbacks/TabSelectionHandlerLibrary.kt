/*
 * Handles tab selection by kind, with owner cast to what each kind needs. Kind 1 bolds the
 * selected tab's label and restores the plain font on unselect. Kinds 2 and 3 move a ViewPager or
 * ViewPager2 to the selected tab's position. Kind 4 starts the media of the newly selected inbox
 * page and pauses the page being left.
 */
package app.fenririx.callbacks

import android.graphics.Typeface
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.clevertap.android.sdk.inbox.CTInboxActivity
import com.usercentrics.sdk.ui.components.UCTextView
import inbox.InboxPage
import com.google.android.material.tabs.TabLayout
import theme.ThemeData

/**
 * TabSelectionHandler's kinds that only libraries build (held out): 1 the consent UI's tab label
 * weight, 2 and 3 a view pager following its tabs, 4 the CleverTap inbox pages' media.
 */

fun TabSelectionHandler(theme: ThemeData) = TabSelectionHandler(theme, 1)

/**
 * Kinds 2 to 4 need a non-null tab or the !! throws. Kind 1 is null-safe through safe calls. Other
 * kinds do nothing.
 */
fun TabSelectionHandler.onLibraryTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            1 -> {
                (tab?.customView as? UCTextView)?.setTypeface(
                    (owner as ThemeData).fonts.font,
                    Typeface.BOLD,
                )
            }
            2 -> {
                (owner as ViewPager).setCurrentItem(tab!!.position)
            }
            3 -> {
                (owner as ViewPager2).setCurrentItem(tab!!.position)
            }
            4 -> {
                val inboxActivity = owner as CTInboxActivity
                val mediaList = (inboxActivity.E.pages[tab!!.position] as InboxPage).mediaList
                // Playback starts only when no item is active, so a page that is already playing
                // is not restarted. The pending item is selected first and then played.
                if (mediaList != null && mediaList.activeItem == null) {
                    mediaList.select(mediaList.pendingItem)
                    mediaList.play()
                }
            }
        }
}

/**
 * Pager kinds 2 and 3 need nothing here, since selection alone moves the pager.
 */
fun TabSelectionHandler.onLibraryTabUnselected(tab: TabLayout.Tab?) {
        when (kind) {
            1 -> {
                (tab?.customView as? UCTextView)?.setTypeface((owner as ThemeData).fonts.font)
            }
            4 -> {
                val inboxActivity = owner as CTInboxActivity
                val mediaList = (inboxActivity.E.pages[tab!!.position] as InboxPage).mediaList
                mediaList?.pause()
            }
            2, 3 -> {
            }
        }
}
