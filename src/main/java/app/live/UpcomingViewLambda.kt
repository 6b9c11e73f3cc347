/*
 * Serves the upcoming live show screen in one of two ways, chosen by kind: kind 0 inflates the
 * screen layout and builds its LiveShowUpcomingBinding, and any other kind shows or hides the
 * see-all text. invoke returns the binding for kind 0 and Unit otherwise, so callers must cast the
 * result to what they asked for. Building the binding looks up each child view in a fixed order.
 * It stops at the first view that is absent and turns that into an exception naming the missing
 * resource.
 */
package app.live

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.binding.LiveShowUpcomingBinding
import app.helpers.ViewUtils
import app.helpers.setVisible
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galraro.presentation.common.FadingEdgeRecyclerView
import com.galraro.presentation.live.view.LiveShowUpcomingActivity
import com.wang.avi.AVLoadingIndicatorView
import androidx.viewbinding.ViewBindings

/**
 * A single callable whose kind, fixed at construction, decides which of the two jobs every invoke
 * performs.
 */
class UpcomingViewLambda(
    private val activity: LiveShowUpcomingActivity,
    val kind: Int
) : () -> Any? {
    /**
     * The when yields the binding for kind 0 and Unit from updateSeeAll for every other kind,
     * negative ones included.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> inflateBinding()
            else -> updateSeeAll()
        }
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and the
     * activity decides where it goes. The lookups are nested let blocks: each one runs only if the
     * one before it found its view. A null at any depth makes the whole chain null, which hands
     * control to the elvis at the end.
     */
    private fun inflateBinding(): LiveShowUpcomingBinding {
        // The activity's layoutInflater is used, so the inflated views get the activity as their
        // context and take its theme.
        val view = activity.layoutInflater.inflate(2131558457, null, false)
        // Holds the id of the view being looked up, so a missing one can be reported
        var id = 2131362179
        // Each id is written just before its lookup. When the chain yields null, id therefore
        // still holds the value that was not found, and getResourceName reports that view. For
        // example, if btnInfo is missing, the message names the resource for the id assigned just
        // before the btnInfo lookup.
        return ViewBindings.findChildViewById<FrameLayout>(view, id)?.let { adAvatar ->
            id = 2131362736
            // A missing close button makes the chain null before the root cast or any later lookup
            // runs.
            ViewBindings.findChildViewById<ImageView>(view, id)?.let { btnClose ->
                id = 2131362760
                ViewBindings.findChildViewById<ImageView>(view, id)?.let { btnInfo ->
                    val coordinatorLayout = view as CoordinatorLayout
                    id = 2131362944
                    ViewBindings.findChildViewById<AppBarLayout>(view, id)?.let { liveShowUpcomingAppbarLayout ->
                        id = 2131362945
                        ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id)?.let { liveShowUpcomingCollapsingToolbarLayout ->
                            id = 2131362955
                            ViewBindings.findChildViewById<FrameLayout>(view, id)?.let { liveShowUpcomingDetails ->
                                id = 2131362956
                                ViewBindings.findChildViewById<LinearLayout>(view, id)?.let { liveShowUpcomingDetailsContainer ->
                                    id = 2131362957
                                    ViewBindings.findChildViewById<Button>(view, id)?.let { liveShowUpcomingFollow ->
                                        id = 2131362958
                                        ViewBindings.findChildViewById<FadingEdgeRecyclerView>(view, id)?.let { liveShowUpcomingList ->
                                            id = 2131362959
                                            ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, id)?.let { liveShowUpcomingListLoading ->
                                                id = 2131362960
                                                ViewBindings.findChildViewById<TextView>(view, id)?.let { liveShowUpcomingNotify ->
                                                    id = 2131362961
                                                    ViewBindings.findChildViewById<LinearLayout>(view, id)?.let { liveShowUpcomingPresentedByContainer ->
                                                        id = 2131363314
                                                        ViewBindings.findChildViewById<NestedScrollView>(view, id)?.let { scrollView ->
                                                            id = 2131363956
                                                            ViewBindings.findChildViewById<Toolbar>(view, id)?.let { liveShowUpcomingToolbar ->
                                                                id = 2131364007
                                                                ViewBindings.findChildViewById<TextView>(view, id)?.let { txtTitle ->
                                                                    id = 2131364008
                                                                    ViewBindings.findChildViewById<TextView>(view, id)?.let { txtFans ->
                                                                        id = 2131364009
                                                                        ViewBindings.findChildViewById<TextView>(view, id)?.let { txtFollowed ->
                                                                            id = 2131364033
                                                                            ViewBindings.findChildViewById<TextView>(view, id)?.let { txtShowDate ->
                                                                                id = 2131364213
                                                                                // This is the view that updateSeeAll later shows or
                                                                                // hides through activity.binding.
                                                                                ViewBindings.findChildViewById<TextView>(view, id)?.let { tvSeeAllLiveShowUpcoming ->
                                                                                    id = 2131364262
                                                                                    ViewBindings.findChildViewById<TextView>(view, id)?.let { txtShowStarted ->
                                                                                        id = 2131364440
                                                                                        // Only when this last lookup succeeds is the binding
                                                                                        // built. It is returned from inflateBinding
                                                                                        // directly, which skips the elvis, with the root
                                                                                        // first and the found views after it in the order
                                                                                        // the binding constructor takes them.
                                                                                        ViewBindings.findChildViewById<View>(view, id)?.let { viewDivider ->
                                                                                            return LiveShowUpcomingBinding(
                                                                                                coordinatorLayout,
                                                                                                adAvatar,
                                                                                                btnClose,
                                                                                                btnInfo,
                                                                                                liveShowUpcomingAppbarLayout,
                                                                                                liveShowUpcomingCollapsingToolbarLayout,
                                                                                                liveShowUpcomingDetails,
                                                                                                liveShowUpcomingDetailsContainer,
                                                                                                liveShowUpcomingFollow,
                                                                                                liveShowUpcomingList,
                                                                                                liveShowUpcomingListLoading,
                                                                                                liveShowUpcomingNotify,
                                                                                                liveShowUpcomingPresentedByContainer,
                                                                                                liveShowUpcomingToolbar,
                                                                                                txtTitle,
                                                                                                txtFans,
                                                                                                txtFollowed,
                                                                                                txtShowDate,
                                                                                                tvSeeAllLiveShowUpcoming,
                                                                                                txtShowStarted,
                                                                                                viewDivider
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Reads the binding through the activity, so the activity's binding must be set before this
     * runs. Each call reapplies the current answer of isSeeAllVisible, so it can be invoked again
     * whenever that answer may have changed.
     */
    private fun updateSeeAll() {
        val seeAll = activity.binding.tvSeeAllLiveShowUpcoming
        seeAll.setVisible(activity.isSeeAllVisible())
    }
}
