package app.ui.host

import android.os.Bundle
import app.fenririx.callbacks.TabSelectionHandler
import app.ui2.ViewPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Keeps a tabbed pager's pages in step with the screen: the page of the selected tab is resumed
 * and paused with the screen, and switching tabs pauses the old page and resumes the new one.
 */
class TabPagerLifecycle(
  val pagerAdapter: ViewPagerAdapter,
  val tabs: TabLayout
) : LifecycleComponent {

  private val tabListener = TabSelectionHandler(this, 6)

  override fun onCreate(bundle: Bundle?) {
    tabs.addOnTabSelectedListener(tabListener)
  }

  override fun onResume() {
    pagerAdapter.viewAt(tabs.selectedTabPosition)?.dispatchResume()
  }

  override fun onPause() {
    pagerAdapter.viewAt(tabs.selectedTabPosition)?.dispatchPause()
  }

  override fun onDestroy() {
    tabs.removeOnTabSelectedListener(tabListener)
    pagerAdapter.getActiveViews().forEach { it.dispatchDestroy() }
  }

  override fun handleBack(): Boolean = false
}
