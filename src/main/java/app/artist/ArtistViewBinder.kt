/*
 * Either adjusts the artist activity's layout or produces a value for it, chosen by kind: Unit
 * after the margin changes, a fresh ArtistLayoutBinding, or the artist's CollectionState.
 */
package app.artist

import android.util.TypedValue
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import app.binding.ArtistLayoutBinding
import app.model.CollectionState
import app.utils.getDimensionPixelSize
import com.galraro.R
import com.galraro.presentation.artist.view.ArtistActivity

internal class ArtistViewBinder(
    private val activity: ArtistActivity,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                activity.binding.toolbar.updateLayoutParams<MarginLayoutParams> { bottomMargin = 0 }
                Unit
            }
            1 -> {
                // 24dp is converted to pixels with the display density and truncated: at density
                // 2.75 this gives 66px, at 1.5 it gives 36px.
                activity.binding.headerLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                    bottomMargin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        activity.resources.displayMetrics,
                    ).toInt()
                }
                activity.binding.toolbar.updateLayoutParams<MarginLayoutParams> {
                    bottomMargin = R.dimen.home_elevated_nav_bar_height.getDimensionPixelSize(activity)
                }
                Unit
            }
            2 -> {
                // Inflated with no parent and without attaching, so the caller has to add the
                // binding's root to a container itself.
                val inflater = activity.layoutInflater
                ArtistLayoutBinding.inflate(inflater, null, false)
            }
            else -> {
                // Maps the nullable favorite flag to three states, with null becoming
                // PENDING_UPDATE.
                when (activity.favorite) {
                    true -> CollectionState.IN_COLLECTION
                    false -> CollectionState.NOT_IN_COLLECTION
                    null -> CollectionState.PENDING_UPDATE
                }
            }
        }
}
