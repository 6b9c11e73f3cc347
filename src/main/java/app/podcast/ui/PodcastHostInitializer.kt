/*
 * Runs one of three setup actions on a PodcastHostActivity, chosen by type. Type 0 inflates a new
 * PodcastHostBinding2 from the activity's layout inflater and returns it. The other types change
 * bottom margins on views of the activity's existing binding and return Unit, so that binding must
 * already be in place when they run.
 */
package app.podcast.ui

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.FrameLayout
import app.binding.PodcastHostBinding2
import com.galraro.presentation.podcast.view.PodcastHostActivity
import app.util.Dimens

// type selects the body: 0 builds the host binding, 1 and others adjust margins
class PodcastHostInitializer(
    val activity: PodcastHostActivity,
    val type: Int
): () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> PodcastHostBinding2.inflate(activity.layoutInflater)
        1 -> {
            activity.binding.toolbar.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = 0
                    // Reassigning the mutated params object requests a new layout pass, while
                    // changing the field alone does not.
                    layoutParams = this
                }
            }
            Unit
        }
        else -> {
            activity.binding.headerLayout.apply {
                (layoutParams as FrameLayout.LayoutParams).apply {
                    // 24dp is converted with the screen density and truncated, for example to 48
                    // pixels at density 2.0. The cast requires headerLayout to sit in a
                    // FrameLayout.
                    bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        activity.resources.displayMetrics
                    ).toInt()
                    layoutParams = this
                }
            }

            activity.binding.toolbar.apply {
                (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = Dimens.pixelSize(2131166232, activity)
                    layoutParams = this
                }
            }
            Unit
        }
    }
}
