package app.ui.host

import android.os.Bundle
import app.fenririx.callbacks.TabSelectionHandler
import app.ui2.ViewPagerAdapter
import com.google.android.material.tabs.TabLayout

/**
 * Keeps a tabbed pager's pages in step with the screen: the page of the selected tab is resumed
 * and paused with the screen, and switching tabs pauses the old page and resumes the new one; a
 * selected page whose view is first attached while the screen is resumed (pages added once content
 * loads) is resumed then.
 */
class TabPagerLifecycle(
  val pagerAdapter: ViewPagerAdapter,
  val tabs: TabLayout
) : LifecycleComponent {

  private val tabListener = TabSelectionHandler(this, 6)
  private var resumed = false

  override fun onCreate(bundle: Bundle?) {
    tabs.addOnTabSelectedListener(tabListener)
    pagerAdapter.onPageAttached = { index ->
      if (resumed && index == tabs.selectedTabPosition) pagerAdapter.viewAt(index)?.dispatchResume()
    }
  }

  override fun onResume() {
    resumed = true
    pagerAdapter.viewAt(tabs.selectedTabPosition)?.dispatchResume()
  }

  override fun onPause() {
    resumed = false
    pagerAdapter.viewAt(tabs.selectedTabPosition)?.dispatchPause()
  }

  override fun onDestroy() {
    tabs.removeOnTabSelectedListener(tabListener)
    pagerAdapter.getActiveViews().forEach { it.dispatchDestroy() }
  }

  override fun handleBack(): Boolean = false
}
