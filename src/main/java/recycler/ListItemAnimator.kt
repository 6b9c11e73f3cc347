package recycler

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The item animator of the follow-artist list: rows come and go with the default animations, but
 * a row rebound in place (its follow state toggled) is not cross-faded, so the tapped row does
 * not flash. [recyclerView] is the list it animates.
 */
class ListItemAnimator(val recyclerView: RecyclerView) : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
