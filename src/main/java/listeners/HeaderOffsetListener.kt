package listeners

import com.galraro.presentation.myprofile.view.MyProfileActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * The my-profile header's offset listener; [kind] 1 fades the header details out as the app bar
 * collapses (fully shown expanded, gone at the end of the scroll range).
 */
class HeaderOffsetListener(private val activity: MyProfileActivity, private val kind: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (kind) {
            1 -> {
                val range = appBarLayout.totalScrollRange
                val progress = if (range == 0) 0f else (abs(verticalOffset).toFloat() / range).coerceIn(0f, 1f)
                activity.binding().headerDetails.alpha = 1 - progress
            }
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
