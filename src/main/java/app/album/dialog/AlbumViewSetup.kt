/*
 * Performs one layout step of the album screen, chosen by an integer fixed at construction,
 * reading and adjusting views held by the activity's binding. Step 0 passes step 1 to
 * ViewUtils.doOnLayout on the recycler list instead of running it. Steps 1 and 2 place the
 * favourite icon and the avatar image by setting margins computed from other views' rectangles and
 * the status bar height. Step 3 sets the side list's padding and fading edge, and step 4 styles
 * the see-all label. Any other step inflates the album layout and returns a
 * CollapsingScreenBinding, or throws when a required child view is absent.
 */
package app.album.dialog

import com.galraro.R
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CollapsingScreenBinding
import app.binding.GalleryItemBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galraro.presentation.album.view.AlbumActivity
import com.galraro.presentation.common.FadingEdgeRecyclerView
import com.galraro.presentation.common.VerticalTextView
import com.wang.avi.AVLoadingIndicatorView
import util.ViewHelpers
import app.resources.ResourceUtils
import app.helpers.ViewUtils

/**
 * Layout steps of the album screen, selected by [step]; the last one inflates and binds the screen.
 */
class AlbumViewSetup(val activity: AlbumActivity, val step: Int) : Function0<Any> {

    /**
     * Steps 0 to 4 return Unit. The remaining branch either returns the new binding or throws, so
     * it never reaches the final return.
     */
    override fun invoke(): Any {
        when (step) {
            0 -> {
                // A fresh instance for step 1 is handed over instead of running step 1 now, so the
                // rectangle and sizes it reads are taken when ViewUtils.doOnLayout calls it back.
                ViewUtils.doOnLayout(activity.binding.recyclerList, AlbumViewSetup(activity, 1))
            }
            1 -> {
                // The icon's vertical position is derived from this rectangle of the recycler
                // list, so the list must already have its final bounds when this runs.
                val rect: Rect = ViewUtils.screenRect(activity.binding.recyclerList)
                // A measure spec of 0 means UNSPECIFIED with size 0, so the measured size
                // afterwards is the icon's own preferred size, not limited by its parent.
                activity.binding.favoriteIcon.measure(0, 0)
                val favoriteIcon: View = activity.binding.favoriteIcon
                val marginLayoutParams = favoriteIcon.layoutParams as ViewGroup.MarginLayoutParams
                // The top margin is the list rectangle's top minus the status bar height. For
                // example, a top of 300 px and a 72 px status bar give a top margin of 228 px.
                marginLayoutParams.topMargin = rect.top - ViewUtils.getStatusBarHeight(activity)
                // The start margin keeps the icon away from the right edge by its measured height
                // plus 12 dp. On a 1080 px wide screen with a 96 px icon at density 3, where 12 dp
                // is 36 px, the margin is 1080 - 96 - 36 = 948 px.
                marginLayoutParams.marginStart = ViewUtils.screenWidth(activity) -
                        activity.binding.favoriteIcon.measuredHeight -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, activity.resources.displayMetrics).toInt()
                // Assigning layoutParams again is what applies the changed margins; editing the
                // object alone does not request a new layout.
                favoriteIcon.layoutParams = marginLayoutParams
            }
            2 -> {
                // The cast throws ClassCastException unless the sync frame is a FrameLayout.
                val rect2: Rect = ViewUtils.screenRect(activity.binding.contentInclude.syncFrame as FrameLayout)
                // The avatar is measured UNSPECIFIED, just like the favourite icon in step 1, so
                // its preferred height is known before the margin is computed.
                activity.binding.avatarImage.measure(0, 0)
                val avatarImage: View = activity.binding.avatarImage
                val marginLayoutParams2 = avatarImage.layoutParams as ViewGroup.MarginLayoutParams
                // Subtracting the avatar's height puts its bottom edge at the sync frame's top.
                // With a rectangle top of 900 px, a 120 px avatar and a 72 px status bar, the top
                // margin is 900 - 120 - 72 = 708 px.
                marginLayoutParams2.topMargin = rect2.top - activity.binding.avatarImage
                        .measuredHeight - ViewUtils.getStatusBarHeight(activity)
                // The avatar starts 8 dp to the left of the sync frame's right edge. At density 3
                // that is 24 px, so a right edge of 1000 px gives a start margin of 976 px.
                marginLayoutParams2.marginStart = rect2.right -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, activity.resources.displayMetrics).toInt()
                avatarImage.layoutParams = marginLayoutParams2
            }
            3 -> {
                // The label is made visible before the overlay frame is measured.
                ViewUtils.setVisible(activity.binding.verticalLabel, true, null, 3)
                activity.binding.overlayFrame.measure(0, 0)
                // The list's left padding is the overlay frame's preferred width minus the content
                // side margin in pixels. For example, a 200 px overlay and a 48 px margin leave
                // 152 px of padding.
                ViewHelpers.setPaddingLeft(
                    activity.binding.fadingEdgeList,
                    activity.binding.overlayFrame.measuredWidth -
                            ResourceUtils.dimenPx(R.dimen.content_side_margin, activity)
                )
                // Only the left fading edge is switched on here; its length is a dimension
                // resource converted to pixels by ResourceUtils.dimenPx.
                activity.binding.fadingEdgeList.setLeftFadingEdgeEnabled(true)
                activity.binding.fadingEdgeList.setFadingEdgeLength(
                    ResourceUtils.dimenPx(
                        2131165421,
                        activity
                    )
                )
            }
            4 -> {
                // The see-all label is styled from the activity's config, which is passed to
                // ViewUtils.applyConfigStyle unchanged.
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAll, activity.config)
            }
            else -> {
                // Inflates the album layout and binds its views, failing on the first missing one.
                val rootView: View = activity.layoutInflater.inflate(2131558431, null, false)
                // The layout above is inflated without a parent and without attaching it, so
                // nothing here adds the root to a window. missingId always holds the ID of the
                // lookup about to run, so when a lookup returns null the exception below names
                // exactly that view.
                var missingId = 2131361891
                // ViewBindings.findChildViewById searches the views under the root for the given
                // ID and returns null when none has it; the type argument only states the type the
                // caller expects.
                val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(rootView, 2131361891)
                // Every lookup below follows one pattern: move missingId to the next ID, search,
                // and go one nesting level deeper only on success. The first null therefore stops
                // the chain and falls through to the throw at the end.
                if (appBarLayout != null) {
                    missingId = 2131361892
                    val imageView = ViewBindings.findChildViewById<ImageView>(rootView, 2131361892)
                    if (imageView != null) {
                        missingId = 2131361893
                        // The IDs are checked in ascending numeric order, and the views found are
                        // passed to the binding in the same order. A new required view has to be
                        // added both here and at the matching constructor position.
                        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, 2131361893)
                        if (linearLayout != null) {
                            missingId = 2131361894
                            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131361894)
                            if (frameLayout != null) {
                                missingId = 2131361896
                                // The collapsing toolbar is required like every other view; a
                                // layout without it makes the whole binding fail rather than
                                // leaving this field null.
                                val collapsingToolbarLayout =
                                    ViewBindings.findChildViewById<CollapsingToolbarLayout>(rootView, 2131361896)
                                if (collapsingToolbarLayout != null) {
                                    missingId = 2131362143
                                    // The three buttons reach the constructor as button, button2
                                    // and button3, in lookup order, with an image view between the
                                    // second and the third.
                                    val button = ViewBindings.findChildViewById<Button>(rootView, 2131362143)
                                    if (button != null) {
                                        missingId = 2131362146
                                        val button2 = ViewBindings.findChildViewById<Button>(rootView, 2131362146)
                                        if (button2 != null) {
                                            missingId = 2131362155
                                            val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362155)
                                            if (imageView2 != null) {
                                                missingId = 2131362161
                                                val button3 = ViewBindings.findChildViewById<Button>(rootView, 2131362161)
                                                if (button3 != null) {
                                                    missingId = 2131362170
                                                    // This child is typed only as View, so any view
                                                    // class with this ID passes the check; its contents
                                                    // are then bound separately as a GalleryItemBinding.
                                                    val galleryItemView = ViewBindings.findChildViewById<View>(rootView, 2131362170)
                                                    if (galleryItemView != null) {
                                                        // The nested binding is built before missingId moves
                                                        // on. Any exception thrown inside
                                                        // GalleryItemBinding.bind is passed on as it is and
                                                        // is not turned into the message below.
                                                        val galleryItem: GalleryItemBinding = GalleryItemBinding.bind(galleryItemView)
                                                        missingId = 2131362625
                                                        val constraintLayout =
                                                            ViewBindings.findChildViewById<ConstraintLayout>(rootView, 2131362625)
                                                        if (constraintLayout != null) {
                                                            missingId = 2131362706
                                                            // This image view and the seven after it are
                                                            // consecutive constructor arguments of the same
                                                            // type. Swapping two of their IDs still compiles but
                                                            // binds the wrong views.
                                                            val imageView3 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362706)
                                                            if (imageView3 != null) {
                                                                missingId = 2131362762
                                                                val imageView4 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362762)
                                                                if (imageView4 != null) {
                                                                    missingId = 2131362766
                                                                    val imageView5 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362766)
                                                                    if (imageView5 != null) {
                                                                        missingId = 2131362774
                                                                        val imageView6 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362774)
                                                                        if (imageView6 != null) {
                                                                            missingId = 2131362811
                                                                            val imageView7 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362811)
                                                                            if (imageView7 != null) {
                                                                                missingId = 2131362824
                                                                                val imageView8 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362824)
                                                                                if (imageView8 != null) {
                                                                                    missingId = 2131362829
                                                                                    val imageView9 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362829)
                                                                                    if (imageView9 != null) {
                                                                                        missingId = 2131362834
                                                                                        val imageView10 = ViewBindings.findChildViewById<ImageView>(rootView, 2131362834)
                                                                                        if (imageView10 != null) {
                                                                                            missingId = 2131362890
                                                                                            // The linear layouts found from here on are passed
                                                                                            // as linearLayout2 to linearLayout6; their order
                                                                                            // must match CollapsingScreenBinding's parameters.
                                                                                            val linearLayout2 =
                                                                                                ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362890)
                                                                                            if (linearLayout2 != null) {
                                                                                                missingId = 2131362896
                                                                                                val linearLayout3 =
                                                                                                    ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362896)
                                                                                                if (linearLayout3 != null) {
                                                                                                    missingId = 2131362923
                                                                                                    val linearLayout4 =
                                                                                                        ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362923)
                                                                                                    if (linearLayout4 != null) {
                                                                                                        missingId = 2131362924
                                                                                                        val linearLayout5 =
                                                                                                            ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362924)
                                                                                                        if (linearLayout5 != null) {
                                                                                                            missingId = 2131362928
                                                                                                            val linearLayout6 =
                                                                                                                ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362928)
                                                                                                            if (linearLayout6 != null) {
                                                                                                                missingId = 2131362989
                                                                                                                // This view only has to exist: its result is neither
                                                                                                                // kept nor passed to the binding, yet its absence
                                                                                                                // still fails the inflation with its own ID in the
                                                                                                                // message.
                                                                                                                if (ViewBindings.findChildViewById<LinearLayout>(rootView, 2131362989) != null) {
                                                                                                                    missingId = 2131363223
                                                                                                                    val frameLayout2 =
                                                                                                                        ViewBindings.findChildViewById<FrameLayout>(rootView, 2131363223)
                                                                                                                    if (frameLayout2 != null) {
                                                                                                                        missingId = 2131363490
                                                                                                                        // Three separate loading indicators are required,
                                                                                                                        // and each one fails with its own ID if it is
                                                                                                                        // absent.
                                                                                                                        val loadingIndicatorView =
                                                                                                                            ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, 2131363490)
                                                                                                                        if (loadingIndicatorView != null) {
                                                                                                                            missingId = 2131363498
                                                                                                                            val loadingIndicatorView2 =
                                                                                                                                ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, 2131363498)
                                                                                                                            if (loadingIndicatorView2 != null) {
                                                                                                                                missingId = 2131363511
                                                                                                                                val loadingIndicatorView3 =
                                                                                                                                    ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, 2131363511)
                                                                                                                                if (loadingIndicatorView3 != null) {
                                                                                                                                    missingId = 2131363557
                                                                                                                                    // The fading-edge list and the plain recycler view
                                                                                                                                    // below it have separate IDs and are looked up with
                                                                                                                                    // their own types.
                                                                                                                                    val fadingEdgeRecyclerView =
                                                                                                                                        ViewBindings.findChildViewById<FadingEdgeRecyclerView>(rootView, 2131363557)
                                                                                                                                    if (fadingEdgeRecyclerView != null) {
                                                                                                                                        missingId = 2131363562
                                                                                                                                        val recyclerView =
                                                                                                                                            ViewBindings.findChildViewById<RecyclerView>(rootView, 2131363562)
                                                                                                                                        if (recyclerView != null) {
                                                                                                                                            missingId = 2131363644
                                                                                                                                            // The scroll container is looked up as the androidx
                                                                                                                                            // NestedScrollView, the class that is imported.
                                                                                                                                            val nestedScrollView =
                                                                                                                                                ViewBindings.findChildViewById<NestedScrollView>(rootView, 2131363644)
                                                                                                                                            if (nestedScrollView != null) {
                                                                                                                                                missingId = 2131363892
                                                                                                                                                // These four text views are consecutive constructor
                                                                                                                                                // arguments, textView to textView4, in the same
                                                                                                                                                // order as they are looked up.
                                                                                                                                                val textView =
                                                                                                                                                    ViewBindings.findChildViewById<TextView>(rootView, 2131363892)
                                                                                                                                                if (textView != null) {
                                                                                                                                                    missingId = 2131363895
                                                                                                                                                    val textView2 =
                                                                                                                                                        ViewBindings.findChildViewById<TextView>(rootView, 2131363895)
                                                                                                                                                    if (textView2 != null) {
                                                                                                                                                        missingId = 2131363906
                                                                                                                                                        val textView3 =
                                                                                                                                                            ViewBindings.findChildViewById<TextView>(rootView, 2131363906)
                                                                                                                                                        if (textView3 != null) {
                                                                                                                                                            missingId = 2131363908
                                                                                                                                                            val textView4 =
                                                                                                                                                                ViewBindings.findChildViewById<TextView>(rootView, 2131363908)
                                                                                                                                                            if (textView4 != null) {
                                                                                                                                                                missingId = 2131363956
                                                                                                                                                                // The expected class is the appcompat Toolbar from
                                                                                                                                                                // the imports, not the platform
                                                                                                                                                                // android.widget.Toolbar.
                                                                                                                                                                val toolbar =
                                                                                                                                                                    ViewBindings.findChildViewById<Toolbar>(rootView, 2131363956)
                                                                                                                                                                if (toolbar != null) {
                                                                                                                                                                    missingId = 2131364197
                                                                                                                                                                    val textView5 =
                                                                                                                                                                        ViewBindings.findChildViewById<TextView>(rootView, 2131364197)
                                                                                                                                                                    if (textView5 != null) {
                                                                                                                                                                        missingId = 2131364392
                                                                                                                                                                        // VerticalTextView is a project view class; only its
                                                                                                                                                                        // presence is checked here.
                                                                                                                                                                        val verticalTextView =
                                                                                                                                                                            ViewBindings.findChildViewById<VerticalTextView>(rootView, 2131364392)
                                                                                                                                                                        if (verticalTextView != null) {
                                                                                                                                                                            missingId = 2131364393
                                                                                                                                                                            val frameLayout3 =
                                                                                                                                                                                ViewBindings.findChildViewById<FrameLayout>(rootView, 2131364393)
                                                                                                                                                                            if (frameLayout3 != null) {
                                                                                                                                                                                missingId = 2131364440
                                                                                                                                                                                // The last required child is typed as a plain View,
                                                                                                                                                                                // so any view class with this ID satisfies the
                                                                                                                                                                                // check.
                                                                                                                                                                                val bottomSpaceView =
                                                                                                                                                                                    ViewBindings.findChildViewById<View>(rootView, 2131364440)
                                                                                                                                                                                if (bottomSpaceView != null) {
                                                                                                                                                                                    // The root is cast to CoordinatorLayout without
                                                                                                                                                                                    // checking, so a layout whose root is another type
                                                                                                                                                                                    // throws ClassCastException here instead of the
                                                                                                                                                                                    // missing-view error.
                                                                                                                                                                                    return CollapsingScreenBinding(
                                                                                                                                                                                        rootView as CoordinatorLayout,
                                                                                                                                                                                        appBarLayout, imageView, linearLayout, frameLayout,
                                                                                                                                                                                        collapsingToolbarLayout, button, button2, imageView2,
                                                                                                                                                                                        button3, galleryItem, constraintLayout, imageView3,
                                                                                                                                                                                        imageView4, imageView5, imageView6, imageView7,
                                                                                                                                                                                        imageView8, imageView9, imageView10, linearLayout2,
                                                                                                                                                                                        linearLayout3, linearLayout4, linearLayout5, linearLayout6,
                                                                                                                                                                                        frameLayout2, loadingIndicatorView, loadingIndicatorView2,
                                                                                                                                                                                        loadingIndicatorView3, fadingEdgeRecyclerView, recyclerView,
                                                                                                                                                                                        nestedScrollView, textView, textView2, textView3, textView4,
                                                                                                                                                                                        toolbar, textView5, verticalTextView, frameLayout3,
                                                                                                                                                                                        bottomSpaceView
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
                }
                // getResourceName turns the failing ID into its package, type and entry name. It
                // throws Resources.NotFoundException if the ID has no resource.
                val resourceName = rootView.resources.getResourceName(missingId)
                // A missing view is reported by throwing, never by returning null, so callers
                // either get a complete binding or an exception.
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
        return Unit
    }
}
