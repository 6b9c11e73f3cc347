/*
 * Provides three deferred StationActivity actions, chosen by opId: running the stored tab
 * mediator, inflating a layout into an ItemViewHolder, and shifting the art overlay relative to
 * the title. The mediator run in branch 0 is the one StationActionHandler stores on the activity.
 * It therefore does nothing until that handler has seen a StationOverviewView. Branch 1 returns
 * the holder; the other branches return Unit.
 */
package app.likes.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.galraro.presentation.station.view.StationActivity
import app.binding.ItemViewHolder

class StationDeferredAction(private val activity: StationActivity, private val opId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (opId) {
            0 -> {
                // The ?. call skips this when tabMediator is null, so the branch returns Unit
                // either way.
                activity.tabMediator?.invoke()
                return Unit
            }
            1 -> {
                // Inflating with a null parent and attachToRoot false returns the root detached,
                // and its XML layout params are not applied. The root must be a CoordinatorLayout
                // for the cast at the end to succeed.
                val view = activity.layoutInflater.inflate(2131558492, null as ViewGroup?, false )
                // Each required child is looked up by id among the root's descendants. A missing
                // one throws NullPointerException naming the resource, so a layout change that
                // drops any of these ids fails here at inflation time.
                val artworkBackground = ViewBindings.findChildViewById<ImageView>(view, 2131362824)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362824)}")
                val artworkMain = ViewBindings.findChildViewById<ImageView>(view, 2131362834)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362834)}")
                val artworkTitleLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362890)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131362890)}")
                // Each lookup's generic type, not its local name, decides what is passed on, such
                // as an AppBarLayout here and a TabLayout for inclWrapper.
                val collapsingToolbar = ViewBindings.findChildViewById<AppBarLayout>(view, 2131363790)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363790)}")
                val coverImageView = ViewBindings.findChildViewById<ImageView>(view, 2131363791)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363791)}")
                val descriptionLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131363792)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363792)}")
                val followButtonLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131363793)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363793)}")
                val followButtonTextLayout = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, 2131363796)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363796)}")
                val inclWrapper = ViewBindings.findChildViewById<TabLayout>(view, 2131363805)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363805)}")
                val inclWrapperSmall = ViewBindings.findChildViewById<View>(view, 2131363855)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363855)}")
                val sectionHeader = ViewBindings.findChildViewById<TextView>(view, 2131363926)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363926)}")
                val songArtistView = ViewBindings.findChildViewById<Toolbar>(view, 2131363956)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131363956)}")
                val songTitleView = ViewBindings.findChildViewById<TextView>(view, 2131364125)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364125)}")
                val tabLayout = ViewBindings.findChildViewById<TextView>(view, 2131364245)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364245)}")
                val transitionTarget = ViewBindings.findChildViewById<View>(view, 2131364440)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364440)}")
                val pager = ViewBindings.findChildViewById<ViewPager2>(view, 2131364449)
                        ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(2131364449)}")
                // The seventeen constructor arguments are positional, so their order must match
                // ItemViewHolder's parameters. The root cast throws ClassCastException if the
                // layout root is not a CoordinatorLayout.
                return ItemViewHolder(view as CoordinatorLayout, artworkBackground, artworkMain, artworkTitleLayout,
                        collapsingToolbar, coverImageView, descriptionLayout, followButtonLayout,
                        followButtonTextLayout, inclWrapper, inclWrapperSmall, sectionHeader,
                        songArtistView, songTitleView, tabLayout, transitionTarget, pager)
            }
            else -> {
                // Moves the art overlay down by half of the measured title height
                activity.binding.title.measure(0, 0)
                // measure(0, 0) passes unspecified specs, so measuredHeight is the title's
                // unconstrained height.
                val widgetLayout = activity.binding.stationArtOverlay
                // Params that are not MarginLayoutParams throw ClassCastException in the cast, and
                // null params throw NullPointerException through the elvis.
                val layoutParams = widgetLayout.layoutParams as ViewGroup.MarginLayoutParams? 
                        ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams")
                // This is integer division: a measured height of 61 px gives a top margin of 30
                // px.
                layoutParams.topMargin = activity.binding.title.measuredHeight / 2
                // Reassigning layoutParams makes the view request a new layout; changing the
                // margin field alone would not.
                widgetLayout.layoutParams = layoutParams
                return Unit
            }
        }
    }
}
