/*
 * Hosts a pager screen layout that is inflated into this frame and attached to it. The pager keeps
 * up to three pages on each side of the current one and ignores user swipes, so only code can
 * change the page. The owner must assign the lateinit adapter and tabs before reading them.
 */
package app.ui2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import app.binding.PagerScreenBinding
import app.ui.host.LifecycleFrameLayout

class TabbedPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleFrameLayout(context, attrs) {

    val binding: PagerScreenBinding =
        PagerScreenBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var viewPagerAdapter: ViewPagerAdapter
    lateinit var tabs: TabLayout

    init {
        binding.pager.apply {
            offscreenPageLimit = 3
            isUserInputEnabled = false
        }
    }
}
