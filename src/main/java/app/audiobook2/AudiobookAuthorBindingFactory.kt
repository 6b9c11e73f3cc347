/*
 * Builds and configures the view binding for the audiobook author screen, as a no-argument
 * function whose `variant` picks one of four actions run against the activity. Variant 0 inflates
 * the layout and returns the new binding. Variant 1 styles the see-all text from `config`. Variant
 * 2 picks the header text by `config.rtl`. Any other variant sizes the vertical label and makes
 * room for it at the start of the audiobook list. Every variant except 0 reads the activity's
 * `binding`, so those variants can only run once a binding exists.
 */
package app.audiobook2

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
import com.google.android.material.imageview.ShapeableImageView
import com.galraro.presentation.audiobook.view.AudiobookAuthorActivity
import com.galraro.presentation.common.FadingEdgeRecyclerView
import com.galraro.presentation.common.VerticalTextView
import com.wang.avi.AVLoadingIndicatorView
import app.binding.AudiobookAuthorLayoutBinding
import androidx.viewbinding.ViewBindings
import app.helpers.ViewUtils
import app.layout.ViewSpacing as LayoutUtils
import app.util.Dimens

class AudiobookAuthorBindingFactory(
    private val activity: AudiobookAuthorActivity,
    private val variant: Int
) : Function0<Any> {
    /**
     * `with(activity)` makes `binding` and `config` resolve against the activity. Variant 0
     * returns the binding and the other branches return `Unit`, which is why the result type is
     * `Any`.
     */
    override fun invoke(): Any = with(activity) {
        when (variant) {
            0 -> inflateBinding()
            1 -> {
                val tvSeeAll = binding.tvSeeAll
                ViewUtils.applyConfigStyle(tvSeeAll, config)
                Unit
            }
            2 -> {
                val textAudiobooksByAuthorHeader = binding.textAudiobooksByAuthorHeader
                // Chooses between two string resources based only on the right-to-left flag.
                textAudiobooksByAuthorHeader.setText(if (config.rtl) 2131951745 else 2131951757)
                Unit
            }
            else -> {
                ViewUtils.show(binding.verticalText, null, 3)
                // Measuring with `UNSPECIFIED` in both directions fills `measuredWidth` with the
                // container's natural size before any layout pass. Without it, the width read
                // below could be zero or stale.
                binding.verticalTextContainer.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
                )
                // The start offset is the label width minus the fade length, which lets the list
                // slide under the label by exactly that length. Example: a 120 px container and a
                // 16 px dimension give an offset of 104 px.
                LayoutUtils.setStartOffset(
                    binding.audiobooksList,
                    binding.verticalTextContainer.measuredWidth - Dimens.pixelSize(2131165421, activity)
                )
                // Fading only the left edge, over the same dimension subtracted above, turns the
                // overlap with the label into a fade instead of a hard cut.
                binding.audiobooksList.setLeftFadingEdgeEnabled(true)
                binding.audiobooksList.setFadingEdgeLength(Dimens.pixelSize(2131165421, activity))
                Unit
            }
        }
    }

    // Inflates the author layout and binds its views; a missing view aborts with its resource name.
    private fun inflateBinding(): AudiobookAuthorLayoutBinding {
        // Passing a null parent with attachToRoot false returns the layout's own root, detached.
        // That root is cast to `CoordinatorLayout` when the binding is built.
        val view = activity.layoutInflater.inflate(2131558436, null, false)
        // `id` always holds the ID of the lookup in progress. It is updated before each lookup, so
        // on failure it names the view that was missing.
        var id = 2131361965
        run {
            // `return@run` leaves only the `run` block. Control then falls through to the throw
            // below with `id` still set to the failed lookup.
            val appBarLayout = ViewBindings.findChildViewById(view, id) as AppBarLayout? ?: return@run
            id = 2131361967
            val headerLayout = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = 2131361968
            val headerFrame = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = 2131361970
            val authorImage = ViewBindings.findChildViewById(view, id) as ShapeableImageView? ?: return@run
            id = 2131361975
            val collapsingToolbarLayout =
                ViewBindings.findChildViewById(view, id) as CollapsingToolbarLayout? ?: return@run
            id = 2131361987
            val contentFrame = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = 2131362079
            val button = ViewBindings.findChildViewById(view, id) as Button? ?: return@run
            id = 2131362811
            val backgroundImage = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = 2131362824
            val iconImage = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = 2131362834
            val overlayImage = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = 2131362869
            val infoLayout = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = 2131362870
            val detailsLayout = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = 2131362890
            val listLayout = ViewBindings.findChildViewById(view, id) as LinearLayout? ?: return@run
            id = 2131363492
            val loadingIndicator =
                ViewBindings.findChildViewById(view, id) as AVLoadingIndicatorView? ?: return@run
            id = 2131363597
            val audiobooksList =
                ViewBindings.findChildViewById(view, id) as FadingEdgeRecyclerView? ?: return@run
            id = 2131363884
            val textAudiobooksByAuthorHeader = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363956
            val toolbar = ViewBindings.findChildViewById(view, id) as Toolbar? ?: return@run
            id = 2131363999
            val nameText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131364197
            val tvSeeAll = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131364380
            val verticalText = ViewBindings.findChildViewById(view, id) as VerticalTextView? ?: return@run
            id = 2131364381
            val verticalTextContainer = ViewBindings.findChildViewById(view, id) as FrameLayout? ?: return@run
            id = 2131364440
            // This lookup has no cast, so any `View` type is accepted here.
            val bottomView = ViewBindings.findChildViewById(view, id) ?: return@run
            // Reached only when every lookup succeeded, and it returns from `inflateBinding` so
            // the throw is skipped. If the layout root is not a `CoordinatorLayout`, the cast
            // throws `ClassCastException`.
            return AudiobookAuthorLayoutBinding(
                view as CoordinatorLayout,
                appBarLayout, headerLayout, headerFrame, authorImage,
                collapsingToolbarLayout, contentFrame, button, backgroundImage, iconImage,
                overlayImage, infoLayout, detailsLayout, listLayout, loadingIndicator,
                audiobooksList, textAudiobooksByAuthorHeader, toolbar, nameText, tvSeeAll,
                verticalText, verticalTextContainer, bottomView
            )
        }
        // `getResourceName` throws `Resources.NotFoundException` if `id` is not a known resource,
        // so that exception would replace the intended message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
