/*
 * Performs one of fourteen view actions on an ArtistOverviewView, chosen by kind. Kinds 0, 5, 10,
 * 12 and the default reveal a side label and pad the list beside it so it starts under the label,
 * with a left fading edge. Kinds 1 to 4 and 6 to 8 style a see-all label from the view's config.
 * Kinds 9 and 11 load the next page of albums or videos for the presenter's artist. Any kind above
 * 12 or below 0 falls into the default branch.
 */
package app.artist

import android.view.View
import app.extensions.setPaddingLeft
import app.helpers.ViewUtils
import app.utils.getDimensionPixelSize
import com.galraro.R

internal class ShelfFadingEdgeAction(
    private val view: ArtistOverviewView,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                with(view.binding) {
                    ViewUtils.setVisible(sideLabelOne)
                    // Measuring with UNSPECIFIED gives the frame its natural width. Without it,
                    // measuredWidth would still be 0 before the first layout and the padding below
                    // would be negative.
                    sideLabelFrameOne.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    topList.apply {
                        // The list starts one gutter width short of the label frame's right edge,
                        // and that strip fades over the label. For example, a 120px frame with a
                        // 16px gutter gives 104px of padding and a 16px fading edge.
                        setPaddingLeft(sideLabelFrameOne.measuredWidth - R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                        setLeftFadingEdgeEnabled(true)
                        setFadingEdgeLength(R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                    }
                }
                Unit
            }
            1 -> {
                // The see-all branches differ only in which text view gets styled.
                ViewUtils.applyConfigStyle(view.binding.tvSeeAllLatest, view.config)
                Unit
            }
            2 -> {
                ViewUtils.applyConfigStyle(view.binding.tvSeeAllAppearsIn, view.config)
                Unit
            }
            3 -> {
                ViewUtils.applyConfigStyle(view.binding.tvSeeAllSimilarArtists, view.config)
                Unit
            }
            4 -> {
                ViewUtils.applyConfigStyle(view.binding.tvSeeAllVideoAppearsIn, view.config)
                Unit
            }
            5 -> {
                with(view.binding) {
                    ViewUtils.setVisible(sideLabelTwo)
                    sideLabelFrameTwo.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    middleList.apply {
                        setPaddingLeft(sideLabelFrameTwo.measuredWidth - R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                        setLeftFadingEdgeEnabled(true)
                        setFadingEdgeLength(R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                    }
                }
                Unit
            }
            6 -> {
                ViewUtils.applyConfigStyle(view.binding.tvSeeAllAppearsOnAlbums, view.config)
                Unit
            }
            7 -> {
                ViewUtils.applyConfigStyle(view.binding.tvSeeAllAlbums, view.config)
                Unit
            }
            8 -> {
                ViewUtils.applyConfigStyle(view.binding.tvSeeAllTrending, view.config)
                Unit
            }
            9 -> {
                view.presenter.artist?.let { artist ->
                    view.presenter.apply {
                        // The page counter is raised by 10 before loadAlbums is called, and the
                        // new source and subscription are stored in the presenter. With no artist,
                        // the page, source and subscription stay unchanged.
                        albumPage += 10
                        navigationSource = loadAlbums(artist)
                        navigationSubscription = subscribeNavigation()
                    }
                }
                Unit
            }
            10 -> {
                with(view.binding) {
                    ViewUtils.setVisible(sideLabelThree)
                    sideLabelFrameThree.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    sideList.apply {
                        setPaddingLeft(sideLabelFrameThree.measuredWidth - R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                        setLeftFadingEdgeEnabled(true)
                        setFadingEdgeLength(R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                    }
                }
                Unit
            }
            11 -> {
                view.presenter.artist?.let { artist ->
                    view.presenter.apply {
                        // Same paging as kind 9, for videos: videoPage grows by 10 on each
                        // load-more, so three calls leave it 30 higher than at the start.
                        videoPage += 10
                        videoSource = loadVideos(artist)
                        videoSubscription = subscribeVideos()
                    }
                }
                Unit
            }
            12 -> {
                with(view.binding) {
                    ViewUtils.setVisible(sideLabelFour)
                    sideLabelFrameFour.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    trailList.apply {
                        setPaddingLeft(sideLabelFrameFour.measuredWidth - R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                        setLeftFadingEdgeEnabled(true)
                        setFadingEdgeLength(R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                    }
                }
                Unit
            }
            else -> {
                with(view.binding) {
                    ViewUtils.setVisible(sideLabelFive)
                    sideLabelFrameFive.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    bottomList.apply {
                        // Same padding rule as kind 0, applied to the bottom list beside the fifth
                        // label.
                        setPaddingLeft(sideLabelFrameFive.measuredWidth - R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                        setLeftFadingEdgeEnabled(true)
                        setFadingEdgeLength(R.dimen.side_label_gutter.getDimensionPixelSize(view.context))
                    }
                }
                Unit
            }
        }
}
