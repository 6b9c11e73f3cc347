/*
 * Gathers several listener roles for the landing activity into one object. These cover top-level
 * pager page transforms, the result of a launched activity, tab titles, header scroll parallax and
 * a failed dynamic link lookup. Each callback reads the activity's state at the moment it fires,
 * such as tab indexes, config and toolbar height.
 */
package app.landing

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import app.helpers.handleDeepLink
import app.launcher.AppLog
import app.ui.host.LifecycleFrameLayout
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galraro.presentation.main.view.LandingActivity
import scroll.ScrollChangeListener
import kotlin.math.abs
import kotlin.math.max

class LandingCallbacks(val activity: LandingActivity) : ActivityResultCallback<ActivityResult>, TabLayoutMediator.TabConfigurationStrategy, ViewPager2.PageTransformer, ScrollChangeListener, OnFailureListener 
{

    override fun transformPage(tab: View, position: Float) {
        val tabIndex = activity.viewPagerAdapter.indexOfView(tab as LifecycleFrameLayout)

        // Only the current and previous tabs take part in a swipe; every other page is made fully
        // transparent.
        if (tabIndex == activity.currentTabIndex || tabIndex == activity.previousTabIndex) {
            when {
                (position <= -1f || position >= 1F) -> {
                    tab.translationX = tab.width * position
                    tab.setAlpha(0f)
                }

                position == 0f -> {
                    tab.translationX = tab.width * position
                    tab.setAlpha(1f)
                }

                else -> {
                    // Translating by width * -position cancels the pager's own offset, so the page
                    // fades in place. At position 0.25 it stays put with alpha 0.75.
                    tab.translationX = tab.width * -position
                    tab.setAlpha(1.0f - abs(position))
                }
            }
        } else {
            tab.setAlpha(0.0f)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        result as ActivityResult
        // The result itself is ignored. After 200 ms on the main thread, LandingRunnable kind 1
        // routes the presenter.
        Handler(Looper.getMainLooper()).postDelayed(LandingRunnable(activity, 1), 200)
    }

    override fun onConfigureTab(item: TabLayout.Tab, pos: Int) {
        item.text = activity.viewPagerAdapter.getPageTitle(pos)    }

    override fun onScrollChanged(view: NestedScrollView, scrollY: Int) {
        // The background moves up with the scroll but never past minus its height, plus the
        // toolbar height when the carousel does not extend under the toolbar. Example: height 600,
        // toolbar 150 and scrollY 700 give y = max(-700, -450) = -450.
        activity.backgroundImage?.let { background ->
            background.y =
                max(
                    -scrollY,
                    -background.layoutParams.height +
                        (if (!activity.config.carouselType.extendsUnderToolbar(activity.config)) activity.toolbar.height else 0))
                    .toFloat()
        }
    }

    override fun onFailure(e: Exception) {
        AppLog.warn("Dynamic Link Failed")
        // When the dynamic link lookup fails, the launching intent's data URI is used instead, if
        // there is one.
        activity.intent.data?.let(activity::handleDeepLink)
    }
}
