/*
 * Runs one of 21 UI actions for TagActivity, picked by mode when invoke is called. Mode 0 inflates
 * the page layout, looks up each child view it needs, and returns them together in a
 * ContentPageBinding; every other mode returns Unit. The other modes work on activity.binding.
 * Some set a section title. Some show a section's vertical label and shift that section's list by
 * the label frame's measured width. Some ask activity.presenter to load a section or reload the
 * page, and some restyle a "see all" label from activity.config. Each instance is tied to one
 * action by its mode, and each call to invoke runs that action again.
 */
package app.intent

import com.galraro.R
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.galraro.presentation.common.FadingEdgeRecyclerView
import com.galraro.presentation.common.VerticalTextView
import com.galraro.presentation.contents.view.ContentView
import com.galraro.presentation.tag.view.TagActivity
import com.wang.avi.AVLoadingIndicatorView

import app.binding.ContentPageBinding
import app.helpers.ViewUtils
import app.layout.ViewSpacing
import app.resources.ResourceUtils
import androidx.viewbinding.ViewBindings

/**
 * Deferred UI actions of [TagActivity]; [mode] selects which one [invoke] runs.
 */
class TagScreenAction(val activity: TagActivity, val mode: Int) : Function0<Any?> {

    /**
     * The return value is a ContentPageBinding for mode 0 and Unit for every other mode. A caller
     * that wants the binding must pass 0 and cast the result. The declared return type is non-null
     * Any, which narrows Function0's Any? result.
     */
    override fun invoke(): Any {
        // Kotlin's when has no fall-through, so exactly one branch runs. Any mode outside 0 to 19,
        // including negative values, goes to the else branch, which lays out the third section.
        when (mode) {
            // Nothing is cached here. Each mode 0 call inflates a new tree and returns a new
            // binding that is independent of any earlier one.
            0 -> {
                // Inflates the tag screen and binds every required child view
                val rootView: View = activity.layoutInflater.inflate(2131558497, null, false)

                // ViewBindings.findChildViewById searches the descendants of rootView and returns
                // null if it finds nothing. The "as T?" cast accepts only null or a matching type,
                // so a view of the wrong class throws ClassCastException before the elvis check
                // runs. A missing view throws NullPointerException, and getResourceName turns the
                // numeric ID in the message into its package:type/entry name.
                val firstFrame = ViewBindings.findChildViewById<View>(rootView, R.id.frameTop) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361907)}")
                val firstLayout = ViewBindings.findChildViewById<View>(rootView, R.id.view_0075) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361909)}")
                val firstButton = ViewBindings.findChildViewById<View>(rootView, R.id.view_0076) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361910)}")
                val firstButtonLayout = ViewBindings.findChildViewById<View>(rootView, R.id.firstButtonLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361911)}")
                val firstLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.firstLoadingIndicator) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361913)}")
                val firstTitle = ViewBindings.findChildViewById<View>(rootView, R.id.emptyTitle) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361915)}")

                // The second section group has the same six-view shape as the first: frame,
                // layout, button, button layout, loading indicator and title. They are looked up
                // in the same order they are later passed to the binding.
                val secondFrame = ViewBindings.findChildViewById<View>(rootView, R.id.view_00a3) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361955)}")
                val secondLayout = ViewBindings.findChildViewById<View>(rootView, R.id.view_00a4) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361956)}")
                val secondButton = ViewBindings.findChildViewById<View>(rootView, R.id.secondButton) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361957)}")
                val secondButtonLayout = ViewBindings.findChildViewById<View>(rootView, R.id.secondButtonLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361959)}")
                val secondLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.secondLoadingIndicator) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361960)}")
                val secondTitle = ViewBindings.findChildViewById<View>(rootView, R.id.secondTitle) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361961)}")

                // The third group also has six views. Its title is held as audiobooksTitle, and
                // mode 1 later sets its text.
                val thirdFrame = ViewBindings.findChildViewById<View>(rootView, R.id.sectionTop) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361988)}")
                val thirdLayout = ViewBindings.findChildViewById<View>(rootView, R.id.view_00c6) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361990)}")
                val thirdButton = ViewBindings.findChildViewById<View>(rootView, R.id.view_00c7) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361991)}")
                val thirdButtonLayout = ViewBindings.findChildViewById<View>(rootView, R.id.thirdButtonLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361992)}")
                val thirdLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.thirdLoadingIndicator) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361994)}")
                val audiobooksTitle = ViewBindings.findChildViewById<View>(rootView, R.id.sectionAction) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361995)}")

                // These page-level views belong to no numbered group. contentView must be a
                // ContentView or a subclass of it; any other view under that ID fails the cast
                // rather than reaching the null check.
                val headerLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.headerLoadingIndicator) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362231)}")
                val contentView = ViewBindings.findChildViewById<View>(rootView, R.id.contentView_01b8) as ContentView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362232)}")
                // Six ImageViews are bound, one per ordinal. Each must be an ImageView or a
                // subclass of it.
                val firstImage = ViewBindings.findChildViewById<View>(rootView, R.id.view_0394) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362708)}")
                val secondImage = ViewBindings.findChildViewById<View>(rootView, R.id.view_039a) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362714)}")
                val thirdImage = ViewBindings.findChildViewById<View>(rootView, R.id.view_03a1) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362721)}")
                val fourthImage = ViewBindings.findChildViewById<View>(rootView, R.id.view_03dc) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362780)}")
                val fifthImage = ViewBindings.findChildViewById<View>(rootView, R.id.fifthImage) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362784)}")
                val sixthImage = ViewBindings.findChildViewById<View>(rootView, R.id.sixthImage) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362838)}")
                // Required by the layout but not kept in the binding
                ViewBindings.findChildViewById<View>(rootView, R.id.llCountryCodeEntry) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362989)}")
                // Both header views are required. If either is missing, the whole mode 0 call ends
                // in an exception and no partial binding is returned.
                val headerLayout = ViewBindings.findChildViewById<View>(rootView, R.id.headerLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363144)}")
                val headerButton = ViewBindings.findChildViewById<View>(rootView, R.id.headerButton) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363429)}")

                // The fourth group differs from the others. It has a frame, a layout, a content
                // layout and a title, but no button, button layout or loading indicator, so the
                // binding holds four views for it.
                val fourthFrame = ViewBindings.findChildViewById<View>(rootView, R.id.frameA) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363436)}")
                val fourthLayout = ViewBindings.findChildViewById<View>(rootView, R.id.fourthLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363438)}")
                val fourthContentLayout = ViewBindings.findChildViewById<View>(rootView, R.id.fourthContentLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363439)}")
                val fourthTitle = ViewBindings.findChildViewById<View>(rootView, R.id.textB) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363441)}")

                // The fifth group goes back to the full six-view shape. Its title is looked up
                // under textD and held as fifthTitle.
                val fifthFrame = ViewBindings.findChildViewById<View>(rootView, R.id.frameB) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363456)}")
                val fifthLayout = ViewBindings.findChildViewById<View>(rootView, R.id.fifthLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363458)}")
                val fifthButton = ViewBindings.findChildViewById<View>(rootView, R.id.fifthButton) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363459)}")
                val fifthButtonLayout = ViewBindings.findChildViewById<View>(rootView, R.id.fifthButtonLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363460)}")
                val fifthLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.fifthLoadingIndicator) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363462)}")
                val fifthTitle = ViewBindings.findChildViewById<View>(rootView, R.id.textD) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363463)}")

                // pageLoadingIndicator is separate from the header indicator and from each
                // section's indicator. All of them share the AVLoadingIndicatorView type.
                val pageLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.pageLoadingIndicator) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363503)}")
                // There is one list per section. Each is typed FadingEdgeRecyclerView because the
                // label-layout modes call setLeftFadingEdgeEnabled and setFadingEdgeLength on it.
                val firstList = ViewBindings.findChildViewById<View>(rootView, R.id.firstList) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363593)}")
                val secondList = ViewBindings.findChildViewById<View>(rootView, R.id.secondList) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363594)}")
                val thirdList = ViewBindings.findChildViewById<View>(rootView, R.id.thirdList) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363596)}")
                val fourthList = ViewBindings.findChildViewById<View>(rootView, R.id.fourthList) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363616)}")
                val fifthList = ViewBindings.findChildViewById<View>(rootView, R.id.fifthList) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363617)}")
                val sixthList = ViewBindings.findChildViewById<View>(rootView, R.id.sixthList) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363627)}")

                // The sixth group has the full six-view shape. Its title is looked up under textH
                // and held as sixthTitle.
                val sixthFrame = ViewBindings.findChildViewById<View>(rootView, R.id.frameD) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363807)}")
                val sixthLayout = ViewBindings.findChildViewById<View>(rootView, R.id.sixthLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363809)}")
                val sixthButton = ViewBindings.findChildViewById<View>(rootView, R.id.sixthButton) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363810)}")
                val sixthButtonLayout = ViewBindings.findChildViewById<View>(rootView, R.id.sixthButtonLayout) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363811)}")
                val sixthLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, R.id.sixthLoadingIndicator) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363813)}")
                val sixthTitle = ViewBindings.findChildViewById<View>(rootView, R.id.textH) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363814)}")

                // These four views form the app bar chain: an AppBarLayout, a
                // CollapsingToolbarLayout, a FrameLayout container and a Toolbar. The Toolbar cast
                // targets androidx.appcompat.widget.Toolbar, so a platform android.widget.Toolbar
                // under that ID would fail the cast.
                val appBar = ViewBindings.findChildViewById<View>(rootView, R.id.view_0812) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363858)}")
                val collapsingToolbar = ViewBindings.findChildViewById<View>(rootView, R.id.view_0813) as CollapsingToolbarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363859)}")
                val toolbarContainer = ViewBindings.findChildViewById<View>(rootView, R.id.toolbarContainer) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363860)}")
                // toolbar is the last view of the app bar chain, and the binding stores it right
                // after toolbarContainer.
                val toolbar = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363956)}")

                // There is one "see all" TextView per content kind. Modes 12, 13, 14, 17, 18 and
                // 19 each restyle exactly one of them from activity.config.
                val tvSeeAllAlbum = ViewBindings.findChildViewById<View>(rootView, R.id.tvSeeAllAlbum) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364198)}")
                val tvSeeAllArtist = ViewBindings.findChildViewById<View>(rootView, R.id.tvSeeAllArtist) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364202)}")
                val tvSeeAllAudiobook = ViewBindings.findChildViewById<View>(rootView, R.id.tvSeeAllAudiobook) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364203)}")
                val tvSeeAllPlaylist = ViewBindings.findChildViewById<View>(rootView, R.id.tvSeeAllPlaylist) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364218)}")
                val tvSeeAllPodcast = ViewBindings.findChildViewById<View>(rootView, R.id.tvSeeAllPodcast) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364220)}")
                val tvSeeAllStation = ViewBindings.findChildViewById<View>(rootView, R.id.tvSeeAllStation) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364228)}")

                // Each section's VerticalTextView is paired with a FrameLayout of the same
                // ordinal. The label-layout modes measure that frame to size the matching list's
                // start offset, so a text, its frame and its list must stay matched by ordinal.
                val firstVerticalText = ViewBindings.findChildViewById<View>(rootView, R.id.verticalA) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364372)}")
                val firstVerticalFrame = ViewBindings.findChildViewById<View>(rootView, R.id.frameE) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364373)}")
                // The second pair is looked up under descriptive IDs, and the others under letter
                // IDs. Only the variable names show which ordinal each pair serves.
                val secondVerticalText = ViewBindings.findChildViewById<View>(rootView, R.id.secondVerticalText) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364378)}")
                val secondVerticalFrame = ViewBindings.findChildViewById<View>(rootView, R.id.secondVerticalFrame) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364379)}")
                val thirdVerticalText = ViewBindings.findChildViewById<View>(rootView, R.id.verticalB) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364382)}")
                val thirdVerticalFrame = ViewBindings.findChildViewById<View>(rootView, R.id.frameF) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364383)}")
                val fourthVerticalText = ViewBindings.findChildViewById<View>(rootView, R.id.verticalC) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364402)}")
                val fourthVerticalFrame = ViewBindings.findChildViewById<View>(rootView, R.id.frameG) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364403)}")
                val fifthVerticalText = ViewBindings.findChildViewById<View>(rootView, R.id.verticalD) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364404)}")
                val fifthVerticalFrame = ViewBindings.findChildViewById<View>(rootView, R.id.frameH) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364405)}")
                val sixthVerticalText = ViewBindings.findChildViewById<View>(rootView, R.id.verticalF) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364416)}")
                val sixthVerticalFrame = ViewBindings.findChildViewById<View>(rootView, R.id.frameJ) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364417)}")
                // This is the only lookup without a cast, so any View subclass satisfies it. The
                // view becomes the binding's last constructor argument.
                val footerSpace: View = ViewBindings.findChildViewById<View>(rootView, R.id.transitionTarget)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364440)}")

                // The arguments are positional and must follow ContentPageBinding's constructor
                // order. Swapping two views of the same type still compiles but stores each view
                // in the other's field. If the layout root is not a CoordinatorLayout, the cast of
                // rootView throws ClassCastException.
                return ContentPageBinding(
                    rootView as CoordinatorLayout,
                    firstFrame, firstLayout, firstButton, firstButtonLayout, firstLoadingIndicator,
                    firstTitle, secondFrame, secondLayout, secondButton,
                    secondButtonLayout, secondLoadingIndicator, secondTitle, thirdFrame, thirdLayout,
                    thirdButton, thirdButtonLayout, thirdLoadingIndicator, audiobooksTitle, headerLoadingIndicator,
                    contentView, firstImage, secondImage, thirdImage, fourthImage,
                    fifthImage, sixthImage, headerLayout, headerButton,
                    fourthFrame, fourthLayout, fourthContentLayout, fourthTitle,
                    fifthFrame, fifthLayout, fifthButton, fifthButtonLayout,
                    fifthLoadingIndicator, fifthTitle, pageLoadingIndicator, firstList, secondList,
                    thirdList, fourthList, fifthList, sixthList,
                    sixthFrame, sixthLayout, sixthButton, sixthButtonLayout,
                    sixthLoadingIndicator, sixthTitle, appBar, collapsingToolbar,
                    toolbarContainer, toolbar, tvSeeAllAlbum, tvSeeAllArtist,
                    tvSeeAllAudiobook, tvSeeAllPlaylist, tvSeeAllPodcast, tvSeeAllStation, firstVerticalText,
                    firstVerticalFrame, secondVerticalText, secondVerticalFrame, thirdVerticalText,
                    thirdVerticalFrame, fourthVerticalText, fourthVerticalFrame, fifthVerticalText,
                    fifthVerticalFrame, sixthVerticalText, sixthVerticalFrame, footerSpace
                )
            }
            // Mode 1 sets the third section's title. The else branch uses the same config flag and
            // the same two string resources for the third vertical label, so the two texts always
            // change together.
            1 -> {
                activity.binding.audiobooksTitle.setText(if (activity.config.altAudiobookTitle) 2131951745 else 2131951757)
                return Unit
            }
            2 -> {
                // Mode 2 lays out the first section's label and list. It reads its views from
                // activity.binding, so it assumes that binding already refers to an inflated page.
                ViewUtils.show(activity.binding.firstVerticalText, null, 3)
                // This must run after the title is shown, because the frame's width depends on
                // the prepared title.
                activity.binding.firstVerticalFrame.measure(0, 0)
                // measure(0, 0) passes a zero MeasureSpec, which means UNSPECIFIED with size 0.
                // The frame sizes itself to its content without a parent limit, and measuredWidth
                // can be read right away, before any layout pass. The content side margin is then
                // subtracted from that width. Example: a frame that measures 120 px with a 16 px
                // margin gives a start offset of 104. A frame that measures 10 px would pass -6.
                ViewSpacing.setStartOffset(activity.binding.firstList, activity.binding.firstVerticalFrame.measuredWidth - ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                // The left fading edge is turned on. Its length, on the next line, equals the same
                // margin subtracted above, so with a 16 px margin the fade is 16 px long.
                activity.binding.firstList.setLeftFadingEdgeEnabled(true)
                activity.binding.firstList.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                return Unit
            }
            // Mode 3 repeats mode 2's steps for the second section in the same order: show the
            // label, measure its frame, then read measuredWidth. Reordering these would read a
            // width taken before the label was shown.
            3 -> {
                ViewUtils.show(activity.binding.secondVerticalText, null, 3)
                activity.binding.secondVerticalFrame.measure(0, 0)
                ViewSpacing.setStartOffset(activity.binding.secondList, activity.binding.secondVerticalFrame.measuredWidth - ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                activity.binding.secondList.setLeftFadingEdgeEnabled(true)
                activity.binding.secondList.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                return Unit
            }
            // Modes 4 to 8 and mode 10 only forward a call to the presenter, each for a different
            // section, with both boolean arguments true. They do not touch any views themselves.
            // Mode 4 requests the sixth section.
            4 -> {
                activity.presenter.loadSixthSection(true, true)
                return Unit
            }
            // Mode 5 requests the first section, with the same two true arguments as mode 4.
            5 -> {
                activity.presenter.loadFirstSection(true, true)
                return Unit
            }
            // Mode 6 requests the fifth section.
            6 -> {
                activity.presenter.loadFifthSection(true, true)
                return Unit
            }
            // Mode 7 requests the fourth section.
            7 -> {
                activity.presenter.loadFourthSection(true, true)
                return Unit
            }
            // Mode 8 requests the second section.
            8 -> {
                activity.presenter.loadSecondSection(true, true)
                return Unit
            }
            // Mode 9 lays out the fourth section's label and list. That group has no button or
            // loading indicator, but its label, frame and list are handled the same way as in mode
            // 2.
            9 -> {
                ViewUtils.show(activity.binding.fourthVerticalText, null, 3)
                activity.binding.fourthVerticalFrame.measure(0, 0)
                ViewSpacing.setStartOffset(activity.binding.fourthList, activity.binding.fourthVerticalFrame.measuredWidth - ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                activity.binding.fourthList.setLeftFadingEdgeEnabled(true)
                activity.binding.fourthList.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                return Unit
            }
            // Mode 10 is the third section's load request. It sits apart from modes 4 to 8 but
            // calls the presenter the same way.
            10 -> {
                activity.presenter.loadThirdSection(true, true)
                return Unit
            }
            // Mode 11 lays out the sixth section. The modes that lay out labels do not follow
            // section order: 2 is the first section, 3 the second, 9 the fourth, 15 the fifth, 11
            // the sixth, and else the third.
            11 -> {
                ViewUtils.show(activity.binding.sixthVerticalText, null, 3)
                activity.binding.sixthVerticalFrame.measure(0, 0)
                ViewSpacing.setStartOffset(activity.binding.sixthList, activity.binding.sixthVerticalFrame.measuredWidth - ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                activity.binding.sixthList.setLeftFadingEdgeEnabled(true)
                activity.binding.sixthList.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                return Unit
            }
            // Modes 12 to 14 and 17 to 19 each pass one "see all" label and activity.config to
            // ViewUtils.applyConfigStyle. Each of these branches touches only its own label. Mode
            // 12 handles the audiobook label.
            12 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllAudiobook, activity.config)
                return Unit
            }
            // Mode 13 restyles the album label only.
            13 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllAlbum, activity.config)
                return Unit
            }
            // Mode 14 restyles the artist label only.
            14 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllArtist, activity.config)
                return Unit
            }
            // Mode 15 lays out the fifth section with the same steps and the same margin
            // arithmetic as mode 2.
            15 -> {
                ViewUtils.show(activity.binding.fifthVerticalText, null, 3)
                activity.binding.fifthVerticalFrame.measure(0, 0)
                ViewSpacing.setStartOffset(activity.binding.fifthList, activity.binding.fifthVerticalFrame.measuredWidth - ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                activity.binding.fifthList.setLeftFadingEdgeEnabled(true)
                activity.binding.fifthList.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                return Unit
            }
            // Mode 16 is the only mode that asks the presenter to reload instead of loading one
            // section. It takes no arguments and touches no views.
            16 -> {
                activity.presenter.reload()
                return Unit
            }
            // Mode 17 restyles the playlist label only.
            17 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllPlaylist, activity.config)
                return Unit
            }
            // Mode 18 restyles the podcast label only.
            18 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllPodcast, activity.config)
                return Unit
            }
            // Mode 19 restyles the station label only. It is the last numbered mode, so 20 and
            // above go to the else branch.
            19 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllStation, activity.config)
                return Unit
            }
            else -> {
                // The else branch catches every mode not matched above, including negative values
                // and values of 20 or more. It sets the third vertical label's text from the same
                // flag mode 1 uses, then lays out the third section like mode 2.
                activity.binding.thirdVerticalText.setText(if (activity.config.altAudiobookTitle) 2131951745 else 2131951757)
                ViewUtils.show(activity.binding.thirdVerticalText, null, 3)
                // The frame is measured after both setText and show. measuredWidth therefore
                // reflects whichever of the two titles the flag chose, and a longer title gives
                // the third list a larger start offset.
                activity.binding.thirdVerticalFrame.measure(0, 0)
                // The offset is the measured frame width minus the content side margin, the same
                // rule as in the other label-layout modes.
                ViewSpacing.setStartOffset(activity.binding.thirdList, activity.binding.thirdVerticalFrame.measuredWidth - ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                activity.binding.thirdList.setLeftFadingEdgeEnabled(true)
                // The fade length matches the subtracted margin, as in every other label-layout
                // branch.
                activity.binding.thirdList.setFadingEdgeLength(ResourceUtils.dimenPx(R.dimen.content_side_margin, activity))
                return Unit
            }
        }
    }
}
