/*
 * Runs one of several steps against a MyDownloadsActivity, picked by an integer code fixed at
 * construction, through a single invoke call, so it can be used wherever a no-argument function is
 * expected. The steps reach into the activity's own members: its presenter, binding, config,
 * layout inflater and resources. Codes 1 to 6 and 8 and above read the activity's binding, so that
 * binding must already be set, and code 8 and above also need its views measured. Code 7 builds
 * such a binding: it inflates a layout and looks up each required child in a fixed order, then
 * either returns a MainScreenBinding holding them all or throws, naming the first child it could
 * not find. Code 0 hands off to the presenter, codes 1 to 6 style one see-all view each, code 8
 * pads the scroll view below the header, and every other code positions two hint arrows from the
 * measured bounds of other views.
 */
package app.mydownloads2

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.binding.HeaderRowBinding
import app.binding.MainScreenBinding
import app.helpers.ViewUtils
import com.galraro.presentation.common.FadingEdgeRecyclerView
import com.galraro.presentation.common.VerticalTextView
import com.galraro.presentation.mydownloads.view.MyDownloadsActivity
import com.wang.avi.AVLoadingIndicatorView

/**
 * Deferred work of [MyDownloadsActivity], chosen by [action].
 * Action 7 inflates and binds the screen layout and returns the binding; all others return [Unit].
 */
class MyDownloadsTask(val activity: MyDownloadsActivity,
                      val action: Int) : () -> Any
{
    // Runs the branch for action each time it is called. The task keeps no state of its own, so
    // calling it again repeats the work, and for code 7 that means inflating a fresh view tree and
    // building a new binding.
    override fun invoke(): Any
    {
        // Result for every branch except 7, which leaves through its own return or throw before
        // reaching the end.
        val treturn = Unit
        // Inside this block, unqualified names such as presenter, binding, config, layoutInflater
        // and resources resolve against the activity, and this@with is the activity itself, passed
        // to getStatusBarHeight below.
        with(activity)
        {
            // Codes 0 to 8 have their own branches; any other value, negative or above 8, falls to
            // the else branch, so no code does nothing.
            when (action)
            {
                0 -> {
                    // Delegates to the presenter; any value the call returns is dropped and the
                    // task still yields Unit.
                    presenter.handleAction()
                }
                1 -> {
                    // Codes 1 to 6 each pass exactly one see-all view of the existing binding,
                    // with the activity's config, to ViewUtils.applyConfigStyle; there is one task
                    // per view, so styling all six takes six tasks.
                    ViewUtils.applyConfigStyle(binding.audiobooksSeeAll, config)
                }
                2 -> {
                    ViewUtils.applyConfigStyle(binding.songsSeeAll, config)
                }
                3 -> {
                    ViewUtils.applyConfigStyle(binding.stationsSeeAll, config)
                }
                4 -> {
                    ViewUtils.applyConfigStyle(binding.podcastsSeeAll, config)
                }
                5 -> {
                    ViewUtils.applyConfigStyle(binding.playlistsSeeAll, config)
                }
                6 -> {
                    ViewUtils.applyConfigStyle(binding.albumsSeeAll, config)
                }
                7 -> {
                    // Inflates with no parent and without attaching, so the returned tree stands
                    // alone and the caller must attach it, for example as the content view; with
                    // no parent, the root's layout attributes are not turned into parent layout
                    // params here.
                    val view = layoutInflater.inflate(2131558463, null, false)
                    // id of the child looked up last; reported when that child is missing
                    var id = 2131361907
                    // Each lookup below runs only if every earlier one succeeded, and id is
                    // updated before each lookup, so when the nesting ends early id names exactly
                    // the first child that was absent. The ids are checked in ascending order, so
                    // if several children are missing, the one reported is the one with the
                    // smallest id.
                    val frameTop = ViewBindings.findChildViewById<FrameLayout>(view, 2131361907)
                    if (frameTop != null)
                    {
                        id = 2131361908
                        val emptyTop = ViewBindings.findChildViewById<TextView>(view, 2131361908)
                        if (emptyTop != null)
                        {
                        id = 2131361912
                        val emptyList = ViewBindings.findChildViewById<FadingEdgeRecyclerView>(view, 2131361912)
                        if (emptyList != null)
                        {
                        id = 2131361915
                        val emptyTitle = ViewBindings.findChildViewById<TextView>(view, 2131361915)
                        if (emptyTitle != null)
                        {
                        id = 2131361916
                        val emptyContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131361916)
                        if (emptyContainer != null)
                        {
                        id = 2131361988
                        val sectionTop = ViewBindings.findChildViewById<FrameLayout>(view, 2131361988)
                        if (sectionTop != null)
                        {
                        id = 2131361989
                        val sectionTitle = ViewBindings.findChildViewById<TextView>(view, 2131361989)
                        if (sectionTitle != null)
                        {
                        id = 2131361993
                        val sectionList = ViewBindings.findChildViewById<FadingEdgeRecyclerView>(view, 2131361993)
                        if (sectionList != null)
                        {
                        id = 2131361995
                        val sectionAction = ViewBindings.findChildViewById<TextView>(view, 2131361995)
                        if (sectionAction != null)
                        {
                        id = 2131361996
                        val sectionContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131361996)
                        if (sectionContainer != null)
                        {
                        id = 2131362158
                        val thinkIcon = ViewBindings.findChildViewById<TextView>(view, 2131362158)
                        if (thinkIcon != null)
                        {
                        id = 2131362500
                        val flOffline = ViewBindings.findChildViewById<FrameLayout>(view, 2131362500)
                        if (flOffline != null)
                        {
                        id = 2131362625
                        val constraintMiddle = ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362625)
                        if (constraintMiddle != null)
                        {
                        id = 2131362709
                        val iconEight = ViewBindings.findChildViewById<ImageView>(view, 2131362709)
                        if (iconEight != null)
                        {
                        id = 2131362722
                        val iconNine = ViewBindings.findChildViewById<ImageView>(view, 2131362722)
                        if (iconNine != null)
                        {
                        id = 2131362751
                        val ivGoOfflineHintArrow = ViewBindings.findChildViewById<ImageView>(view, 2131362751)
                        if (ivGoOfflineHintArrow != null)
                        {
                        id = 2131362782
                        val iconEleven = ViewBindings.findChildViewById<ImageView>(view, 2131362782)
                        if (iconEleven != null)
                        {
                        id = 2131362785
                        val iconTwelve = ViewBindings.findChildViewById<ImageView>(view, 2131362785)
                        if (iconTwelve != null)
                        {
                        id = 2131362833
                        val iconThirteen = ViewBindings.findChildViewById<ImageView>(view, 2131362833)
                        if (iconThirteen != null)
                        {
                        id = 2131362839
                        val iconFourteen = ViewBindings.findChildViewById<ImageView>(view, 2131362839)
                        if (iconFourteen != null)
                        {
                        id = 2131362845
                        val ivTimeRemainingHintArrow = ViewBindings.findChildViewById<ImageView>(view, 2131362845)
                        if (ivTimeRemainingHintArrow != null)
                        {
                        id = 2131362989
                        val linearBottom = ViewBindings.findChildViewById<LinearLayout>(view, 2131362989)
                        if (linearBottom != null)
                        {
                        id = 2131363314
                        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, 2131363314)
                        if (scrollView != null)
                        {
                        id = 2131363321
                        // Fetched as a plain View and wrapped by HeaderRowBinding.bind on the next
                        // line; the binding stores the wrapper, and later branches reach the
                        // header through binding.included.rootLayout.
                        val includedToolbar = ViewBindings.findChildViewById<View>(view, 2131363321)
                        if (includedToolbar != null)
                        {
                        // Runs before the lookups that follow, so anything bind throws escapes
                        // here directly rather than through the message built at the end of this
                        // branch.
                        val included = HeaderRowBinding.bind(includedToolbar)
                        id = 2131363436
                        val frameA = ViewBindings.findChildViewById<FrameLayout>(view, 2131363436)
                        if (frameA != null)
                        {
                        id = 2131363437
                        val textA = ViewBindings.findChildViewById<TextView>(view, 2131363437)
                        if (textA != null)
                        {
                        id = 2131363440
                        val listA = ViewBindings.findChildViewById<FadingEdgeRecyclerView>(view, 2131363440)
                        if (listA != null)
                        {
                        id = 2131363441
                        val textB = ViewBindings.findChildViewById<TextView>(view, 2131363441)
                        if (textB != null)
                        {
                        id = 2131363442
                        val linearA = ViewBindings.findChildViewById<LinearLayout>(view, 2131363442)
                        if (linearA != null)
                        {
                        id = 2131363456
                        val frameB = ViewBindings.findChildViewById<FrameLayout>(view, 2131363456)
                        if (frameB != null)
                        {
                        id = 2131363457
                        val textC = ViewBindings.findChildViewById<TextView>(view, 2131363457)
                        if (textC != null)
                        {
                        id = 2131363461
                        val listB = ViewBindings.findChildViewById<FadingEdgeRecyclerView>(view, 2131363461)
                        if (listB != null)
                        {
                        id = 2131363463
                        val textD = ViewBindings.findChildViewById<TextView>(view, 2131363463)
                        if (textD != null)
                        {
                        id = 2131363464
                        val linearB = ViewBindings.findChildViewById<LinearLayout>(view, 2131363464)
                        if (linearB != null)
                        {
                        id = 2131363487
                        val loadingIndicator = ViewBindings.findChildViewById<AVLoadingIndicatorView>(view, 2131363487)
                        if (loadingIndicator != null)
                        {
                        id = 2131363745
                        val frameC = ViewBindings.findChildViewById<FrameLayout>(view, 2131363745)
                        if (frameC != null)
                        {
                        id = 2131363746
                        val textE = ViewBindings.findChildViewById<TextView>(view, 2131363746)
                        if (textE != null)
                        {
                        id = 2131363747
                        val listC = ViewBindings.findChildViewById<FadingEdgeRecyclerView>(view, 2131363747)
                        if (listC != null)
                        {
                        id = 2131363748
                        val textF = ViewBindings.findChildViewById<TextView>(view, 2131363748)
                        if (textF != null)
                        {
                        id = 2131363749
                        val linearC = ViewBindings.findChildViewById<LinearLayout>(view, 2131363749)
                        if (linearC != null)
                        {
                        id = 2131363807
                        val frameD = ViewBindings.findChildViewById<FrameLayout>(view, 2131363807)
                        if (frameD != null)
                        {
                        id = 2131363808
                        val textG = ViewBindings.findChildViewById<TextView>(view, 2131363808)
                        if (textG != null)
                        {
                        id = 2131363812
                        val listD = ViewBindings.findChildViewById<FadingEdgeRecyclerView>(view, 2131363812)
                        if (listD != null)
                        {
                        id = 2131363814
                        val textH = ViewBindings.findChildViewById<TextView>(view, 2131363814)
                        if (textH != null)
                        {
                        id = 2131363815
                        val linearD = ViewBindings.findChildViewById<LinearLayout>(view, 2131363815)
                        if (linearD != null)
                        {
                        id = 2131363956
                        val actionToolbar = ViewBindings.findChildViewById<Toolbar>(view, 2131363956)
                        if (actionToolbar != null)
                        {
                        id = 2131364199
                        val tvSeeAllAlbums = ViewBindings.findChildViewById<TextView>(view, 2131364199)
                        // The six see-all text views found from here on are the ones codes 1 to 6
                        // later style through binding.
                        if (tvSeeAllAlbums != null)
                        {
                        id = 2131364204
                        val tvSeeAllAudiobooks = ViewBindings.findChildViewById<TextView>(view, 2131364204)
                        if (tvSeeAllAudiobooks != null)
                        {
                        id = 2131364219
                        val tvSeeAllPlaylists = ViewBindings.findChildViewById<TextView>(view, 2131364219)
                        if (tvSeeAllPlaylists != null)
                        {
                        id = 2131364221
                        val tvSeeAllPodcasts = ViewBindings.findChildViewById<TextView>(view, 2131364221)
                        if (tvSeeAllPodcasts != null)
                        {
                        id = 2131364227
                        val tvSeeAllSongs = ViewBindings.findChildViewById<TextView>(view, 2131364227)
                        if (tvSeeAllSongs != null)
                        {
                        id = 2131364229
                        val tvSeeAllStations = ViewBindings.findChildViewById<TextView>(view, 2131364229)
                        if (tvSeeAllStations != null)
                        {
                        id = 2131364372
                        val verticalA = ViewBindings.findChildViewById<VerticalTextView>(view, 2131364372)
                        if (verticalA != null)
                        {
                        id = 2131364373
                        val frameE = ViewBindings.findChildViewById<FrameLayout>(view, 2131364373)
                        if (frameE != null)
                        {
                        id = 2131364382
                        val verticalB = ViewBindings.findChildViewById<VerticalTextView>(view, 2131364382)
                        if (verticalB != null)
                        {
                        id = 2131364383
                        val frameF = ViewBindings.findChildViewById<FrameLayout>(view, 2131364383)
                        if (frameF != null)
                        {
                        id = 2131364402
                        val verticalC = ViewBindings.findChildViewById<VerticalTextView>(view, 2131364402)
                        if (verticalC != null)
                        {
                        id = 2131364403
                        val frameG = ViewBindings.findChildViewById<FrameLayout>(view, 2131364403)
                        if (frameG != null)
                        {
                        id = 2131364404
                        val verticalD = ViewBindings.findChildViewById<VerticalTextView>(view, 2131364404)
                        if (verticalD != null)
                        {
                        id = 2131364405
                        val frameH = ViewBindings.findChildViewById<FrameLayout>(view, 2131364405)
                        if (frameH != null)
                        {
                        id = 2131364414
                        val verticalE = ViewBindings.findChildViewById<VerticalTextView>(view, 2131364414)
                        if (verticalE != null)
                        {
                        id = 2131364415
                        val frameI = ViewBindings.findChildViewById<FrameLayout>(view, 2131364415)
                        if (frameI != null)
                        {
                        id = 2131364416
                        val verticalF = ViewBindings.findChildViewById<VerticalTextView>(view, 2131364416)
                        if (verticalF != null)
                        {
                        id = 2131364417
                        val frameJ = ViewBindings.findChildViewById<FrameLayout>(view, 2131364417)
                        if (frameJ != null)
                        {
                            // Reached only when all lookups succeeded. The root is cast to
                            // CoordinatorLayout, which throws ClassCastException if the inflated
                            // root is another type. Arguments are positional and many share a
                            // type, such as the TextViews and FrameLayouts, so swapping two of
                            // them still compiles but binds the wrong view; keep this order in
                            // step with the constructor.
                            return MainScreenBinding(
                                view as CoordinatorLayout,
                                frameTop, emptyTop, emptyList, emptyTitle, emptyContainer,
                                sectionTop, sectionTitle, sectionList, sectionAction, sectionContainer,
                                thinkIcon, flOffline, constraintMiddle,
                                iconEight, iconNine, ivGoOfflineHintArrow, iconEleven,
                                iconTwelve, iconThirteen, iconFourteen, ivTimeRemainingHintArrow,
                                linearBottom, scrollView, included,
                                frameA, textA, listA, textB, linearA,
                                frameB, textC, listB, textD, linearB,
                                loadingIndicator,
                                frameC, textE, listC, textF, linearC,
                                frameD, textG, listD, textH, linearD,
                                actionToolbar,
                                tvSeeAllAlbums, tvSeeAllAudiobooks, tvSeeAllPlaylists,
                                tvSeeAllPodcasts, tvSeeAllSongs, tvSeeAllStations,
                                verticalA, frameE, verticalB, frameF, verticalC, frameG,
                                verticalD, frameH, verticalE, frameI, verticalF, frameJ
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
                    // Reached only when a lookup returned null, as the successful path returns
                    // from inside the nesting. getResourceName turns the numeric id into its
                    // package:type/entry name so the message is readable, and it throws
                    // Resources.NotFoundException if the id has no name.
                    val resourceName = view.resources.getResourceName(id)
                    // The failure is signalled as NullPointerException whose message is the fixed
                    // prefix followed by that name; nothing is returned and no partial binding is
                    // handed out.
                    throw NullPointerException(("Missing required view with ID: ").plus(resourceName))
                }
                8 -> {
                    // Sets the scroll view's top padding so its content starts below the header
                    // plus a 32 dp gap, zeroes left and right padding, and keeps the current
                    // bottom padding. The dp value is converted with the display density and
                    // truncated by toInt: at density 2.625 it gives 84.0 and so 84 px, and with a
                    // header 147 px tall the top padding becomes 231 px. The header's height is 0
                    // until it has been laid out, so this must run after layout to clear the
                    // header.
                    binding.scrollView.setPadding(
                        0,
                        binding.included.rootLayout.height + TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            32.0f,
                            resources.displayMetrics
                        ).toInt(),
                        0,
                        binding.scrollView.paddingBottom
                    )
                }
                else -> {
                    // Like code 8, this branch reads sizes that exist only after layout. The rect
                    // returned by ViewUtils.screenRect for the offline frame supplies bottom, left
                    // and right, which place the go-offline arrow under that frame.
                    val rct = ViewUtils.screenRect(binding.flOffline)
                    // The cast requires the arrow's parent to give it margin-capable layout params
                    // and throws ClassCastException otherwise. The same params object is changed
                    // in apply and then assigned back, since assigning through setLayoutParams is
                    // what requests a new layout; changing the fields alone would not.
                    binding.ivGoOfflineHintArrow.layoutParams =
                        (binding.ivGoOfflineHintArrow.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // The status bar height is subtracted from the rect's bottom to give
                            // the top margin; with bottom 620 and a status bar of 72 the margin is
                            // 548.
                            topMargin = rct.bottom - ViewUtils.getStatusBarHeight(this@with)
                            // Start margin is the horizontal midpoint of the frame, using integer
                            // division: left 100 and right 301 give 100 + 201 / 2 = 100 + 100 =
                            // 200, so an odd width rounds the midpoint down. The arrow's start
                            // edge, not its centre, is placed at that point.
                            marginStart = rct.left + (rct.right - rct.left) / 2
                        }
                    // The second arrow uses the header's rect from the included binding in the
                    // same way, but is aligned to the header's left edge instead of its midpoint.
                    val rctTbView = ViewUtils.screenRect(binding.included.rootLayout)
                    binding.ivTimeRemainingHintArrow.layoutParams =
                        (binding.ivTimeRemainingHintArrow.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            // Same vertical rule as the first arrow: the header's bottom less the
                            // status bar height, so a bottom of 300 and a status bar of 72 give a
                            // top margin of 228.
                            topMargin = rctTbView.bottom - ViewUtils.getStatusBarHeight(this@with)
                            marginStart = rctTbView.left
                        }
                }
            }
        }
        // Every branch except 7 ends here, so the caller receives Unit and needs to cast the Any
        // result only for code 7.
        return treturn
    }
}
