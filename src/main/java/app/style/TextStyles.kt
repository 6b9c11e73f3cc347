package app.style

import android.widget.TextView
import androidx.core.content.ContextCompat

/** Text styling helpers of the list rows. */
object TextStyles {
    /** Sets [view]'s text colour from the colour resource [colorRes]. */
    @JvmStatic
    fun setTextColorResource(view: TextView, colorRes: Int) =
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
}
