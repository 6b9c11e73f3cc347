package app.intent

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
     * Mode 0 returns the new ContentPageBinding and every other mode returns Unit, so callers must
     * cast the result only when they passed mode 0.
     */
    override fun invoke(): Any {
        when (mode) {
            0 -> {
                // Inflates the tag screen and binds every required child view
                val rootView: View = activity.layoutInflater.inflate(2131558497, null, false)

                // Each lookup fails fast with a NullPointerException naming the missing resource
                // entry. A layout that lacks any of these views stops inflation here instead of
                // failing later on first use.
                val firstFrame = ViewBindings.findChildViewById<View>(rootView, 2131361907) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361907)}")
                val firstLayout = ViewBindings.findChildViewById<View>(rootView, 2131361909) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361909)}")
                val firstButton = ViewBindings.findChildViewById<View>(rootView, 2131361910) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361910)}")
                val firstButtonLayout = ViewBindings.findChildViewById<View>(rootView, 2131361911) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361911)}")
                val firstLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, 2131361913) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361913)}")
                val firstTitle = ViewBindings.findChildViewById<View>(rootView, 2131361915) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361915)}")

                val secondFrame = ViewBindings.findChildViewById<View>(rootView, 2131361955) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361955)}")
                val secondLayout = ViewBindings.findChildViewById<View>(rootView, 2131361956) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361956)}")
                val secondButton = ViewBindings.findChildViewById<View>(rootView, 2131361957) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361957)}")
                val secondButtonLayout = ViewBindings.findChildViewById<View>(rootView, 2131361959) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361959)}")
                val secondLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, 2131361960) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361960)}")
                val secondTitle = ViewBindings.findChildViewById<View>(rootView, 2131361961) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361961)}")

                val thirdFrame = ViewBindings.findChildViewById<View>(rootView, 2131361988) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361988)}")
                val thirdLayout = ViewBindings.findChildViewById<View>(rootView, 2131361990) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361990)}")
                val thirdButton = ViewBindings.findChildViewById<View>(rootView, 2131361991) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361991)}")
                val thirdButtonLayout = ViewBindings.findChildViewById<View>(rootView, 2131361992) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361992)}")
                val thirdLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, 2131361994) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361994)}")
                val audiobooksTitle = ViewBindings.findChildViewById<View>(rootView, 2131361995) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131361995)}")

                val headerLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, 2131362231) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362231)}")
                val contentView = ViewBindings.findChildViewById<View>(rootView, 2131362232) as ContentView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362232)}")
                val firstImage = ViewBindings.findChildViewById<View>(rootView, 2131362708) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362708)}")
                val secondImage = ViewBindings.findChildViewById<View>(rootView, 2131362714) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362714)}")
                val thirdImage = ViewBindings.findChildViewById<View>(rootView, 2131362721) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362721)}")
                val fourthImage = ViewBindings.findChildViewById<View>(rootView, 2131362780) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362780)}")
                val fifthImage = ViewBindings.findChildViewById<View>(rootView, 2131362784) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362784)}")
                val sixthImage = ViewBindings.findChildViewById<View>(rootView, 2131362838) as ImageView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362838)}")
                // Required by the layout but not kept in the binding
                ViewBindings.findChildViewById<View>(rootView, 2131362989) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362989)}")
                val headerLayout = ViewBindings.findChildViewById<View>(rootView, 2131363144) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363144)}")
                val headerButton = ViewBindings.findChildViewById<View>(rootView, 2131363429) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363429)}")

                val fourthFrame = ViewBindings.findChildViewById<View>(rootView, 2131363436) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363436)}")
                val fourthLayout = ViewBindings.findChildViewById<View>(rootView, 2131363438) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363438)}")
                val fourthContentLayout = ViewBindings.findChildViewById<View>(rootView, 2131363439) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363439)}")
                val fourthTitle = ViewBindings.findChildViewById<View>(rootView, 2131363441) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363441)}")

                val fifthFrame = ViewBindings.findChildViewById<View>(rootView, 2131363456) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363456)}")
                val fifthLayout = ViewBindings.findChildViewById<View>(rootView, 2131363458) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363458)}")
                val fifthButton = ViewBindings.findChildViewById<View>(rootView, 2131363459) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363459)}")
                val fifthButtonLayout = ViewBindings.findChildViewById<View>(rootView, 2131363460) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363460)}")
                val fifthLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, 2131363462) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363462)}")
                val fifthTitle = ViewBindings.findChildViewById<View>(rootView, 2131363463) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363463)}")

                val pageLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, 2131363503) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363503)}")
                val firstList = ViewBindings.findChildViewById<View>(rootView, 2131363593) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363593)}")
                val secondList = ViewBindings.findChildViewById<View>(rootView, 2131363594) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363594)}")
                val thirdList = ViewBindings.findChildViewById<View>(rootView, 2131363596) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363596)}")
                val fourthList = ViewBindings.findChildViewById<View>(rootView, 2131363616) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363616)}")
                val fifthList = ViewBindings.findChildViewById<View>(rootView, 2131363617) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363617)}")
                val sixthList = ViewBindings.findChildViewById<View>(rootView, 2131363627) as FadingEdgeRecyclerView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363627)}")

                val sixthFrame = ViewBindings.findChildViewById<View>(rootView, 2131363807) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363807)}")
                val sixthLayout = ViewBindings.findChildViewById<View>(rootView, 2131363809) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363809)}")
                val sixthButton = ViewBindings.findChildViewById<View>(rootView, 2131363810) as Button?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363810)}")
                val sixthButtonLayout = ViewBindings.findChildViewById<View>(rootView, 2131363811) as LinearLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363811)}")
                val sixthLoadingIndicator = ViewBindings.findChildViewById<View>(rootView, 2131363813) as AVLoadingIndicatorView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363813)}")
                val sixthTitle = ViewBindings.findChildViewById<View>(rootView, 2131363814) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363814)}")

                val appBar = ViewBindings.findChildViewById<View>(rootView, 2131363858) as AppBarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363858)}")
                val collapsingToolbar = ViewBindings.findChildViewById<View>(rootView, 2131363859) as CollapsingToolbarLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363859)}")
                val toolbarContainer = ViewBindings.findChildViewById<View>(rootView, 2131363860) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363860)}")
                val toolbar = ViewBindings.findChildViewById<View>(rootView, 2131363956) as Toolbar?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363956)}")

                val tvSeeAllAlbum = ViewBindings.findChildViewById<View>(rootView, 2131364198) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364198)}")
                val tvSeeAllArtist = ViewBindings.findChildViewById<View>(rootView, 2131364202) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364202)}")
                val tvSeeAllAudiobook = ViewBindings.findChildViewById<View>(rootView, 2131364203) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364203)}")
                val tvSeeAllPlaylist = ViewBindings.findChildViewById<View>(rootView, 2131364218) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364218)}")
                val tvSeeAllPodcast = ViewBindings.findChildViewById<View>(rootView, 2131364220) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364220)}")
                val tvSeeAllStation = ViewBindings.findChildViewById<View>(rootView, 2131364228) as TextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364228)}")

                val firstVerticalText = ViewBindings.findChildViewById<View>(rootView, 2131364372) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364372)}")
                val firstVerticalFrame = ViewBindings.findChildViewById<View>(rootView, 2131364373) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364373)}")
                val secondVerticalText = ViewBindings.findChildViewById<View>(rootView, 2131364378) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364378)}")
                val secondVerticalFrame = ViewBindings.findChildViewById<View>(rootView, 2131364379) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364379)}")
                val thirdVerticalText = ViewBindings.findChildViewById<View>(rootView, 2131364382) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364382)}")
                val thirdVerticalFrame = ViewBindings.findChildViewById<View>(rootView, 2131364383) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364383)}")
                val fourthVerticalText = ViewBindings.findChildViewById<View>(rootView, 2131364402) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364402)}")
                val fourthVerticalFrame = ViewBindings.findChildViewById<View>(rootView, 2131364403) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364403)}")
                val fifthVerticalText = ViewBindings.findChildViewById<View>(rootView, 2131364404) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364404)}")
                val fifthVerticalFrame = ViewBindings.findChildViewById<View>(rootView, 2131364405) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364405)}")
                val sixthVerticalText = ViewBindings.findChildViewById<View>(rootView, 2131364416) as VerticalTextView?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364416)}")
                val sixthVerticalFrame = ViewBindings.findChildViewById<View>(rootView, 2131364417) as FrameLayout?
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364417)}")
                // This view is kept as a plain View with no cast, so its concrete type in the
                // layout may change freely.
                val footerSpace: View = ViewBindings.findChildViewById<View>(rootView, 2131364440)
                    ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364440)}")

                // Arguments are positional and must follow the ContentPageBinding constructor
                // order exactly. Many neighbours share a type, so a swapped pair would still
                // compile but bind the wrong view.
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
            1 -> {
                // This uses the same title choice as the third section's vertical text in the
                // fallback branch, so both headings follow the same config flag.
                activity.binding.audiobooksTitle.setText(if (activity.config.altAudiobookTitle) 2131951745 else 2131951757)
                return Unit
            }
            2 -> {
                ViewUtils.show(activity.binding.firstVerticalText, null, 3)
                // This must run after the title is shown, because the frame's width depends on
                // the prepared title.
                activity.binding.firstVerticalFrame.measure(0, 0)
                // measure(0, 0) uses UNSPECIFIED for both dimensions, so measuredWidth is the
                // frame's natural width even before the first layout pass. The list starts that
                // far in, minus the dimension, so it overlaps the frame by exactly that dimension.
                // For example, a 120 px frame and a 16 px dimension give a 104 px offset.
                ViewSpacing.setStartOffset(activity.binding.firstList, activity.binding.firstVerticalFrame.measuredWidth - ResourceUtils.dimenPx(2131165421, activity))
                activity.binding.firstList.setLeftFadingEdgeEnabled(true)
                // The fade length equals the overlap used in the offset, so the part of the list
                // lying over the vertical title fades out.
                activity.binding.firstList.setFadingEdgeLength(ResourceUtils.dimenPx(2131165421, activity))
                return Unit
            }
            3 -> {
                ViewUtils.show(activity.binding.secondVerticalText, null, 3)
                activity.binding.secondVerticalFrame.measure(0, 0)
                // The offset is the frame's natural width minus the shared dimension, the same
                // rule as the first section.
                ViewSpacing.setStartOffset(activity.binding.secondList, activity.binding.secondVerticalFrame.measuredWidth - ResourceUtils.dimenPx(2131165421, activity))
                activity.binding.secondList.setLeftFadingEdgeEnabled(true)
                activity.binding.secondList.setFadingEdgeLength(ResourceUtils.dimenPx(2131165421, activity))
                return Unit
            }
            4 -> {
                // Mode numbers do not follow section order. Mode 4 loads the sixth section and
                // mode 5 loads the first, so check the mapping before reusing a mode.
                activity.presenter.loadSixthSection(true, true)
                return Unit
            }
            5 -> {
                activity.presenter.loadFirstSection(true, true)
                return Unit
            }
            6 -> {
                activity.presenter.loadFifthSection(true, true)
                return Unit
            }
            7 -> {
                activity.presenter.loadFourthSection(true, true)
                return Unit
            }
            8 -> {
                activity.presenter.loadSecondSection(true, true)
                return Unit
            }
            9 -> {
                ViewUtils.show(activity.binding.fourthVerticalText, null, 3)
                activity.binding.fourthVerticalFrame.measure(0, 0)
                // The offset is the frame's natural width minus the shared dimension, the same
                // rule as the first section.
                ViewSpacing.setStartOffset(activity.binding.fourthList, activity.binding.fourthVerticalFrame.measuredWidth - ResourceUtils.dimenPx(2131165421, activity))
                activity.binding.fourthList.setLeftFadingEdgeEnabled(true)
                activity.binding.fourthList.setFadingEdgeLength(ResourceUtils.dimenPx(2131165421, activity))
                return Unit
            }
            10 -> {
                activity.presenter.loadThirdSection(true, true)
                return Unit
            }
            11 -> {
                ViewUtils.show(activity.binding.sixthVerticalText, null, 3)
                activity.binding.sixthVerticalFrame.measure(0, 0)
                // The offset is the frame's natural width minus the shared dimension, the same
                // rule as the first section.
                ViewSpacing.setStartOffset(activity.binding.sixthList, activity.binding.sixthVerticalFrame.measuredWidth - ResourceUtils.dimenPx(2131165421, activity))
                activity.binding.sixthList.setLeftFadingEdgeEnabled(true)
                activity.binding.sixthList.setFadingEdgeLength(ResourceUtils.dimenPx(2131165421, activity))
                return Unit
            }
            12 -> {
                // The "see all" modes differ only in which label they pass. Each one reads
                // activity.config at the moment it runs, not when the action is created.
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllAudiobook, activity.config)
                return Unit
            }
            13 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllAlbum, activity.config)
                return Unit
            }
            14 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllArtist, activity.config)
                return Unit
            }
            15 -> {
                ViewUtils.show(activity.binding.fifthVerticalText, null, 3)
                activity.binding.fifthVerticalFrame.measure(0, 0)
                // The offset is the frame's natural width minus the shared dimension, the same
                // rule as the first section.
                ViewSpacing.setStartOffset(activity.binding.fifthList, activity.binding.fifthVerticalFrame.measuredWidth - ResourceUtils.dimenPx(2131165421, activity))
                activity.binding.fifthList.setLeftFadingEdgeEnabled(true)
                activity.binding.fifthList.setFadingEdgeLength(ResourceUtils.dimenPx(2131165421, activity))
                return Unit
            }
            16 -> {
                // Mode 16 is the only action that calls reload rather than loading a single
                // section.
                activity.presenter.reload()
                return Unit
            }
            17 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllPlaylist, activity.config)
                return Unit
            }
            18 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllPodcast, activity.config)
                return Unit
            }
            19 -> {
                ViewUtils.applyConfigStyle(activity.binding.tvSeeAllStation, activity.config)
                return Unit
            }
            else -> {
                // Any mode outside 0 to 19 lands here, so an unexpected mode silently lays out the
                // third section instead of failing. The text must be set before the measure below,
                // because the measured width depends on it.
                activity.binding.thirdVerticalText.setText(if (activity.config.altAudiobookTitle) 2131951745 else 2131951757)
                ViewUtils.show(activity.binding.thirdVerticalText, null, 3)
                activity.binding.thirdVerticalFrame.measure(0, 0)
                ViewSpacing.setStartOffset(activity.binding.thirdList, activity.binding.thirdVerticalFrame.measuredWidth - ResourceUtils.dimenPx(2131165421, activity))
                activity.binding.thirdList.setLeftFadingEdgeEnabled(true)
                activity.binding.thirdList.setFadingEdgeLength(ResourceUtils.dimenPx(2131165421, activity))
                return Unit
            }
        }
    }
}
